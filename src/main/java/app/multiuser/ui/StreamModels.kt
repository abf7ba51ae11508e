package app.multiuser.ui

import com.velbevel.devplayer.models.StreamDataModel
import database.StreamDataBase

/** The kinds of stream the panel lists. */
class MovieStream : StreamDataModel() {
    val coverUrl: String? get() = streamIcon ?: cover
}

class SerieStream : StreamDataModel() {
    val coverUrl: String? get() = cover ?: streamIcon
}

open class LiveStream : StreamDataModel()

/** A live channel shown with its TV guide: its programmes in the stored guide. */
class EmbeddedEpgProgrammes : LiveStream() {
    var programmes: List<StreamDataBase.EpgProgramme> = emptyList()
}

/** The model for a stream of the given type. */
fun newStream(type: String): StreamDataModel = when (type) {
    "movie" -> MovieStream()
    "series" -> SerieStream()
    "live" -> LiveStream()
    else -> StreamDataModel()
}
