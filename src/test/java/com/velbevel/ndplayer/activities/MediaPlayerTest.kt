/*
 * Tests the local media player's main screen under Robolectric. MainActivity's start leaves for
 * Check123Activity and finishes, so each test gets the screen from started and then calls
 * showRateUsAndLoad itself. A fake MediaStore provider answers the file queries from a fixed map,
 * and listed waits for the current tab's rows and reads their file names. The tests cover the
 * video and audio tabs, the permission panel and the rate-us prompt.
 */
package com.velbevel.ndplayer.activities

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.Button

import com.velbevel.ndplayer.models.MediaTab
import androidx.recyclerview.widget.RecyclerView
import com.velbevel.devplayer.activities.Check123Activity
import com.wksdev.shark.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.AppPreferences
import testutil.rowTexts
import utils.PermissionUtils

@RunWith(RobolectricTestRunner::class)
class MediaPlayerTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The start runs the integrity check; past it, the screen's own steps are driven directly. */
    private fun started(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The check screen must be the one started, and the main screen must already be finishing.
        assertEquals(Check123Activity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        return activity
    }

    /** The device's media as MediaStore lists them: the files the test puts there. */
    class Media : ContentProvider() {
        /**
         * Answers every query with one row per name listed for the URI's second path segment, e.g.
         * video in a URI whose path is external/video/media; a type missing from files gives an
         * empty cursor. Row ids count from 1, and all rows share the same size, length and date.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(arrayOf("_id", "_display_name", "_size", "duration", "date_modified")).apply {
                files[uri.pathSegments[1]].orEmpty().forEachIndexed { i, name -> addRow(arrayOf(i + 1L, name, 1000L, 60_000L, 1_700_000_000L)) }
            }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        /**
         * Writes are not supported: an insert gives null, and deletes and updates change no rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * The names in the order the lists are expected to show them.
             */
            val files = mapOf("video" to listOf("holiday.mp4"), "audio" to listOf("song.mp3", "talk.mp3"))
        }
    }

    private fun MainActivity.listed(): List<String> {
        // Runs pending main-thread work, so that the fragment in container has its view.
        shadowOf(Looper.getMainLooper()).idle()
        val list = supportFragmentManager.findFragmentById(R.id.container)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for at least one row, so this is only for a tab that has files.
        testutil.Stub.await { (list.adapter?.itemCount ?: 0) > 0 }
        return list.rowTexts(R.id.tvFileName)
    }

    @Test
    fun theVideoAndAudioTabsListTheDevicesFiles() {
        // Granted before the start, so that the lists load instead of the permission panel.
        shadowOf(app).grantPermissions(*PermissionUtils.permissions())
        // Registers Media under MediaStore's authority, so that the app's queries reach it.
        Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
        // The tab selection is shared static state, reset here so that the video tab comes first.
        MediaTab.selected = 0
        val activity = started().apply { showRateUsAndLoad() }
        assertEquals(listOf("holiday.mp4"), activity.listed())
        // The audio button of the navigation switches the list to the audio files.
        activity.binding.navigation.audioView.performClick()
        assertEquals(listOf("song.mp3", "talk.mp3"), activity.listed())
    }

    @Test
    fun withoutThePermissionThePanelAsksForIt() {
        // With no permission granted, the panel is shown and its button asks for the first of
        // PermissionUtils.permissions.
        val activity = started().apply { showRateUsAndLoad() }
        assertEquals(View.VISIBLE, activity.binding.llPermissionRequired.visibility)
        activity.binding.buttonGrant.performClick()
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(PermissionUtils.permissions()[0]))
    }

    @Test
    fun theRateUsDialogShowsAfterEightyStarts() {
        shadowOf(app).grantPermissions(*PermissionUtils.permissions())
        // With the counter at 80, the first call shows no dialog and the second does; the counter
        // then reads 82, one more per call.
        AppPreferences.putInt("RateUsCount", 80)
        val activity = started().apply { showRateUsAndLoad() }
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        activity.showRateUsAndLoad()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(82, AppPreferences.getInt("RateUsCount", 0))
        // The negative button closes the prompt.
        dialog.findViewById<Button>(R.id.buttonNegative).performClick()
        assertFalse(dialog.isShowing)
    }
}
