/*
 * Saves the package name of the player at the selected spinner position under a fixed preference
 * key. The four subclasses only fix that key, one each for live, movie, series and catch-up.
 * Spinner positions are taken to match indexes in the activity's playerList.
 */
package ui

import android.view.View
import android.widget.AdapterView
import com.velbevel.devplayer.activities.PlayerSelectionActivity
import prefs.AppPreferences

/** Stores the player chosen in one of the player choice's spinners under [key]. */
open class PlayerSelectedListener(private val activity: PlayerSelectionActivity, private val key: String) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A position outside playerList stores nothing, so the earlier choice stays.
        activity.playerList.getOrNull(position)?.let { AppPreferences.putString(key, it.packageName) }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}

class LivePlayerSelectedListener(activity: PlayerSelectionActivity) : PlayerSelectedListener(activity, "live_player_package_name")

/**
 * The key starts with a capital M, unlike the other three; code reading it has to use the same
 * spelling.
 */
class MoviePlayerSelectedListener(activity: PlayerSelectionActivity) : PlayerSelectedListener(activity, "Movie_player_package_name")

class SeriesPlayerSelectedListener(activity: PlayerSelectionActivity) : PlayerSelectedListener(activity, "series_player_package_name")

class CatchUpPlayerSelectedListener(activity: PlayerSelectionActivity) : PlayerSelectedListener(activity, "catchup_player_package_name")
