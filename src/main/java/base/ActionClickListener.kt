package base

import android.app.Activity
import android.content.Intent
import android.view.View
import com.velbevel.devplayer.activities.AddedExternalPlayerActivity
import com.velbevel.devplayer.activities.DashboardActivity
import com.velbevel.devplayer.activities.ImportActivity
import com.velbevel.devplayer.activities.ShowExternalPlayerListActivity
import com.velbevel.ndplayer.activities.MainActivity
import prefs.AppPreferences
import repositories.LoginRepository

/** Click dispatcher: each case is one screen's action. */
class ActionClickListener(private val case: Int, private val host: Any) : View.OnClickListener {
    constructor(host: DashboardActivity, case: Int) : this(case, host as Any)

    override fun onClick(view: View?) {
        when (case) {
            // Dashboard refresh: every import step runs again.
            0 -> (host as DashboardActivity).apply {
                LoginRepository.IMPORT_FLAGS.forEach { AppPreferences.putBoolean(it, false) }
                startActivity(Intent(this, ImportActivity::class.java))
                finish()
            }
            1 -> when (host) {
                is DashboardActivity -> host.showMovies()
                // External players: add one of the installed video apps.
                is AddedExternalPlayerActivity -> host.startActivity(Intent(host, ShowExternalPlayerListActivity::class.java))
            }
            // Themes: back.
            7 -> (host as Activity).finish()
            // Media player: asks for the media permission.
            16 -> (host as MainActivity).permissionLauncher.launch(null)
        }
    }
}
