package utils

import android.app.Activity
import com.wksdev.shark.R

/** Says, for [duration] ms, that the playlist import is done. */
class ActivityRunnable(private val duration: Int, private val activity: Activity) : Runnable {
    override fun run() = CustomToast.makeText(duration, 1, activity, activity.getString(R.string.import_completed)).show()
}
