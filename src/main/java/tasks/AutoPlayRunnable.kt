package tasks

import android.app.Activity
import com.velbevel.devplayer.models.StreamDataModel
import utils.PlayerLauncher

/** Plays a stream a while after a screen asked for it. */
class AutoPlayRunnable(private val case: Int, private val activity: Activity, private val stream: Any) : Runnable {
    override fun run() {
        when (case) {
            // The dashboard's last live channel.
            2 -> if (!activity.isFinishing) (stream as StreamDataModel).let { PlayerLauncher.launch(activity, it, it.categoryId, "live") }
        }
    }
}
