/*
 * For case 0, shows the dashboard's media route button in every cast state except "no devices
 * available" and hides it in that state. Other cases do nothing.
 */
package ui

import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastState
import com.velbevel.devplayer.activities.DashboardActivity
import com.wksdev.shark.R
import extensions.setVisible

/** Shows the cast button while cast devices are around. */
class CastStateListener(private val case: Int, private val activity: DashboardActivity) :
    com.google.android.gms.cast.framework.CastStateListener {
    override fun onCastStateChanged(state: Int) {
        when (case) {
            // A layout without the button is skipped.
            0 -> activity.findViewById<MediaRouteButton>(R.id.media_route_button)?.setVisible(state != CastState.NO_DEVICES_AVAILABLE)
        }
    }
}
