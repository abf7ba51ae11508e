/*
 * Keeps one SQLite table of watches per user id. Each row stores the stream as a parcelled blob,
 * next to the columns used for matching and the playback position and duration. Adding deletes the
 * earlier row for the same item and inserts a new one, so the autoincrement id gives the watch
 * order that reads sort on. Blobs are turned back into streams through StreamDataBase, with the
 * row's episode and season laid over them.
 */
package data

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.velbevel.devplayer.models.StreamDataModel
import database.StreamDataBase

/** What each user watched last, with where playback stopped. */
class RecentWatchDatabase private constructor(private val app: Context) :
    SQLiteOpenHelper(app, "recent_watches.db", null, 1) {

    var database: SQLiteDatabase? = null

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE table_recent_watches (id INTEGER PRIMARY KEY AUTOINCREMENT, userid TEXT, stream_type TEXT, " +
                "stream_id TEXT, series_id TEXT, episode_id TEXT, season_number INTEGER, name TEXT, " +
                "position INTEGER, duration INTEGER, data BLOB)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /** Stores a watch as the newest one, replacing an older watch of the same stream. */
    fun addRecentWatch(userId: String, stream: StreamDataModel, position: Long, duration: Long) {
        val db = writableDatabase
        val type = stream.streamType ?: "movie"
        // A series is matched by its series id, so each series keeps one row and watching another
        // episode replaces the earlier episode's row. Other streams are matched by type and stream
        // id.
        if (type == "series" && stream.seriesId != null) {
            db.delete("table_recent_watches", "userid=? AND series_id=?", arrayOf(userId, stream.seriesId))
        } else {
            db.delete("table_recent_watches", "userid=? AND stream_type=? AND stream_id=?", arrayOf(userId, type, stream.streamId))
        }
        // The new row gets the highest id, so ORDER BY id DESC in getRecentWatches lists it first.
        db.insert("table_recent_watches", null, ContentValues().apply {
            put("userid", userId)
            put("stream_type", type)
            put("stream_id", stream.streamId)
            put("series_id", stream.seriesId)
            put("episode_id", stream.episodeId)
            put("season_number", stream.seasonNumber)
            put("name", stream.name)
            put("position", position)
            put("duration", duration)
            put("data", StreamDataBase.toBlob(stream))
        })
    }

    /**
     * Returns one user's rows of one type, newest first.
     */
    fun getRecentWatches(userId: String, type: String): ArrayList<StreamDataModel> {
        val list = ArrayList<StreamDataModel>()
        readableDatabase.rawQuery(
            "SELECT * FROM table_recent_watches WHERE userid=? AND stream_type=? ORDER BY id DESC",
            arrayOf(userId, type)
        ).use { while (it.moveToNext()) list.add(readStream(it)) }
        return list
    }

    /** Where playback of [streamId] stopped, in ms, or 0. */
    fun getPosition(userId: String, type: String, streamId: String): Long =
        readableDatabase.rawQuery(
            "SELECT position FROM table_recent_watches WHERE userid=? AND stream_type=? AND (stream_id=? OR episode_id=?)",
            arrayOf(userId, type, streamId, streamId)
        ).use { if (it.moveToFirst()) it.getLong(0) else 0L }

    /**
     * The id matches either the stream id or the series id, so passing a series id clears that
     * series' row. A null type falls back to "movie", as addRecentWatch does.
     */
    fun deleteRecentWatch(userId: String, type: String?, streamId: String) {
        writableDatabase.delete(
            "table_recent_watches", "userid=? AND stream_type=? AND (stream_id=? OR series_id=?)",
            arrayOf(userId, type ?: "movie", streamId, streamId)
        )
    }

    /** The user's recent watches, of one type when [type] is given. */
    fun deleteUserRecentWatch(userId: String, type: String? = null) {
        if (type == null) writableDatabase.delete("table_recent_watches", "userid=?", arrayOf(userId))
        else writableDatabase.delete("table_recent_watches", "userid=? AND stream_type=?", arrayOf(userId, type))
    }

    /**
     * get reuses the kept helper only when it was built from the same application context;
     * otherwise it makes and keeps a new one.
     */
    companion object {
        private var shared: RecentWatchDatabase? = null

        /** The app's one helper for this database. */
        fun get(context: Context): RecentWatchDatabase =
            shared?.takeIf { it.app === context.applicationContext } ?: RecentWatchDatabase(context.applicationContext).also { shared = it }

        /** The stream of the cursor's row, with the row's episode and season. */
        fun readStream(cursor: Cursor): StreamDataModel {
            val stream = StreamDataBase.fromBlob(cursor.getBlob(cursor.getColumnIndexOrThrow("data")))
            stream.episodeId = cursor.getString(cursor.getColumnIndexOrThrow("episode_id"))
            val season = cursor.getColumnIndexOrThrow("season_number")
            // A NULL season stays null here, where getInt alone would give 0.
            stream.seasonNumber = if (cursor.isNull(season)) null else cursor.getInt(season)
            return stream
        }

        fun cursorToModel(cursor: Cursor): StreamDataModel = readStream(cursor)
    }
}
