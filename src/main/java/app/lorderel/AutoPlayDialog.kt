/*
 * Counts up in 100 ms steps on the main looper until 10 seconds have passed, filling the button's
 * progress, then runs onPlay and closes. The base class calls setupListeners once the view exists,
 * and that call posts the first tick. play and onDestroyView both remove pending ticks, so no tick
 * runs after the view is gone.
 */
package app.lorderel

import android.os.Handler
import android.os.Looper
import android.view.View
import app.databinding2.AutoPlayDialogLayoutBinding
import com.wksdev.shark.R
import utils.ImageLoader

/** "Up next": counts down on its button, then plays the next item; cancel stays where it is. */
class AutoPlayDialog : BaseBindingDialogFragment<AutoPlayDialogLayoutBinding>(AutoPlayDialogBindingInflater) {
    var title: String? = null
    var backdrop: String? = null
    var onPlay: (() -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Milliseconds counted so far. Nothing shown resets it, so a dialog instance counts down once.
     */
    private var elapsed = 0
    private val tick = object : Runnable {
        override fun run() {
            // The binding is null once the view is destroyed, so a late tick stops here without
            // posting another.
            val binding = binding ?: return
            elapsed += STEP
            // Fraction done: after 50 ticks elapsed is 5000, giving progress 0.5, and at 100 ticks
            // it reaches 1 and play runs.
            binding.fabButton.progress = elapsed / COUNTDOWN.toFloat()
            if (elapsed >= COUNTDOWN) play() else handler.postDelayed(this, STEP.toLong())
        }
    }

    override fun setupListeners() {
        // Recreated without the item to play: nothing to count down to.
        if (onPlay == null) return dismissAllowingStateLoss()
        val binding = binding!!
        binding.tvTitle.text = title
        ImageLoader.loadUrl(backdrop, binding.ivBackdrop)
        binding.fabParentView.setOnClickListener { play() }
        binding.root.findViewById<View>(R.id.cancelAutoPlay).setOnClickListener { dismiss() }
        handler.postDelayed(tick, STEP.toLong())
    }

    private fun play() {
        handler.removeCallbacks(tick)
        onPlay?.invoke()
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        handler.removeCallbacks(tick)
        super.onDestroyView()
    }

    companion object {
        const val COUNTDOWN = 10_000
        private const val STEP = 100
    }
}
