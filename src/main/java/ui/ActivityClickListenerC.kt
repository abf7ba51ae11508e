package ui

import android.view.View
import com.velbevel.devplayer.activities.SeriesDetailActivity
import prefs.AppPreferences

/** Click dispatcher: each case is one screen's action. */
class ActivityClickListenerC(private val case: Int, private val host: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            // Series episodes: list, grid, wide grid, then list again.
            7 -> (host as SeriesDetailActivity).apply {
                val next = when (AppPreferences.getInt("seriesItemViewType", 1)) {
                    1 -> 2
                    2 -> 3
                    else -> 1
                }
                AppPreferences.putInt("seriesItemViewType", next)
                setupRecyclerView()
            }
        }
    }
}
