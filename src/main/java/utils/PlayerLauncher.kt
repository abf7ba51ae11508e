/*
 * Starts playback of live, series, catchup and movie streams in either a built-in player or an
 * external-player screen, chosen by a stored preference. Every entry point ends in start, which
 * looks up the type's preference key, attaches the caller's extras only for a built-in player, and
 * always adds url and type.
 */
package utils

import android.app.Activity
import android.content.Intent
import com.velbevel.devplayer.activities.ExternalPlayerActivity
import com.velbevel.devplayer.models.EpisodeSeasonModel
import com.velbevel.devplayer.models.StreamDataModel
import com.velbevel.devplayer.players.exo.PlayerActivity
import com.velbevel.devplayer.players.exo.StreamLiveExoIJKPlayerActivity
import prefs.AppPreferences
import repositories.StreamRepository

/** Starts the player the user chose for a stream's type: the app's own, or an external package. */
object PlayerLauncher {

    /**
     * Any type other than live, series or catchup, including an unknown one, falls back to the
     * movie key.
     */
    private fun playerKey(type: String) = when (type) {
        "live" -> "live_player_package_name"
        "series" -> "series_player_package_name"
        "catchup" -> "catchup_player_package_name"
        else -> "Movie_player_package_name"
    }

    /**
     * Both "Native Player" and "Default Player" count as built-in, and with nothing stored the
     * built-in player is used.
     */
    fun isNativePlayer(type: String): Boolean =
        AppPreferences.getString(playerKey(type), "Native Player").let { it == "Native Player" || it == "Default Player" }

    /**
     * Live streams go to the live player class; every other type goes to PlayerActivity.
     */
    fun launch(activity: Activity, model: StreamDataModel, categoryId: String?, type: String) {
        val url = StreamRepository(activity).streamUrl(model)
        start(activity, type, url, Intent().apply {
            putExtra("model", model)
            putExtra("category_id", categoryId)
        }, if (type == "live") StreamLiveExoIJKPlayerActivity::class.java else PlayerActivity::class.java)
    }

    /** Plays [episode] of the series (the season's first when none), with its season as the queue. */
    fun playSeries(
        activity: Activity,
        episode: EpisodeSeasonModel?,
        seasonEpisodes: ArrayList<EpisodeSeasonModel>,
        streamModel: StreamDataModel?,
    ) {
        // Returns without starting anything when there is no episode and the season list is empty,
        // or when the series model is null.
        val current = episode ?: seasonEpisodes.firstOrNull() ?: return
        val series = streamModel ?: return
        val url = StreamRepository(activity).streamUrl(series, current)
        start(activity, "series", url, Intent().apply {
            putExtra("model", series)
            putExtra("episode", current)
            putExtra("episodes", seasonEpisodes)
        }, PlayerActivity::class.java)
    }

    fun playUrl(activity: Activity, type: String, url: String, extras: Intent) =
        start(activity, type, url, extras, PlayerActivity::class.java)

    private fun start(activity: Activity, type: String, url: String, extras: Intent, nativePlayer: Class<*>) {
        val intent = if (isNativePlayer(type)) {
            Intent(activity, nativePlayer).putExtras(extras)
        } else {
            // This path drops the caller's extras and passes only the stored package name as
            // player_type.
            Intent(activity, ExternalPlayerActivity::class.java)
                .putExtra("player_type", AppPreferences.getString(playerKey(type), ""))
        }
        intent.putExtra("url", url)
        intent.putExtra("type", type)
        activity.startActivity(intent)
    }
}
