/*
 * Fetches the update feed by blocking the subscribing thread on the repository call. It then
 * either emits one pair of version text and newer flag and completes, or passes the failure to the
 * emitter.
 */
package utils

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import kotlinx.coroutines.runBlocking
import network.Resource
import repositories.LoginRepository

/** Reads the maker's update feed: the newest version, and whether it is newer than this app. */
class UpdateCheckSource : ObservableOnSubscribe<Pair<String, Boolean>> {
    override fun subscribe(emitter: ObservableEmitter<Pair<String, Boolean>>) {
        when (val result = runBlocking { LoginRepository().fetchAppUpdateData() }) {
            is Resource.Success -> {
                // Newer only when the feed's code is strictly greater; an equal or lower code
                // reports this app's own version with false.
                val newer = result.data.versionCode > AppInfo.appVersionCode()
                emitter.onNext((if (newer) result.data.versionName.orEmpty() else AppInfo.appVersion().toString()) to newer)
                emitter.onComplete()
            }
            is Resource.Error -> emitter.tryOnError(result.error)
        }
    }
}
