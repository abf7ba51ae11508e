package ui

import com.velbevel.devplayer.activities.SeriesDetailActivity
import com.velbevel.devplayer.models.EpisodeSeasonModel
import prefs.AppPreferences

/** A new episode order is shown at once. */
class EpisodeSortCallback(private val activity: SeriesDetailActivity) : (String) -> Unit {
    override fun invoke(sort: String) = activity.setupRecyclerView()

    companion object {
        /**
         * Orders [episodes] by the sort stored under type_EPISODE: by title, newest (the highest
         * episode number) first, or by episode number. Episodes have no rating, so that sort keeps
         * the episode order.
         */
        fun sort(episodes: MutableList<EpisodeSeasonModel>) {
            when (AppPreferences.getString("type_EPISODE", "default")) {
                "title" -> episodes.sortBy { it.title?.lowercase() }
                "year" -> episodes.sortByDescending { it.episodeNumber ?: 0 }
                else -> episodes.sortBy { it.episodeNumber ?: 0 }
            }
        }
    }
}
