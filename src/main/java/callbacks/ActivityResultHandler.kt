package callbacks

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.velbevel.devplayer.activities.DashboardActivity
import com.velbevel.ndplayer.activities.MainActivity

/** Result dispatcher: each case is what one screen does with a result it asked for. */
class ActivityResultHandler<O>(private val case: Int, private val host: Any) : ActivityResultCallback<O> {
    constructor(host: DashboardActivity) : this(1, host as Any)

    override fun onActivityResult(result: O) {
        when (case) {
            // The dashboard: a screen it opened changed something, so the tab is shown again.
            1 -> if ((result as ActivityResult).resultCode == Activity.RESULT_OK) (host as DashboardActivity).refreshContent()
            // The media player's permission: granted loads the media; refused shows why.
            2 -> (host as MainActivity).apply {
                if (result == true) {
                    showRateUsAndLoad()
                } else {
                    binding.llPermissionRequired.visibility = View.VISIBLE
                    binding.llSettingPermission.visibility = View.VISIBLE
                }
            }
        }
    }
}
