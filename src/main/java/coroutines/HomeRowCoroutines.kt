/*
 * Holds suspend tasks that the home screen runs to fill its rows. Each task reads from the view
 * model's StreamRepository on the IO dispatcher and then sets one of the view model's LiveData
 * fields, so invoke must be called from a coroutine on the main thread. Two tasks chain others:
 * the pager refresh first loads the playlists, and removing a recent watch reloads the matching
 * recent row.
 */
package coroutines

import android.content.Context
import com.velbevel.devplayer.models.CategoryModel
import com.velbevel.devplayer.models.StreamDataModel
import com.velbevel.devplayer.viewmodels.StreamCatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** The tasks behind the home screen's rows; each reads the store off the main thread and posts its row. */
private const val ROW_SIZE = 20

/**
 * Sorts newest first by the added value read as a number, then keeps only the first ROW_SIZE
 * entries. A missing or non-numeric value counts as 0 and goes last, so "300", null, "120" come
 * out as "300", "120", null.
 */
private fun latest(list: ArrayList<StreamDataModel>) =
    ArrayList(list.sortedByDescending { it.added?.toLongOrNull() ?: 0L }.take(ROW_SIZE))

/** The recently added movies. */
class FetchMovieCategoriesCoroutine(private val viewModel: StreamCatViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.movies.value = withContext(Dispatchers.IO) { latest(viewModel.repository.getStreams("movie", null)) }
    }
}

/** The recently added series. */
class FetchSeriesCategoriesCoroutine(private val viewModel: StreamCatViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.series.value = withContext(Dispatchers.IO) { latest(viewModel.repository.getStreams("series", null)) }
    }
}

/** The user's playlists. */
class FetchLiveCategoriesCoroutine(private val viewModel: StreamCatViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.playlists.value = withContext(Dispatchers.IO) { viewModel.repository.getPlaylists() }
    }
}

/** The featured pager (the newest movies and series that have a backdrop or cover) and the playlists. */
class RefreshStreamsCoroutine(private val viewModel: StreamCatViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs inside this coroutine before the pager query, so the playlists are set first.
        FetchLiveCategoriesCoroutine(viewModel, null).invoke(scope)
        viewModel.searchResults.value = withContext(Dispatchers.IO) {
            val all = viewModel.repository.getStreams("movie", null) + viewModel.repository.getStreams("series", null)
            // Keeps items that have a backdrop or a cover, takes the newest 20 of them through
            // latest, then the first 10 of those.
            ArrayList(latest(ArrayList(all.filter { !it.backdropPath.isNullOrEmpty() || !it.cover.isNullOrEmpty() })).take(10))
        }
    }
}

class FetchRecentMoviesCoroutine(private val viewModel: StreamCatViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.recentWatchMovies.value = withContext(Dispatchers.IO) { viewModel.repository.getRecentWatches("movie") }
    }
}

class FetchRecentSeriesCoroutine(private val viewModel: StreamCatViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.recentWatchSeries.value = withContext(Dispatchers.IO) { viewModel.repository.getRecentWatches("series") }
    }
}

/** Opens a playlist's streams. */
class FetchCategoryStreamsCoroutine(
    private val viewModel: StreamCatViewModel,
    private val context: Context?,
    private val category: CategoryModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * No thread switch happens here: the click handler runs on the caller's thread and, after any
     * PIN check, opens the stream screen.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.categoryOnClick(context, category)
}

/** Adds the stream to the favourites, or takes it out when it is one. */
class SetFavouriteCoroutine(
    private val stream: StreamDataModel,
    private val viewModel: StreamCatViewModel,
    private val tag: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
        val repository = viewModel.repository
        // The lookup and the change run in the same IO block. The tag goes to addStreams
        // unchanged.
        if (repository.isFavourite(stream)) repository.removeFavourite(stream)
        else repository.addStreams(listOf(stream), tag, false)
    }
}

/** Takes the stream out of the recent watches and reloads that row. */
class RemoveStreamCoroutine(
    private val stream: StreamDataModel,
    private val viewModel: StreamCatViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { viewModel.repository.removeRecentWatch(stream) }
        // The row reloads only after the deletion has finished, and any type other than series
        // refreshes the movie row.
        if (stream.streamType == "series") FetchRecentSeriesCoroutine(viewModel, null).invoke(scope)
        else FetchRecentMoviesCoroutine(viewModel, null).invoke(scope)
    }
}
