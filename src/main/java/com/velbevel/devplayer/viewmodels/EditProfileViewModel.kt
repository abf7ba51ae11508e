package com.velbevel.devplayer.viewmodels

import androidx.lifecycle.ViewModel
import com.velbevel.devplayer.models.MultiUserDBModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repositories.LoginRepository

/** Saves an edited profile; the logged-in one keeps its login in step. */
class EditProfileViewModel : ViewModel() {
    val repository = LoginRepository()

    suspend fun saveProfile(user: MultiUserDBModel) = withContext(Dispatchers.IO) {
        repository.saveUser(user)
        repository.refreshStoredLogin(user)
    }
}
