package base

import android.view.View
import com.velbevel.devplayer.activities.ClearActivity
import utils.ApiUtils

/** Empties the app's caches and shows the size left. */
class ClearCacheClick(private val activity: ClearActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        ApiUtils.clearCache(activity, false)
        activity.updateCacheSize()
    }
}
