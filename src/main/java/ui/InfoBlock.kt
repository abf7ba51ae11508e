/*
 * Fills the five text rows and hides each row whose value is null or empty. Half the parsed rating
 * goes to the rating bar, and its row is hidden when that comes to zero. The description takes the
 * plot, or the overview when the plot is null.
 */
package ui

import android.widget.TextView
import app.databinding2.IncludeInfoBinding
import com.velbevel.devplayer.models.StreamDataModel
import extensions.setVisible
import utils.ApiUtils

/** Fills a detail screen's information block from [stream]: rows without a value are hidden. */
fun IncludeInfoBinding.show(stream: StreamDataModel, description: TextView) {
    for ((row, text, value) in listOf(
        Triple(layoutGenre, tvGenre, stream.genre),
        Triple(layoutDuration, tvDuration, stream.duration),
        Triple(layoutDirector, tvDirector, stream.director),
        Triple(layoutCast, tvCast, stream.cast),
        Triple(layoutReleaseDate, tvReleaseDate, stream.releaseDate),
    )) {
        text.text = value
        row.setVisible(!value.isNullOrEmpty())
    }
    // A comma decimal becomes a dot before parsing, so "7,4" is read as "7.4". Halving maps a
    // 10-point rating to 5 stars, so 8 becomes 4. A missing rating gives 0, which hides the row.
    val rating = stream.rating?.replace(",", ".")?.let { ApiUtils.parseRating(it) / 2 } ?: 0f
    ratingBar.rating = rating
    layoutRating.setVisible(rating > 0)
    description.text = stream.plot ?: stream.overview
}
