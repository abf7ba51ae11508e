/*
 * Shows a speed test screen. setupViews resets seenAddresses, creates and starts a new
 * SpeedTestTask, sets up the app bar and the test button, and loads a single banner. speedToAngle
 * in the companion turns a speed into a gauge needle angle through piecewise linear segments.
 * downloadSpeed, uploadSpeed, needleAnimation and seenAddresses are public mutable fields that
 * other code can read or change. The Inflater requires eleven child views but keeps only eight of
 * them, plus the root, in the binding.
 */
package com.velbevel.devplayer.activities

import android.view.LayoutInflater
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import c5.SpeedTestTask
import com.wksdev.shark.R
import app.databinding2.AddItemBinding
import app.databinding2.SpeedTestBinding
import utils.ButtonFocusListener
import base.BaseActivity
import t3.SpeedTestClickListener

class SpeedTestActivity : BaseActivity<SpeedTestBinding>(Inflater) {

    companion object {
        /**
         * Maps a speed onto the needle angle, one linear segment per range. Examples: 0.5 → 15, 5
         * → 60, 20 → 120, 40 → 165, 75 → 210. toInt truncates toward zero. Speeds above 100 keep the
         * needle at the top; NaN falls through to 0; negative speeds give negative angles.
         */
        fun speedToAngle(speed: Double): Int = when {
            speed <= 1 -> (30 * speed).toInt()              // 0–30°
            speed <= 10 -> 30 + (speed * 6).toInt()         // 36–90°
            // Neighbouring segments meet at 10, 30, 50 and 100, at 90, 150, 180 and 240 degrees.
            // Between 1 (30) and just above 1 (36) there is a six-degree step. Example: 12.5 gives
            // 90 + (7.5).toInt() = 97.
            speed <= 30 -> 90 + ((speed - 10) * 3).toInt()  // 90–150°
            speed <= 50 -> 150 + ((speed - 30) * 1.5).toInt() // 150–180°
            speed <= 100 -> 180 + ((speed - 50) * 1.2).toInt() // 180–240°
            speed > 100 -> 240
            else -> 0
        }
    }

    /**
     * Stays null until setupViews runs. Each later run of setupViews replaces it with a new,
     * started task.
     */
    var speedTestTask: SpeedTestTask? = null
    var downloadSpeed = 0f
    var uploadSpeed = 0f
    var needleAnimation: RotateAnimation? = null
    /**
     * setupViews swaps in an empty set before each new task starts.
     */
    var seenAddresses = HashSet<String>()


    override fun onRetry() = Unit

    /**
     * This screen observes no view model.
     */
    override fun observeViewModel() {}

    override fun setupViews() {
        seenAddresses = HashSet<String>()
        speedTestTask = SpeedTestTask()
        // The task was assigned on the line above, so !! cannot throw here.
        speedTestTask!!.start()

        binding.includeAppBar.apply {
            tvTitle.text = getString(R.string.speed_test)
            ivBack.setOnClickListener { onBackPressed() }
        }
        binding.apply {
            testButton.onFocusChangeListener =
                ButtonFocusListener(testButton, this@SpeedTestActivity, false)
            // Inside binding.apply, the bare this is the binding, so the listener receives 0, the
            // binding and the activity.
            testButton.setOnClickListener(SpeedTestClickListener(0, this, this@SpeedTestActivity))
        }
        // This layout has only one banner container, so null takes the place of the second.
        loadBanner(binding.rlAds, null)
    }

    object Inflater : (LayoutInflater) -> SpeedTestBinding {
        override fun invoke(inflater: LayoutInflater): SpeedTestBinding {
            val view = inflater.inflate(R.layout.activity_speed_test, null, false)
            // This follows the same first-missing-view pattern: missingId moves forward after each
            // successful lookup, so the exception names the first absent view.
            var missingId = R.id.barSpeed
            val barSpeed = ViewBindings.findChildViewById(view, R.id.barSpeed) as ImageView?
            if (barSpeed != null) {
                missingId = R.id.downText
                val downText = ViewBindings.findChildViewById(view, R.id.downText) as TextView?
                if (downText != null) {
                    missingId = R.id.download
                    // download is only checked for presence and is not stored; the same is true of
                    // ping and upload below.
                    if ((ViewBindings.findChildViewById(view, R.id.download) as LinearLayout?) != null) {
                        missingId = R.id.graphChart
                        val graphChart =
                            ViewBindings.findChildViewById(view, R.id.graphChart) as LinearLayout?
                        if (graphChart != null) {
                            missingId = R.id.includeAppBar
                            val appBarView = ViewBindings.findChildViewById<View>(view, R.id.includeAppBar)
                            if (appBarView != null) {
                                val includeAppBar = AddItemBinding.bind(appBarView)
                                missingId = R.id.ping
                                if ((ViewBindings.findChildViewById(view, R.id.ping) as LinearLayout?) != null) {
                                    missingId = R.id.pingText
                                    val pingText =
                                        ViewBindings.findChildViewById(view, R.id.pingText) as TextView?
                                    if (pingText != null) {
                                        missingId = R.id.rlAds
                                        val rlAds =
                                            ViewBindings.findChildViewById(view, R.id.rlAds) as RelativeLayout?
                                        if (rlAds != null) {
                                            missingId = R.id.testButton
                                            val testButton =
                                                ViewBindings.findChildViewById(view, R.id.testButton) as Button?
                                            if (testButton != null) {
                                                missingId = R.id.uplText
                                                val uplText =
                                                    ViewBindings.findChildViewById(view, R.id.uplText) as TextView?
                                                if (uplText != null) {
                                                    missingId = R.id.upload
                                                    if ((ViewBindings.findChildViewById(view, R.id.upload) as LinearLayout?) != null) {
                                                        // The root plus the eight views that were kept; the
                                                        // order must match SpeedTestBinding's constructor.
                                                        return SpeedTestBinding(
                                                            view,
                                                            barSpeed,
                                                            downText,
                                                            graphChart,
                                                            includeAppBar,
                                                            pingText,
                                                            rlAds,
                                                            testButton,
                                                            uplText
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
