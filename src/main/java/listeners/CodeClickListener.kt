package listeners

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.velbevel.ndplayer.activities.MainActivity

/** Click dispatcher: the media player's settings button opens the app's system settings. */
class CodeClickListener(private val case: Int, private val host: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            19 -> (host as MainActivity).let {
                it.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", it.packageName, null)))
            }
        }
    }
}
