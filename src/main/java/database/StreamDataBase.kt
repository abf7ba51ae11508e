/*
 * Keeps saved user profiles in one SQLite file, along with each user's imported categories and
 * streams of each stream type, favourites, playlists and TV guide. A stream is stored whole as its
 * parcelled bytes in a data column, with a few fields copied into columns for filtering and
 * ordering. Every stream read goes back through readStreams and fromBlob. saveCategories,
 * saveStreams and saveEpg each replace the user's earlier rows of their kind inside one
 * transaction. Most methods take the user id from the caller; currentUserId supplies the logged-in
 * one from preferences.
 */
package database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.core.database.sqlite.transaction
import com.velbevel.devplayer.models.CategoryModel
import com.velbevel.devplayer.models.MultiUserDBModel
import com.velbevel.devplayer.models.StreamDataModel
import prefs.AppPreferences
import android.os.Parcel
import java.io.Serializable

/**
 * The saved users, and the imported catalogue of each (categories and streams per type) with
 * the user's favourites, playlists and TV guide.
 */
class StreamDataBase private constructor(private val app: Context) : SQLiteOpenHelper(app, "streams.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE categories (id INTEGER PRIMARY KEY AUTOINCREMENT, userid TEXT, stream_type TEXT, category_id TEXT, category_name TEXT)")
        db.execSQL("CREATE TABLE streams (id INTEGER PRIMARY KEY AUTOINCREMENT, userid TEXT, stream_type TEXT, stream_id TEXT, category_id TEXT, name TEXT, added TEXT, rating REAL, data BLOB)")
        db.execSQL("CREATE TABLE favourites (id INTEGER PRIMARY KEY AUTOINCREMENT, userid TEXT, stream_type TEXT, stream_id TEXT, data BLOB)")
        db.execSQL("CREATE TABLE playlists (id INTEGER PRIMARY KEY AUTOINCREMENT, userid TEXT, name TEXT)")
        // Playlist items carry no user id; they belong to a user only through their playlist.
        db.execSQL("CREATE TABLE playlist_items (id INTEGER PRIMARY KEY AUTOINCREMENT, playlist_id TEXT, stream_type TEXT, stream_id TEXT, data BLOB)")
        db.execSQL("CREATE TABLE epg (id INTEGER PRIMARY KEY AUTOINCREMENT, userid TEXT, channel_id TEXT, start INTEGER, stop INTEGER, title TEXT, description TEXT)")
        db.execSQL("CREATE TABLE users (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, p1 TEXT, p2 TEXT, p3 TEXT, type TEXT)")
        // These indexes match the lookups below: streams by user, type and category, and the guide
        // by user and channel in start order.
        db.execSQL("CREATE INDEX streams_by_type ON streams (userid, stream_type, category_id)")
        db.execSQL("CREATE INDEX epg_by_channel ON epg (userid, channel_id, start)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun saveCategories(userId: String, type: String, categories: List<CategoryModel>) {
        // Old rows of this user and type are deleted and the new ones inserted in one transaction,
        // and an empty list just clears them. Insertion order becomes the id order that
        // getCategories reads back.
        writableDatabase.transaction {
            delete("categories", "userid=? AND stream_type=?", arrayOf(userId, type))
            for (category in categories) {
                insert("categories", null, ContentValues().apply {
                    put("userid", userId)
                    put("stream_type", type)
                    put("category_id", category.categoryId)
                    put("category_name", category.categoryName)
                })
            }
        }
    }

    /**
     * Each row becomes a CategoryModel whose last two arguments are both the stream type.
     */
    fun getCategories(userId: String, type: String): ArrayList<CategoryModel> {
        val list = ArrayList<CategoryModel>()
        readableDatabase.rawQuery(
            "SELECT category_id, category_name FROM categories WHERE userid=? AND stream_type=? ORDER BY id",
            arrayOf(userId, type)
        ).use { cursor ->
            while (cursor.moveToNext()) list.add(CategoryModel(cursor.getString(0), cursor.getString(1), type, type))
        }
        return list
    }

    fun saveStreams(userId: String, type: String, streams: List<StreamDataModel>) {
        writableDatabase.transaction {
            delete("streams", "userid=? AND stream_type=?", arrayOf(userId, type))
            for (stream in streams) {
                // The type is written into each caller's model before it is parcelled, so the
                // stored blob carries it.
                stream.streamType = type
                insert("streams", null, ContentValues().apply {
                    put("userid", userId)
                    put("stream_type", type)
                    put("stream_id", stream.streamId)
                    put("category_id", stream.categoryId)
                    put("name", stream.name)
                    put("added", stream.added)
                    // The rating column is numeric: "7.5" is kept as 7.5, while null or text that
                    // does not parse becomes 0.0.
                    put("rating", stream.rating?.toDoubleOrNull() ?: 0.0)
                    put("data", toBlob(stream))
                })
            }
        }
    }

    /** The streams of a type, of one category unless [categoryId] is null, in the stored order. */
    fun getStreams(userId: String, type: String, categoryId: String?): ArrayList<StreamDataModel> {
        // The filter and its arguments grow in step. With categoryId "12" the clause gains AND
        // category_id=? and the arguments become user, type, "12".
        val args = arrayListOf(userId, type)
        var where = "userid=? AND stream_type=?"
        if (categoryId != null) {
            where += " AND category_id=?"
            args.add(categoryId)
        }
        // ORDER BY id returns the streams in the order saveStreams received them.
        return readStreams(readableDatabase.rawQuery("SELECT data FROM streams WHERE $where ORDER BY id", args.toTypedArray()))
    }

    /** Streams whose category is not one of the user's categories of that type. */
    fun getUncategorisedStreams(userId: String, type: String): ArrayList<StreamDataModel> = readStreams(
        readableDatabase.rawQuery(
            "SELECT data FROM streams WHERE userid=? AND stream_type=? AND (category_id IS NULL OR category_id NOT IN " +
                "(SELECT category_id FROM categories WHERE userid=? AND stream_type=?)) ORDER BY id",
            arrayOf(userId, type, userId, type)
        )
    )

    /**
     * Matches the query anywhere in the name, and SQLite's LIKE ignores case for ASCII letters.
     * Results come back in name order.
     */
    fun search(userId: String, type: String, query: String): ArrayList<StreamDataModel> = readStreams(
        readableDatabase.rawQuery(
            "SELECT data FROM streams WHERE userid=? AND stream_type=? AND name LIKE ? ORDER BY name",
            arrayOf(userId, type, "%$query%")
        )
    )

    /**
     * Returns at most one row, or null when no stream of that id and type is stored.
     */
    fun getStream(userId: String, type: String, streamId: String): StreamDataModel? = readStreams(
        readableDatabase.rawQuery(
            "SELECT data FROM streams WHERE userid=? AND stream_type=? AND stream_id=? LIMIT 1",
            arrayOf(userId, type, streamId)
        )
    ).firstOrNull()

    /**
     * A null type is looked up as "movie", the same default addFavourite and removeFavourite use,
     * so the three agree on the row.
     */
    fun isFavourite(userId: String, type: String?, streamId: String): Boolean =
        readableDatabase.rawQuery(
            "SELECT 1 FROM favourites WHERE userid=? AND stream_type=? AND stream_id=?",
            arrayOf(userId, type ?: "movie", streamId)
        ).use { it.moveToFirst() }

    fun addFavourite(userId: String, stream: StreamDataModel) {
        // An existing favourite is left as it is, so a stream is not stored twice through this
        // method.
        if (isFavourite(userId, stream.streamType, stream.streamId)) return
        writableDatabase.insert("favourites", null, ContentValues().apply {
            put("userid", userId)
            put("stream_type", stream.streamType ?: "movie")
            put("stream_id", stream.streamId)
            put("data", toBlob(stream))
        })
    }

    fun removeFavourite(userId: String, type: String?, streamId: String) {
        writableDatabase.delete("favourites", "userid=? AND stream_type=? AND stream_id=?", arrayOf(userId, type ?: "movie", streamId))
    }

    /**
     * id DESC puts the most recently added favourite first.
     */
    fun getFavourites(userId: String, type: String): ArrayList<StreamDataModel> = readStreams(
        readableDatabase.rawQuery("SELECT data FROM favourites WHERE userid=? AND stream_type=? ORDER BY id DESC", arrayOf(userId, type))
    )

    /**
     * Returns true only when at least one row was deleted.
     */
    fun deleteAllFavourites(userId: String, type: String): Boolean =
        writableDatabase.delete("favourites", "userid=? AND stream_type=?", arrayOf(userId, type)) > 0

    fun getPlaylists(userId: String): ArrayList<CategoryModel> {
        val list = ArrayList<CategoryModel>()
        readableDatabase.rawQuery("SELECT id, name FROM playlists WHERE userid=? ORDER BY id", arrayOf(userId)).use {
            // The playlist's row id becomes the category id and its type is "playlist", which
            // StreamCatViewModel routes to getPlaylistStreams.
            while (it.moveToNext()) list.add(CategoryModel(it.getString(0), it.getString(1), "playlist", "playlist"))
        }
        return list
    }

    fun addPlaylist(userId: String, name: String): String =
        writableDatabase.insert("playlists", null, ContentValues().apply {
            put("userid", userId)
            put("name", name)
        }).toString()

    fun deletePlaylist(playlistId: String) {
        // The items are deleted before their playlist, and both deletes match by the playlist's
        // id.
        writableDatabase.delete("playlist_items", "playlist_id=?", arrayOf(playlistId))
        writableDatabase.delete("playlists", "id=?", arrayOf(playlistId))
    }

    fun addToPlaylist(playlistId: String, stream: StreamDataModel) {
        // An earlier entry of the same stream is removed first, so adding it again moves it to the
        // end instead of doubling it.
        writableDatabase.delete("playlist_items", "playlist_id=? AND stream_id=? AND stream_type=?",
            arrayOf(playlistId, stream.streamId, stream.streamType ?: "movie"))
        // This is set before parcelling so the stored copy knows its playlist.
        stream.playlistCategoryId = playlistId
        writableDatabase.insert("playlist_items", null, ContentValues().apply {
            put("playlist_id", playlistId)
            put("stream_type", stream.streamType ?: "movie")
            put("stream_id", stream.streamId)
            put("data", toBlob(stream))
        })
    }

    fun getPlaylistStreams(playlistId: String): ArrayList<StreamDataModel> = readStreams(
        readableDatabase.rawQuery("SELECT data FROM playlist_items WHERE playlist_id=? ORDER BY id", arrayOf(playlistId))
    )

    fun saveEpg(userId: String, programmes: List<EpgProgramme>) {
        writableDatabase.transaction {
            // The user's whole guide is replaced in one transaction, with the programmes of every
            // channel written together.
            delete("epg", "userid=?", arrayOf(userId))
            for (programme in programmes) {
                insert("epg", null, ContentValues().apply {
                    put("userid", userId)
                    put("channel_id", programme.channelId)
                    put("start", programme.start)
                    put("stop", programme.stop)
                    put("title", programme.title)
                    put("description", programme.description)
                })
            }
        }
    }

    fun getEpg(userId: String, channelId: String): ArrayList<EpgProgramme> {
        val list = ArrayList<EpgProgramme>()
        // Returns one channel's programmes in start order.
        readableDatabase.rawQuery(
            "SELECT channel_id, start, stop, title, description FROM epg WHERE userid=? AND channel_id=? ORDER BY start",
            arrayOf(userId, channelId)
        ).use {
            while (it.moveToNext()) list.add(EpgProgramme(it.getString(0), it.getLong(1), it.getLong(2), it.getString(3), it.getString(4)))
        }
        return list
    }

    /**
     * Returns profiles in the order they were created.
     */
    fun getUsers(): ArrayList<MultiUserDBModel> = readUsers(readableDatabase.rawQuery("SELECT * FROM users ORDER BY id", null))

    fun getUser(userId: String): MultiUserDBModel? =
        readUsers(readableDatabase.rawQuery("SELECT * FROM users WHERE id=?", arrayOf(userId))).firstOrNull()

    /** Stores a new user, or the user of the same id; returns its id. */
    fun saveUser(user: MultiUserDBModel): String {
        val values = ContentValues().apply {
            put("name", user.name)
            put("p1", user.p1)
            put("p2", user.p2)
            put("p3", user.p3)
            put("type", user.type)
        }
        val id = user.id
        // An id that matches a row is updated in place. A missing id, or one whose row is gone
        // (update returns 0), falls through to an insert; a stale id "7", for example, is replaced
        // by the new row's id, which is written back into user.id.
        if (id != null && writableDatabase.update("users", values, "id=?", arrayOf(id)) > 0) return id
        return writableDatabase.insert("users", null, values).toString().also { user.id = it }
    }

    fun deleteUser(userId: String) {
        val db = writableDatabase
        // The user's rows in these tables go first, then the profile row itself.
        for (table in listOf("categories", "streams", "favourites", "playlists", "epg")) db.delete(table, "userid=?", arrayOf(userId))
        db.delete("users", "id=?", arrayOf(userId))
    }

    private fun readUsers(cursor: Cursor): ArrayList<MultiUserDBModel> {
        val list = ArrayList<MultiUserDBModel>()
        cursor.use {
            while (it.moveToNext()) list.add(MultiUserDBModel().apply {
                // Columns are found by name, so the column order of SELECT * does not matter.
                id = it.getString(it.getColumnIndexOrThrow("id"))
                name = it.getString(it.getColumnIndexOrThrow("name"))
                p1 = it.getString(it.getColumnIndexOrThrow("p1"))
                p2 = it.getString(it.getColumnIndexOrThrow("p2"))
                p3 = it.getString(it.getColumnIndexOrThrow("p3"))
                type = it.getString(it.getColumnIndexOrThrow("type"))
            })
        }
        return list
    }

    /** One programme of the TV guide; times in ms. */
    class EpgProgramme(val channelId: String, val start: Long, val stop: Long, val title: String?, val description: String?) : Serializable

    /**
     * get reuses the kept helper only when it was built from the same application context;
     * otherwise it makes and keeps a new one.
     */
    companion object {
        private var shared: StreamDataBase? = null

        /** The app's one helper for this database. */
        fun get(context: Context): StreamDataBase =
            shared?.takeIf { it.app === context.applicationContext } ?: StreamDataBase(context.applicationContext).also { shared = it }

        /**
         * Returns the logged-in user's id from preferences, or "-1" when none is stored.
         */
        fun currentUserId(): String = AppPreferences.getString("userId", "-1")

        /** A stream as stored: its parcelled form. */
        fun toBlob(stream: StreamDataModel): ByteArray {
            val parcel = Parcel.obtain()
            // The Parcel goes back to the pool in finally, even when writing throws.
            try {
                stream.writeToParcel(parcel, 0)
                return parcel.marshall()
            } finally {
                parcel.recycle()
            }
        }

        fun fromBlob(bytes: ByteArray): StreamDataModel {
            val parcel = Parcel.obtain()
            try {
                parcel.unmarshall(bytes, 0, bytes.size)
                // unmarshall leaves the position at the end of the data; without this rewind,
                // createFromParcel would start reading there.
                parcel.setDataPosition(0)
                return StreamDataModel.createFromParcel(parcel)
            } finally {
                parcel.recycle()
            }
        }

        fun readStreams(cursor: Cursor): ArrayList<StreamDataModel> {
            val list = ArrayList<StreamDataModel>()
            // Reads column 0 only, so each query passed here must select data first. The cursor is
            // closed when done.
            cursor.use { while (it.moveToNext()) list.add(fromBlob(it.getBlob(0))) }
            return list
        }
    }
}
