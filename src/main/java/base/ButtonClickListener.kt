package base

import android.app.Activity
import android.content.Intent
import android.view.View
import com.velbevel.devplayer.activities.AddedExternalPlayerActivity
import com.velbevel.devplayer.activities.AppUpdateActivity
import com.velbevel.devplayer.activities.ShowExternalPlayerListActivity

/** Click dispatcher: each case is one screen's action. */
class ButtonClickListener(private val case: Int, private val host: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            // External players: add one of the installed video apps.
            2 -> (host as Activity).startActivity(Intent(host, ShowExternalPlayerListActivity::class.java))
            // Update check: checks again.
            3 -> (host as AppUpdateActivity).checkForUpdate()
            // Player choice: the external players.
            6 -> (host as Activity).startActivity(Intent(host, AddedExternalPlayerActivity::class.java))
        }
    }
}
