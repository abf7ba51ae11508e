package com.velbevel.devplayer.models

import java.io.Serializable

/** What the film-information service knows of a movie or series. */
class TmdbInfo : Serializable {
    var id: Int? = null
    var releaseDate: String? = null
    var genres: List<Genre>? = null
    var director: String? = null
    var backdrop_path: String? = null
    var overview: String? = null
    var runtime: Int? = null
    var voteAverage: Double? = null
    var credits: Credits? = null

    /** The runtime as the screens show it, e.g. "1h 52m". */
    val duration: String?
        get() = runtime?.takeIf { it > 0 }?.let { if (it >= 60) "${it / 60}h ${it % 60}m" else "${it}m" }

    class Genre(val name: String?) : Serializable
    class CastModel(val name: String?, val character: String?, val profilePath: String?) : Serializable
    class Credits(val castList: List<CastModel>?) : Serializable
}
