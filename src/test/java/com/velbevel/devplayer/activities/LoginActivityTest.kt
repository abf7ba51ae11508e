/*
 * Drives the login screen end to end against a local stub server started before each test. The
 * `login` helper opens `LoginActivity`, waits until the form shows the stub address, fills in the
 * account and presses the positive button. One test checks that a valid account stores its login
 * preferences and moves on to `ImportActivity`. The other checks that three rejected accounts each
 * show their own toast and leave both the screen and the stored login untouched.
 */
package com.velbevel.devplayer.activities

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferences
import testutil.Stub

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private lateinit var server: String

    @Before
    fun setUp() {
        // `Stub.start()` returns the stub's base address, which is later expected to appear in the
        // address field and in the stored `url`.
        server = Stub.start()
        // Resetting the chosen address before each test makes the screen start from the same state
        // every time.
        AppConstants.selectedDNS = ""
    }

    private fun login(user: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val binding = activity.binding
        // The address field is filled in asynchronously, so typing before it shows the stub
        // address could race with it.
        Stub.await { binding.etDNSText.text.toString() == server }
        binding.etName.setText("Home")
        binding.etP1.setText(user)
        binding.etP2.setText(password)
        binding.includeButton!!.buttonPositive.performClick()
        return activity
    }

    @Test
    fun anActiveAccountIsStoredAndImported() {
        val activity = login("demo", "demo123")
        Stub.await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ImportActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(AppPreferences.getBoolean("userLogin", false))
        assertEquals("demo", AppPreferences.getString("username", ""))
        assertEquals(server, AppPreferences.getString("url", ""))
        assertEquals("xtream code api", AppPreferences.getString("login_type", ""))
        // `-1` is only the fallback, so any other value means a user id was actually stored.
        assertTrue(AppPreferences.getString("userId", "-1") != "-1")
    }

    @Test
    fun aWrongPasswordOrAnExpiredAccountStays() {
        // Each entry is an account, its password and the exact toast text the screen must show for
        // it.
        for ((user, password, answer) in listOf(
            Triple("demo", "wrong", "Wrong username or password"),
            Triple("old", "old123", "Expired"),
            Triple("banned", "banned123", "Disabled"),
        )) {
            val activity = login(user, password)
            Stub.await { ShadowToast.getTextOfLatestToast() == answer }
            assertNull(shadowOf(activity).nextStartedActivity)
            // None of the refused accounts may leave the `userLogin` flag set.
            assertTrue(!AppPreferences.getBoolean("userLogin", false))
        }
    }
}
