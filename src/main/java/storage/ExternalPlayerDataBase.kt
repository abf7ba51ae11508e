/*
 * Keeps a SQLite table of external player apps, one row per package name, behind one helper per
 * application context obtained through get. addPlayer writes with replace-on-conflict, so adding a
 * known package overwrites its row, and getPlayers reads the rows back in id order.
 * containsPackage and removePlayer find rows by package name.
 */
package storage

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.velbevel.devplayer.models.ExternalPlayerModelClass

/** The external player apps the user offers to the player choice. */
class ExternalPlayerDataBase private constructor(private val app: Context) :
    SQLiteOpenHelper(app, "external_players.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // The UNIQUE package_name column is what makes addPlayer's CONFLICT_REPLACE insert act.
        // SQLite deletes the old row and inserts a new one with a fresh id, so a re-added player
        // moves to the end of getPlayers' order.
        db.execSQL("CREATE TABLE players (id INTEGER PRIMARY KEY AUTOINCREMENT, app_name TEXT, package_name TEXT UNIQUE)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /**
     * True when at least one row matches; use closes the cursor either way.
     */
    fun containsPackage(packageName: String): Boolean =
        readableDatabase.rawQuery("SELECT 1 FROM players WHERE package_name=?", arrayOf(packageName)).use { it.moveToFirst() }

    fun addPlayer(appName: String, packageName: String) {
        writableDatabase.insertWithOnConflict("players", null, ContentValues().apply {
            put("app_name", appName)
            put("package_name", packageName)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun getPlayers(): ArrayList<ExternalPlayerModelClass> {
        val list = ArrayList<ExternalPlayerModelClass>()
        readableDatabase.rawQuery("SELECT app_name, package_name FROM players ORDER BY id", null).use {
            while (it.moveToNext()) list.add(ExternalPlayerModelClass(it.getString(0), it.getString(1)))
        }
        return list
    }

    /**
     * True only if at least one row was deleted; an unknown package gives false.
     */
    fun removePlayer(packageName: String) = writableDatabase.delete("players", "package_name=?", arrayOf(packageName)) > 0

    companion object {
        /**
         * Reused only while it belongs to the same application context; otherwise get builds a new
         * helper and stores it here.
         */
        private var shared: ExternalPlayerDataBase? = null

        /** The app's one helper for this database. */
        fun get(context: Context): ExternalPlayerDataBase =
            shared?.takeIf { it.app === context.applicationContext } ?: ExternalPlayerDataBase(context.applicationContext).also { shared = it }
    }
}
