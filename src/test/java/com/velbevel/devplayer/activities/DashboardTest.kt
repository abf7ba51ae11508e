/*
 * Tests the dashboard's tab switching, its startup account check and its drawer menu against the
 * stub server. Each test saves and logs in a user first. The dashboard then checks the account
 * with the server and may show a dialog, which the tests wait for before reading it.
 */
package com.velbevel.devplayer.activities

import android.app.AlertDialog
import android.view.View
import android.widget.ListView
import app.multiuser.ui.HomeFragment
import app.multiuser.ui.StreamCategoryFragment
import app.multiuser.ui.StreamFragment
import com.velbevel.devplayer.models.MultiUserDBModel
import com.wksdev.shark.R
import database.StreamDataBase
import fragments.LiveFragment
import fragments.MoreFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.AppPreferences
import repositories.LoginRepository
import testutil.Stub
import utils.RefreshFlags

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private lateinit var server: String

    @Before
    fun setUp() {
        server = Stub.start()
        // The shared tab flag is reset so each dashboard opens on home.
        RefreshFlags.selectedTab = 0
    }

    private fun loginAs(user: String, password: String) {
        val model = MultiUserDBModel().apply { name = user; p1 = user; p2 = password; p3 = server; type = "xtream code api" }
        StreamDataBase.get(RuntimeEnvironment.getApplication()).saveUser(model)
        LoginRepository().storeLogin(model, null)
    }

    private fun dashboard() = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()

    private fun DashboardActivity.content() = supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun eachTabShowsItsContentAndHiddenLiveGivesWayToThePlaylist() {
        loginAs("demo", "demo123")
        // With these values the series tab opens the category screen and the live tab opens
        // LiveFragment, while the movie tab keeps the stream list.
        AppPreferences.putInt("seriesDashboardContentView", 1)
        AppPreferences.putInt("liveDashboardView", 3)
        val activity = dashboard()
        Stub.await { activity.content() is HomeFragment }
        val bar = activity.binding.includedBottomBar
        bar.movieView.performClick()
        Stub.await { activity.content() is StreamFragment }
        bar.seriesView.performClick()
        Stub.await { activity.content() is StreamCategoryFragment }
        bar.liveView.performClick()
        Stub.await { activity.content() is LiveFragment }
        // While live TV is shown, its tab takes the place of the playlist tab.
        assertEquals(View.VISIBLE, bar.liveView.visibility)
        assertEquals(View.GONE, bar.playlistView.visibility)

        AppPreferences.putBoolean("hideLiveTv", true)
        // The new preference is applied by calling this on the running activity.
        activity.updateLiveTvVisibility()
        assertEquals(View.GONE, bar.liveView.visibility)
        assertEquals(View.VISIBLE, bar.playlistView.visibility)
    }

    private fun accountDialog(user: String, password: String): String {
        loginAs(user, password)
        dashboard()
        Stub.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog is dismissed so that the next call's wait finds that call's own dialog
        // showing, not this one.
        dialog.dismiss()
        return shadowOf(dialog).message.toString()
    }

    @Test
    fun theAccountCheckAnnouncesAnUpdateOrSendsExpiredAndRefusedAccountsToLogin() {
        assertEquals("Version 1.6 is available.", accountDialog("demo", "demo123"))
        // An expired account and a refused password both get the expiry message.
        for ((user, password) in listOf("old" to "old123", "demo" to "wrong")) {
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.account_expire_message), accountDialog(user, password))
        }
    }

    @Test
    fun theDrawerMenuOpensAScreen() {
        loginAs("demo", "demo123")
        val activity = dashboard()
        // The drawer menu is the MoreFragment in llDrawer, whose view is the list itself.
        val menu = activity.supportFragmentManager.findFragmentById(R.id.llDrawer) as MoreFragment
        val list = menu.view as ListView
        // The first drawer item opens MultiUserActivity.
        shadowOf(list).performItemClick(0)
        assertEquals(MultiUserActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
