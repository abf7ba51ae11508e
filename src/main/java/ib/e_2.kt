package ib

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/** The trailer player: [d] loads and plays a video, [b] only cues it. */
class e_2(val player: YouTubePlayer) {
    fun d(videoId: String, startSeconds: Float) = player.loadVideo(videoId, startSeconds)
    fun b(videoId: String, startSeconds: Float) = player.cueVideo(videoId, startSeconds)
}
