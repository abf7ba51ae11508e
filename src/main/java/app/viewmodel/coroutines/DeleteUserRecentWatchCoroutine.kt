package app.viewmodel.coroutines

import com.velbevel.devplayer.viewmodels.StreamCatViewModel
import com.wksdev.shark.R
import repositories.StreamRepository

suspend fun StreamCatViewModel.deleteUserRecentWatchCoroutine(userId: String) {
    (repository as StreamRepository).deleteUserRecentWatch(userId)
    // Success is shown whatever deleteUserRecentWatch did.
    toast.showSuccess(R.string.delete_successfully)
}
