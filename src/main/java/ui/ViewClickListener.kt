package ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.velbevel.devplayer.activities.AddedExternalPlayerActivity
import com.velbevel.ndplayer.models.MediaTab
import app.multiuser.ui.MyConstant
import com.velbevel.ndplayer.activities.MainActivity
import com.velbevel.devplayer.activities.DashboardActivity
import utils.DialogUtils

/** Click dispatcher: each case is one screen's action. */
class ViewClickListener(private val case: Int, private val host: Any) : View.OnClickListener {
    constructor(host: DashboardActivity, case: Int) : this(case, host as Any)

    override fun onClick(view: View?) {
        when (case) {
            // Dashboard sort: the stream lists' order, then the tab shows it.
            0 -> (host as DashboardActivity).let { activity ->
                DialogUtils.showSortDialog(activity, MyConstant.KEY_STREAMS_SORT) { activity.refreshContent() }
            }
            1 -> (host as DashboardActivity).showLive()
            // Recordings: the list.
            8 -> (host as com.velbevel.devplayer.activities.RecordingActivity).showAsGrid(false)
            // Player choice: the external players.
            7 -> (host as Activity).startActivity(Intent(host, AddedExternalPlayerActivity::class.java))
            // Media player: the video tab.
            13 -> (host as MainActivity).apply {
                MediaTab.selected = 0
                switchMediaType()
            }
        }
    }
}
