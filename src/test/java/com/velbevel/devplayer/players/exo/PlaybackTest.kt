/*
 * Drives the player screens under Robolectric against the stub server that Stub.start returns and
 * the catalogue that Catalogue.seed stores for it. Each stream URL is first registered with
 * ShadowMediaPlayer, through media or addException, so that the player finds a length or a failure
 * for it. The test then builds the activity with the extras the app passes, waits with Stub.await
 * for the player's state, and checks what the screen shows, stores or starts next. The tests cover
 * resume and watch history, next-episode autoplay, retries, the live channel panel, catch-up and
 * the external player choice.
 */
package com.velbevel.devplayer.players.exo

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.lorderel.LiveCategoryDialog
import com.velbevel.devplayer.activities.CatchUpActivity
import com.velbevel.devplayer.activities.ExternalPlayerActivity
import com.velbevel.devplayer.models.CategoryModel
import com.velbevel.devplayer.models.EpisodeSeasonModel
import com.wksdev.shark.R
import data.RecentWatchDatabase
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import prefs.AppPreferences
import testutil.Catalogue
import testutil.Stub
import utils.PlayerLauncher
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    /**
     * Set before each test; every stream URL below is built on it, as it is the same value
     * Catalogue.seed stores as the login's server.
     */
    private lateinit var server: String
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read on every use; the seeded streams are looked up under this id, so the seeded login must
     * have stored the id that Catalogue saved them under.
     */
    private val userId get() = AppPreferences.getString("userId", "")

    @Before
    fun setUp() {
        // The stub must run before seeding, since its address becomes the stored server.
        server = Stub.start()
        Catalogue.seed(server)
    }

    /**
     * Registers a playable source for url with a length of duration ms; the default of 600000 ms
     * is the 10:00 that the info dialog is expected to show.
     */
    private fun media(url: String, duration: Int = 600_000) =
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(url)), ShadowMediaPlayer.MediaInfo(duration, 0))

    /**
     * A PlayerActivity controller for movie 2001 at url, not yet created, so each caller chooses
     * how far to drive its lifecycle.
     */
    private fun movie(url: String) = Robolectric.buildActivity(PlayerActivity::class.java, Intent(app, PlayerActivity::class.java)
        .putExtra("url", url).putExtra("type", "movie").putExtra("model", Catalogue.db.getStream(userId, "movie", "2001")))

    @Test
    fun aMovieResumesWhereItStoppedAndRecordsTheWatch() {
        val url = "$server/movie/demo/demo123/2001.mp4"
        media(url)
        val recent = RecentWatchDatabase.get(app)
        // A saved position of 90000 ms out of 600000 ms, so playback is expected to start from
        // there and not from zero.
        recent.addRecentWatch(userId, Catalogue.db.getStream(userId, "movie", "2001")!!, 90_000, 600_000)
        val controller = movie(url).setup()
        val player = controller.get().player
        // Passes only once the player has gone to at least the stored 90000 ms.
        Stub.await { player.isPlaybackReady() && player.currentPosition >= 90_000 }
        assertEquals(600_000L, player.mediaPlayer!!.duration)

        // The info button opens an AlertDialog of the media's details.
        controller.get().binding.ivInfo.performClick()
        val info = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(info.isShowing)
        // Focusable, so that a remote reaches its close button.
        assertEquals(0, info.window!!.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        // Collects the texts of all TextViews under v depth first, so a label is followed in the
        // list by the value laid out after it.
        fun texts(v: android.view.View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        val rows = texts(info.window!!.decorView)
        // The value right after the length label: 600000 ms shown as minutes and seconds, 10:00.
        assertEquals("10:00", rows[rows.indexOf(app.getString(R.string.mi_length)) + 1])

        // Pausing stores the watch; the recent list then holds only movie 2001, with a position at
        // least where playback resumed.
        controller.pause()
        assertEquals(listOf("2001"), recent.getRecentWatches(userId, "movie").map { it.streamId })
        assertTrue(recent.getPosition(userId, "movie", "2001") >= 90_000)
    }

    @Test
    fun theNextEpisodeIsOfferedAndPlaysWhenOneEnds() {
        // Two episodes of season 1, ids 4001 and 4002; each gets a 1000 ms source, so the first
        // ends soon after it starts.
        val episodes = arrayListOf("4001" to "The Inn", "4002" to "Storm Night").map { (id, name) ->
            EpisodeSeasonModel().apply { this.id = id; title = name; seasonNumber = 1; containerExtension = "mp4" }
        }
        episodes.forEach { media("$server/series/demo/demo123/${it.id}.mp4", 1_000) }
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, Intent(app, PlayerActivity::class.java)
            .putExtra("url", "$server/series/demo/demo123/4001.mp4").putExtra("type", "series")
            .putExtra("model", Catalogue.db.getStream(userId, "series", "3001")).putExtra("episode", episodes[0])
            .putExtra("episodes", ArrayList(episodes))).setup().get()
        // The autoPlay fragment is the offer of the next episode, shown once the first one ends.
        Stub.await { activity.supportFragmentManager.findFragmentByTag("autoPlay") != null }
        // Moves the main looper's clock 11 seconds on, so that work the offer posted with a delay
        // runs without any click.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11))
        // The screen now carries the second episode's title and is ready to play it.
        Stub.await { activity.binding.tvTitle.text == "Storm Night" && activity.player.isPlaybackReady() }
    }

    @Test
    fun aStreamThatFailsIsRetriedThreeTimesThenReported() {
        val url = "$server/movie/demo/demo123/9999.mp4"
        // Every load of this URL fails with an IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Uri.parse(url)), IOException("gone"))
        val player = movie(url).setup().get().player
        // Waits for the third retry together with the playback error toast.
        Stub.await { player.retryCount == 3 && ShadowToast.getTextOfLatestToast() == app.getString(R.string.play_back_error) }
        // Five more seconds of looper time must not bring a fourth attempt.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        assertEquals(3, player.retryCount)
    }

    @Test
    fun theChannelPanelSwitchesToAChannelOfTheNextCategory() {
        // World News (1001) sits in category 10 without an archive; Football One (1003) sits in
        // category 11 with tvArchive 1.
        Catalogue.db.saveCategories(userId, "live", listOf(CategoryModel("10", "News"), CategoryModel("11", "Sports")))
        Catalogue.db.saveStreams(userId, "live", listOf(
            Catalogue.stream("live", "1001", "World News", "10", "1", "0"),
            Catalogue.stream("live", "1003", "Football One", "11", "2", "0").apply { tvArchive = "1" },
        ))
        listOf("1001", "1003").forEach { media("$server/live/demo/demo123/$it.ts") }
        val activity = Robolectric.buildActivity(StreamLiveExoIJKPlayerActivity::class.java, Intent(app, StreamLiveExoIJKPlayerActivity::class.java)
            .putExtra("model", Catalogue.db.getStream(userId, "live", "1001"))).setup().get()
        Stub.await { activity.player.isPlaybackReady() }
        // The starting channel has no archive, so its catch-up button is hidden.
        assertEquals(android.view.View.GONE, activity.binding.ivCatchUp.visibility)

        activity.binding.ivChannels.performClick()
        Stub.await { activity.supportFragmentManager.findFragmentByTag("channels") != null }
        val panel = activity.supportFragmentManager.findFragmentByTag("channels") as LiveCategoryDialog
        // Before the switch the panel lists one channel, as each category here holds one.
        Stub.await { panel.binding?.recyclerView?.adapter?.itemCount == 1 }
        // Next moves the panel to category 11; the player's shared category and stream list must
        // follow it.
        panel.binding!!.ivNext.performClick()
        Stub.await { PlayerActivity.category?.categoryId == "11" && PlayerActivity.streamList.map { it.streamId } == listOf("1003") }
        // Measured and laid out by hand so that the list binds its view holders and the first row
        // can be clicked.
        val channels = panel.binding!!.recyclerView.apply { measure(0, 0); layout(0, 0, 800, 800) }
        Stub.await { channels.findViewHolderForAdapterPosition(0) != null }
        channels.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // Picking the row switches playback to 1003, whose archive makes the catch-up button
        // visible.
        Stub.await { PlayerActivity.streamData?.streamId == "1003" && activity.player.isPlaybackReady() }
        assertEquals(android.view.View.VISIBLE, activity.binding.ivCatchUp.visibility)
        activity.binding.ivCatchUp.performClick()
        // That button starts CatchUpActivity.
        assertEquals(CatchUpActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theCatchUpListPlaysAPastProgrammeFromTheArchive() {
        // Channel 1001 marked as archived, so the screen offers its past programmes.
        val channel = Catalogue.db.getStream(userId, "live", "1001")!!.apply { tvArchive = "1" }
        val activity = Robolectric.buildActivity(CatchUpActivity::class.java, Intent(app, CatchUpActivity::class.java).putExtra("model", channel)).setup().get()
        val list = activity.binding.recyclerView.apply { measure(0, 0) }
        // Programmes that have ended: one, or two in the second half of the hour.
        Stub.await { (list.adapter?.itemCount ?: 0) >= 1 }
        // Laid out only after the rows arrive, so that position 0 has a holder.
        list.layout(0, 0, 800, 800)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Morning News", row.findViewById<TextView>(android.R.id.text1).text.toString())
        row.performClick()
        val url = shadowOf(activity).nextStartedActivity.getStringExtra("url")!!
        // The chosen programme plays from the timeshift path of the seeded login and channel 1001;
        // only the start and the end of the URL are checked.
        assertTrue(url, url.startsWith("$server/timeshift/demo/demo123/60/") && url.endsWith("/1001.ts"))
    }

    @Test
    fun anExternalPlayerChoiceOffersItsInstallThenOpensThatApp() {
        // The chosen external player for movies, given by package name.
        AppPreferences.putString("Movie_player_package_name", "org.videolan.vlc")
        val detail = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        // Launching movie 2001 of category 20 goes to ExternalPlayerActivity rather than to the
        // built-in player.
        PlayerLauncher.launch(detail, Catalogue.db.getStream(userId, "movie", "2001")!!, "20", "movie")
        val external = shadowOf(detail).nextStartedActivity
        assertEquals(ExternalPlayerActivity::class.java.name, external.component!!.className)
        // With the package not installed, the screen shows the alert offering it.
        Robolectric.buildActivity(ExternalPlayerActivity::class.java, external).setup()
        assertEquals(app.getString(R.string.alert_vlc_player), shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).message)

        // Once the shadow package manager holds the package, the same intent opens it, with the
        // movie's stream URL as the data.
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "org.videolan.vlc" })
        val player = Robolectric.buildActivity(ExternalPlayerActivity::class.java, external).setup().get()
        val opened = shadowOf(player).nextStartedActivity
        assertEquals("org.videolan.vlc", opened.`package`)
        assertEquals("$server/movie/demo/demo123/2001.mp4", opened.dataString)
    }
}
