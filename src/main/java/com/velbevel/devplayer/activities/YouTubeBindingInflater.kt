/*
 * Builds an ActivityYouTubePlayerBinding by inflating activity_you_tube_player, requiring its
 * YouTubePlayerView (throwing with the id's name if absent) and pairing it with the root view.
 */
package com.velbevel.devplayer.activities

import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.databinding2.ActivityYouTubePlayerBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.wksdev.shark.R

object YouTubeBindingInflater : (LayoutInflater) -> ActivityYouTubePlayerBinding {

    override fun invoke(inflater: LayoutInflater): ActivityYouTubePlayerBinding {
        val view = inflater.inflate(
            R.layout.activity_you_tube_player,
            null,
            false
        )


        val youTubePlayerView =
            view.findViewById<YouTubePlayerView>(R.id.youtubePlayerView) ?: run {
                throw NullPointerException("Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.youtubePlayerView
                    )
                )
                )
            }

        // The root must be a RelativeLayout; any other root type throws ClassCastException here.
        return ActivityYouTubePlayerBinding(
            view as RelativeLayout,
            youTubePlayerView
        )
    }

}
