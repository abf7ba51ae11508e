/*
 * Backs up and restores the logged-in user's data as one JSON document. BackupFile turns table
 * rows into JSON arrays and back, leaving out the id column so restored rows get new ids.
 * BackUpCoroutine gathers the chosen parts and writes them. RestoreCoroutine reads a file, checks
 * it for the backup mark and replaces each chosen part. Both do their disk work on the IO
 * dispatcher and report through the view model's isLoading, toast and backUpCompleted.
 */
package app.viewmodel.coroutines

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.util.Base64
import com.velbevel.devplayer.activities.AppActivity
import com.velbevel.devplayer.viewmodels.BackUpViewModel
import com.wksdev.shark.R
import data.RecentWatchDatabase
import database.ParentalControlDataBase
import database.StreamDataBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import prefs.AppPreferences
import repositories.LoginRepository
import storage.ExternalPlayerDataBase
import utils.AppInfo
import utils.ImageLoader
import java.io.File
import kotlin.coroutines.Continuation

/**
 * The backup file is plain JSON: for each chosen part, the logged-in user's stored rows (without
 * their row ids; binary columns in Base64) or, for the settings, the preferences by type.
 */
private object BackupFile {
    /**
     * Written with the value 1 into each backup. Restore accepts a file only if this key is
     * present, whatever its value.
     */
    const val MARK = "backup"

    /**
     * What names the account, the import state and the integrity check's flag (lockLol) stays with
     * the store, not the backup.
     */
    val accountKeys = setOf("userId", "username", "password", "url", "login_type", "userLogin", AppPreferences.FIRST_IMPORT, "lockLol") +
        LoginRepository.IMPORT_FLAGS

    private val context get() = AppActivity.getInstance()
    fun streams(): SQLiteDatabase = StreamDataBase.get(context).writableDatabase
    fun recent(): SQLiteDatabase = RecentWatchDatabase.get(context).writableDatabase
    fun parental(): SQLiteDatabase = ParentalControlDataBase.get(context).writableDatabase
    fun players(): SQLiteDatabase = ExternalPlayerDataBase.get(context).writableDatabase
    /**
     * The user id is used directly as the selection argument for every userid filter below.
     */
    fun user() = StreamDataBase.currentUserId()

    /**
     * Returns one JSON object per row with every column except id. A NULL column gets no key at
     * all, since FIELD_TYPE_NULL matches no branch.
     */
    fun rows(db: SQLiteDatabase, table: String, where: String?, vararg args: String): JSONArray {
        val out = JSONArray()
        // Ordering by id matters, because collect pairs playlists with their items by position and
        // relies on this order matching its own id query.
        db.query(table, null, where, args, null, null, "id").use { c ->
            while (c.moveToNext()) out.put(JSONObject().apply {
                for (i in 0 until c.columnCount) {
                    val name = c.getColumnName(i)
                    if (name == "id") continue
                    when (c.getType(i)) {
                        Cursor.FIELD_TYPE_INTEGER -> put(name, c.getLong(i))
                        Cursor.FIELD_TYPE_FLOAT -> put(name, c.getDouble(i))
                        Cursor.FIELD_TYPE_STRING -> put(name, c.getString(i))
                        // A blob becomes an object with a single base64 key, so insert can tell it
                        // apart from a plain string.
                        Cursor.FIELD_TYPE_BLOB -> put(name, JSONObject().put("base64", Base64.encodeToString(c.getBlob(i), Base64.NO_WRAP)))
                    }
                }
            })
        }
        return out
    }

