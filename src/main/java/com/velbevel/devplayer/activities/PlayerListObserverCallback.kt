/*
 * On each list of stored players, builds a new PlayerListAdapter, stores it on the activity's
 * playerAdapter, sets it on the activity's list and then calls applyVisibility(true).
 */
package com.velbevel.devplayer.activities

import adapters.PlayerListAdapter
import androidx.lifecycle.Observer
import com.velbevel.devplayer.activities.AddedExternalPlayerActivity.Companion.applyVisibility
import com.velbevel.devplayer.models.ExternalPlayerModelClass

/** Shows the stored external players. */
class PlayerListObserverCallback(private val activity: AddedExternalPlayerActivity) : Observer<ArrayList<ExternalPlayerModelClass>> {
    override fun onChanged(value: ArrayList<ExternalPlayerModelClass>) {
        val adapter = PlayerListAdapter(value, activity)
        activity.playerAdapter = adapter
        activity.binding.recyclerView.adapter = adapter
        activity.applyVisibility(true)
    }
}
