/*
 * Case 0 opens the dashboard's drawer from the start edge when the binding has one, and case 1
 * shows the series section. Other cases do nothing.
 */
package ui

import android.view.View
import androidx.core.view.GravityCompat
import com.velbevel.devplayer.activities.DashboardActivity

/** The dashboard's menu icon and series tab. */
class MenuClickListener(private val activity: DashboardActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            0 -> activity.binding.drawer?.openDrawer(GravityCompat.START)
            1 -> activity.showSeries()
        }
    }
}
