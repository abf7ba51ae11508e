/*
 * Reacts to each account check result on the dashboard and ignores results once the activity is
 * finishing. An expiry of -1 opens a dialog that cannot be cancelled and whose only button goes to
 * login. Otherwise a non-null newVersion opens an update notice that can be dismissed. When both
 * apply, only the expiry dialog is shown.
 */
package ui

import android.app.AlertDialog
import androidx.lifecycle.Observer
import com.velbevel.devplayer.activities.DashboardActivity
import com.velbevel.devplayer.viewmodels.LogViewModel
import com.wksdev.shark.R
import utils.AppUtils

/**
 * The account check's outcome on the dashboard: an expired or refused account can only log in
 * again; a newer version is announced.
 */
class LogObserver(private val activity: DashboardActivity) : Observer<LogViewModel.LogResult> {
    override fun onChanged(value: LogViewModel.LogResult) {
        if (activity.isFinishing) return
        // -1 is the only expiry value acted on; any other value falls through to the version
        // check.
        if (value.expiryDays == -1L) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.account_info)
                .setMessage(R.string.account_expire_message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { _, _ -> AppUtils.navigateToLogin(activity) }
                .show()
        } else if (value.newVersion != null) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.app_update)
                .setMessage(activity.getString(R.string.new_version_available, value.newVersion))
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }
}
