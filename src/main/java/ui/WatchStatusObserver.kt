package ui

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.Observer
import com.velbevel.devplayer.activities.SeriesDetailActivity
import com.velbevel.devplayer.models.EpisodeSeasonModel
import com.wksdev.shark.R
import prefs.AppPreferences

/**
 * Where the episode stopped last time: with a position the user resumes or starts over (the
 * player reads `resumeFrom`), else it plays from the start.
 */
class WatchStatusObserver(
    private val view: View,
    private val activity: SeriesDetailActivity,
    private val episode: EpisodeSeasonModel,
) : Observer<Long> {
    override fun onChanged(value: Long) {
        if (value <= 0L) {
            AppPreferences.putBoolean("resumeFrom", false)
            activity.playEpisode(episode)
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(episode.title)
            .setItems(arrayOf(activity.getString(R.string.resume), activity.getString(R.string.start_over))) { _, which ->
                AppPreferences.putBoolean("resumeFrom", which == 0)
                activity.playEpisode(episode)
            }
            .show()
    }
}
