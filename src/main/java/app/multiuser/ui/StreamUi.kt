package app.multiuser.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.velbevel.devplayer.models.StreamDataModel
import com.velbevel.devplayer.viewmodels.StreamCatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The sort choices of the stream lists, stored under [KEY_STREAMS_SORT]. */
object MyConstant {
    const val KEY_STREAMS_SORT = "streams_sort"
    const val VALUE_STREAMS_SORT_DEFAULT = "default"
    const val VALUE_STREAMS_SORT_TITLE = "title"
    const val VALUE_STREAMS_SORT_YEAR = "year"
    const val VALUE_STREAMS_SORT_RATING = "rating"
}

fun interface OnItemClickListener<T> {
    fun onItemClick(item: T)
}

/** true shows the view, false hides it. */
fun View.isVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** true hides the view, false shows it. */
fun View.isGone(gone: Boolean) = isVisible(!gone)

fun View.click(action: () -> Unit) = setOnClickListener { action() }

fun Context.hideKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

/** The streams whose name holds [query], in the sort order, posted to the list that is shown. */
suspend fun searchStreams(viewModel: StreamCatViewModel, query: String, all: ArrayList<StreamDataModel>, isLive: Boolean) {
    val found = withContext(Dispatchers.Default) {
        viewModel.sort(ArrayList(all.filter { it.name.orEmpty().contains(query, ignoreCase = true) }))
    }
    if (isLive) viewModel.filteredLiveStreams.value = found else viewModel.filteredMovies.value = found
}
