/*
 * Lets the user choose which player handles live, movie, series and catch-up playback, with one
 * spinner for each. initData adds MX Player and VLC Player to the external player database if they
 * are not already there. onResume rebuilds the list from the database and puts the two built-in
 * entries in front of it. It then selects, in each spinner, the entry whose package name matches
 * the stored preference for that category. The selection listeners are attached only after these
 * stored selections are applied.
 */
package com.velbevel.devplayer.activities

import android.widget.ArrayAdapter
import com.velbevel.devplayer.models.ExternalPlayerModelClass
import com.wksdev.shark.R
import app.databinding2.PlayerSelectionBinding
import extensions.setVisible
import extensions.showView
import prefs.AppPreferences
import storage.ExternalPlayerDataBase
import base.ActivityClickListener
import base.BaseActivity
import base.ButtonClickListener
import ui.CatchUpPlayerSelectedListener
import ui.LivePlayerSelectedListener
import ui.MoviePlayerSelectedListener
import ui.SeriesPlayerSelectedListener
import ui.ViewClickListener

class PlayerSelectionActivity : BaseActivity<PlayerSelectionBinding>(PlayerSelectionBindingInflater) {

    /**
     * Lazy, so the database is first fetched when initData or onResume touches it, after the
     * activity has a context.
     */
    val externalPlayerDataBase by lazy { ExternalPlayerDataBase.get(this) }

    /**
     * Rebuilt on every onResume; position i here is position i in every spinner, because the
     * adapter is built from this list in the same order.
     */
    var playerList = arrayListOf<ExternalPlayerModelClass>()

    override fun initViews() {
        binding.includeAppBar.apply {
            tvTitle.text = getString(R.string.player_selection)
            ivBack.setOnClickListener(ActivityClickListener(7, this@PlayerSelectionActivity))
            llAdd.setVisible(true)
            llAdd.setOnClickListener(ViewClickListener(7, this@PlayerSelectionActivity))
            ivAdd.setOnClickListener(ButtonClickListener(6, this@PlayerSelectionActivity))
        }
        // Falls back to "xtream code api" both when the key is absent and when the preferences
        // object is null. Only the exact value "xtream code m3u" keeps the catch-up row hidden.
        val loginType = AppPreferences.preferences?.getString("login_type", "xtream code api") ?: "xtream code api"
        // Catch-up is not offered for M3U logins
        if (loginType != "xtream code m3u") {
            binding.catchupSpinnerView.showView(true)
        }
    }

    override fun initData() {
        loadAds(binding.rlAds, binding.rlAds2)
        // Each containsPackage check stops repeated launches from adding the same package again,
        // so each default is added at most once.
        if (!externalPlayerDataBase.containsPackage("com.mxtech.videoplayer.ad")) {
            externalPlayerDataBase.addPlayer("MX Player", "com.mxtech.videoplayer.ad")
        }
        if (!externalPlayerDataBase.containsPackage("org.videolan.vlc")) {
            externalPlayerDataBase.addPlayer("VLC Player", "org.videolan.vlc")
        }
    }

    override fun onResume() {
        super.onResume()
        playerList = externalPlayerDataBase.getPlayers()
        if (playerList.isEmpty()) playerList = arrayListOf()
        // Both inserts go to index 0, so "Native Player" ends at 0 and "Default Player" at 1, with
        // stored players from 2 on. With MX and VLC stored, the order is Native, Default, MX
        // Player, VLC Player. These two entries exist only in memory and are never written to the
        // database.
        playerList.add(0, ExternalPlayerModelClass("Default Player", "Default Player"))
        playerList.add(0, ExternalPlayerModelClass("Native Player", "Native Player"))

        val items = playerList.map { it.appName }
        // One adapter is shared by all four spinners, so they always list the same entries.
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, items)
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1)

        binding.apply {
            spinnerLive.adapter = adapter
            spinnerMovie.adapter = adapter
            spinnerSeries.adapter = adapter
            spinnerCatchUp.adapter = adapter
        }

        // Index 0 is "Native Player", which is also each preference's default. A stored package
        // that is no longer in the list therefore falls back to Native.
        var idxLive = DEFAULT_INDEX
        var idxMovie = DEFAULT_INDEX
        var idxSeries = DEFAULT_INDEX
        var idxCatchUp = DEFAULT_INDEX

        // Each match overwrites the index, so if two entries share a package name, the later one
        // is selected.
        playerList.forEachIndexed { index, player ->
            if (player.packageName == AppPreferences.getString("live_player_package_name", "Native Player")) idxLive = index
            if (player.packageName == AppPreferences.getString("Movie_player_package_name", "Native Player")) idxMovie = index
            if (player.packageName == AppPreferences.getString("series_player_package_name", "Native Player")) idxSeries = index
            if (player.packageName == AppPreferences.getString("catchup_player_package_name", "Native Player")) idxCatchUp = index
        }

        try {
            binding.spinnerLive.setSelection(idxLive)
            binding.spinnerMovie.setSelection(idxMovie)
            binding.spinnerSeries.setSelection(idxSeries)
            binding.spinnerCatchUp.setSelection(idxCatchUp)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.spinnerLive.onItemSelectedListener = LivePlayerSelectedListener(this)
        binding.spinnerMovie.onItemSelectedListener = MoviePlayerSelectedListener(this)
        binding.spinnerSeries.onItemSelectedListener = SeriesPlayerSelectedListener(this)
        binding.spinnerCatchUp.onItemSelectedListener = CatchUpPlayerSelectedListener(this)
    }

    override fun initListeners() {
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
