/*
 * Reads the video id from the "youtube_trailer" extra and closes at once when it is absent. It
 * adds the player view as a lifecycle observer, so the view follows the activity's lifecycle. Once
 * the IFrame player reports ready, it loads the video from zero seconds with controls shown.
 */
package com.velbevel.devplayer.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

/** Plays the "youtube_trailer" video full screen. */
class YouTubePlayerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = YouTubeBindingInflater(layoutInflater)
        setContentView(binding.root)
        val videoId = intent.getStringExtra("youtube_trailer") ?: return finish()
        lifecycle.addObserver(binding.youtubePlayerView)
        binding.youtubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) = youTubePlayer.loadVideo(videoId, 0f)
        }, true, IFramePlayerOptions.Builder().controls(1).build())
    }
}
