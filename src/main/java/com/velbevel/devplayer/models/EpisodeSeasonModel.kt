package com.velbevel.devplayer.models

import java.io.Serializable

/** One episode of a series, from the panel's series information. */
class EpisodeSeasonModel : Serializable {
    var id: String? = null
    var title: String? = null
    var seasonNumber: Int? = null
    var episodeNumber: Int? = null
    var containerExtension: String? = null
    var image: String? = null
    var plot: String? = null
    var duration: String? = null
}
