/*
 * Builds a PopupMenu for one stream with items that depend on its current state. It always offers
 * a favourite toggle. It offers add-to-playlist only when the anchor's context is an Activity, and
 * a remove item only when the stream is among the user's recent watches of its type. Any selection
 * then calls onChanged.
 */
package helper

import android.app.Activity
import android.view.View
import android.widget.PopupMenu
import com.velbevel.devplayer.models.StreamDataModel
import com.wksdev.shark.R
import data.RecentWatchDatabase
import database.StreamDataBase

/** The pop-up menu of a stream in a list: favourite on or off, add to a playlist, remove from recent watches. */
class PopUpHelper {
    fun showStreamPopup(anchor: View, stream: StreamDataModel, onChanged: () -> Unit) {
        val context = anchor.context
        val db = StreamDataBase.get(context)
        val recent = RecentWatchDatabase.get(context)
        val userId = StreamDataBase.currentUserId()
        // A null stream type is treated as "movie" for both databases.
        val type = stream.streamType ?: "movie"
        // Favourite and recent state are read once, when the menu is built, and a tap acts on that
        // snapshot.
        val isFavourite = db.isFavourite(userId, type, stream.streamId)
        val isRecent = recent.getRecentWatches(userId, type).any { it.streamId == stream.streamId }
        val menu = PopupMenu(context, anchor)
        menu.menu.add(0, 1, 0, if (isFavourite) R.string.remove_favourite else R.string.add_favourite)
        if (context is Activity) menu.menu.add(0, 2, 0, R.string.add_to_playlist)
        if (isRecent) menu.menu.add(0, 3, 0, R.string.remove_recent_watch)
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                1 -> if (isFavourite) db.removeFavourite(userId, type, stream.streamId) else db.addFavourite(userId, stream)
                2 -> DialogManager().showAddToPlaylistDialog(context as Activity, stream, null, null)
                // The recent watch is removed by series id when one is set and by stream id
                // otherwise, while isRecent above matched on stream id.
                3 -> recent.deleteRecentWatch(userId, type, stream.seriesId ?: stream.streamId)
            }
            // onChanged also runs after the playlist choice, before that dialog has added
            // anything.
            onChanged()
            true
        }
        menu.show()
    }
}
