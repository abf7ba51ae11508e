package base

import android.view.View
import com.velbevel.devplayer.activities.ClearActivity

/** Empties the app's caches and shows the size left. */
class ClearCacheClick(private val activity: ClearActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        listOfNotNull(activity.cacheDir, activity.externalCacheDir).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
        activity.updateCacheSize()
    }
}
