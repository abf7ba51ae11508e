package com.velbevel.devplayer.players.exo

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.lorderel.LiveCategoryDialog
import com.velbevel.devplayer.activities.CatchUpActivity
import com.velbevel.devplayer.models.CategoryModel
import com.velbevel.devplayer.models.StreamDataModel
import helper.PopUpHelper
import repositories.StreamRepository

/**
 * The player for live channels: the channel panel switches channels, and a channel with an
 * archive opens its catch-up list.
 */
class StreamLiveExoIJKPlayerActivity : PlayerActivity(), LiveCategoryDialog.PlaybackListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        // From the channel list: the channel with its category; the list it was chosen from is
        // already the channel list. Other starts begin with none.
        val listed = intent.getParcelableExtra<StreamDataModel>("epg")
        if (listed != null) intent.putExtra("model", listed) else streamList = ArrayList()
        category = intent.getParcelableExtra<CategoryModel>("category")
        intent.putExtra("type", "live")
        super.onCreate(savedInstanceState)
        binding.ivChannels.visibility = View.VISIBLE
        binding.ivChannels.setOnClickListener {
            LiveCategoryDialog().apply { popUpHelper = PopUpHelper() }.show(supportFragmentManager, "channels")
        }
        binding.ivCatchUp.setOnClickListener {
            val stream = streamData ?: return@setOnClickListener
            startActivity(Intent(this, CatchUpActivity::class.java).putExtra("model", stream))
        }
        showCatchUp()
    }

    private fun showCatchUp() {
        binding.ivCatchUp.visibility = if (streamData?.tvArchive == "1") View.VISIBLE else View.GONE
    }

    /** A channel was chosen in the panel: play it. */
    override fun onListUpdated() {
        val stream = streamData ?: return
        play(StreamRepository(this).streamUrl(stream))
        showCatchUp()
    }
}