    /** Inserts [rows] into [table] for the logged-in user, only the table's own columns; returns the new row ids. */
    fun insert(db: SQLiteDatabase, table: String, rows: JSONArray, change: (ContentValues) -> Unit = {}): List<Long> {
        // The selection "0" matches no row; this query only reads the table's column names.
        val columns = db.query(table, null, "0", null, null, null, null).use { it.columnNames.toSet() }
        return (0 until rows.length()).map { index ->
            val row = rows.getJSONObject(index)
            val values = ContentValues()
            for (name in row.keys()) {
                // Keys the table lacks are skipped, so a file with extra fields still restores.
                if (name !in columns) continue
                // JSON numbers come back as Int, Long or Double. Booleans and everything else fall
                // to the string branch, so true is stored as "true".
                when (val value = row.get(name)) {
                    is JSONObject -> values.put(name, Base64.decode(value.getString("base64"), Base64.NO_WRAP))
                    is Int -> values.put(name, value)
                    is Long -> values.put(name, value)
                    is Double -> values.put(name, value)
                    else -> values.put(name, value.toString())
                }
            }
            // A row that carries a userid is reassigned to the logged-in user, so a backup taken
            // under another account lands in this one.
            if (values.containsKey("userid")) values.put("userid", user())
            change(values)
            // With CONFLICT_REPLACE, a row that clashes on a unique key replaces the stored one.
            // The row id returned, or -1 on failure, is what the map collects.
            db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }
}

/** Writes the chosen parts to [uri], or to a new file in the default folder when none was picked. */
class BackUpCoroutine(
    private val model: BackUpViewModel,
    private val favourites: Boolean,
    private val playlists: Boolean,
    private val recentWatch: Boolean,
    private val externalPlayer: Boolean,
    private val parentalControl: Boolean,
    private val settings: Boolean,
    private val uri: Uri?,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Any exception while collecting or writing gives false, which leads to the error toast and
     * backUpCompleted false.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.isLoading.value = true
        val done = withContext(Dispatchers.IO) {
            try {
                val json = collect().toString()
                val context = AppActivity.getInstance()
                if (uri != null) {
                    // Mode "wt" truncates the chosen document, so a shorter backup leaves no tail
                    // of an older one.
                    context.contentResolver.openOutputStream(uri, "wt")!!.use { it.write(json.toByteArray()) }
                } else {
                    // With no uri, the file goes into ImageLoader's default folder, which is
                    // created if needed, and is named backup plus a timestamp with the .dev
                    // extension.
                    File(ImageLoader.defaultPath()).apply { mkdirs() }.resolve("backup${AppInfo.timestamp()}.dev").writeText(json)
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        model.isLoading.value = false
        if (done) model.toast.showSuccess(R.string.backup_done) else model.toast.showError(R.string.error_server_internal)
        model.backUpCompleted.value = done
    }

    private fun collect() = with(BackupFile) {
        JSONObject().apply {
            put(MARK, 1)
            // Every part except the external players is filtered by this user id; the players
            // table is exported whole.
            val user = user()
            if (favourites) put("favourites", rows(streams(), "favourites", "userid=?", user))
            // Each playlist object gets an items array. The id query below uses the same filter
            // and id order as rows, so index i in both refers to the same playlist.
            if (playlists) put("playlists", rows(streams(), "playlists", "userid=?", user).also { lists ->
                val ids = streams().query("playlists", arrayOf("id"), "userid=?", arrayOf(user), null, null, "id").use { c ->
                    generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
                }
                ids.forEachIndexed { i, id -> lists.getJSONObject(i).put("items", rows(streams(), "playlist_items", "playlist_id=?", id)) }
            })
            if (recentWatch) put("recentWatches", rows(recent(), "table_recent_watches", "userid=?", user))
            if (externalPlayer) put("externalPlayers", rows(players(), "players", null))
            if (parentalControl) {
                // When there is no pin row, putting null leaves the key out, and restore's isNull
                // check treats a missing key the same way.
                put("parentalPin", parental().query("pin", null, "userid=?", arrayOf(user), null, null, null).use { c ->
                    if (c.moveToFirst()) c.getString(c.getColumnIndexOrThrow("pin")) else null
                })
                put("lockedCategories", rows(parental(), "locked_categories", "userid=?", user))
            }
            if (settings) put("settings", JSONObject().apply {
                // Each setting becomes a pair of type name and value; for example, a Boolean true
                // is stored as ["Boolean", true]. Account keys and null values are skipped. A
                // string set is stored under its class's simple name, which restore matches by
                // falling through to its string-set branch.
                AppPreferences.preferences?.all?.forEach { (key, value) ->
                    if (key !in accountKeys && value != null) put(key, JSONArray().put(value.javaClass.simpleName).put(
                        if (value is Set<*>) JSONArray(value) else value
                    ))
                }
            })
        }
    }
}

/** Gets the restore going; the file itself is read and checked by RestoreCoroutine. */
class PrepareRestoreCoroutine(private val model: BackUpViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only posts Unit to startBackUp; no file is read here.
        model.startBackUp.value = Unit
    }
}

/** Puts the chosen parts of the backup at [uri] (or [filePath]) back, each replacing what is stored. */
class RestoreCoroutine(
    private val uri: Uri?,
    private val model: BackUpViewModel,
    private val favourites: Boolean,
    private val playlists: Boolean,
    private val recentWatch: Boolean,
    private val externalPlayer: Boolean,
    private val parentalControl: Boolean,
    private val settings: Boolean,
    private val filePath: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.isLoading.value = true
        val done = withContext(Dispatchers.IO) {
            try {
                // A uri takes precedence, and filePath is read only when uri is null.
                val text = uri?.let { AppActivity.getInstance().contentResolver.openInputStream(it)!!.use { s -> s.readBytes().decodeToString() } }
                    ?: File(filePath).readText()
                val json = JSONObject(text)
                // A JSON object without the mark gives false without touching any store and shows
                // not_a_backup. Read or parse failures reach the same toast through the catch.
                json.has(BackupFile.MARK).also { if (it) restore(json) }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        model.isLoading.value = false
        if (done) model.toast.showSuccess(R.string.restore_done) else model.toast.showError(R.string.not_a_backup)
        model.backUpCompleted.value = done
    }

    private fun restore(json: JSONObject) = with(BackupFile) {
        val user = user()
        if (favourites) json.optJSONArray("favourites")?.let {
            // A part is deleted and reinserted only if the file has its array. A part that was
            // chosen but is absent from the file stays as stored.
            streams().delete("favourites", "userid=?", arrayOf(user))
            insert(streams(), "favourites", it)
        }
        if (playlists) json.optJSONArray("playlists")?.let { lists ->
            streams().delete("playlist_items", "playlist_id IN (SELECT id FROM playlists WHERE userid=?)", arrayOf(user))
            streams().delete("playlists", "userid=?", arrayOf(user))
            for (i in 0 until lists.length()) {
                // The items are taken out of the playlist object before it is inserted, then
                // pointed at the playlist's new id, since old ids were not saved.
                val items = lists.getJSONObject(i).remove("items") as? JSONArray ?: JSONArray()
                val id = insert(streams(), "playlists", JSONArray().put(lists.getJSONObject(i))).first()
                insert(streams(), "playlist_items", items) { it.put("playlist_id", id.toString()) }
            }
        }
        if (recentWatch) json.optJSONArray("recentWatches")?.let {
            recent().delete("table_recent_watches", "userid=?", arrayOf(user))
            insert(recent(), "table_recent_watches", it)
        }
        // Players are inserted without deleting first, so restored rows add to the stored ones
        // unless a unique key makes REPLACE overwrite them.
        if (externalPlayer) json.optJSONArray("externalPlayers")?.let { insert(players(), "players", it) }
        // Gated on lockedCategories, which each parental backup contains, because parentalPin may
        // be missing.
        if (parentalControl && json.has("lockedCategories")) {
            parental().delete("pin", "userid=?", arrayOf(user))
            // The pin row is cleared above, so a backup without a pin leaves the user with none.
            if (!json.isNull("parentalPin")) ParentalControlDataBase.get(AppActivity.getInstance()).setPin(json.getString("parentalPin"))
            parental().delete("locked_categories", "userid=?", arrayOf(user))
            insert(parental(), "locked_categories", json.getJSONArray("lockedCategories"))
        }
        if (settings) json.optJSONObject("settings")?.let { prefs ->
            val editor = AppPreferences.editor ?: return@let
            for (key in prefs.keys()) {
                // Account keys are skipped on restore as well, so a backup never overwrites the
                // login or import state.
                if (key in accountKeys) continue
                val entry = prefs.getJSONArray(key)
                // Type names are the boxed class names written by collect. A Float comes back from
                // JSON as a double and is narrowed.
                when (entry.getString(0)) {
                    "Boolean" -> editor.putBoolean(key, entry.getBoolean(1))
                    "Integer" -> editor.putInt(key, entry.getInt(1))
                    "Long" -> editor.putLong(key, entry.getLong(1))
                    "Float" -> editor.putFloat(key, entry.getDouble(1).toFloat())
                    "String" -> editor.putString(key, entry.getString(1))
                    else -> editor.putStringSet(key, entry.getJSONArray(1).let { a -> (0 until a.length()).map { a.getString(it) }.toSet() })
                }
            }
            // apply writes the edits asynchronously, so the done result does not wait for the disk
            // write.
            editor.apply()
        }
    }
}
