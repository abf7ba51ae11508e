/*
 * Reads the stream named by the intent from the local store for the current user and forwards it
 * to the series or movie detail screen. It then finishes, so it does not stay on the back stack.
 */
package app.multiuser.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.velbevel.devplayer.activities.MovieDetailActivity
import com.velbevel.devplayer.activities.SeriesDetailActivity
import database.StreamDataBase

/** Opens the detail screen of the stream named by "itemId" and "type", with its stored model. */
class DetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing type defaults to movie, and any type other than series also opens the movie
        // screen.
        val type = intent.getStringExtra("type") ?: "movie"
        val stream = StreamDataBase.get(this).getStream(StreamDataBase.currentUserId(), type, intent.getStringExtra("itemId") ?: "")
        // When no stored stream matches, nothing opens and the activity simply closes.
        if (stream != null) {
            val target = if (type == "series") SeriesDetailActivity::class.java else MovieDetailActivity::class.java
            startActivity(Intent(this, target).putExtra("type", type).putExtra("model", stream))
        }
        finish()
    }
}
