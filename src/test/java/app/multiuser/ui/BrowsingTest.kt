/*
 * Drives the home, category and stream-list screens under Robolectric against the catalogue that
 * Catalogue.seed stores before each test. Lists load after the screen is built, so fragments and
 * adapter contents are polled with Stub.await rather than read once. Adapter contents are read
 * back as stream names or row texts and compared with the seeded titles. Clicks are checked
 * through the intents the shadow activity records. RefreshFlags and AppPreferences outlive each
 * test, so each test sets the values it relies on before opening a screen.
 */
package app.multiuser.ui

import adapters.MovieAdapter
import adapters.StreamListAdapter
import android.content.Intent
import com.velbevel.devplayer.activities.DashboardActivity
import com.velbevel.devplayer.activities.StreamFragmentActivity
import com.velbevel.devplayer.models.CategoryModel
import com.velbevel.devplayer.models.StreamDataModel
import com.velbevel.devplayer.players.exo.PlayerActivity
import com.velbevel.devplayer.players.exo.StreamLiveExoIJKPlayerActivity
import com.wksdev.shark.R
import data.RecentWatchDatabase
import database.StreamDataBase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.recyclerview.widget.GridLayoutManager
import prefs.AppPreferences
import testutil.Catalogue
import testutil.Stub
import testutil.rowTexts
import utils.RefreshFlags

@RunWith(RobolectricTestRunner::class)
class BrowsingTest {
    @Before
    fun setUp() {
        Catalogue.seed()
        // RefreshFlags is a shared object that keeps its value between tests, so the dashboard is
        // put back on its first tab, the one the home test expects.
        RefreshFlags.selectedTab = 0
    }

    /**
     * Null while the adapter is missing or is not a MovieAdapter, so an await on it keeps polling
     * instead of failing.
     */
    private fun names(adapter: Any?) = (adapter as? MovieAdapter)?.getCurrentList()?.map { it.name }

    /**
     * Reified so the as? T check tests the real type; the loop waits until the container holds a
     * fragment of that type and keeps it.
     */
    private inline fun <reified T> DashboardActivity.content(): T {
        var found: T? = null
        Stub.await { (supportFragmentManager.findFragmentById(R.id.container) as? T)?.also { found = it } != null }
        return found!!
    }

    @Test
    fun homeShowsTheNewestStreamsAndTheRecentWatches() {
        val userId = AppPreferences.getString("userId", "")
        // One movie is left 5000 ms into 60000, so Fast Road joins the recent watches, and the one
        // playlist gives the playlist row a single item.
        RecentWatchDatabase.get(RuntimeEnvironment.getApplication())
            .addRecentWatch(userId, Catalogue.stream("movie", "2001", "Fast Road", "20", "1", "7"), 5000, 60000)
        Catalogue.db.addPlaylist(userId, "Weekend")
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().get().content<HomeFragment>()
        // The seeded movies in newest-first order; the series row holds the one seeded series.
        Stub.await { names(home.binding.recyclerViewRecentMovie.adapter) == listOf("Laugh Lines", "Night Chase", "Fast Road") }
        Stub.await { names(home.binding.recyclerViewRecentSeries.adapter) == listOf("Harbour Town") }
        Stub.await { names(home.binding.recyclerViewRecentWatchMovie.adapter) == listOf("Fast Road") }
        Stub.await { home.binding.recyclerViewPlaylist.adapter?.itemCount == 1 }

        // Back on the same fragment with a new view, the playlists are listed again.
        home.parentFragmentManager.beginTransaction().detach(home).commitNow()
        // Detach then attach destroys and rebuilds the fragment's view but keeps the instance, so
        // the wait below checks that the playlists load again into the new binding.
        home.parentFragmentManager.beginTransaction().attach(home).commitNow()
        Stub.await { home.binding.recyclerViewPlaylist.adapter?.itemCount == 1 }
    }

    @Test
    fun categoriesComeWithTheirSpecialEntries() {
        // A value of 1 makes the movie tab open the category screen rather than a stream list,
        // which content waits for below.
        AppPreferences.putInt("movieDashboardContentView", 1)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.binding.includedBottomBar.movieView.performClick()
        // A pager may set the hint before the view exists.
        StreamCategoryFragment().setUserVisibleHint(true)
        val categories = dashboard.content<StreamCategoryFragment>()
        // The three special entries come before the seeded categories, which keep their stored
        // order.
        Stub.await { categories.categories.map { it.categoryName } == listOf("Recently watched", "All", "Favourites", "Action", "Comedy") }
    }

