/*
 * Pulls categories, streams and details from the logged-in panel's player_api.php, builds playback
 * and archive addresses from the stored url, username and password, and wraps the streams and
 * recent-watch databases for everything stored. Network methods run on the IO dispatcher: the
 * fetch methods throw on failure, while getCatchUpList returns a Resource. Every stored-catalogue
 * call is scoped by the current user id from StreamDataBase, so the stored login must be set
 * before use.
 */
package repositories

import android.content.Context
import android.util.Base64
import app.multiuser.ui.EmbeddedEpgProgrammes
import app.multiuser.ui.newStream
import com.velbevel.devplayer.activities.AppActivity
import com.velbevel.devplayer.models.CategoryModel
import com.velbevel.devplayer.models.EpisodeSeasonModel
import com.velbevel.devplayer.models.StreamDataModel
import data.RecentWatchDatabase
import database.StreamDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.HttpClient
import network.Resource
import org.json.JSONArray
import org.json.JSONObject
import prefs.AppPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The catalogue: fetched from the logged-in panel (Xtream Codes API), kept in the streams
 * database per user, with the user's favourites, playlists and recent watches.
 */
class StreamRepository(context: Context = AppActivity.getInstance()) {
    val streamDataBase = StreamDataBase.get(context)
    val recentWatchDbHelper = RecentWatchDatabase.get(context)

    /**
     * Read on each call rather than cached, so a switch of user takes effect at once.
     */
    fun userId(): String = StreamDataBase.currentUserId()

    // ---------------- The panel ----------------

    private fun server() = AppPreferences.getString("url", "").trimEnd('/')
    private fun username() = AppPreferences.getString("username", "")
    private fun password() = AppPreferences.getString("password", "")

    /**
     * Credentials and action are always sent; extra params come after, and one reusing a key
     * replaces it, since adding pairs to a map overrides.
     */
    private fun playerApi(action: String, vararg params: Pair<String, String>): String = HttpClient.get(
        HttpClient.url(
            server() + "/player_api.php",
            mapOf("username" to username(), "password" to password(), "action" to action) + params
        )
    )

    /**
     * The type comes from the action name, so get_vod_categories gives "movie"; it is passed twice
     * to each CategoryModel.
     */
    suspend fun fetchCategories(action: String): List<CategoryModel> = withContext(Dispatchers.IO) {
        val type = typeOf(action)
        val array = JSONArray(playerApi(action))
        (0 until array.length()).map {
            val item = array.getJSONObject(it)
            CategoryModel(item.optString("category_id"), item.optString("category_name"), type, type)
        }
    }

    /** get_vod_streams, get_live_streams or get_series. */
    suspend fun fetchStreams(action: String): List<StreamDataModel> = withContext(Dispatchers.IO) {
        val type = typeOf(action)
        val array = JSONArray(playerApi(action))
        (0 until array.length()).map { parseStream(array.getJSONObject(it), type) }
    }

    /** The series' information, with its episodes by season. */
    suspend fun fetchSeriesInfo(series: StreamDataModel): Pair<StreamDataModel, List<EpisodeSeasonModel>> =
        withContext(Dispatchers.IO) {
            // A series without a seriesId falls back to its streamId.
            val json = JSONObject(playerApi("get_series_info", "series_id" to (series.seriesId ?: series.streamId)))
            json.optJSONObject("info")?.let { info -> fillInfo(series, info) }
            val episodes = ArrayList<EpisodeSeasonModel>()
            // Episodes are grouped under season keys; an episode's own season field wins, and the
            // key is used only when that is missing, so key "2" gives season 2 and a non-numeric
            // key gives 0.
            json.optJSONObject("episodes")?.let { seasons ->
                for (season in seasons.keys()) {
                    val list = seasons.getJSONArray(season)
                    for (i in 0 until list.length()) {
                        val item = list.getJSONObject(i)
                        episodes.add(EpisodeSeasonModel().apply {
                            id = item.optString("id")
                            title = item.optString("title")
                            seasonNumber = item.optInt("season", season.toIntOrNull() ?: 0)
                            episodeNumber = item.optInt("episode_num")
                            // A missing container_extension becomes mp4.
                            containerExtension = item.optString("container_extension", "mp4")
                            item.optJSONObject("info")?.let { info ->
                                plot = info.optString("plot").ifEmpty { null }
                                duration = info.optString("duration").ifEmpty { null }
                                image = info.optString("movie_image").ifEmpty { null }
                            }
                        })
                    }
                }
            }
            // The same series object, filled in place, is returned with its episodes.
            series to episodes
        }

    /** The movie's information from get_vod_info, put into [movie]. */
    suspend fun fetchVodInfo(movie: StreamDataModel): StreamDataModel = withContext(Dispatchers.IO) {
        // The movie object itself is updated in place and returned.
        val json = JSONObject(playerApi("get_vod_info", "vod_id" to movie.streamId))
        json.optJSONObject("info")?.let { fillInfo(movie, it) }
        movie
    }

