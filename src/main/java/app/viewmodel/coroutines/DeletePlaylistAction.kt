/*
 * Runs in the view model's scope. It deletes the playlist on the IO dispatcher, shows a success
 * toast, reloads the playlist list on IO, then posts reload so the screens refresh.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.viewModelScope
import com.velbevel.devplayer.models.CategoryModel
import com.velbevel.devplayer.viewmodels.StreamCatViewModel
import com.wksdev.shark.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Deletes the playlist once its deletion is confirmed, then has the screens reload. */
class DeletePlaylistAction(private val viewModel: StreamCatViewModel, private val category: CategoryModel) : Runnable {
    override fun run() {
        viewModel.viewModelScope.launch {
            // With a null categoryId the deletion is skipped, but the success toast and reload
            // below still run.
            withContext(Dispatchers.IO) { viewModel.repository.deletePlaylist(category.categoryId ?: return@withContext) }
            viewModel.toast.showSuccess(R.string.delete_successfully)
            viewModel.playlists.value = withContext(Dispatchers.IO) { viewModel.repository.getPlaylists() }
            viewModel.reload.value = Unit
        }
    }
}
