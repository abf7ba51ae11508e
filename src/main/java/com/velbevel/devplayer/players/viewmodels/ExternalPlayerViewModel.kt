package com.velbevel.devplayer.players.viewmodels

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevel.devplayer.activities.AppActivity
import com.velbevel.devplayer.models.ExternalPlayerModelClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.ExternalPlayerDataBase

/** The stored external players, and the installed apps that can play video, to add as one. */
class ExternalPlayerViewModel : ViewModel() {
    private val dataBase = ExternalPlayerDataBase.get(AppActivity.getInstance())
    val players = MutableLiveData<ArrayList<ExternalPlayerModelClass>>()
    val playersList = MutableLiveData<List<ExternalPlayerModelClass>?>()
    val closeEvent = MutableLiveData<Unit>()

    suspend fun loadPlayers() {
        players.value = withContext(Dispatchers.IO) { dataBase.getPlayers() }
    }

    suspend fun removePlayer(packName: String) {
        withContext(Dispatchers.IO) { dataBase.removePlayer(packName) }
    }

    /** The installed apps that open a video, other than this one. */
    fun callApi(packageManager: PackageManager) {
        viewModelScope.launch {
            playersList.value = withContext(Dispatchers.IO) {
                val video = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("file:///video.mp4"), "video/*")
                packageManager.queryIntentActivities(video, 0)
                    .map { ExternalPlayerModelClass(it.loadLabel(packageManager).toString(), it.activityInfo.packageName) }
                    .filter { it.packageName != AppActivity.getInstance().packageName }
                    .distinctBy { it.packageName }
            }
        }
    }

    /** Stores the chosen app as a player, then the add screen closes. */
    fun addPlayer(appName: String?, packageName: String?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { dataBase.addPlayer(appName ?: packageName ?: return@withContext, packageName ?: return@withContext) }
            closeEvent.value = Unit
        }
    }
}
