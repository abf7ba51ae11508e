package base

import com.velbevel.devplayer.activities.AppUpdateActivity
import com.wksdev.shark.R

/** Shows what the update check found: a newer version, this one being the newest, or no answer. */
class UpdateStatusTask(private val activity: AppUpdateActivity, private val hasUpdate: Boolean, private val version: String) : Runnable {
    override fun run() = with(activity.binding) {
        when {
            hasUpdate -> {
                textTitle.text = activity.getString(R.string.new_version_available, version)
                textDescription.text = activity.getString(R.string.update_download)
            }
            version.isEmpty() -> {
                textTitle.text = activity.getString(R.string.update_check_failed)
                textDescription.text = ""
            }
            else -> {
                textTitle.text = activity.getString(R.string.up_to_date)
                textDescription.text = "${activity.getString(R.string.version)} $version"
            }
        }
    }
}
