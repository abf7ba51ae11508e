/*
 * parseM3u reads the file line by line, pairing the latest #EXTINF line with the next line that is
 * not a comment, and channel turns each pair into a stream model built by newStream for its type.
 * Progress goes to the Callback every 100 entries and once at the end, even for an empty playlist.
 */
package repositories

import app.multiuser.ui.newStream
import com.velbevel.devplayer.models.StreamDataModel
import java.io.File

/**
 * Reads an M3U playlist: each #EXTINF entry (tvg-id, tvg-name, tvg-logo, group-title and the
 * name after the comma) with the URL on the line after it. The URL tells the kind: /movie/ and
 * /series/ paths are movies and series, the rest live channels.
 */
class M3uParser {

    interface Callback {
        fun onProgress(count: Int)
    }

    /**
     * Matches key="value" pairs; a value cannot contain a double quote.
     */
    private val attribute = Regex("([\\w-]+)=\"([^\"]*)\"")

    fun parseM3u(path: String, callback: Callback): ArrayList<StreamDataModel>? {
        val file = File(path)
        // A missing file gives null rather than an empty list.
        if (!file.exists()) return null
        val channels = ArrayList<StreamDataModel>()
        var info: String? = null
        file.forEachLine { raw ->
            val line = raw.trim()
            when {
                line.startsWith("#EXTINF") -> info = line
                line.isEmpty() || line.startsWith("#") -> Unit
                // A URL line with no #EXTINF before it is skipped, and a second #EXTINF before a
                // URL replaces the first.
                info != null -> {
                    channels.add(channel(info!!, line, channels.size))
                    info = null
                    if (channels.size % 100 == 0) callback.onProgress(channels.size)
                }
            }
        }
        callback.onProgress(channels.size)
        return channels
    }

    private fun channel(info: String, url: String, index: Int): StreamDataModel {
        val attributes = attribute.findAll(info).associate { it.groupValues[1] to it.groupValues[2] }
        val type = when {
            url.contains("/movie/") -> "movie"
            url.contains("/series/") -> "series"
            else -> "live"
        }
        return newStream(type).apply {
            streamType = type
            // The id is the last path segment up to its first dot, so ".../movie/u/p/123.mkv"
            // gives "123"; with no segment, the entry's position in the list is used.
            streamId = url.substringAfterLast('/').substringBefore('.').takeIf { it.isNotEmpty() } ?: index.toString()
            // The text after the last comma wins, and tvg-name is used only when that is empty.
            name = info.substringAfterLast(',').trim().ifEmpty { attributes["tvg-name"] }
            streamIcon = attributes["tvg-logo"]?.ifEmpty { null }
            epgChannelId = attributes["tvg-id"]?.ifEmpty { null }
            categoryId = attributes["group-title"]?.ifEmpty { null }
            // Only an extension of 2 to 4 characters counts, so "mkv" or "ts" is kept; a URL
            // without a dot gives null.
            containerExtension = url.substringAfterLast('.', "").takeIf { it.length in 2..4 }
            this.url = url
            if (type == "series") seriesId = streamId
        }
    }
}
