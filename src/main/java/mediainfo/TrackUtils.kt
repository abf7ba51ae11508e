package mediainfo

import tv.danmaku.ijk.media.player.AndroidMediaPlayer
import tv.danmaku.ijk.media.player.IMediaPlayer

object TrackUtils {
    /** The index of the track of [trackType] being played, or -1. */
    fun getSelectedTrack(player: IMediaPlayer, trackType: Int): Int =
        (player as? AndroidMediaPlayer)?.getSelectedTrack(trackType) ?: -1
}
