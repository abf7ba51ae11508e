/*
 * Fetches app update data. On success it splits any comma-separated dns field into dnsList and
 * calls onAppUpdateDataLoaded; on error it clears loading and shows a toast.
 */
package app.viewmodel.coroutines

import com.velbevel.devplayer.viewmodels.LogViewModel
import com.wksdev.shark.R
import network.Resource

suspend fun LogViewModel.jsonPnCoroutine(isLoad: Boolean) {
    when (val result = repository.fetchAppUpdateData()) {
        is Resource.Success -> {
            val appUpdate = result.data
            if (!appUpdate.dns.isNullOrEmpty()) {
                // For example, "a,b" becomes [a, b]; a null or empty field leaves the previous
                // dnsList untouched.
                dnsList = ArrayList(listOf(*appUpdate.dns!!.split(",".toRegex()).toTypedArray()))
            }
            onAppUpdateDataLoaded(isLoad)
        }

        is Resource.Error -> {
            loading.setValue(false)
            toast.showError(R.string.something_went_wrong)
        }
    }
}
