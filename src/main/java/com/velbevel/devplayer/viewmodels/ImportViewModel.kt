/*
 * Runs the panel import as a resumable chain. runFrom finds the step whose action matches and
 * walks the rest of steps in order, skipping any whose preference flag is already set. For each
 * step it publishes the code on apiType, fetches and saves through runStep, and only then sets the
 * flag. A failure ends the chain but keeps the flags already set, so a later call starts again at
 * the first unfinished step.
 */
package com.velbevel.devplayer.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.utils.ResourceProvider
import app.utils.ToastMaker
import com.velbevel.devplayer.activities.AppActivity
import com.wksdev.shark.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.AppPreferences
import repositories.M3uParser
import repositories.M3uRepository
import repositories.StreamRepository

/**
 * Imports the logged-in user's catalogue: from the panel step by step (each step stores its
 * result and sets its status flag, then the next unfinished step runs), from an M3U playlist, or
 * the TV guide.
 */
class ImportViewModel : ViewModel() {
    val repository = StreamRepository()
    val m3uRepository = M3uRepository(this)
    val parser = M3uParser()
    val resourceProvider = ResourceProvider(AppActivity.getInstance())
    val messageHelper = resourceProvider
    val toast = ToastMaker

    /**
     * Index into steps of the step being run; runFrom resets it and moves it forward.
     */
    var pos = 0
    var totalCounter = 0

    /**
     * Each code is the step's index in steps as a string, so an observer of apiType can tell how
     * far the chain has got.
     */
    val categoryVodApi = "0"
    val dataVodApi = "1"
    val categorySeriesApi = "2"
    val dataSeriesApi = "3"
    val categoryLiveApi = "4"
    val dataLiveApi = "5"

    /** The running step's code, or (for a playlist) the progress text. */
    val apiType = MutableLiveData<String?>()
    val importCompleted = MutableLiveData<Boolean>()
    val m3uImported = MutableLiveData<Boolean>()
    val isSaving = MutableLiveData<Boolean>()
    val savingMessage = MutableLiveData<String>()
    val epgSaving = MutableLiveData<Boolean>()
    val epgImported = MutableLiveData<Boolean>()

    /** The panel's import steps in order: code, action, status flag. */
    private val steps = listOf(
        Triple(categoryVodApi, "get_vod_categories", "movieCategoryApiStatus"),
        Triple(dataVodApi, "get_vod_streams", "movieDataApiStatus"),
        Triple(categorySeriesApi, "get_series_categories", "seriesCategoryApiStatus"),
        Triple(dataSeriesApi, "get_series", "seriesDataApiStatus"),
        Triple(categoryLiveApi, "get_live_categories", "liveCategoryApiStatus"),
        Triple(dataLiveApi, "get_live_streams", "liveDataApiStatus"),
    )

    /**
     * Starting at an early action also runs every later unfinished step; e.g. "get_vod_categories"
     * can run all six.
     */
    fun fetchCategories(action: String) = runFrom(action)

    fun fetchStreams(action: String) = runFrom(action)

    /**
     * Starts at index 3, so the series streams and both live steps follow if they are unfinished.
     */
    fun fetchSeriesStreams() = runFrom("get_series")

    private fun runFrom(action: String) {
        viewModelScope.launch {
            // An action missing from steps gives -1, so steps[-1] throws and the catch reports the
            // failure.
            pos = steps.indexOfFirst { it.second == action }
            try {
                while (pos < steps.size) {
                    val (code, stepAction, flag) = steps[pos]
                    val isLive = code == categoryLiveApi || code == dataLiveApi
                    // Live steps are skipped without setting their flags while live TV is hidden,
                    // so they still run on a later call once it is shown.
                    if (!AppPreferences.getBoolean(flag, false) && !(isLive && AppPreferences.isLiveTvHidden())) {
                        apiType.value = code
                        runStep(stepAction)
                        // Set only after the fetch and save return; a step that throws keeps its
                        // flag unset and runs again next time.
                        AppPreferences.putBoolean(flag, true)
                    }
                    // Advances for both run and skipped steps.
                    pos++
                }
                importCompleted.value = true
            } catch (e: Exception) {
                e.printStackTrace()
                toast.showError(R.string.something_went_wrong)
                importCompleted.value = false
            }
        }
    }

    private suspend fun runStep(action: String) {
        // Only the three category actions end in "categories"; every other action is a stream
        // fetch.
        if (action.endsWith("categories")) {
            val categories = repository.fetchCategories(action)
            // An empty list has no first element to give a type, so the type comes from the action
            // and the save still happens.
            withContext(Dispatchers.IO) { repository.saveCategories(categories.firstOrNull()?.type ?: typeOf(action), categories) }
        } else {
            val streams = repository.fetchStreams(action)
            withContext(Dispatchers.IO) { repository.saveStreams(typeOf(action), streams) }
        }
    }

    /**
     * "vod" is checked before "series": "get_vod_streams" gives "movie", "get_series" gives
     * "series", and the live actions give "live".
     */
    private fun typeOf(action: String) = when {
        action.contains("vod") -> "movie"
        action.contains("series") -> "series"
        else -> "live"
    }
}
