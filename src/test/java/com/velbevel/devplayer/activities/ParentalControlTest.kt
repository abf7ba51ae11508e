/*
 * Exercises the PIN-protected parental control screens against a seeded catalogue, with the PIN
 * set to 1234 before each test. `enterPin` answers whichever PIN dialog is currently showing.
 * `unlocked` opens the control screen and proves that a wrong PIN keeps it closed while the right
 * one opens four pages. The tests then lock a category and check that its streams ask for the PIN,
 * both on the dashboard and in the stream browser. A last test checks that the PIN only changes
 * when the old one is given.
 */
package com.velbevel.devplayer.activities

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.multiuser.ui.HomeFragment
import app.multiuser.ui.StreamFragment
import com.velbevel.devplayer.models.CategoryModel
import com.wksdev.shark.R
import database.ParentalControlDataBase
import fragments.ParentalCategory
import fragments.UpdateFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

@RunWith(RobolectricTestRunner::class)
class ParentalControlTest {
    /**
     * These are getters, so every use fetches the application and the lock database again instead
     * of holding them from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val lock get() = ParentalControlDataBase.get(app)

    @Before
    fun setUp() {
        // Seeds the catalogue against a freshly started stub, so every test sees the same
        // categories and streams.
        Catalogue.seed(Stub.start())
        lock.setPin("1234")
    }

    private fun enterPin(pin: String) {
        // Takes the most recently shown dialog and assumes it is the PIN prompt.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The PIN field is the first child of the dialog's custom frame.
        dialog.findViewById<android.widget.FrameLayout>(android.R.id.custom).getChildAt(0).let { it as EditText }.setText(pin)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs whatever the click posted, so callers can assert on the
        // result right away.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun unlocked(): ParentalControlActivity {
        val activity = Robolectric.buildActivity(ParentalControlActivity::class.java).setup().get()
        enterPin("0000")
        // With the wrong PIN the pager is never given an adapter, which is how the screen stays
        // locked.
        assertNull(activity.binding.viewPager.adapter)
        enterPin("1234")
        // The right PIN opens the screen with four pages.
        assertEquals(4, activity.binding.viewPager.adapter!!.count)
        return activity
    }

    @Test
    fun aCategoryLockedBehindThePinAsksForItWhenBrowsed() {
        val activity = unlocked()
        // The first `ParentalCategory` fragment is taken to be the movie categories page.
        val movies = activity.supportFragmentManager.fragments.filterIsInstance<ParentalCategory>().first()
        val rows = movies.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Categories load asynchronously; two rows are expected from the seeded data.
        Stub.await { rows.adapter?.itemCount == 2 }
        // The list must be laid out before `findViewHolderForAdapterPosition` can return a holder.
        rows.layout(0, 0, 800, 800)
        val action = rows.findViewHolderForAdapterPosition(0)!!.itemView as CheckedTextView
        action.performClick()
        // One click both checks the row and blocks category 20 of type `movie` in the lock
        // database.
        assertTrue(action.isChecked && lock.isBlocked("movie", "20"))

        // Selecting tab 0 makes the dashboard open on `HomeFragment`.
        utils.RefreshFlags.selectedTab = 0
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        Stub.await { dashboard.supportFragmentManager.fragments.any { it is HomeFragment } }
        val home = dashboard.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // Stream 2001 belongs to the now-blocked category 20, so opening it must show the PIN
        // dialog instead of starting a screen.
        home.onStreamClicked(Catalogue.db.getStream(AppPreferences.getString("userId", ""), "movie", "2001")!!)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(dashboard).nextStartedActivity)
    }

    @Test
    fun aStreamOfALockedCategoryAsksForThePinInTheBrowser() {
        // The category is blocked directly in the database here rather than through the UI.
        lock.setBlocked("movie", "20", true)
        val intent = Intent(app, StreamFragmentActivity::class.java).putExtra("type", "movie")
            .putExtra("model", CategoryModel("-1", "All", "movie", "movie"))
        val activity = Robolectric.buildActivity(StreamFragmentActivity::class.java, intent).setup().get()
        var browser: StreamFragment? = null
        // The fragment is attached asynchronously, so it is captured from inside the wait.
        Stub.await { (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? StreamFragment)?.also { browser = it } != null }
        val grid = browser!!.binding.recyclerView
        Stub.await { grid.adapter?.itemCount == 3 }
        // Measuring and laying out the grid creates the view holders for its three items.
        grid.measure(0, 0)
        grid.layout(0, 0, 800, 1600)
        // Rows are matched by title because the test does not rely on their order.
        val row = (0 until 3).map { grid.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.tvName).text.toString() == "Fast Road" }
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Before the PIN is entered, nothing has been started.
        assertNull(shadowOf(activity).nextStartedActivity)
        enterPin("1234")
        // After the right PIN, the click goes on to the movie detail screen.
        assertEquals(MovieDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun thePinIsChangedAfterTheOldOneIsGiven() {
        val activity = unlocked()
        // Page 3 is expected to hold the `UpdateFragment` form; idling lets the pager attach it.
        activity.binding.viewPager.currentItem = 3
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<UpdateFragment>().first().requireView()
        fun save(old: String, new: String) {
            page.findViewById<EditText>(R.id.etOldPin).setText(old)
            page.findViewById<EditText>(R.id.etNewPin).setText(new)
            page.findViewById<EditText>(R.id.etConfirmPin).setText(new)
            page.findViewById<android.view.View>(R.id.buttonSave).performClick()
        }
        // A wrong old PIN must leave 1234 in place.
        save("9999", "5678")
        assertEquals("1234", lock.getPin())
        // With the correct old PIN, the new value replaces the stored one.
        save("1234", "5678")
        assertEquals("5678", lock.getPin())
    }
}
