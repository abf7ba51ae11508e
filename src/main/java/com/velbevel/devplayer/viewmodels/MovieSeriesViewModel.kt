/*
 * Loads and publishes a title's details. Each public method launches on viewModelScope, does its
 * database and network work inside withContext(Dispatchers.IO), and assigns the LiveData values
 * back on the main thread. If a panel fetch fails, the model that was passed in is published
 * instead, so a screen still gets a value. For a movie the panel's details are fetched first; then
 * a search and a detail request to the film-information service fill the fields the panel left
 * empty. movieInfo is read again by loadPlayData, which only goes to the database when no movie
 * has been loaded.
 */
package com.velbevel.devplayer.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.utils.ToastMaker
import app.viewmodel.coroutines.addToFavouriteCoroutine
import cache.SeriesEpisodeCache
import com.velbevel.devplayer.activities.AppActivity
import com.velbevel.devplayer.models.StreamDataModel
import com.velbevel.devplayer.models.TmdbInfo
import com.wksdev.shark.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.HttpClient
import org.json.JSONObject
import prefs.AppPreferences
import repositories.StreamRepository

/**
 * A movie's or series' details: the panel's information, the film-information service's
 * (TMDB style), the favourite state, related movies, episodes and where playback stopped.
 */
class MovieSeriesViewModel : ViewModel() {
    val repository = StreamRepository()
    val toast = ToastMaker

    val loading = MutableLiveData<Boolean>()
    val tmdbInfo = MutableLiveData<TmdbInfo?>()
    val seriesInfo = MutableLiveData<StreamDataModel?>()
    val favouriteStatus = MutableLiveData<Boolean>()
    /**
     * The same LiveData object as favouriteStatus, so both names see every update.
     */
    val favourite get() = favouriteStatus
    val lastWatchingStatus = MutableLiveData<Long>()
    val movieInfo = MutableLiveData<StreamDataModel?>()
    val backdrops = MutableLiveData<ArrayList<String>>()
    val relatedMovies = MutableLiveData<ArrayList<StreamDataModel>>()
    val playData = MutableLiveData<StreamDataModel?>()

    // ---------------- The panel ----------------

    /** The series' information and episodes; the episodes go to [SeriesEpisodeCache] first. */
    fun getTMDBSeriesInfo(model: StreamDataModel, bannerUrl: String) {
        viewModelScope.launch {
            loading.value = true
            // Runs in its own coroutine, so the favourite state can arrive before or after the
            // series details.
            checkFavourite(model)
            try {
                val (series, episodes) = repository.fetchSeriesInfo(model)
                // The cache is filled before seriesInfo is published, so an observer of seriesInfo
                // that reads the cache finds these episodes.
                SeriesEpisodeCache.episodes = episodes
                seriesInfo.value = series
            } catch (e: Exception) {
                e.printStackTrace()
                // Cleared on failure, so episodes from an earlier series are not shown with this
                // one.
                SeriesEpisodeCache.episodes = null
                seriesInfo.value = model
            }
            loading.value = false
        }
    }

    fun getMovieInfo(model: StreamDataModel?) {
        model ?: return
        viewModelScope.launch {
            // A failed panel request falls back to the passed model, and its name is still used
            // for the film-information lookup.
            val movie = try {
                repository.fetchVodInfo(model)
            } catch (e: Exception) {
                e.printStackTrace()
                model
            }
            val tmdb = fetchTmdb("movie", movie.name)
            // fillGaps changes movie in place, so movieInfo below carries the filled-in fields.
            tmdb?.let { fillGaps(movie, it) }
            tmdbInfo.value = tmdb
            movieInfo.value = movie
            // backdropPath is comma-separated: "a.jpg,,b.jpg" gives [a.jpg, b.jpg], and null gives
            // an empty list.
            backdrops.value = ArrayList(movie.backdropPath?.split(",").orEmpty().filter { it.isNotEmpty() })
        }
    }

    fun getTMDBInfoBySeries(model: StreamDataModel?) {
        model ?: return
        viewModelScope.launch { tmdbInfo.value = fetchTmdb("tv", model.name) }
    }

    /** The movies of the same category, [count] at most, without this one ([streamId]). */
    fun getRelatedStreams(categoryId: String?, contentType: String, type: String, count: Int, streamId: String? = null) {
        viewModelScope.launch {
            relatedMovies.value = withContext(Dispatchers.IO) {
                val list = if (contentType == "playlist" && categoryId != null) repository.getPlaylistStreams(categoryId)
                else repository.getStreams(type, categoryId)
                // Filtering happens before take, so count limits the movies that are kept. With
                // streamId null, only streams whose own id is null are left out.
                ArrayList(list.filter { it.streamType == type && it.streamId != streamId }.take(count))
            }
        }
    }

    /** The movie to play, with where it stopped last time. */
    fun loadPlayData(streamId: String) {
        viewModelScope.launch {
            // The movie already loaded by getMovieInfo is reused; the stored stream is read only
            // when none has been loaded.
            val movie = movieInfo.value ?: withContext(Dispatchers.IO) { repository.streamDataBase.getStream(repository.userId(), "movie", streamId) }
            // The resume position is set before playData, so an observer reacting to playData can
            // already read it.
            lastWatchingStatus.value = withContext(Dispatchers.IO) {
                repository.recentWatchDbHelper.getPosition(repository.userId(), "movie", streamId)
            }
            playData.value = movie
        }
    }