    /**
     * Opens the stream-list screen for [category] with the extras it reads (type, model and
     * action_search) and polls until its fragment sits in fragmentContainer.
     */
    private fun browser(category: CategoryModel, search: Boolean = false): StreamFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), StreamFragmentActivity::class.java)
            .putExtra("type", category.type).putExtra("model", category).putExtra("action_search", search)
        val activity = Robolectric.buildActivity(StreamFragmentActivity::class.java, intent).setup().get()
        var fragment: StreamFragment? = null
        Stub.await { (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? StreamFragment)?.also { fragment = it } != null }
        return fragment!!
    }

    @Test
    fun theStreamsOfACategorySortAndTheSearchOpensTheFirstMatch() {
        // Starts from title order so that one sort click is known to move to year order.
        AppPreferences.putString(MyConstant.KEY_STREAMS_SORT, MyConstant.VALUE_STREAMS_SORT_TITLE)
        val fragment = browser(CategoryModel("20", "Action", "movie", "movie"))
        // Only the two seeded movies of category 20, sorted by title.
        Stub.await { names(fragment.binding.recyclerView.adapter) == listOf("Fast Road", "Night Chase") }

        fragment.binding.includeAppBar.ivSort.performClick()
        assertEquals(MyConstant.VALUE_STREAMS_SORT_YEAR, AppPreferences.getString(MyConstant.KEY_STREAMS_SORT, ""))
        // Year order puts Night Chase first, so the list is re-sorted in place after the click.
        Stub.await { names(fragment.binding.recyclerView.adapter) == listOf("Night Chase", "Fast Road") }

        fragment.binding.includeAppBar.ivSearch.performClick()
        // Upper-case text still matches Fast Road, so the filter ignores case.
        fragment.binding.includeAppBar.etSearchText.setText("ROAD")
        Stub.await(5000) { names(fragment.binding.recyclerView.adapter) == listOf("Fast Road") }
        fragment.binding.includeAppBar.ivFinalSearch.performClick()
        // The final search opens the details of the first match, whose id is 2001.
        val detail = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, detail.component!!.className)
        assertEquals("2001", detail.getStringExtra("itemId"))
    }

    @Test
    fun aLiveChannelInTheGuideLayoutShowsItsProgrammeOnNowAndOpensTheLivePlayer() {
        val userId = AppPreferences.getString("userId", "")
        // The guide text is shown only while hideEpg is false.
        AppPreferences.putBoolean("hideEpg", false)
        Catalogue.db.saveStreams(userId, "live", listOf(Catalogue.stream("live", "1001", "World News", "10", "1", "0").apply { epgChannelId = "world.news" }))
        val now = System.currentTimeMillis()
        // One programme ended ten minutes ago and one runs from ten minutes ago to ten minutes
        // ahead, so only World Today is on now.
        Catalogue.db.saveEpg(userId, listOf(
            StreamDataBase.EpgProgramme("world.news", now - 3_600_000, now - 600_000, "Morning News", null),
            StreamDataBase.EpgProgramme("world.news", now - 600_000, now + 600_000, "World Today", null),
        ))
        val fragment = browser(CategoryModel("10", "News", "live", "live"))
        Stub.await { (fragment.binding.recyclerView.adapter as? StreamListAdapter)?.itemCount == 1 }
        assertEquals(listOf("World Today"), fragment.binding.recyclerView.rowTexts(R.id.tvEpgNow))
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The player starts after the click returns, hence the wait before taking the intent.
        Stub.await { shadowOf(fragment.requireActivity()).peekNextStartedActivity() != null }
        val player = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(StreamLiveExoIJKPlayerActivity::class.java.name, player.component!!.className)
        assertEquals("1001", player.getParcelableExtra<StreamDataModel>("epg")!!.streamId)
        // The player also receives the category's channels through the static streamList, here
        // just the one seeded channel.
        assertEquals(listOf("1001"), PlayerActivity.streamList.map { it.streamId })
    }

    @Test
    fun theLiveListSortsWithAnEmptySearch() {
        // Default order keeps the channels as saved, World News before Local News.
        AppPreferences.putString(MyConstant.KEY_STREAMS_SORT, MyConstant.VALUE_STREAMS_SORT_DEFAULT)
        val userId = AppPreferences.getString("userId", "")
        Catalogue.db.saveStreams(userId, "live", listOf(Catalogue.stream("live", "1001", "World News", "10", "1", "0"),
            Catalogue.stream("live", "1002", "Local News", "10", "2", "0")))
        val fragment = browser(CategoryModel("10", "News", "live", "live"))
        Stub.await { fragment.binding.recyclerView.adapter?.itemCount == 2 }
        assertEquals(listOf("World News", "Local News"), fragment.binding.recyclerView.rowTexts(R.id.tvChannelName))
        fragment.binding.includeAppBar.ivSort.performClick()
        // One sort click puts Local News first while the search text stays empty.
        Stub.await { fragment.binding.recyclerView.rowTexts(R.id.tvChannelName) == listOf("Local News", "World News") }
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-xlarge-land")
    fun aSearchOnATabletFillsTheWidthWithoutTheSideCategories() {
        val fragment = browser(CategoryModel("-1", "All", "movie", "movie"), search = true)
        // 1280 dp holds 7 items of 180 dp; without the side categories a tablet shows two more.
        assertEquals(9, (fragment.binding.recyclerView.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun aRefreshReloadsTheStreamsAndKeepsTheSideCategories() {
        val fragment = browser(CategoryModel("20", "Action", "movie", "movie"))
        Stub.await { names(fragment.binding.recyclerView.adapter)?.size == 2 }
        fragment.binding.includeAppBar.ivRefresh!!.performClick()
        // After a refresh both lists load again: five side categories and the same two movies.
        Stub.await { fragment.binding.recyclerViewCategories?.adapter?.itemCount == 5 && names(fragment.binding.recyclerView.adapter)?.size == 2 }
        // ivRefresh and sideCategories are nullable bindings because not every layout holds them;
        // the test screen's layout does, so the !! holds here.
        assertEquals(android.view.View.VISIBLE, fragment.binding.sideCategories!!.visibility)
    }

    @Test
    fun theSideCategoriesFilterByName() {
        val fragment = browser(CategoryModel("-1", "All", "movie", "movie"))
        Stub.await { fragment.binding.recyclerViewCategories?.adapter?.itemCount == 5 }
        // Of the five entries only Comedy contains com, so one remains.
        fragment.binding.etCategorySearch!!.setText("com")
        Stub.await(5000) { fragment.binding.recyclerViewCategories?.adapter?.itemCount == 1 }
    }
}
