package helper

import android.view.View
import android.widget.PopupMenu
import com.velbevel.devplayer.models.StreamDataModel
import com.wksdev.shark.R
import database.StreamDataBase

/** The pop-up menu of a stream in a list: favourite on or off. */
class PopUpHelper {
    fun showStreamPopup(anchor: View, stream: StreamDataModel, onChanged: () -> Unit) {
        val db = StreamDataBase.get(anchor.context)
        val userId = StreamDataBase.currentUserId()
        val isFavourite = db.isFavourite(userId, stream.streamType, stream.streamId)
        val menu = PopupMenu(anchor.context, anchor)
        menu.menu.add(if (isFavourite) R.string.remove_from_fav else R.string.add_to_fav)
        menu.setOnMenuItemClickListener {
            if (isFavourite) db.removeFavourite(userId, stream.streamType, stream.streamId) else db.addFavourite(userId, stream)
            onChanged()
            true
        }
        menu.show()
    }
}
