package com.velbevel.devplayer.players.exo

import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.velbevel.devplayer.models.CategoryModel
import com.velbevel.devplayer.models.StreamDataModel
import com.wksdev.shark.R
import data.RecentWatchDatabase
import database.StreamDataBase

/** The app's own player: plays the "url" extra and records the watch with where it stopped. */
open class PlayerActivity : AppCompatActivity() {
    protected lateinit var videoView: VideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        videoView = findViewById(R.id.videoView)
        videoView.setMediaController(MediaController(this))
        streamData = intent.getParcelableExtra("model")
        play(intent.getStringExtra("url") ?: return finish())
    }

    fun play(url: String) {
        videoView.setVideoURI(Uri.parse(url))
        videoView.start()
    }

    override fun onPause() {
        super.onPause()
        streamData?.let { stream ->
            RecentWatchDatabase.get(this).addRecentWatch(
                StreamDataBase.currentUserId(), stream, videoView.currentPosition.toLong(), videoView.duration.toLong()
            )
        }
    }

    /** The live channel lists the channel dialog shows and switches in. */
    companion object {
        var categoryList = ArrayList<CategoryModel>()
        var streamList = ArrayList<StreamDataModel>()
        var streamData: StreamDataModel? = null
        var category: CategoryModel? = null
    }
}