    fun getSeriesLastWatchingStatusUpdate(episodeId: String) {
        viewModelScope.launch {
            lastWatchingStatus.value = withContext(Dispatchers.IO) {
                repository.recentWatchDbHelper.getPosition(repository.userId(), "series", episodeId)
            }
        }
    }

    // ---------------- Favourites ----------------

    fun checkFavourite(model: StreamDataModel) {
        viewModelScope.launch { favouriteStatus.value = withContext(Dispatchers.IO) { repository.isFavourite(model) } }
    }

    /** Turns the favourite off when [isFavourite], on otherwise. */
    fun addOrRemoveFavourite(isFavourite: Boolean, model: StreamDataModel?) {
        model ?: return
        viewModelScope.launch {
            // isFavourite is the current state: true removes the favourite and shows a toast,
            // false hands the add to addToFavouriteCoroutine.
            if (isFavourite) {
                withContext(Dispatchers.IO) { repository.removeFavourite(model) }
                toast.showSuccess(R.string.remove_from_fav)
            } else {
                withContext(Dispatchers.IO) { addToFavouriteCoroutine(model) }
            }
            favouriteStatus.value = !isFavourite
        }
    }

    fun updateFavourite(isFavourite: Boolean, model: StreamDataModel?) = addOrRemoveFavourite(isFavourite, model)

    // ---------------- Film information ----------------

    /** The film-information service's values for what the panel left empty. */
    private fun fillGaps(movie: StreamDataModel, info: TmdbInfo) = movie.apply {
        // Only empty fields are filled; genres Drama and Crime become "Drama, Crime".
        if (genre.isNullOrEmpty()) genre = info.genres?.mapNotNull { it.name }?.joinToString(", ")
        if (director.isNullOrEmpty()) director = info.director
        if (cast.isNullOrEmpty()) cast = info.credits?.castList?.mapNotNull { it.name }?.joinToString(", ")
        if (plot.isNullOrEmpty()) plot = info.overview
        if (releaseDate.isNullOrEmpty()) releaseDate = info.releaseDate
        if (duration.isNullOrEmpty()) duration = info.duration
        // A rating of "0" counts as missing; a vote average of 7.8 becomes "7.8".
        if (rating.isNullOrEmpty() || rating == "0") rating = info.voteAverage?.toString()
        if (backdropPath.isNullOrEmpty() && info.backdrop_path != null) {
            backdropPath = AppActivity.getInstance().getString(R.string.tmdb_image_url) + info.backdrop_path
        }
    }

    /** The service's first match for [name], with its details and credits, or null. */
    private suspend fun fetchTmdb(kind: String, name: String?): TmdbInfo? = withContext(Dispatchers.IO) {
        // A missing name returns null without making a request.
        if (name.isNullOrEmpty()) return@withContext null
        try {
            val context = AppActivity.getInstance()
            // A stored tmdbUrl preference overrides the resource URL. Trailing slashes are trimmed
            // so the "/3/..." paths below do not get a double slash.
            val base = AppPreferences.getString("tmdbUrl", "").ifEmpty { context.getString(R.string.tmdb_url) }.trimEnd('/')
            val key = context.getString(R.string.tmdb_api_key)
            val search = JSONObject(HttpClient.get(HttpClient.url("$base/3/search/$kind", mapOf("api_key" to key, "query" to name))))
            // Only the first search hit is used; a missing or empty results array ends the lookup
            // with null.
            val id = search.optJSONArray("results")?.optJSONObject(0)?.optInt("id") ?: return@withContext null
            // append_to_response asks for the credits in the same reply, which is where parseTmdb
            // reads the cast and crew.
            val json = JSONObject(HttpClient.get(HttpClient.url("$base/3/$kind/$id", mapOf("api_key" to key, "append_to_response" to "credits"))))
            parseTmdb(json)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun parseTmdb(json: JSONObject) = TmdbInfo().apply {
        // optString gives "" for a missing key and "null" for a JSON null; both become null here.
        fun JSONObject.text(name: String) = optString(name).takeIf { it.isNotEmpty() && it != "null" }
        id = json.optInt("id")
        // Movies carry release_date, and TV shows carry first_air_date.
        releaseDate = json.text("release_date") ?: json.text("first_air_date")
        overview = json.text("overview")
        backdrop_path = json.text("backdrop_path")
        // A runtime of 0 or a missing runtime falls back to the first episode run time, which is
        // how TV shows report length.
        runtime = json.optInt("runtime").takeIf { it > 0 } ?: json.optJSONArray("episode_run_time")?.optInt(0)
        // optDouble gives NaN when the key is missing, and that is stored as null.
        voteAverage = json.optDouble("vote_average").takeIf { !it.isNaN() }
        genres = json.optJSONArray("genres")?.let { array ->
            (0 until array.length()).map { TmdbInfo.Genre(array.getJSONObject(it).text("name")) }
        }
        val credits = json.optJSONObject("credits")
        // A Credits object is always created; its cast list is null when the reply has no credits
        // or cast.
        this.credits = TmdbInfo.Credits(credits?.optJSONArray("cast")?.let { array ->
            (0 until array.length()).map {
                val cast = array.getJSONObject(it)
                TmdbInfo.CastModel(cast.text("name"), cast.text("character"), cast.text("profile_path"))
            }
        })
        // The director is the first crew entry whose job is exactly "Director".
        director = credits?.optJSONArray("crew")?.let { array ->
            (0 until array.length()).map { array.getJSONObject(it) }.firstOrNull { it.optString("job") == "Director" }?.text("name")
        }
    }
}
