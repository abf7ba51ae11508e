package cache

import com.velbevel.devplayer.models.EpisodeSeasonModel

/** The episodes of the series on screen. */
object SeriesEpisodeCache {
    var episodes: Collection<EpisodeSeasonModel>? = null
}
