/*
 * Routes a click by its case number. Case 0 stores the trimmed user agent from the settings
 * binding given as extra, which HttpClient then sends with each request, and shows a saved toast.
 * Case 7 closes the dialog given as extra and opens the store link. Other cases do nothing, and
 * host and extra are cast per case, so a wrong pair throws.
 */
package listeners

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.velbevel.ndplayer.activities.MainActivity
import app.databinding2.SettingBinding
import com.wksdev.shark.R
import prefs.AppPreferences
import utils.CustomToast

/** Click dispatcher: each case is one screen's action. */
class UserAgentClickListener(private val case: Int, private val host: Any, private val extra: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            // Settings: saves the user agent.
            0 -> (host as Activity).let { activity ->
                AppPreferences.putString("userAgent", (extra as SettingBinding).editTextUserAgent.text.toString().trim())
                CustomToast.makeText(2000, 1, activity, activity.getString(R.string.saved)).show()
            }
            // The rate-us dialog's OK: the app's store page.
            7 -> (host as MainActivity).let { activity ->
                (extra as Dialog).dismiss()
                // When no app can open the link, the exception is only logged.
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.app_link))))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
