package base

import android.app.Activity
import android.content.Intent
import android.view.View
import com.velbevel.devplayer.activities.ShowExternalPlayerListActivity

/** Click dispatcher: each case is one screen's action. */
class AddClickListener(private val case: Int, private val host: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            // External players: add one of the installed video apps.
            1 -> (host as Activity).startActivity(Intent(host, ShowExternalPlayerListActivity::class.java))
        }
    }
}
