package com.velbevel.devplayer.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.utils.ToastMaker

/** The state of a backup or restore: busy, the restore's go-ahead, and how it ended. */
class BackUpViewModel : ViewModel() {
    val toast = ToastMaker
    val isLoading = MutableLiveData<Boolean>()
    val startBackUp = MutableLiveData<Unit>()
    val backUpCompleted = MutableLiveData<Boolean>()
}
