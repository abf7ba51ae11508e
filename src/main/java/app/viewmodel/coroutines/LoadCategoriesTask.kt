package app.viewmodel.coroutines

import com.velbevel.devplayer.viewmodels.StreamCatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Loads the live categories, with favourites and uncategorised channels, into [viewModel]. */
class LoadCategoriesTask(
    private val viewModel: StreamCatViewModel,
    private val unCategoryText: String,
    private val favouriteText: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.postValue(withContext(Dispatchers.IO) {
            viewModel.categoryList("live", unCategoryText, null, favouriteText, null)
        })
    }
}
