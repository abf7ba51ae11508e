package ui

import com.velbevel.devplayer.activities.SeriesDetailActivity

/** A new episode order is shown at once. */
class EpisodeSortCallback(private val activity: SeriesDetailActivity) : (String) -> Unit {
    override fun invoke(sort: String) = activity.setupRecyclerView()
}
