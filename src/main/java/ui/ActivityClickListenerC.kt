package ui

import android.view.View
import app.lorderel.LiveCategoryDialog
import com.velbevel.devplayer.players.exo.PlayerActivity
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
            // Sport guide: back.
            8 -> (host as android.app.Activity).finish()
            // Live channel panel: the previous category.
            16 -> stepLiveCategory(host as LiveCategoryDialog, -1)
        }
    }
}

/** Moves the live channel panel [by] categories on, wrapping round, and loads that category's channels. */
fun stepLiveCategory(dialog: LiveCategoryDialog, by: Int) {
    val list = PlayerActivity.categoryList
    if (list.isEmpty()) return
    val current = list.indexOfFirst { it.categoryId == PlayerActivity.category?.categoryId }
    val next = list[if (current < 0) 0 else Math.floorMod(current + by, list.size)]
    list.forEach { it.isSelected = it === next }
    PlayerActivity.category = next
    dialog.setupCategoryList()
    dialog.loadLiveCategories()
}
