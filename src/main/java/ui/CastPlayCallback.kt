/*
 * Answers the cast-or-play dialog for one episode. Confirm builds the episode's stream URL and
 * loads it on the cast session's remote player with its title and backdrop, set to autoplay.
 * Cancel plays the episode on the device through PlayerLauncher, together with its season's
 * episodes and the activity's stream model.
 */
package ui

import android.app.Activity
import callbacks.ConfirmDialogCallback
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.common.images.WebImage
import android.net.Uri
import com.velbevel.devplayer.activities.SeriesDetailActivity
import com.velbevel.devplayer.models.EpisodeSeasonModel
import com.velbevel.devplayer.models.StreamDataModel
import repositories.StreamRepository
import utils.PlayerLauncher

/** The choice between casting an episode and playing it here. */
class CastPlayCallback(
    private val activity: SeriesDetailActivity,
    private val context: Activity,
    private val castSession: CastSession,
    private val episode: EpisodeSeasonModel,
    private val backdropUrl: String?,
    private val seasonEpisodes: ArrayList<EpisodeSeasonModel>,
) : ConfirmDialogCallback {

    override fun onConfirm() {
        // An empty StreamDataModel goes in with the episode; StreamRepository derives the URL from
        // them.
        val url = StreamRepository(context).streamUrl(StreamDataModel(), episode)
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW).apply {
            putString(MediaMetadata.KEY_TITLE, episode.title.orEmpty())
            if (!backdropUrl.isNullOrEmpty()) addImage(WebImage(Uri.parse(backdropUrl)))
        }
        // The media is always sent as buffered video/mp4, whatever format the URL points to.
        val media = MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setContentType("video/mp4")
            .setMetadata(metadata).build()
        // If the session has no remote media client, nothing is loaded and no message is shown.
        castSession.remoteMediaClient?.load(MediaLoadRequestData.Builder().setMediaInfo(media).setAutoplay(true).build())
    }

    override fun onCancel() = PlayerLauncher.playSeries(context, episode, seasonEpisodes, activity.streamModel)
}
