/*
 * Lists the saved profiles and lets the user open, edit, delete or add one. The activity passes
 * itself to MultiUserAdapter as the MultiUserCallback, so taps on a row come back to editProfile,
 * openUser and confirmDelete. loadUsers only asks the view model to fetch, and the list arrives
 * later through the users LiveData observer, which rebuilds the adapter and switches between the
 * list and the empty view. The login-success and M3U-import events leave this screen for good:
 * they clear the task and finish. Edits and deletes both end by calling loadUsers again, so the
 * list is refreshed from the view model.
 */
package com.velbevel.devplayer.activities

import adapters.MultiUserAdapter
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.ConfirmDialogCallback
import callbacks.MultiUserCallback
import com.velbevel.devplayer.models.MultiUserDBModel
import com.velbevel.devplayer.viewmodels.MultiUserViewModel
import com.wksdev.shark.R
import databinding.ActivityMultiUserBinding
import kotlinx.coroutines.launch
import prefs.AppPreferences
import ui.BaseListActivity
import utils.ApiUtils
import utils.DialogUtils
import app.utils.ProgressUtils

class MultiUserActivity :
    BaseListActivity<ActivityMultiUserBinding>(ActivityMultiUserBinding::inflate),
    MultiUserCallback {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel: MultiUserViewModel by viewModels()

    // ===== Data =====
    var users: ArrayList<MultiUserDBModel> = arrayListOf()
    /**
     * This is replaced with a new instance on every users emission, so it always matches the
     * latest list.
     */
    var adapter: MultiUserAdapter? = null

    // ↓ Edit Profile launcher (updates list)
    val editProfileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The list is reloaded only when the edit screen returns RESULT_OK, so a cancelled
                // edit leaves it as it is.
                loadUsers()
            }
        }

    // ================== Init ==================

    override fun initViews() {
        binding.apply {

            // Tablets and TVs get a two-column grid, and every other device gets a single column.
            recyclerView.layoutManager = when {
                ApiUtils.isTablet(this@MultiUserActivity) || ApiUtils.isTv(this@MultiUserActivity) ->
                    GridLayoutManager(this@MultiUserActivity, 2)

                else -> LinearLayoutManager(this@MultiUserActivity)
            }

            // The add-user view, the toolbar add button and the restore view all run these same
            // five steps before opening ImportActivity, so a change to one should be made to all
            // three.
            addUserView.setOnClickListener {
                AppConstants.selectedDNS = ""
                AppPreferences.setValue(AppPreferences.FIRST_IMPORT, true)
                AppPreferences.setValue(AppPreferences.IS_PROFILE_OPEN, true)

                INTENT_FROM_PROFILE = false
                startActivity(Intent(this@MultiUserActivity, ImportActivity::class.java))
            }

            includeAppBar.llAdd.setOnClickListener {
                AppConstants.selectedDNS = ""
                AppPreferences.setValue(AppPreferences.FIRST_IMPORT, true)
                AppPreferences.setValue(AppPreferences.IS_PROFILE_OPEN, true)

                INTENT_FROM_PROFILE = false
                startActivity(Intent(this@MultiUserActivity, ImportActivity::class.java))
            }

            // The view is made visible here whatever its layout default is, and its click does the
            // same as adding a user.
            restoreBackupView.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    AppConstants.selectedDNS = ""
                    AppPreferences.setValue(AppPreferences.FIRST_IMPORT, true)
                    AppPreferences.setValue(AppPreferences.IS_PROFILE_OPEN, true)

                    INTENT_FROM_PROFILE = false
                    startActivity(Intent(this@MultiUserActivity, ImportActivity::class.java))
                }
            }
        }
    }

    override fun observeData() {
        viewModel.users.observe(this) { list ->
            users = list
            // A new adapter is set rather than the old one being updated, so the RecyclerView
            // starts fresh on each emission.
            adapter = MultiUserAdapter(this, this, list)
            binding.recyclerView.adapter = adapter

            val isEmpty = users.isEmpty()
            binding.apply {
                // With no profiles, focus goes to the add-user view so a remote or D-pad lands on
                // it, and moving up from it goes to ivAdd.
                if (isEmpty) {
                    emptyView.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                    addUserView.apply {
                        requestFocus()
                        requestFocusFromTouch()
                        nextFocusUpId = R.id.ivAdd
                    }
                } else {
                    emptyView.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                }
            }
        }
        // A true value shows the progress indicator and false hides it.
        viewModel.progress.observe(this) {
            if (it)
                ProgressUtils.show(this)
            else
                ProgressUtils.hide()
        }

        // Login views
        viewModel.userLoginSuccess.observe(this) {
            // The progress indicator is hidden here because this screen is about to be finished.
            ProgressUtils.hide()
            // If the editor is null, the userLogin flag is not written, but the navigation below
            // still happens.
            AppPreferences.editor?.apply {
                putBoolean("userLogin", true)
                apply()
            }
            // NEW_TASK together with CLEAR_TASK removes this screen from the back stack, so Back
            // from the next screen cannot return here.
            startActivity(
                Intent(this@MultiUserActivity, ImportActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            )
            finish()
        }
        viewModel.openM3uImport.observe(this) {
            startActivity(
                Intent(this@MultiUserActivity, ImportM3uActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            )
            finish()
        }
    }

    // ================== MultiUserCallback ==================

    override fun editProfile(profile: MultiUserDBModel) {
        val intent = Intent(this, EditProfileActivity::class.java).apply {
            putExtra("model", profile)
        }
        editProfileLauncher.launch(intent)
    }

    override fun openUser(profile: MultiUserDBModel) {
        // Only an exact match of this type string takes the M3U path. Any other value, including a
        // different case, is opened as an Xtream user.
        if (profile.type == "xtream code m3u") {
            viewModel.viewModelScope.launch {
                viewModel.openM3uUser(profile, false, false)
            }
        } else {
            viewModel.viewModelScope.launch {
                viewModel.openXtreamUser(profile, false)
            }
        }
    }

    override fun confirmDelete(profileId: String?) {
        DialogUtils.showConfirmDialog(
            this@MultiUserActivity,
            resources.getString(R.string.confirmation),
            resources.getString(R.string.profile_delete_confirmation),
            object : ConfirmDialogCallback {
                override fun onConfirm() {
                    // The list is reloaded once the profile is gone.
                    viewModel.viewModelScope.launch {
                        // Both calls run in one coroutine, so the fetch starts only after
                        // deleteUser returns.
                        viewModel.deleteUser(profileId)
                        loadUsers()
                    }
                }

                // Cancelling leaves the profile untouched.
                override fun onCancel() {
                }

            })
    }

    override fun setupToolbar() {
        binding.includeAppBar.apply {
            // This is the root screen, so the back arrow is hidden and made unfocusable so that
            // D-pad focus cannot land on an invisible view.
            ivBack.visibility = View.INVISIBLE
            ivBack.isFocusable = false
            tvTitle.text = getString(R.string.profile)
            tvAdd.text = getString(R.string.add_user)
            llAdd.visibility = View.VISIBLE
        }
        // This is where the first load of the profile list is triggered.
        loadUsers()

    }

    override fun onBackPressed() {
        // Back asks whether to exit instead of closing this screen.
        DialogUtils.showExitDialog(this)
    }

    override fun onResume() {
        super.onResume()
        // The navigation bar colour is set only on non-tablets, and any exception is printed and
        // ignored.
        if (!ApiUtils.isTablet(this)) {
            try {
                window?.navigationBarColor = ApiUtils.getNavigationBarColor(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!ApiUtils.isTablet(this)) {
            // Non-tablets rebuild the activity on a configuration change, while tablets keep the
            // current instance.
            recreate()
        }
    }

    fun loadUsers() {
        // No result is returned here. The fetched list reaches the screen through the users
        // observer set in observeData.
        viewModel.viewModelScope.launch {
            viewModel.fetchUsers()
        }

    }
}
