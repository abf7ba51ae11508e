package ui

import android.view.View
import androidx.core.view.GravityCompat
import com.velbevel.devplayer.activities.DashboardActivity
import utils.RefreshFlags

/** The dashboard's VPN icon (no action) and More tab: the menu drawer, or the menu tab without one. */
class TabClickListener(private val activity: DashboardActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            1 -> {
                val drawer = activity.binding.drawer
                if (drawer != null && activity.binding.llDrawer != null) {
                    drawer.openDrawer(GravityCompat.START)
                } else {
                    RefreshFlags.selectedTab = 4
                    activity.refreshContent()
                }
            }
        }
    }
}
