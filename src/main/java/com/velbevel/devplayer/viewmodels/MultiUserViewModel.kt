package com.velbevel.devplayer.viewmodels

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.utils.ToastMaker
import com.velbevel.devplayer.activities.AppActivity
import com.velbevel.devplayer.models.MultiUserDBModel
import com.wksdev.shark.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.Resource
import repositories.LoginRepository

/** The saved profiles: list, add, open (log in), delete. */
class MultiUserViewModel : ViewModel() {
    val repository = LoginRepository()
    val toast = ToastMaker

    val users = MutableLiveData<ArrayList<MultiUserDBModel>>()
    val progress = MutableLiveData<Boolean>()
    val userLoginSuccess = MutableLiveData<Boolean>()
    val openM3uImport = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val isUserAdded = MutableLiveData<Boolean>()
    val isImportRequired = MutableLiveData<Boolean>()

    suspend fun fetchUsers() {
        users.value = withContext(Dispatchers.IO) { repository.getUsers() }
    }

    /** Deletes the profile; the caller reloads the list once this returns. */
    suspend fun deleteUser(userId: String?) {
        userId ?: return
        withContext(Dispatchers.IO) { repository.deleteUser(userId) }
    }

    /**
     * Saves a playlist user, whose username and password are the address's own parameters (the
     * playlist comes from an Xtream panel), the whole address staying its url. With [showList] the
     * profile list opens; otherwise the user is logged in and the playlist is imported at once.
     * [save] false only logs in.
     */
    fun addUserCoroutine(user: MultiUserDBModel, save: Boolean, showList: Boolean) {
        viewModelScope.launch {
            isLoading.value = true
            user.type = "xtream code m3u"
            Uri.parse(user.p3.orEmpty()).let {
                user.p1 = it.getQueryParameter("username")
                user.p2 = it.getQueryParameter("password")
            }
            withContext(Dispatchers.IO) {
                if (save) repository.saveUser(user)
                if (!showList) repository.storeLogin(user, null)
            }
            isLoading.value = false
            if (showList) isUserAdded.value = true else isImportRequired.value = true
        }
    }

    /** Makes the playlist user the logged-in one; then its playlist is imported. */
    suspend fun openM3uUser(user: MultiUserDBModel, save: Boolean, refresh: Boolean) {
        withContext(Dispatchers.IO) {
            if (save) repository.saveUser(user)
            repository.storeLogin(user, null)
        }
        openM3uImport.value = true
    }

    /** Logs the Xtream user in on its panel; an active account becomes the stored login. */
    suspend fun openXtreamUser(user: MultiUserDBModel, save: Boolean) {
        progress.value = true
        when (val result = repository.authenticate(user)) {
            is Resource.Success -> {
                val info = result.data.userInfo
                if (info != null && info.auth == 1 && info.status.equals("Active", ignoreCase = true)) {
                    withContext(Dispatchers.IO) {
                        if (save) repository.saveUser(user)
                        repository.storeLogin(user, info)
                    }
                    userLoginSuccess.value = true
                } else {
                    toast.showError(info?.message ?: info?.status ?: AppActivity.getInstance().getString(R.string.validation_un_pw_error))
                }
            }
            is Resource.Error -> toast.showError(repository.getErrorMessage(result.error))
        }
        progress.value = false
    }
}
