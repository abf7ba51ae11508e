package com.velbevel.devplayer.viewmodels

import android.app.Activity
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.utils.ToastMaker
import app.viewmodel.coroutines.jsonPnCoroutine
import app.viewmodel.coroutines.refreshAccountInfoCoroutine
import com.velbevel.devplayer.activities.AppActivity
import com.velbevel.devplayer.models.MultiUserDBModel
import extensions.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.Resource
import com.wksdev.shark.R
import repositories.LoginRepository
import prefs.AppPreferences

/**
 * The login and the account: the allowed servers from the maker's config, and the check of the
 * stored account against its panel.
 */
class LogViewModel : ViewModel() {
    val repository = LoginRepository()
    val toast = ToastMaker

    @JvmField
    var userModel: MultiUserDBModel? = MultiUserDBModel()

    val loading = MutableLiveData<Boolean>()
    val accountActive = MutableLiveData<Boolean>()
    val expiryDays = MutableLiveData<Long>()
    var dnsList = ArrayList<String>()
    val dnsLoaded = MutableLiveData<ArrayList<String>>()
    private var newVersion: String? = null

    /** A login that the panel accepted, handled once by the screen. */
    val loginSuccess = MutableLiveData<Event<Boolean>>()

    /** Reads the allowed servers from the maker's config. */
    fun loadDns() {
        viewModelScope.launch {
            loading.value = true
            jsonPnCoroutine(true)
        }
    }

    /**
     * Logs [userModel] in on [server]: an active account is saved and becomes the stored login;
     * otherwise the panel's answer is shown.
     */
    fun login(server: String) {
        val user = userModel ?: return
        user.p3 = if (server.startsWith("http", ignoreCase = true)) server else "http://$server"
        user.type = "xtream code api"
        viewModelScope.launch {
            loading.value = true
            when (val result = repository.authenticate(user)) {
                is Resource.Success -> {
                    val info = result.data.userInfo
                    if (info != null && info.auth == 1 && info.status.equals("Active", ignoreCase = true)) {
                        withContext(Dispatchers.IO) {
                            user.id = repository.getUsers().firstOrNull { it.p1 == user.p1 && it.p3 == user.p3 }?.id
                            repository.saveUser(user)
                            repository.storeLogin(user, info)
                        }
                        loginSuccess.value = Event(true)
                    } else {
                        toast.showError(info?.message ?: info?.status ?: AppActivity.getInstance().getString(R.string.validation_un_pw_error))
                    }
                }
                is Resource.Error -> toast.showError(repository.getErrorMessage(result.error))
            }
            loading.value = false
        }
    }

    val progressVisibility = MutableLiveData<Boolean>()
    val accountUpdate = MutableLiveData<Unit>()

    /** Checks the account against its panel again (unless [isLocalData]); the stored details follow. */
    fun accountInfo(activity: Activity, isLocalData: Boolean, forTrial: Boolean) {
        viewModelScope.launch {
            if (!isLocalData) {
                progressVisibility.value = true
                refreshAccountInfoCoroutine(true)
                progressVisibility.value = false
            }
            accountUpdate.value = Unit
        }
    }

    /** What the account check found, handled once by the screen. */
    class LogResult(val accountActive: Boolean?, val expiryDays: Long?, val newVersion: String?)

    val logLiveData = MutableLiveData<Event<LogResult>>()

    /** Checks the stored account, then reads the maker's config, and reports both. */
    fun getResult() {
        viewModelScope.launch {
            expiryDays.value = null
            accountActive.value = null
            refreshAccountInfoCoroutine(false)
            jsonPnCoroutine(false)
            logLiveData.value = Event(LogResult(accountActive.value, expiryDays.value, newVersion))
        }
    }

    /**
     * The config is in: its servers become the allowed list of playlist servers too (panelNDS),
     * and a version newer than this app's is kept to tell the user.
     */
    fun onAppUpdateDataLoaded(isLoad: Boolean) {
        if (dnsList.isNotEmpty()) {
            AppPreferences.putString("panelNDS", dnsList.joinToString(",") {
                Base64.encodeToString(it.trim().toByteArray(), Base64.NO_WRAP)
            })
        }
        dnsLoaded.value = dnsList
        val context = AppActivity.getInstance()
        @Suppress("DEPRECATION")
        val current = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        newVersion = repository.lastAppUpdate?.takeIf { it.versionCode > current }?.versionName
        if (isLoad) loading.value = false
    }

}
