/*
 * Handles taps on two dashboard shortcuts, chosen by the case passed in. Case 0 shows home. Case 1
 * sets the selected tab, refreshes the toolbar and the bottom bar, then swaps in a category
 * fragment whose "type" argument is "playlist".
 */
package ui

import android.os.Bundle
import android.view.View
import app.multiuser.ui.StreamCategoryFragment
import com.velbevel.devplayer.activities.DashboardActivity
import utils.RefreshFlags

/** The dashboard's home and playlist tabs. */
class ShortcutClickListener(private val activity: DashboardActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any case other than 0 or 1 does nothing.
        when (case) {
            0 -> activity.showHome()
            1 -> {
                RefreshFlags.selectedTab = 5
                activity.updateToolbar()
                DashboardActivity.updateBottomNavigation(activity, playlist = true)
                activity.replaceFragment(StreamCategoryFragment().apply {
                    arguments = Bundle().apply { putString("type", "playlist") }
                })
            }
        }
    }
}
