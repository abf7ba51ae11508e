package utils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import listeners.UpdateCheckListener

/** Hands the update check's answer to [listener]; a check that failed reports no version. */
class UpdateCheckSubscriber(private val listener: UpdateCheckListener) : Observer<Pair<String, Boolean>> {
    override fun onSubscribe(d: Disposable) = Unit

    override fun onNext(value: Pair<String, Boolean>) = listener.onUpdateChecked(value.first, value.second)

    override fun onError(e: Throwable) {
        e.printStackTrace()
        listener.onUpdateChecked("", false)
    }

    override fun onComplete() = Unit
}
