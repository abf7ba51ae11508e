/*
 * Tests the player choice screen and the flow for adding and removing external players. The
 * catalogue is seeded without a stub server. One test checks the built-in player list, that
 * catch-up is shown only for panel logins, that a choice is stored and restored, and that
 * `PlayerLauncher` then hands the stream to the chosen package. The other tests fake an installed
 * video app through Robolectric's package manager and walk the add-player screens, or remove a
 * stored player after a confirmation dialog.
 */
package com.velbevel.devplayer.activities

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.AppPreferences
import storage.ExternalPlayerDataBase
import testutil.Catalogue
import testutil.Stub
import utils.PlayerLauncher

@RunWith(RobolectricTestRunner::class)
class PlayerSelectionTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Catalogue.seed()

    /**
     * Each call builds a new activity, so the values it shows come from stored preferences and not
     * from an earlier instance.
     */
    private fun selection() = Robolectric.buildActivity(PlayerSelectionActivity::class.java).setup().get()

    /**
     * Returns the labels of every entry in the movie player spinner, in order.
     */
    private fun names(activity: PlayerSelectionActivity) = (0 until activity.binding.spinnerMovie.count).map {
        activity.binding.spinnerMovie.getItemAtPosition(it).toString()
    }

    @Test
    fun aChoiceIsStoredShownAgainAndDecidesThePlayer() {
        val first = selection()
        // The four built-in players come first, in this order, before any added ones.
        assertEquals(listOf("Native Player", "Default Player", "MX Player", "VLC Player"), names(first))
        // Catch-up is offered to this panel login, not to a playlist login.
        assertEquals(android.view.View.VISIBLE, first.binding.catchupSpinnerView.visibility)
        // Switching the login type and building a new screen checks that the catch-up row is
        // hidden for a playlist login.
        AppPreferences.putString("login_type", "xtream code m3u")
        assertEquals(android.view.View.GONE, selection().binding.catchupSpinnerView.visibility)
        // The panel login type is restored because the rest of the test relies on it.
        AppPreferences.putString("login_type", "xtream code api")
        // Position 3 is VLC in the list checked above; choosing it stores that package for movies.
        first.binding.spinnerMovie.setSelection(3)
        // Spinner selection callbacks are posted to the main looper, so they only run once it is
        // idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("org.videolan.vlc", AppPreferences.getString("Movie_player_package_name", ""))
        // A new screen shows the stored choice again at position 3.
        assertEquals(3, selection().binding.spinnerMovie.selectedItemPosition)

        // A plain activity is enough to host the launch and capture the intent it starts.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PlayerLauncher.launch(host, Catalogue.stream("movie", "2001", "Fast Road", "20", "1", "7"), "20", "movie")
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ExternalPlayerActivity::class.java.name, started.component!!.className)
        // The chosen package reaches the external player screen in the `player_type` extra.
        assertEquals("org.videolan.vlc", started.getStringExtra("player_type"))
    }

    @Test
    fun anInstalledVideoAppIsListedAndOnceAddedOffered() {
        val pm = shadowOf(app.packageManager)
        val component = ComponentName("com.example.video", "com.example.video.Play")
        val application = ApplicationInfo().apply { packageName = component.packageName }
        pm.installPackage(PackageInfo().apply { packageName = component.packageName; applicationInfo = application })
        pm.addOrUpdateActivity(ActivityInfo().apply {
            packageName = component.packageName; name = component.className; nonLocalizedLabel = "Example Video"; applicationInfo = application
        })
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply { addDataType("video/*") })

        // Each step passes the intent its screen started into the next `buildActivity`, following
        // the real navigation.
        val choice = selection().apply { binding.includeAppBar.llAdd.performClick() }
        val added = Robolectric.buildActivity(AddedExternalPlayerActivity::class.java, shadowOf(choice).nextStartedActivity).setup().get()
        added.binding.addPlayerView.performClick()
        val list = Robolectric.buildActivity(ShowExternalPlayerListActivity::class.java, shadowOf(added).nextStartedActivity).setup().get()
        // Measured and laid out at once, then laid out again at 261 once the adapter holds its
        // row.
        val rows = list.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 800, 800) }
        Stub.await { rows.adapter?.itemCount == 1 }
        rows.layout(0, 0, 800, 800)
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Example Video", row.findViewById<TextView>(com.wksdev.shark.R.id.tvCategoryName).text.toString())
        row.performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        Stub.await { list.isFinishing }
        // A new selection screen lists the added app next to the built-in players.
        assertTrue("Example Video" in names(selection()))
    }

    @Test
    fun aStoredPlayerIsRemovedAfterConfirming() {
        // Stores one external player first, so the list starts with exactly one row.
        ExternalPlayerDataBase.get(app).addPlayer("MX Player", "com.mxtech.videoplayer.ad")
        val activity = Robolectric.buildActivity(AddedExternalPlayerActivity::class.java).setup().get()
        val rows = activity.binding.recyclerView.apply { measure(0, 0) }
        Stub.await { rows.adapter?.itemCount == 1 }
        rows.layout(0, 0, 800, 800)
        // The delete icon only opens a confirmation dialog; the positive button does the removal.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(com.wksdev.shark.R.id.ivDelete).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        Stub.await { !ExternalPlayerDataBase.get(app).containsPackage("com.mxtech.videoplayer.ad") }
        // Once the database no longer holds the package, the list must have dropped its row as
        // well.
        assertEquals(0, rows.adapter!!.itemCount)
    }
}
