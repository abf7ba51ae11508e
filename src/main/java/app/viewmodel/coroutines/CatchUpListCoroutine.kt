/*
 * Loads the catch-up list for a category using the saved server url, then publishes either the
 * data or null, setting loading before the request and clearing it in both outcomes.
 */
package app.viewmodel.coroutines

import com.velbevel.devplayer.viewmodels.CatchUpViewModel
import com.wksdev.shark.R
import network.Resource
import prefs.AppPreferences

suspend fun CatchUpViewModel.catchUpListCoroutine(categoryId: String) {
    loading.setValue(true)
    // A missing preferences object or url key falls back to an empty url.
    val url = AppPreferences.preferences?.getString("url", "") ?: ""
    when (val result = repository.getCatchUpList(categoryId, url)) {
        is Resource.Success -> {
            val playerArray = result.data
            loading.setValue(false)
            catchUpList.setValue(playerArray)
        }

        is Resource.Error -> {
            toast.showError(R.string.error_server_internal)
            catchUpList.setValue(null)
            loading.setValue(false)
        }
    }
}
