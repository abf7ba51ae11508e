package app.viewmodel.coroutines

import com.velbevel.devplayer.viewmodels.CatchUpViewModel
import com.wksdev.shark.R
import network.Resource
import preference.ServerPreferences

suspend fun CatchUpViewModel.catchUpListCoroutine(categoryId: String) {
    loading.j(true)
    // Missing preferences or key fall back to an empty URL, which is still passed to the
    // repository.
    val url = ServerPreferences.sharedPreferences?.getString("url", "") ?: ""
    when (val result = repository.getCatchUpList(categoryId, url)) {
        is Resource.Success -> {
            val playerArray = result.data
            loading.j(false)
            catchUpList.j(playerArray)
        }

        is Resource.Error -> {
            toast.showError(R.string.error_server_internal)
            // On error the list is published as null instead of keeping the previous one.
            catchUpList.j(null)
            loading.j(false)
        }
    }
}
