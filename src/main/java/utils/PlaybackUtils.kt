/*
 * Shows a toast about auto-playing the last channel; 2000 ms is not above CustomToast's threshold,
 * so it stays short.
 */
package utils

import android.app.Activity
import com.wksdev.shark.R

object PlaybackUtils {
    fun showAutoPlayMessage(activity: Activity) =
        CustomToast.makeText(2000, 2, activity, activity.getString(R.string.auto_play_last_channel)).show()
}
