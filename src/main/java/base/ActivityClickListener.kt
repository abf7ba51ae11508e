package base

import android.app.Activity
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.velbevel.ndplayer.models.MediaTab
import app.lorderel.LiveCategoryDialog
import com.velbevel.devplayer.activities.EditProfileActivity
import com.velbevel.ndplayer.activities.MainActivity

/** Click dispatcher: each case is one screen's action. */
class ActivityClickListener(private val case: Int, private val host: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            // Player choice, external players and the update check: back.
            2, 3, 7 -> (host as Activity).finish()
            // Recordings: closes the search.
            8 -> (host as com.velbevel.devplayer.activities.RecordingActivity).resetSearch()
            // Live channel panel: back closes it.
            14 -> (host as LiveCategoryDialog).dismiss()
            // Media player: the music tab.
            15 -> (host as MainActivity).apply {
                MediaTab.selected = 1
                switchMediaType()
            }
            // Profile form: shows or hides the password.
            4 -> (host as EditProfileActivity).binding.etP2.let { password ->
                password.transformationMethod = if (password.transformationMethod is PasswordTransformationMethod) {
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    PasswordTransformationMethod.getInstance()
                }
            }
        }
    }
}
