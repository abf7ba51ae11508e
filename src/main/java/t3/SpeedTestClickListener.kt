/*
 * Runs a speed test for case 0; any other case ignores the click. The click reuses or starts the
 * activity's SpeedTestTask, then measures ping, download and upload on a background thread and
 * hands the result to show on the UI thread. show stores the speeds on the activity, turns the
 * needle from the previous download speed's angle to the new one, and adds a download bar and an
 * upload bar to the graph. A failure or a negative ping shows an error toast instead.
 */
package t3

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import app.databinding2.SpeedTestBinding
import c5.SpeedTestTask
import com.velbevel.devplayer.activities.SpeedTestActivity
import com.wksdev.shark.R
import utils.CustomToast
import java.util.Locale

/** Case 0: the speed test: ping, download and upload against the server, with the needle and the graph. */
class SpeedTestClickListener(private val case: Int, private val binding: SpeedTestBinding, private val activity: SpeedTestActivity) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        if (case != 0) return
        // The task is kept on the activity, so later clicks reuse it rather than starting another.
        val task = activity.speedTestTask ?: SpeedTestTask().also { activity.speedTestTask = it; it.start() }
        // Disabled until show runs, which enables it again on success and on failure alike.
        binding.testButton.isEnabled = false
        // Each run starts a fresh graph.
        binding.graphChart.removeAllViews()
        Thread {
            val result = try {
                // Waits for the task before measuring. An exception from any of the three
                // measurements makes the result null, and show reports that as a server error.
                task.join()
                Triple(task.ping(), task.download(SIZE), task.upload(SIZE))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // View changes have to run on the UI thread, so the result is posted there.
            activity.runOnUiThread { show(task, result) }
        }.start()
    }

    private fun show(task: SpeedTestTask, result: Triple<Long, Double, Double>?) {
        binding.testButton.isEnabled = true
        // A negative ping counts as a failed test, just like a null result.
        if (result == null || result.first < 0) {
            CustomToast.makeText(3000, 3, activity, activity.getString(R.string.error_server_internal)).show()
            return
        }
        Uri.parse(task.server).host?.let { activity.seenAddresses.add(it) }
        // The needle turns from the last test's download speed to this one's.
        val from = SpeedTestActivity.speedToAngle(activity.downloadSpeed.toDouble()).toFloat()
        val to = SpeedTestActivity.speedToAngle(result.second).toFloat()
        // Stored after the start angle is taken, so the next run's needle starts from this run's
        // speed.
        activity.downloadSpeed = result.second.toFloat()
        activity.uploadSpeed = result.third.toFloat()
        binding.pingText.text = "${result.first} ms"
        binding.downText.text = String.format(Locale.US, "%.2f Mbps", result.second)
        binding.uplText.text = String.format(Locale.US, "%.2f Mbps", result.third)

        activity.needleAnimation = RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 800
            fillAfter = true
        }
        binding.barSpeed.startAnimation(activity.needleAnimation)

        // The graph: a bar for the download and one for the upload, scaled to 100 Mbps.
        for ((speed, colour) in listOf(result.second to Color.GREEN, result.third to Color.CYAN)) {
            // Height is the chart height times speed/100, kept between 5% and 100%, and never
            // under 4 px. On a 200 px chart, 50 Mbps gives 100 px, 2 Mbps gives 10 px and 150 Mbps
            // gives 200 px.
            val height = (binding.graphChart.height * (speed / 100).coerceIn(0.05, 1.0)).toInt().coerceAtLeast(4)
            binding.graphChart.addView(View(activity).apply { setBackgroundColor(colour) }, LinearLayout.LayoutParams(16, height).apply { marginEnd = 4 })
        }
    }

    companion object {
        private const val SIZE = 1_000_000
    }
}
