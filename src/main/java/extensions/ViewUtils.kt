package extensions

import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Shows and hides views: "show" and "visible" show on true, the "hide" and "gone" forms hide on true. */
object ViewUtils {
    fun show(view: View?, show: Boolean) = view?.setVisible(show)
    fun visible(view: View?, show: Boolean) = view?.setVisible(show)
    fun setVisible(view: View?, show: Boolean) = view?.setVisible(show)
    fun setVisibleOrGone(view: View?, show: Boolean) = view?.setVisible(show)
    fun hide(view: View?, hide: Boolean) = view?.setVisible(!hide)
    fun gone(view: View?, hide: Boolean) = view?.setVisible(!hide)
    fun setGone(view: View?, hide: Boolean) = view?.setVisible(!hide)
    fun setHidden(view: View?, hide: Boolean) = view?.setVisible(!hide)
    fun updateVisibility(view: View?, hide: Boolean) = view?.setVisible(!hide)

    /** No ads are served: the ad containers stay empty and hidden. */
    fun hideAds(vararg containers: View?) = containers.forEach { it?.visibility = View.GONE }

    fun setSingleClickListener(view: View, listener: View.OnClickListener) = view.setSafeClickListener(listener)

    /** Shows the view fading in, or hides it. */
    fun setVisibleWithFade(view: View, show: Boolean) {
        view.setVisible(show)
        if (show) {
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(500).start()
        }
    }

    /** Hands [observer] the next value only. */
    fun <T> observeOnce(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<T>) {
        liveData.observe(owner, object : Observer<T> {
            override fun onChanged(value: T) {
                liveData.removeObserver(this)
                observer.onChanged(value)
            }
        })
    }
}

fun View.setVisible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.showView(show: Boolean) = setVisible(show)

fun View.hideView(hide: Boolean) = setVisible(!hide)

/** Enables or disables the view, dimming it when disabled. */
fun View.isEnable(enable: Boolean) {
    isEnabled = enable
    alpha = if (enable) 1f else 0.5f
}

private const val CLICK_INTERVAL = 600L

/** A click listener that ignores a second click within [CLICK_INTERVAL] ms. */
fun View.setSafeClickListener(listener: View.OnClickListener) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= CLICK_INTERVAL) {
            last = now
            listener.onClick(it)
        }
    }
}

fun View.setSafeClickListener(action: (View) -> Unit) = setSafeClickListener(View.OnClickListener(action))

fun View.clickWithDebounce(action: () -> Unit) = setSafeClickListener(View.OnClickListener { action() })

fun Any.logError(message: String) {
    Log.e(javaClass.simpleName, message)
}

object LogUtils {
    fun logError(source: Any, message: String) = source.logError(message)
}

/** A value to be handled once, whoever observes it later. */
class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }
}

fun <T> LiveData<T>.observeData(owner: LifecycleOwner, observer: Observer<T>) = observe(owner, observer)

fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, observer: Observer<T>) =
    observe(owner) { event -> event?.getContentIfNotHandled()?.let { observer.onChanged(it) } }
