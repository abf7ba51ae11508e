package base

import androidx.lifecycle.viewModelScope
import app.viewmodel.coroutines.deleteAllFromFavouriteCoroutine
import app.viewmodel.coroutines.deleteUserRecentWatchCoroutine
import com.velbevel.devplayer.activities.ClearActivity
import database.StreamDataBase
import items.DeleteItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.RefreshFlags

/** Empties the confirmed list: ids 1-3 the recent watches, 4-6 the favourites, of the item's type. */
class DeleteAction(private val item: DeleteItem, private val activity: ClearActivity) : () -> Unit {
    override fun invoke() {
        val model = activity.viewModel
        val type = item.type ?: return
        model.viewModelScope.launch {
            val userId = StreamDataBase.currentUserId()
            withContext(Dispatchers.IO) {
                if (item.id <= 3) model.deleteUserRecentWatchCoroutine(userId, type) else model.deleteAllFromFavouriteCoroutine(userId, type)
            }
            if (type == "movie") RefreshFlags.recentMovies = true
            if (type == "series") RefreshFlags.recentSeries = true
        }
    }
}
