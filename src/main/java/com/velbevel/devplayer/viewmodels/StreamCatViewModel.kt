package com.velbevel.devplayer.viewmodels

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.multiuser.ui.MyConstant
import app.utils.ToastMaker
import app.viewmodel.coroutines.handleDeletePlaylistCoroutine
import com.velbevel.devplayer.activities.AppActivity
import com.velbevel.devplayer.activities.StreamFragmentActivity
import com.velbevel.devplayer.models.CategoryModel
import com.velbevel.devplayer.models.StreamDataModel
import database.ParentalControlDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.AppPreferences
import repositories.StreamRepository
import utils.DialogUtils

/** The categories and streams of the stored catalogue, for the home, category and stream screens. */
class StreamCatViewModel : ViewModel() {
    val repository = StreamRepository()
    val toast = ToastMaker

    val refreshEvent = MutableLiveData<Unit>()
    val movies = MutableLiveData<ArrayList<StreamDataModel>?>()
    val series = MutableLiveData<ArrayList<StreamDataModel>?>()
    val searchResults = MutableLiveData<ArrayList<StreamDataModel>?>()
    val playlists = MutableLiveData<ArrayList<CategoryModel>?>()
    val recentWatchMovies = MutableLiveData<ArrayList<StreamDataModel>?>()
    val recentWatchSeries = MutableLiveData<ArrayList<StreamDataModel>?>()

    val categoriesLiveData = MutableLiveData<ArrayList<CategoryModel>?>()
    val categories get() = categoriesLiveData
    val reload = MutableLiveData<Unit>()
    val streamsLiveData = MutableLiveData<ArrayList<StreamDataModel>?>()
    val filteredMovies = MutableLiveData<ArrayList<StreamDataModel>>()
    val filteredLiveStreams = MutableLiveData<ArrayList<StreamDataModel>>()

    /**
     * The categories of [streamType] with the entries for recent watches, all streams, favourites
     * and uncategorised streams, each unless its hide setting is on; a playlist type lists the
     * user's playlists.
     */
    fun fetchCategories(
        streamType: String,
        uncategoriesLabel: String,
        recentLabel: String,
        favoritesLabel: String,
        allLabel: String,
        isBlank: Boolean,
    ) {
        viewModelScope.launch {
            categoriesLiveData.value = withContext(Dispatchers.IO) {
                categoryList(streamType, uncategoriesLabel, recentLabel, favoritesLabel, allLabel)
            }
        }
    }

    /** The category list; the recent and all entries are left out when their label is null. */
    fun categoryList(
        streamType: String,
        uncategoriesLabel: String,
        recentLabel: String?,
        favoritesLabel: String,
        allLabel: String?,
    ): ArrayList<CategoryModel> {
        if (streamType == "playlist") return repository.getPlaylists()
        val suffix = when (streamType) {
            "series" -> "Series"
            "live" -> "Live"
            else -> "Movie"
        }
        val result = ArrayList<CategoryModel>()
        if (recentLabel != null && !AppPreferences.getBoolean("hideRecentWatch$suffix", false)) {
            result.add(CategoryModel("-4", recentLabel, streamType, streamType))
        }
        if (allLabel != null && !AppPreferences.getBoolean("hideAll${suffix}Cat", false)) {
            result.add(CategoryModel("-1", allLabel, streamType, streamType))
        }
        if (streamType == "live" || !AppPreferences.getBoolean("hideFav$suffix", false)) {
            result.add(CategoryModel("-3", favoritesLabel, streamType, streamType))
        }
        val parental = ParentalControlDataBase.get(AppActivity.getInstance())
        val hideLocked = AppPreferences.getBoolean("hideParentalLockedCat", true)
        repository.getCategories(streamType).filterTo(result) { !hideLocked || !parental.isBlocked(streamType, it.categoryId) }
        val uncategorisedKey = "hideUnCategory${if (suffix == "Movie") "Movie" else suffix}Enable"
        if (!AppPreferences.getBoolean(uncategorisedKey, false) &&
            repository.getUncategorisedStreams(streamType).isNotEmpty()
        ) {
            result.add(CategoryModel("-2", uncategoriesLabel, streamType, streamType))
        }
        return result
    }

    /** The streams of one category, in the order the sort setting gives. */
    fun fetchStreams(streamType: String, categoryId: String, categoryType: String, isFirstLoad: Boolean) {
        viewModelScope.launch {
            streamsLiveData.value = withContext(Dispatchers.IO) { loadStreams(streamType, categoryId, categoryType) }
        }
    }

    fun loadCategoriesLiveData() = categoriesLiveData
    fun loadStreamsLiveData() = streamsLiveData
    fun postValue(list: ArrayList<CategoryModel>?) = categoriesLiveData.postValue(list)

    /** The streams of a category (all of them when none is chosen), for the player's channel list. */
    fun loadCategories(streamType: String, categoryId: String?, categoryType: String, isFirstLoad: Boolean) =
        fetchStreams(streamType, categoryId ?: "-1", categoryType, isFirstLoad)

    private fun loadStreams(streamType: String, categoryId: String, categoryType: String): ArrayList<StreamDataModel> {
        if (streamType == "playlist" || categoryType == "playlist") return repository.getPlaylistStreams(categoryId)
        val list = when (categoryId) {
            "-1" -> repository.getStreams(streamType, null)
            "-2" -> repository.getUncategorisedStreams(streamType)
            "-3" -> repository.getFavourites(streamType)
            "-4" -> repository.getRecentWatches(streamType)
            else -> repository.getStreams(streamType, categoryId)
        }
        return if (streamType == "live") repository.withGuide(sort(list)) else sort(list)
    }

    /** Orders [list] by the stored sort choice (default keeps the panel's order). */
    fun sort(list: ArrayList<StreamDataModel>): ArrayList<StreamDataModel> {
        val sort = AppPreferences.getString(MyConstant.KEY_STREAMS_SORT, MyConstant.VALUE_STREAMS_SORT_DEFAULT)
        val sorted = when (sort) {
            MyConstant.VALUE_STREAMS_SORT_TITLE -> list.sortedBy { it.name?.lowercase() }
            MyConstant.VALUE_STREAMS_SORT_YEAR -> list.sortedByDescending { it.releaseDate ?: it.added }
            MyConstant.VALUE_STREAMS_SORT_RATING -> list.sortedByDescending { it.rating?.toDoubleOrNull() ?: 0.0 }
            else -> list
        }
        return ArrayList(sorted)
    }

    /** Before a refresh: the streams go; the categories stay shown until the new ones arrive. */
    fun resetState(streamType: String) {
        streamsLiveData.value = null
    }

    /** Opens the category's streams; a locked one asks for the PIN first. */
    fun categoryOnClick(context: Context?, category: CategoryModel) {
        DialogUtils.openUnlocked(context, category.type, category.categoryId) {
            context?.startActivity(Intent(context, StreamFragmentActivity::class.java).apply {
                putExtra("type", category.type)
                putExtra("model", category)
            })
        }
    }

    /** A long press on a playlist offers to delete it. */
    fun categoryOnLongClick(context: Context?, category: CategoryModel) {
        if (category.type == "playlist") handleDeletePlaylistCoroutine(context, category)
    }
}
