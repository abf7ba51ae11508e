/*
 * Stores, per user, one parental PIN and a list of locked category ids by stream type, in its own
 * SQLite file. Every method reads the user id afresh from StreamDataBase.currentUserId, so after a
 * user switch the same calls act on that user's rows.
 */
package database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** Each user's parental PIN and the categories it locks. */
class ParentalControlDataBase private constructor(private val app: Context) :
    SQLiteOpenHelper(app, "parental_control.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // userid is the key, so each user has at most one PIN.
        db.execSQL("CREATE TABLE pin (userid TEXT PRIMARY KEY, pin TEXT)")
        db.execSQL("CREATE TABLE locked_categories (id INTEGER PRIMARY KEY AUTOINCREMENT, userid TEXT, stream_type TEXT, category_id TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    private fun userId() = StreamDataBase.currentUserId()

    fun getPin(): String? = readableDatabase.rawQuery("SELECT pin FROM pin WHERE userid=?", arrayOf(userId()))
        .use { if (it.moveToFirst()) it.getString(0) else null }

    /**
     * When no PIN is stored, this returns an empty string.
     */
    fun getPassword(): String = getPin() ?: ""

    /**
     * CONFLICT_REPLACE overwrites the user's earlier PIN instead of failing.
     */
    fun setPin(pin: String) {
        writableDatabase.insertWithOnConflict("pin", null, ContentValues().apply {
            put("userid", userId())
            put("pin", pin)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * A null type is checked as "movie" and a null category as an empty id. The result is true
     * when a matching row exists.
     */
    fun isBlocked(streamType: String?, categoryId: String?): Boolean =
        readableDatabase.rawQuery(
            "SELECT 1 FROM locked_categories WHERE userid=? AND stream_type=? AND category_id=?",
            arrayOf(userId(), streamType ?: "movie", categoryId ?: "")
        ).use { it.moveToFirst() }

    fun setBlocked(streamType: String, categoryId: String, blocked: Boolean) {
        // Deleting first keeps one row per category, and with blocked false the deletion alone
        // unlocks it.
        writableDatabase.delete("locked_categories", "userid=? AND stream_type=? AND category_id=?", arrayOf(userId(), streamType, categoryId))
        if (blocked) {
            writableDatabase.insert("locked_categories", null, ContentValues().apply {
                put("userid", userId())
                put("stream_type", streamType)
                put("category_id", categoryId)
            })
        }
    }

    companion object {
        private var shared: ParentalControlDataBase? = null

        /** The app's one helper for this database. */
        fun get(context: Context): ParentalControlDataBase =
            shared?.takeIf { it.app === context.applicationContext } ?: ParentalControlDataBase(context.applicationContext).also { shared = it }
    }
}
