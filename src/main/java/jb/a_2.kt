package jb

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import ib.c_2
import ib.e_2

/** A trailer player listener: [a] when the player is ready, [j] on an error. */
abstract class a_2 : AbstractYouTubePlayerListener() {
    open fun a(youTubePlayer: e_2) = Unit
    open fun j(youTubePlayer: e_2, playerError: c_2) = Unit

    override fun onReady(youTubePlayer: YouTubePlayer) = a(e_2(youTubePlayer))

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) = j(e_2(youTubePlayer), c_2(error))
}
