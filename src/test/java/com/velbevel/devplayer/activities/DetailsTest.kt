/*
 * Tests the movie and series detail screens with the catalogue seeded against the stub server, so
 * stream addresses and detail lookups go to that server. Each screen is started with the stored
 * stream as its model, and the test waits for server data to fill the views. It then checks
 * favourites, season choice, episode order and the intents that start the player.
 */
package com.velbevel.devplayer.activities

import adapters.MovieAdapter
import adapters.SeasonAdapter
import android.app.AlertDialog
import android.content.Intent
import android.widget.RatingBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.velbevel.devplayer.viewmodels.MovieSeriesViewModel
import com.velbevel.devplayer.players.exo.PlayerActivity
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
import prefs.AppPreferences
import testutil.Catalogue
import testutil.Stub
import testutil.rowTexts

@RunWith(RobolectricTestRunner::class)
class DetailsTest {
    private lateinit var server: String
    private val userId get() = AppPreferences.getString("userId", "")

    @Before
    fun setUp() {
        server = Stub.start()
        // Seeding with the server address makes the stream URLs below start with it.
        Catalogue.seed(server)
    }

    /**
     * The model extra is the stream as stored, and category 20 is passed for the related list.
     */
    private fun intent(screen: Class<*>, type: String, id: String) = Intent(RuntimeEnvironment.getApplication(), screen)
        .putExtra("type", type).putExtra("model", Catalogue.db.getStream(userId, type, id)).putExtra("category_id", "20")

    @Test
    fun aMovieShowsItsDetailsTogglesItsFavouriteAndPlays() {
        val movie = Robolectric.buildActivity(MovieDetailActivity::class.java, intent(MovieDetailActivity::class.java, "movie", "2001")).setup().get()
        val info = movie.findViewById<android.view.View>(com.wksdev.shark.R.id.includeInfo)
        fun text(id: Int) = info.findViewById<android.widget.TextView>(id).text.toString()
        // The director appears only after the detail request answers, so this wait gates the other
        // checks.
        Stub.await { text(com.wksdev.shark.R.id.tvDirector) == "Ann Lee" }
        assertEquals("Action", text(com.wksdev.shark.R.id.tvGenre))
        assertEquals("Tom Ray, Sue Kim", text(com.wksdev.shark.R.id.tvCast))
        assertEquals(3.6f, info.findViewById<RatingBar>(com.wksdev.shark.R.id.ratingBar).rating, 0.01f)
        val related = movie.findViewById<RecyclerView>(com.wksdev.shark.R.id.recyclerView)
        // The related list holds the other movie of category 20 and leaves out the one shown.
        Stub.await { (related.adapter as? MovieAdapter)?.getCurrentList()?.map { it.name } == listOf("Night Chase") }

        val favourite = movie.findViewById<android.view.View>(com.wksdev.shark.R.id.layoutFavourite)
        // favouriteStatus is the view model's LiveData, read directly so each toggle can be
        // awaited.
        val state = ViewModelProvider(movie)[MovieSeriesViewModel::class.java].favouriteStatus
        favourite.performClick()
        Stub.await { state.value == true }
        assertTrue(Catalogue.db.isFavourite(userId, "movie", "2001"))
        favourite.performClick()
        Stub.await { state.value == false }
        assertTrue(!Catalogue.db.isFavourite(userId, "movie", "2001"))

        movie.findViewById<android.view.View>(com.wksdev.shark.R.id.tvPlay).performClick()
        Stub.await { shadowOf(movie).peekNextStartedActivity() != null }
        val play = shadowOf(movie).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, play.component!!.className)
        // The play URL is the server, type, user name, password and stream id, with the mp4
        // extension.
        assertEquals("$server/movie/demo/demo123/2001.mp4", play.getStringExtra("url"))
    }

    private fun series(): SeriesDetailActivity {
        val activity = Robolectric.buildActivity(SeriesDetailActivity::class.java, intent(SeriesDetailActivity::class.java, "series", "3001")).setup().get()
        // Two episodes mean season 1 has loaded.
        Stub.await { activity.binding.recyclerView.adapter?.itemCount == 2 }
        return activity
    }

    @Test
    fun aSeriesListsTheEpisodesOfTheChosenSeason() {
        val activity = series()
        assertEquals("Season 1", activity.binding.tvSeasonTitle.text.toString())
        assertEquals(4.25f, activity.binding.includeInfoLayout.ratingBar.rating, 0.1f)
        activity.binding.ivDown.performClick()
        val seasons = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(com.wksdev.shark.R.id.recyclerView)
        assertEquals(2, (seasons.adapter as SeasonAdapter).itemCount)
        activity.selectSeason(2, false)
        assertEquals(1, activity.binding.recyclerView.adapter?.itemCount)
        assertEquals("Season 2", activity.binding.tvSeasonTitle.text.toString())

        activity.selectSeason(1, false)
        // Advances the main looper by two seconds so that work posted by the season change has run
        // before sorting.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        activity.binding.ivSort!!.performClick()
        // The second sort choice reverses the episodes and puts episode 2 first.
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(1)
        assertEquals(listOf("2. Storm Night", "1. The Inn"), activity.binding.recyclerView.rowTexts(com.wksdev.shark.R.id.tvEpisodeTitle))
    }

    @Test
    fun aWatchedEpisodeOffersToResumeOrStartOver() {
        val episode = Catalogue.stream("series", "3001", "Harbour Town", "30", "1", "8").apply { episodeId = "4002"; seasonNumber = 1 }
        // Episode 4002 was left 90 seconds into about 43 minutes, which makes a click on it offer
        // to resume.
        RecentWatchDatabase.get(RuntimeEnvironment.getApplication()).addRecentWatch(userId, episode, 90_000, 2_600_000)
        val activity = series()
        // Laying out the list creates the row holders that the click below needs.
        activity.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 800, 800) }
        activity.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        Stub.await { ShadowDialog.getLatestDialog() is AlertDialog }
        val choice = ShadowDialog.getLatestDialog() as AlertDialog
        // The second choice starts over, which sets resumeFrom to false before the player opens.
        shadowOf(choice).clickOnItem(1)
        assertTrue(!AppPreferences.getBoolean("resumeFrom", true))
        val play = shadowOf(activity).nextStartedActivity
        // The episode URL uses the series path with the episode id, not the series id.
        assertEquals("$server/series/demo/demo123/4002.mp4", play.getStringExtra("url"))
    }
}