    /** The live stream format the settings choose (`live_format`), .ts unless set. */
    private fun liveFormat() = AppPreferences.getString("live_format", ".ts").ifEmpty { ".ts" }

    /**
     * Decided by substring: an action containing "vod" is a movie, one containing "series" a
     * series, and anything else, such as get_live_streams, live.
     */
    private fun typeOf(action: String) = when {
        action.contains("vod") -> "movie"
        action.contains("series") -> "series"
        else -> "live"
    }

    /**
     * Returns the first listed field that holds real text, so alternative panel field names can be
     * given in order of preference.
     */
    private fun JSONObject.text(vararg names: String): String? =
        names.firstNotNullOfOrNull { name -> optString(name).takeIf { it.isNotEmpty() && it != "null" } }

    private fun parseStream(item: JSONObject, type: String) = newStream(type).apply {
        streamType = type
        // Series lists carry series_id instead of stream_id; a stream with neither gets an empty
        // id.
        streamId = item.text("stream_id", "series_id") ?: ""
        seriesId = if (type == "series") streamId else null
        name = item.text("name")
        categoryId = item.text("category_id")
        added = item.text("added", "last_modified")
        streamIcon = item.text("stream_icon", "cover")
        containerExtension = item.text("container_extension")
        epgChannelId = item.text("epg_channel_id")
        tvArchive = item.text("tv_archive")
        // Detail fields present in the list item itself are taken as well.
        fillInfo(this, item)
    }

    private fun fillInfo(stream: StreamDataModel, info: JSONObject) = stream.apply {
        // Each field keeps its current value when the JSON has none, so a later detail call only
        // adds or replaces.
        cover = info.text("cover", "cover_big", "movie_image") ?: cover
        rating = info.text("rating") ?: rating
        rating5based = info.text("rating_5based") ?: rating5based
        plot = info.text("plot", "description") ?: plot
        cast = info.text("cast", "actors") ?: cast
        director = info.text("director") ?: director
        genre = info.text("genre") ?: genre
        releaseDate = info.text("releaseDate", "releasedate") ?: releaseDate
        youtubeTrailer = info.text("youtube_trailer") ?: youtubeTrailer
        duration = info.text("duration", "episode_run_time") ?: duration
        // Backdrops are joined into one comma-separated string; an empty array, or one of empty
        // strings, keeps the old value.
        info.optJSONArray("backdrop_path")?.let { paths ->
            val urls = (0 until paths.length()).map { paths.getString(it) }.filter { it.isNotEmpty() }
            if (urls.isNotEmpty()) backdropPath = urls.joinToString(",")
        }
    }

    /** The address a player opens for [stream]; an episode is played by its id. */
    fun streamUrl(stream: StreamDataModel, episode: EpisodeSeasonModel? = null): String {
        // A stored url, as from a playlist import, is played directly unless an episode is asked
        // for.
        stream.url?.takeIf { it.isNotEmpty() && episode == null }?.let { return it }
        // The %s slot takes the kind, so live stream 42 with the default format gives
        // <server>/live/<username>/<password>/42.ts.
        val base = "${server()}/%s/${username()}/${password()}/"
        return when {
            episode != null -> base.format("series") + "${episode.id}.${episode.containerExtension ?: "mp4"}"
            stream.streamType == "live" -> base.format("live") + stream.streamId + liveFormat()
            else -> base.format("movie") + "${stream.streamId}.${stream.containerExtension ?: "mp4"}"
        }
    }

    /** The past programmes of a live channel that the panel keeps in its archive. */
    suspend fun getCatchUpList(streamId: String, url: String): Resource<ArrayList<StreamDataBase.EpgProgramme>> =
        withContext(Dispatchers.IO) {
            try {
                // Asks the given url, not the stored server, for the channel's guide table.
                val json = JSONObject(HttpClient.get(HttpClient.url(url.trimEnd('/') + "/player_api.php", mapOf(
                    "username" to username(), "password" to password(), "action" to "get_simple_data_table", "stream_id" to streamId
                ))))
                val listings = json.optJSONArray("epg_listings") ?: JSONArray()
                val list = ArrayList<StreamDataBase.EpgProgramme>()
                for (i in 0 until listings.length()) {
                    val item = listings.getJSONObject(i)
                    // Only entries with has_archive 1 are kept.
                    if (item.optInt("has_archive") != 1) continue
                    // Timestamps arrive in seconds and are stored in milliseconds; title and
                    // description are Base64-decoded.
                    list.add(StreamDataBase.EpgProgramme(
                        streamId, item.getLong("start_timestamp") * 1000, item.getLong("stop_timestamp") * 1000,
                        base64(item.optString("title")), base64(item.optString("description"))
                    ))
                }
                Resource.Success(list)
            } catch (e: Exception) {
                Resource.Error(e)
            }
        }

