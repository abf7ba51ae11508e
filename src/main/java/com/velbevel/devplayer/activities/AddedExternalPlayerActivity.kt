/*
 * Shows the list of added external players with add and back controls in the app bar, and removes
 * a player once the user confirms. The view model's players LiveData feeds the list through an
 * observer callback. onResume reloads the players and the ads each time the screen comes back to
 * the foreground. Removal runs on two tracks: the view model removes the player by package name in
 * its own scope, while the adapter's rows are edited locally and diffed. applyVisibility switches
 * the screen between the progress layout and the list.
 */
package com.velbevel.devplayer.activities

import adapters.PlayerListAdapter
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.ActionClickListener
import base.ActivityClickListener
import base.AddClickListener
import base.BaseActivity
import base.ButtonClickListener
import com.velbevel.devplayer.players.viewmodels.ExternalPlayerViewModel
import com.wksdev.shark.R
import app.databinding2.AddedExternalPlayerBinding
import diff.PlayerDiffCallback
import kotlinx.coroutines.launch
import callbacks.ConfirmDialogCallback
import extensions.ViewUtils
import utils.DialogUtils

class AddedExternalPlayerActivity :
    BaseActivity<AddedExternalPlayerBinding>(AddedExternalPlayerActivityInflater),
    PlayerListAdapter.OnPlayerActionListener {

    val viewModel: ExternalPlayerViewModel by viewModels()
    /**
     * removePlayer only edits rows while this is non-null; when it is null, only the view model
     * removal runs.
     */
    var playerAdapter: PlayerListAdapter? = null

    override fun setupViews() {
        binding.apply {

            includeAppBar.tvTitle.text = getString(R.string.external_player)

            val listener = AddClickListener(1, this@AddedExternalPlayerActivity)
            ViewUtils.setVisibleOrGone(includeAppBar.llAdd, true)
            includeAppBar.llAdd.setOnClickListener(listener)

            includeAppBar.apply {
                val listener = ActionClickListener(1, this@AddedExternalPlayerActivity)
                ivAdd.setOnClickListener(listener)

                ivBack.setOnClickListener(
                    ActivityClickListener(2, this@AddedExternalPlayerActivity)
                )
            }

            ViewUtils.setVisible(addPlayerView, true)
            addPlayerView.setOnClickListener(
                ButtonClickListener(2, this@AddedExternalPlayerActivity)
            )
        }
    }

    override fun observeViewModel() {
        // The observer is bound to this activity's lifecycle, so list updates arrive only while
        // the activity is at least started.
        viewModel.players.observe(this@AddedExternalPlayerActivity, PlayerListObserverCallback(this@AddedExternalPlayerActivity))
    }


    override fun onResume() {
        super.onResume()

        loadAds(binding.rlAds, binding.rlAds2)
        // This runs on every resume, so the list is refreshed after returning from another screen,
        // and the result comes back through the players observer.
        viewModel.viewModelScope.launch { viewModel.loadPlayers() }
    }

    override fun initData() {
        // The layout is vertical and not reversed; no adapter is attached here.
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this@AddedExternalPlayerActivity, RecyclerView.VERTICAL, false)
    }

    companion object {
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun AddedExternalPlayerActivity.applyVisibility(visible: Boolean) {
            binding.apply {
                // The progress layout hides once the list is shown; the add view and the list follow it.
                ViewUtils.setVisible(includeProgressBar.progressLayout, !visible)

                ViewUtils.setVisible(addPlayerView, visible)

                ViewUtils.setVisibleOrGone(recyclerView, visible)
            }
        }
    }


    override fun removePlayer(position: Int, packName: String) {
        DialogUtils.showConfirmDialog(
            context = this@AddedExternalPlayerActivity,
            title = "",
            message = getString(R.string.remove_player_confirmation),
            callback = object : ConfirmDialogCallback {
                override fun onConfirm() {
                    // launch returns at once, so the adapter edit below does not wait for the view
                    // model removal to finish.
                    viewModel.viewModelScope.launch { viewModel.removePlayer(packName) }

                    // Remove the row from the adapter's list and dispatch the change via DiffUtil
                    val adapter = playerAdapter
                    if (adapter != null) {
                        val items = adapter.items
                        try {
                            // The list is copied so the removal can be diffed against the
                            // adapter's current items; for example, 3 rows with position 1 leave a
                            // 2-row list.
                            val list = ArrayList(items)
                            // This throws if position is outside 0 until size; the catch then logs
                            // the error and leaves the adapter's items untouched.
                            list.removeAt(position)
                            DiffUtil.calculateDiff(PlayerDiffCallback(list, items)).dispatchUpdatesTo(adapter)
                            // The contents are replaced in place, so the adapter keeps the same
                            // list object it already holds.
                            items.clear()
                            items.addAll(list)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Cancelling leaves both the stored players and the visible rows as they are.
                override fun onCancel() {
                }
            }
        )
    }

}
