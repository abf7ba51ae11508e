/*
 * Tests the import screens that load a catalogue into the store after login, against the stub
 * server. Each test logs in with a server address or playlist URL and a login type, then runs an
 * import screen. It waits for the screen that import starts next, then checks what was saved and
 * which status flags were set.
 */
package com.velbevel.devplayer.activities

import android.app.Activity
import com.velbevel.devplayer.models.MultiUserDBModel
import database.StreamDataBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferences
import repositories.LoginRepository
import testutil.Stub

@RunWith(RobolectricTestRunner::class)
class ImportTest {
    private lateinit var server: String
    private val db get() = StreamDataBase.get(RuntimeEnvironment.getApplication())
    /**
     * The id falls back to -1 when no login has been stored.
     */
    private val userId get() = AppPreferences.getString("userId", "-1")

    @Before
    fun setUp() {
        server = Stub.start()
    }

    private fun loginAs(p3: String, type: String) {
        val user = MultiUserDBModel().apply { name = "Test"; p1 = "demo"; p2 = "demo123"; this.p3 = p3; this.type = type }
        db.saveUser(user)
        LoginRepository().storeLogin(user, null)
    }

    /** Runs [screen] until it opens the next one, and returns that one's name. */
    private fun <T : Activity> nextAfter(screen: Class<T>): String {
        val activity = Robolectric.buildActivity(screen).setup().get()
        Stub.await { shadowOf(activity).peekNextStartedActivity() != null }
        // The shadow records started intents, so the first one is the screen the import hands over
        // to.
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    @Test
    fun theCatalogueIsImportedStepByStepThenTheGuide() {
        loginAs(server, "xtream code api")
        // The catalogue screen hands over to the guide import.
        assertEquals(ImportEPGActivity::class.java.name, nextAfter(ImportActivity::class.java))
        assertEquals(listOf("Action", "Comedy"), db.getCategories(userId, "movie").map { it.categoryName })
        assertEquals(3, db.getStreams(userId, "movie", null).size)
        assertEquals(2, db.getStreams(userId, "series", null).size)
        assertEquals(listOf("World News", "Local News", "Football One"), db.getStreams(userId, "live", null).map { it.name })
        // The first six import flags are set once their steps have run.
        LoginRepository.IMPORT_FLAGS.take(6).forEach { assertTrue(it, AppPreferences.getBoolean(it, false)) }

        assertEquals(DashboardActivity::class.java.name, nextAfter(ImportEPGActivity::class.java))
        assertEquals(listOf("Morning News", "World Today", "Evening News"), db.getEpg(userId, "world.news").map { it.title })
        assertTrue(AppPreferences.getBoolean("epg_api_status", false))
        assertTrue(AppPreferences.getString("epgLoadDate", "").isNotEmpty())
    }

    @Test
    fun theImportResumesAtTheFirstUnfinishedStepAndSkipsHiddenLive() {
        loginAs(server, "xtream code api")
        // The two movie steps marked as done are skipped, so no movies are saved.
        listOf("movieCategoryApiStatus", "movieDataApiStatus").forEach { AppPreferences.putBoolean(it, true) }
        AppPreferences.putBoolean("hideLiveTv", true)
        // With live TV hidden, the live steps and the guide import are skipped and the dashboard
        // follows directly.
        assertEquals(DashboardActivity::class.java.name, nextAfter(ImportActivity::class.java))
        assertEquals(0, db.getStreams(userId, "movie", null).size)
        assertEquals(2, db.getStreams(userId, "series", null).size)
        assertEquals(0, db.getStreams(userId, "live", null).size)
    }

    @Test
    fun aPlaylistIsParsedIntoItsGroups() {
        // The playlist URL goes in p3, and the m3u login type picks the playlist importer.
        loginAs("$server/get.php?username=demo&password=demo123&type=m3u_plus&output=ts", "xtream code m3u")
        assertEquals(DashboardActivity::class.java.name, nextAfter(ImportM3uActivity::class.java))
        assertEquals(listOf("News", "Sports"), db.getCategories(userId, "live").map { it.categoryName })
        // Playlist streams are looked up by group name, here Action.
        assertEquals(listOf("Fast Road", "Night Chase"), db.getStreams(userId, "movie", "Action").map { it.name })
        assertEquals(4, db.getStreams(userId, "series", null).size)
        assertEquals("xtream code m3u", AppPreferences.getString("login_type", ""))
    }

    @Test
    fun aPlaylistThatCannotBeDownloadedSaysSoAndOpensNoDashboard() {
        loginAs("$server/get.php?username=demo&password=wrong", "xtream code m3u")
        val activity = Robolectric.buildActivity(ImportM3uActivity::class.java).setup().get()
        Stub.await { ShadowToast.showedToast("Unable to load the file") }
        // Idling for a second gives any delayed hand-over time to run before the check that none
        // started.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // A failed download saves no channels.
        assertEquals(0, db.getStreams(userId, "live", null).size)
    }
}
