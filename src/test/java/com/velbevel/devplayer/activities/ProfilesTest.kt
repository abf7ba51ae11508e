/*
 * Tests multi-user profiles against a stub server: adding a playlist profile, checking the form's
 * validation, opening and deleting profiles, and editing one. `addForm` returns the add screen
 * together with its `AddMultiUserFragment`. `list` opens the profile list and waits until it shows
 * every stored user. `user` saves a profile directly in the stream database. Opening a playlist
 * profile leads to `ImportM3uActivity` and opening a panel profile to `ImportActivity`, and both
 * record the chosen login in preferences.
 */
package com.velbevel.devplayer.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.util.Base64
import app.multiuser.ui.AddMultiUserFragment
import com.velbevel.devplayer.models.MultiUserDBModel
import com.wksdev.shark.R
import database.StreamDataBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferences
import testutil.Stub

@RunWith(RobolectricTestRunner::class)
class ProfilesTest {
    private lateinit var server: String
    /**
     * A getter, so it resolves the database each time it is used.
     */
    private val db get() = StreamDataBase.get(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        server = Stub.start()
    }

    private fun playlistAddress() = server.removePrefix("http://") + "/get.php?username=demo&password=demo123&type=m3u_plus"

    private fun addForm(): Pair<M3uLogActivity, AddMultiUserFragment> {
        val activity = Robolectric.buildActivity(M3uLogActivity::class.java).setup().get()
        // The form is the fragment placed in the activity's `fragmentContainer`.
        return activity to activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as AddMultiUserFragment
    }

    @Test
    fun aPlaylistUserOnAnAllowedServerIsAddedListedAndReachesTheDashboard() {
        // Stores the stub's `host:port`, Base64-encoded with `NO_WRAP`, under `panelNDS`. This
        // lets the form accept the stub's address.
        AppPreferences.putString("panelNDS", Base64.encodeToString(server.removePrefix("http://").toByteArray(), Base64.NO_WRAP))
        val (activity, form) = addForm()
        form.binding.etName.setText("Living room")
        form.binding.etP3.setText("http://" + playlistAddress())
        // In this form, `buttonNegative` is the button that submits the profile.
        form.binding.includeButtons.buttonNegative.performClick()
        Stub.await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MultiUserActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // `single()` also proves that no duplicate profile was saved.
        val user = db.getUsers().single()
        assertEquals("Living room", user.name)
        assertEquals("http://" + playlistAddress(), user.p3)
        assertEquals("xtream code m3u", user.type)

        // The stored profile is then opened from the list and followed through the import screen
        // to the dashboard.
        val profiles = list()
        profiles.openUser(user)
        Stub.await { shadowOf(profiles).peekNextStartedActivity() != null }
        assertEquals(ImportM3uActivity::class.java.name, shadowOf(profiles).nextStartedActivity.component!!.className)
        val import = Robolectric.buildActivity(ImportM3uActivity::class.java).setup().get()
        Stub.await { shadowOf(import).peekNextStartedActivity() != null }
        assertEquals(DashboardActivity::class.java.name, shadowOf(import).nextStartedActivity.component!!.className)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // The dashboard is ready once a fragment sits in its `container`. It must neither close
        // nor send the user on elsewhere.
        Stub.await { dashboard.supportFragmentManager.findFragmentById(R.id.container) != null }
        assertFalse(dashboard.isFinishing)
        assertNull(shadowOf(dashboard).nextStartedActivity)
    }

    @Test
    fun theFormRefusesEmptySpacedAndUnknownAddresses() {
        val (_, form) = addForm()
        // An empty address sets a "Required" error on the field. Spaces and an address that is not
        // allowed each give their own toast.
        form.validateAndAddUser()
        assertEquals("Required", form.binding.etP3.error)
        form.binding.etP3.setText("a b")
        form.validateAndAddUser()
        Stub.await { ShadowToast.getTextOfLatestToast() == "Remove the spaces" }
        form.binding.etP3.setText("elsewhere.example:8080")
        form.validateAndAddUser()
        Stub.await { ShadowToast.getTextOfLatestToast() == "URL not valid" }
        // None of the refused attempts may store a profile.
        assertEquals(0, db.getUsers().size)
    }

    /**
     * Saves the profile and returns it. Later checks read its `id`, which is filled in when it is
     * saved.
     */
    private fun user(name: String, p1: String?, p2: String?, p3: String, type: String) = MultiUserDBModel().apply {
        this.name = name; this.p1 = p1; this.p2 = p2; this.p3 = p3; this.type = type
        db.saveUser(this)
    }

    /**
     * Waiting until the adapter count matches the database ensures every profile is already
     * listed.
     */
    private fun list(): MultiUserActivity {
        val activity = Robolectric.buildActivity(MultiUserActivity::class.java).setup().get()
        Stub.await { activity.binding.recyclerView.adapter?.itemCount == db.getUsers().size }
        return activity
    }

    @Test
    fun profilesOpenWithTheirLoginAndAreDeletedAfterConfirmation() {
        val playlist = user("Playlist", null, null, "http://" + playlistAddress(), "xtream code m3u")
        val panel = user("Panel", "demo", "demo123", server, "xtream code api")
        // A new list is built for each profile because the previous one has already started a
        // screen.
        var activity = list()
        activity.openUser(playlist)
        Stub.await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ImportM3uActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Opening a profile records its id as the current `userId`.
        assertEquals(playlist.id, AppPreferences.getString("userId", ""))

        activity = list()
        activity.openUser(panel)
        Stub.await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ImportActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // A panel profile also stores its username.
        assertEquals("demo", AppPreferences.getString("username", ""))

        activity = list()
        // `confirmDelete` only asks first; the positive button removes the playlist profile.
        activity.confirmDelete(playlist.id)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Stub.await { activity.binding.recyclerView.adapter?.itemCount == 1 }
        // Only the panel profile is left in the database.
        assertEquals(listOf("Panel"), db.getUsers().map { it.name })
    }

    @Test
    fun anEditedProfileIsSavedAndReturned() {
        val panel = user("Panel", "demo", "demo123", server, "xtream code api")
        // The profile to edit is passed in the `model` extra.
        val controller = Robolectric.buildActivity(
            EditProfileActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), EditProfileActivity::class.java).putExtra("model", panel)
        ).setup()
        val edit = controller.get()
        assertEquals("Panel", edit.binding.etName.text.toString())
        // An empty name is refused with a "Required" error and nothing is saved.
        edit.binding.etName.setText("")
        edit.binding.includedButton.buttonPositive.performClick()
        assertEquals("Required", edit.binding.etName.error)
        edit.binding.etName.setText("Bedroom")
        edit.binding.includedButton.buttonPositive.performClick()
        // A valid save returns `RESULT_OK` to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // The update is written asynchronously, so the test waits for the new name to appear.
        Stub.await { db.getUser(panel.id!!)?.name == "Bedroom" }
        assertNull(shadowOf(edit).nextStartedActivity)
    }
}
