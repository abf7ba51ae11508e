/*
 * Tests the speed test screen and the recordings browser. The speed test runs against the stub's
 * `/speedtest` address and must show a ping time, formatted speeds and a two-part chart. The
 * recordings tests write files into the app's Recording folder and check that only recordings are
 * listed, and how they are ordered, filtered and sorted. A last test denies the storage permission
 * and checks that a permission panel is shown instead.
 */
package com.velbevel.devplayer.activities

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velbevel.ndplayer.viewmodels.AppViewModel
import com.wksdev.shark.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.AppPreferences
import testutil.Stub
import testutil.rowTexts
import utils.PermissionUtils

@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theSpeedTestMeasuresTheServer() {
        // The speed test reads its target address from this preference, so it must be set before
        // the screen opens.
        AppPreferences.putString("speedTestUrl", Stub.start() + "/speedtest")
        val activity = Robolectric.buildActivity(SpeedTestActivity::class.java).setup().get()
        activity.binding.testButton.performClick()
        // The test is finished once the button is enabled again and a ping is shown; it may take
        // up to 30 s.
        Stub.await(30_000) { activity.binding.testButton.isEnabled && activity.binding.pingText.text.isNotEmpty() }
        assertTrue(activity.binding.pingText.text.endsWith(" ms"))
        assertTrue(activity.downloadSpeed > 0 && activity.uploadSpeed > 0)
        // The download speed is shown with two decimals in US format, so 12.345 becomes "12.35
        // Mbps".
        assertEquals(String.format(java.util.Locale.US, "%.2f Mbps", activity.downloadSpeed.toDouble()), activity.binding.downText.text.toString())
        assertEquals(2, activity.binding.graphChart.childCount)
    }

    private fun names(list: RecyclerView) = list.rowTexts(R.id.tvFileName)

    @Test
    fun recordingsAreListedSearchedAndSorted() {
        // Grants every permission from `PermissionUtils` so the folder can be read.
        shadowOf(app).grantPermissions(*PermissionUtils.permissions())
        val folder = AppViewModel().folder("Recording")!!.apply { mkdirs() }
        // Sizes are 300, 100 and 200 bytes. Modification times rise 1 s per entry in list order,
        // making `match.ts` the oldest and `news.ts` the newest.
        listOf("match.ts" to 300, "holiday.ts" to 100, "news.ts" to 200).forEachIndexed { i, (name, size) ->
            folder.resolve(name).apply { writeBytes(ByteArray(size)); setLastModified(1_700_000_000_000L + i * 1000) }
        }
        // The text file must not appear, which is why three rows are expected.
        folder.resolve("notes.txt").writeText("not a recording")
        val activity = Robolectric.buildActivity(RecordingActivity::class.java, Intent("Recording")).setup().get()
        val list = activity.binding.recyclerView
        Stub.await { list.adapter?.itemCount == 3 }
        // By default the list is ordered newest first.
        assertEquals(listOf("news.ts", "holiday.ts", "match.ts"), names(list))
        assertEquals(View.GONE, activity.binding.includeProgressBar.progressBar.visibility)

        activity.binding.includeAppBar.ivSearch.performClick()
        // The search ignores case: "HOL" finds only `holiday.ts`.
        activity.binding.includeAppBar.editTextSearch.setText("HOL")
        Stub.await { list.adapter?.itemCount == 1 }
        assertEquals(listOf("holiday.ts"), names(list))
        // Cancelling the search brings back all three rows before sorting.
        activity.binding.includeAppBar.ivSearchCancel.performClick()

        activity.binding.includeAppBar.ivSort.performClick()
        // Sort option 2 orders the files by size, largest first: 300, 200, 100.
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(2)
        assertEquals(listOf("match.ts", "news.ts", "holiday.ts"), names(list))
    }

    @Test
    fun withoutThePermissionTheRecordingsShowThePermissionPanel() {
        // No permission is granted in this test, and the intent action `Downloads` selects which
        // folder and title the screen uses.
        val activity = Robolectric.buildActivity(RecordingActivity::class.java, Intent("Downloads")).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        // Answers the screen's own permission request with a denial for every permission it asked
        // for.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llPermissionRequired).visibility)
        // The title still follows the chosen folder even while the permission panel is shown.
        assertEquals(app.getString(R.string.download), activity.binding.includeAppBar.tvTitle.text.toString())
    }
}
