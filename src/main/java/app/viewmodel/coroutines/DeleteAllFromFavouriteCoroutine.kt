/*
 * Deletes all favourites of the given type for a user and shows a success toast only when the
 * repository returns true.
 */
package app.viewmodel.coroutines

import com.velbevel.devplayer.viewmodels.StreamCatViewModel
import com.wksdev.shark.R

suspend fun StreamCatViewModel.deleteAllFromFavouriteCoroutine(userId: String, type: String) {
    val result = repository.deleteAllFromFavourite(userId, type)
    if (result) {
        toast.showSuccess(R.string.delete_successfully)
    }
}