    /** The panel sends guide texts in Base64. */
    private fun base64(text: String) = String(Base64.decode(text, Base64.DEFAULT))

    /** The archive address of [programme] on [stream]'s channel. */
    fun timeshiftUrl(stream: StreamDataModel, programme: StreamDataBase.EpgProgramme): String {
        // The start is formatted in the device's default time zone as yyyy-MM-dd:HH-mm.
        val start = SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).format(Date(programme.start))
        // Length in whole minutes: a programme from 20:00 to 21:30 gives 90, and leftover seconds
        // are dropped.
        val minutes = (programme.stop - programme.start) / 60_000
        return "${server()}/timeshift/${username()}/${password()}/$minutes/$start/${stream.streamId}.ts"
    }

    // ---------------- The stored catalogue ----------------

    /** Each live channel with programmes in the stored guide becomes an EmbeddedEpgProgrammes carrying them. */
    fun withGuide(list: ArrayList<StreamDataModel>): ArrayList<StreamDataModel> = list.mapTo(ArrayList()) { stream ->
        val programmes = stream.epgChannelId?.let { streamDataBase.getEpg(userId(), it) }.orEmpty()
        // Channels without an epg id or without stored programmes are returned unchanged.
        if (programmes.isEmpty()) stream else stream.copyInto(EmbeddedEpgProgrammes()).also { it.programmes = programmes }
    }

    fun saveCategories(type: String, categories: List<CategoryModel>) = streamDataBase.saveCategories(userId(), type, categories)

    fun saveStreams(type: String, streams: List<StreamDataModel>) = streamDataBase.saveStreams(userId(), type, streams)

    /** Playlist channels, stored under their categories (group titles) and types. */
    fun saveImportedStreams(channels: List<StreamDataModel>) {
        for (type in listOf("movie", "series", "live")) {
            // A stream without a type is saved as live.
            val ofType = channels.filter { (it.streamType ?: "live") == type }
            // Categories come from the group titles, each used as both id and name with duplicates
            // removed; streams without a group get no category.
            val categories = ofType.mapNotNull { it.categoryId }.distinct().map { CategoryModel(it, it, type, type) }
            saveCategories(type, categories)
            saveStreams(type, ofType)
        }
    }

    fun getCategories(type: String) = streamDataBase.getCategories(userId(), type)

    fun getStreams(type: String, categoryId: String?) = streamDataBase.getStreams(userId(), type, categoryId)

    fun getUncategorisedStreams(type: String) = streamDataBase.getUncategorisedStreams(userId(), type)

    fun search(type: String, query: String) = streamDataBase.search(userId(), type, query)

    fun getFavourites(type: String) = streamDataBase.getFavourites(userId(), type)

    fun isFavourite(stream: StreamDataModel) = streamDataBase.isFavourite(userId(), stream.streamType, stream.streamId)

    /** Adds each stream to the user's list named [tag] ("favourite"); [replace] clears that list first. */
    fun addStreams(streams: List<StreamDataModel>, tag: String, replace: Boolean) {
        // Only the favourite list is handled; any other tag is ignored.
        if (tag != "favourite") return
        // Replacing clears favourites only for the types present in the given streams.
        if (replace) streams.mapNotNull { it.streamType }.distinct().forEach { streamDataBase.deleteAllFavourites(userId(), it) }
        streams.forEach { streamDataBase.addFavourite(userId(), it) }
    }

    fun removeFavourite(stream: StreamDataModel) = streamDataBase.removeFavourite(userId(), stream.streamType, stream.streamId)

    /**
     * Takes an explicit user id, unlike the calls above, so another user's favourites can be
     * cleared.
     */
    fun deleteAllFromFavourite(userId: String, type: String): Boolean = streamDataBase.deleteAllFavourites(userId, type)

    fun getRecentWatches(type: String) = recentWatchDbHelper.getRecentWatches(userId(), type)

    /**
     * A stream with a seriesId is removed by that id, otherwise by its streamId.
     */
    fun removeRecentWatch(stream: StreamDataModel) =
        recentWatchDbHelper.deleteRecentWatch(userId(), stream.streamType, stream.seriesId ?: stream.streamId)

    fun deleteUserRecentWatch(userId: String, type: String? = null) = recentWatchDbHelper.deleteUserRecentWatch(userId, type)

    fun getPlaylists() = streamDataBase.getPlaylists(userId())

    fun getPlaylistStreams(playlistId: String) = streamDataBase.getPlaylistStreams(playlistId)

    fun deletePlaylist(playlistId: String) = streamDataBase.deletePlaylist(playlistId)
}
