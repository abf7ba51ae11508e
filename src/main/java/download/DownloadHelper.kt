/*
 * Queues a file download with the system DownloadManager for either a movie or an episode. Both
 * public methods resolve the stream URL through StreamRepository and pass the title, URL and
 * extension to enqueue. enqueue builds the request, queues it and shows a toast. The extra
 * arguments are never read.
 */
package download

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.velbevel.devplayer.models.EpisodeSeasonModel
import com.velbevel.devplayer.models.StreamDataModel
import com.wksdev.shark.R
import repositories.StreamRepository
import utils.CustomToast

/** Saves a movie or an episode to the device's Movies folder through the system's downloads. */
class DownloadHelper {

    /**
     * When the stream has no name, its stream id becomes the title.
     */
    fun startDownload(activity: Activity, stream: StreamDataModel, extra: Any?) =
        enqueue(activity, stream.name ?: stream.streamId, StreamRepository(activity).streamUrl(stream), stream.containerExtension)

    fun downloadEpisode(activity: Activity, extra: Any?, episode: EpisodeSeasonModel?) {
        // A null episode queues nothing.
        episode ?: return
        enqueue(activity, episode.title ?: episode.id.orEmpty(), StreamRepository(activity).streamUrl(StreamDataModel(), episode), episode.containerExtension)
    }

    private fun enqueue(activity: Activity, title: String, url: String, extension: String?) {
        // Every character other than letters, digits, space, dot, underscore and hyphen becomes an
        // underscore, and a missing extension defaults to mp4; for example, "Ep 1: Pilot" with a
        // null extension gives "Ep 1_ Pilot.mp4".
        val fileName = title.replace(Regex("[^A-Za-z0-9 ._-]"), "_") + "." + (extension ?: "mp4")
        // The notification stays after the download completes, and the file goes into the Movies
        // folder of this app's own external files directory.
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(title)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_MOVIES, fileName)
        (activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        CustomToast.makeText(2000, 1, activity, activity.getString(R.string.download) + ": " + title).show()
    }
}
