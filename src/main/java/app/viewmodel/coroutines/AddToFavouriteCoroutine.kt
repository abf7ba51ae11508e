/*
 * Wraps the given stream in a one-item list and stores it through the repository under
 * "favourite", then shows a success toast; null input does nothing.
 */
package app.viewmodel.coroutines

import com.velbevel.devplayer.models.StreamDataModel
import com.velbevel.devplayer.viewmodels.MovieSeriesViewModel
import com.wksdev.shark.R

suspend fun MovieSeriesViewModel.addToFavouriteCoroutine(streamDataModel: StreamDataModel?) {
    if (streamDataModel != null) {
        arrayListOf<StreamDataModel>().apply {
            this.add(streamDataModel)
            repository.addStreams(this, "favourite", false)
        }
        toast.showSuccess(R.string.add_to_fav)
    }
}
