/*
 * Checks the account, update and about screens against a local stub server started for each test.
 * A user is saved and logged in through the repository first, and then the screen is opened. The
 * test polls until the server's answer has replaced the placeholder text before reading the views.
 */
package com.velbevel.devplayer.activities

import com.velbevel.devplayer.models.MultiUserDBModel
import com.wksdev.shark.R
import database.StreamDataBase
import org.junit.Assert.assertEquals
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
class AccountTest {
    private lateinit var server: String
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = Stub.start()
        // The panel's dates are midnight UTC.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"))
    }

    private fun accountOf(user: String, password: String): AccountInfoActivity {
        // The stub answers per user name: demo is an active account and old an expired one.
        val model = MultiUserDBModel().apply { name = user; p1 = user; p2 = password; p3 = server; type = "xtream code api" }
        StreamDataBase.get(app).saveUser(model)
        LoginRepository().storeLogin(model, null)
        val activity = Robolectric.buildActivity(AccountInfoActivity::class.java).setup().get()
        activity.getBinding().includedButton.buttonPositive.performClick()
        // The status stays at the n_a text until the server's answer arrives.
        Stub.await { activity.getBinding().tvAccountStatus.text.toString() != app.getString(R.string.n_a) }
        return activity
    }

    @Test
    fun anActiveAccountShowsItsDetailsAndKeepsThemWhenThePanelRefusesTheLogin() {
        val activity = accountOf("demo", "demo123")
        activity.getBinding().apply {
            assertEquals("demo", tvUsername.text.toString())
            assertEquals("Active", tvAccountStatus.text.toString())
            assertEquals("2", tvMaxConnection.text.toString())
            assertEquals("January 10, 2024", tvCreatedAt.text.toString())
            assertEquals("December 31, 2099", tvExpriy.text.toString())
        }
        val db = StreamDataBase.get(app)
        // Changing the stored password makes the next refresh get refused by the panel.
        db.saveUser(db.getUser(AppPreferences.getString("userId", ""))!!.apply { p2 = "changed" })
        activity.getBinding().includedButton.buttonPositive.performClick()
        Stub.await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.validation_un_pw_error) }
        // The expiry read earlier is still the stored identifier after the refused login.
        assertEquals("December 31, 2099", utils.ApiUtils.getUserIdentifier(app))
    }

    @Test
    fun anExpiredAccountSaysSo() {
        assertEquals("Expired", accountOf("old", "old123").getBinding().tvAccountStatus.text.toString())
        // An expired account also raises the expiry toast.
        assertEquals(app.getString(R.string.account_expire_message), ShadowToast.getTextOfLatestToast())
    }

    private fun updateCheck(): String {
        val activity = Robolectric.buildActivity(AppUpdateActivity::class.java).setup().get()
        // The progress bar hides once the check has answered, whether it succeeded or failed.
        Stub.await { activity.binding.progressBar.visibility != android.view.View.VISIBLE }
        return activity.binding.textTitle.text.toString()
    }

    @Test
    fun theUpdateCheckComparesTheFeedsVersionWithTheApps() {
        assertEquals(app.getString(R.string.new_version_available, "1.6"), updateCheck())
        @Suppress("DEPRECATION")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 3
        assertEquals(app.getString(R.string.up_to_date), updateCheck())
    }

    @Test
    fun anUpdateCheckThatCannotReachTheFeedSaysSo() {
        // Pointing the feed at a path the stub does not serve makes the fetch fail.
        AppPreferences.putString("configUrl", "$server/missing.php")
        assertEquals(app.getString(R.string.update_check_failed), updateCheck())
    }

    @Test
    fun aboutShowsTheVersionAndOpensASupportLink() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The about text joins the version label and the app's version name with a hyphen.
        assertEquals("${app.getString(R.string.version)}-1.5", about.getBinding().tvAppVersion.text.toString())
        about.getBinding().ivYoutube.performClick()
        assertEquals("https://www.youtube.com/watch?v=example", shadowOf(about).nextStartedActivity.dataString)
    }
}
