package ui

import android.app.Activity
import com.velbevel.devplayer.models.TmdbInfo
import utils.CustomToast

/** A tap on a cast member names the part they play. */
class CastClickCallback(private val activity: Activity) : (TmdbInfo.CastModel) -> Unit {
    override fun invoke(cast: TmdbInfo.CastModel) {
        val text = listOfNotNull(cast.name, cast.character).joinToString(" - ")
        if (text.isNotEmpty()) CustomToast.makeText(2000, 2, activity, text).show()
    }
}
