package t3

import com.velbevel.devplayer.activities.ShowExternalPlayerListActivity

/** Adds the chosen app as a player once the user confirms. */
class AddPlayerConfirmAction(
    private val activity: ShowExternalPlayerListActivity,
    private val appName: String?,
    private val pkgName: String?,
) : () -> Unit {
    override fun invoke() = activity.viewModel.addPlayer(appName, pkgName)
}
