/*
 * Exercises backup, restore, and the cache and clearing screens on the seeded catalogue. The run
 * helper opens the backup screen in the mode named by the intent action and answers the document
 * picker with a local file. It then confirms and waits for the screen to finish or show a toast. A
 * backup is written, edited on disk, and restored after the store and settings have changed, to
 * show what a restore brings back and what it leaves.
 */
package com.velbevel.devplayer.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.wksdev.shark.R
import data.RecentWatchDatabase
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferences
import testutil.Catalogue
import testutil.Stub
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BackUpTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val userId get() = AppPreferences.getString("userId", "")
    private val db get() = Catalogue.db

    @Before
    fun setUp() = Catalogue.seed()

    /** Runs the backup screen in [action] mode on the file the picker gives. */
    private fun run(action: String, file: File): BackUpActivity {
        val activity = Robolectric.buildActivity(BackUpActivity::class.java, Intent(action)).setup().get()
        activity.binding.btnBrowse.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Restore opens an existing document while backup creates one, and the picker intent must
        // match the mode.
        assertEquals(if (action == "restore") Intent.ACTION_OPEN_DOCUMENT else Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        activity.binding.includedButton.buttonPositive.performClick()
        // Success finishes the screen; a refusal leaves it open and shows a toast.
        Stub.await { activity.isFinishing || ShadowToast.getLatestToast() != null }
        return activity
    }

    @Test
    fun aBackupOfFavouritesAndSettingsIsRestoredIntoAnEmptiedStore() {
        db.addFavourite(userId, db.getStream(userId, "movie", "2001")!!)
        AppPreferences.putInt("themes", 2)
        AppPreferences.putBoolean("lockLol", false)
        val file = File(app.filesDir, "backup.dev")
        run("BackUp", file)
        // A file that would open the integrity check's lock and names a column the table lacks.
        val json = JSONObject(file.readText())
        json.getJSONArray("favourites").getJSONObject(0).put("extra", "x")
        // Settings are stored as a pair of type name and value, the form this edit writes.
        json.getJSONObject("settings").put("lockLol", JSONArray().put("Boolean").put(true))
        file.writeText(json.toString())

        // The store and theme are changed so the restore has something to bring back.
        db.deleteAllFavourites(userId, "movie")
        AppPreferences.putInt("themes", 4)
        // Clears the backup's toast so the wait in run ends on the restore's own outcome.
        ShadowToast.reset()
        val restore = run("restore", file)
        // The extra column does not stop the restore, which finishes with RESULT_OK.
        assertTrue(restore.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(restore).resultCode)
        assertTrue(db.isFavourite(userId, "movie", "2001"))
        assertEquals(2, AppPreferences.getInt("themes", 0))
        // lockLol stays false, so that setting from the file is not applied while the others are.
        assertFalse(AppPreferences.getBoolean("lockLol", true))
    }

    @Test
    fun aFileThatIsNotABackupIsRefused() {
        val file = File(app.filesDir, "notes.txt").apply { writeText("shopping list") }
        val restore = run("restore", file)
        assertFalse(restore.isFinishing)
        // Plain text is refused with a toast, and the screen stays open for another file.
        assertEquals(app.getString(R.string.not_a_backup), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theCacheSizeCountsTheFilesInSubfolders() {
        // The cache is emptied first so the 10 KiB file in a subfolder is the only size counted.
        app.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        File(app.cacheDir, "images").apply { mkdirs() }.resolve("a.jpg").writeBytes(ByteArray(10 * 1024))
        val activity = Robolectric.buildActivity(ClearActivity::class.java).setup().get()
        assertEquals("10 Kb ${app.getString(R.string.cache_available)}", activity.binding.textCacheSize.text.toString())
    }

    @Test
    fun clearingTheMovieFavouritesEmptiesOnlyThem() {
        db.addFavourite(userId, db.getStream(userId, "movie", "2001")!!)
        db.addFavourite(userId, db.getStream(userId, "series", "3001")!!)
        RecentWatchDatabase.get(app).addRecentWatch(userId, db.getStream(userId, "movie", "2002")!!, 1, 2)
        val activity = Robolectric.buildActivity(ClearActivity::class.java).setup().get()
        // Measuring and laying out the list creates its rows, since
        // findViewHolderForAdapterPosition returns only holders that are laid out.
        val rows = activity.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 800, 800) }
        // The row at position 3 clears the movie favourites once the dialog is confirmed.
        rows.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Stub.await { !db.isFavourite(userId, "movie", "2001") }
        assertTrue(db.isFavourite(userId, "series", "3001"))
        // The movie recent watch added above survives the clearing.
        assertEquals(1, RecentWatchDatabase.get(app).getRecentWatches(userId, "movie").size)
    }
}
