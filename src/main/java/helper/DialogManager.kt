/*
 * Builds a stream's options dialog and its playlist picker from StreamDataBase for the current
 * user. show offers play, a favourite toggle and add-to-playlist; the last opens
 * showAddToPlaylistDialog. That dialog lists the user's playlists plus a final "new playlist" row,
 * which asks for a name first. DialogCallback.onDone is called after a favourite change or an
 * addition. showPlaylistDialog only forwards, and neither extra argument is read.
 */
package helper

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.widget.Button
import android.widget.EditText
import com.velbevel.devplayer.models.StreamDataModel
import com.wksdev.shark.R
import database.StreamDataBase
import interfaces.DialogCallback
import utils.PlayerLauncher
import utils.ThemeUtils

/** The options dialog of a stream and the add-to-playlist dialog. */
class DialogManager {

    /** Play, favourite on or off, add to a playlist; [callback] hears when the list changed. */
    fun show(context: Context, item: StreamDataModel, callback: DialogCallback, extra: Any?) {
        val db = StreamDataBase.get(context)
        val userId = StreamDataBase.currentUserId()
        // The favourite state is read once, when the dialog is built, so both the second option's
        // label and what a tap on it does follow this snapshot.
        val isFavourite = db.isFavourite(userId, item.streamType, item.streamId)
        val options = arrayOf(
            context.getString(R.string.play),
            context.getString(if (isFavourite) R.string.remove_favourite else R.string.add_favourite),
            context.getString(R.string.add_to_playlist),
        )
        AlertDialog.Builder(context)
            .setTitle(item.name)
            .setItems(options) { _, which ->
                when (which) {
                    // Play and add-to-playlist need an Activity, and from any other Context those
                    // taps do nothing; a null stream type plays as "movie".
                    0 -> if (context is Activity) PlayerLauncher.launch(context, item, item.categoryId, item.streamType ?: "movie")
                    1 -> {
                        if (isFavourite) db.removeFavourite(userId, item.streamType, item.streamId) else db.addFavourite(userId, item)
                        // The callback runs only after a favourite change, never after play.
                        callback.onDone()
                    }
                    2 -> if (context is Activity) showAddToPlaylistDialog(context, item, callback, null)
                }
            }
            .show()
    }

    /** Puts [model] in one of the user's playlists, or in a new one named here. */
    fun showAddToPlaylistDialog(activity: Activity, model: StreamDataModel, callback: DialogCallback?, extra: Any?) {
        val db = StreamDataBase.get(activity)
        val userId = StreamDataBase.currentUserId()
        val playlists = db.getPlaylists(userId)
        // The new-playlist row is appended last, so an index equal to playlists.size selects it;
        // with two playlists, which = 2 means new. Null names show as empty rows.
        val names = playlists.map { it.categoryName ?: "" } + activity.getString(R.string.new_playlist)
        AlertDialog.Builder(activity)
            .setTitle(R.string.add_to_playlist)
            .setItems(names.toTypedArray()) { _, which ->
                if (which < playlists.size) {
                    // A playlist with no id returns early, which skips both the addition and the
                    // toast.
                    db.addToPlaylist(playlists[which].categoryId ?: return@setItems, model)
                    addedTo(activity, callback)
                } else {
                    val input = EditText(activity)
                    AlertDialog.Builder(activity)
                        .setTitle(R.string.new_playlist)
                        .setView(input)
                        .setPositiveButton(R.string.ok) { _, _ ->
                            val name = input.text.toString().trim()
                            // A blank name, after trimming, adds nothing, though the dialog still
                            // closes.
                            if (name.isNotEmpty()) {
                                // The value addPlaylist returns is used as the target playlist for
                                // the stream.
                                db.addToPlaylist(db.addPlaylist(userId, name), model)
                                addedTo(activity, callback)
                            }
                        }
                        .setNegativeButton(R.string.cancel, null)
                        .show()
                }
            }
            .show()
    }

    fun showPlaylistDialog(activity: Activity, model: StreamDataModel, callback: DialogCallback?, extra: Any?) =
        showAddToPlaylistDialog(activity, model, callback, extra)

    private fun addedTo(activity: Activity, callback: DialogCallback?) {
        // Confirms the addition with a toast before it tells the callback.
        app.utils.ToastMaker.makeToast(3000, 1, activity, activity.getString(R.string.added_to_playlist)).show()
        callback?.onDone()
    }

    companion object {
        /** Gives a dialog button the theme's colour. */
        @JvmStatic
        fun setupButton(button: Button, context: Context) {
            // The button's background is set to the theme colour.
            button.setBackgroundColor(ThemeUtils.getThemeColor(context))
        }
    }
}
