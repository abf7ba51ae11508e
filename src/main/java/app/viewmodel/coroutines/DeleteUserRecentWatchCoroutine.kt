/*
 * Clears a user's recent-watch entries, optionally narrowed by type, and shows a success toast
 * once the call returns, without checking any result.
 */
package app.viewmodel.coroutines

import com.velbevel.devplayer.viewmodels.StreamCatViewModel
import com.wksdev.shark.R

suspend fun StreamCatViewModel.deleteUserRecentWatchCoroutine(userId: String, type: String? = null) {
    repository.deleteUserRecentWatch(userId, type)
    toast.showSuccess(R.string.delete_successfully)
}
