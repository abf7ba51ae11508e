/*
 * Lists the saved profiles in a RecyclerView built in code, and reloads them from
 * MultiUserViewModel on every resume. MultiUserAdapter calls back into this fragment to open, edit
 * or delete a profile. Opening a profile goes through the view model. Its login and M3U LiveData
 * then send the app to an import screen in a fresh task, and this activity ends.
 */
package fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.MultiUserAdapter
import callbacks.ConfirmDialogCallback
import callbacks.MultiUserCallback
import com.velbevel.devplayer.activities.EditProfileActivity
import com.velbevel.devplayer.activities.ImportActivity
import com.velbevel.devplayer.activities.ImportM3uActivity
import com.velbevel.devplayer.models.MultiUserDBModel
import com.velbevel.devplayer.viewmodels.MultiUserViewModel
import com.wksdev.shark.R
import kotlinx.coroutines.launch
import utils.DialogUtils

/** The saved profiles as a fragment: open, edit or delete one, as on the profile screen. */
class MultiUserFragment : Fragment(), MultiUserCallback {
    private val viewModel: MultiUserViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each users result builds a new adapter; the cast holds because onCreateView returns the
        // RecyclerView itself.
        viewModel.users.observe(viewLifecycleOwner) { (view as RecyclerView).adapter = MultiUserAdapter(requireContext(), this, it) }
        // Any emission opens the import screen, and the emitted value is not read.
        viewModel.userLoginSuccess.observe(viewLifecycleOwner) { open(ImportActivity::class.java) }
        viewModel.openM3uImport.observe(viewLifecycleOwner) { open(ImportM3uActivity::class.java) }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, the list is refetched when the user returns from the
        // edit screen.
        lifecycleScope.launch { viewModel.fetchUsers() }
    }

    private fun open(screen: Class<*>) {
        // NEW_TASK with CLEAR_TASK clears the back stack, so Back cannot return to this list, and
        // finish also ends the host activity.
        startActivity(Intent(requireContext(), screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        requireActivity().finish()
    }

    override fun editProfile(profile: MultiUserDBModel) {
        // The whole profile is passed under the extra key "model".
        startActivity(Intent(requireContext(), EditProfileActivity::class.java).putExtra("model", profile))
    }

    override fun openUser(profile: MultiUserDBModel) {
        lifecycleScope.launch {
            // Only a type that equals "xtream code m3u" exactly opens as M3U; any other type, null
            // included, is opened as an Xtream login.
            if (profile.type == "xtream code m3u") viewModel.openM3uUser(profile, false, false) else viewModel.openXtreamUser(profile, false)
        }
    }

    override fun confirmDelete(profileId: String?) {
        DialogUtils.showConfirmDialog(requireContext(), getString(R.string.confirmation), getString(R.string.profile_delete_confirmation),
            object : ConfirmDialogCallback {
                override fun onConfirm() {
                    lifecycleScope.launch {
                        // deleteUser and fetchUsers run one after the other in the same coroutine;
                        // choosing cancel does nothing.
                        viewModel.deleteUser(profileId)
                        viewModel.fetchUsers()
                    }
                }

                override fun onCancel() = Unit
            })
    }
}
