package com.velbevel.devplayer.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.utils.ToastMaker
import app.viewmodel.coroutines.catchUpListCoroutine
import database.StreamDataBase
import kotlinx.coroutines.launch
import repositories.StreamRepository

/** The archive of one live channel, for the catch-up screen. */
class CatchUpViewModel : ViewModel() {
    val repository = StreamRepository()
    val toast = ToastMaker
    val loading = MutableLiveData<Boolean>()
    val catchUpList = MutableLiveData<ArrayList<StreamDataBase.EpgProgramme>?>()

    fun loadCatchUpList(streamId: String) {
        viewModelScope.launch { catchUpListCoroutine(streamId) }
    }
}
