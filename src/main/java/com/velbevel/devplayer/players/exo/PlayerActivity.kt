/*
 * The in-app player. onCreate reads the type, the stream, the current episode and the episode list
 * from the intent, sets up the IJKPlayerHelper and picks a URL to play. play sets the title and
 * starts from the resume position. onPause stores the position and duration in RecentWatchDatabase
 * and flags the recent lists for refresh. When playback ends, offerNext may show AutoPlayDialog
 * for the next item. streamData sits in the companion, so every instance and the live subclass
 * share it.
 */
package com.velbevel.devplayer.players.exo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding2.ActivityPlayerBinding
import app.lorderel.AutoPlayDialog
import app.player.ui.MediaInfoAction
import com.velbevel.devplayer.models.CategoryModel
import com.velbevel.devplayer.models.EpisodeSeasonModel
import com.velbevel.devplayer.models.StreamDataModel
import com.velbevel.devplayer.players.ijk.activities.IJKPlayerHelper
import data.RecentWatchDatabase
import database.StreamDataBase
import prefs.AppPreferences
import repositories.StreamRepository
import utils.RefreshFlags

/**
 * The app's own player: plays the "url" extra from where it stopped (when resume is on), records
 * the watch when left, and offers the next episode or movie when one ends.
 */
open class PlayerActivity : AppCompatActivity() {
    lateinit var binding: ActivityPlayerBinding
    /**
     * A getter rather than a stored value, so it always reads the view from the current binding.
     */
    val player: IJKPlayerHelper get() = binding.playerView
    protected var type = "movie"
    private var episode: EpisodeSeasonModel? = null
    private var episodes: List<EpisodeSeasonModel> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        type = intent.getStringExtra("type") ?: "movie"
        // streamData is static, so each new player start overwrites it for all code that reads it.
        streamData = intent.getParcelableExtra("model")
        episode = intent.getSerializableExtra("episode") as? EpisodeSeasonModel
        @Suppress("UNCHECKED_CAST")
        episodes = intent.getSerializableExtra("episodes") as? ArrayList<EpisodeSeasonModel> ?: emptyList()
        player.setup(binding, type)
        player.onCompletion = ::offerNext
        binding.ivInfo.setOnClickListener(MediaInfoAction(player))
        // The "url" extra wins. Otherwise a URL is built from the stream and any episode. With
        // neither available, the activity closes.
        play(intent.getStringExtra("url") ?: streamData?.let { StreamRepository(this).streamUrl(it, episode) } ?: return finish())
    }

    fun play(url: String) {
        binding.tvTitle.text = episode?.title ?: streamData?.name
        player.setVideoPath(url, resumePosition())
    }

    /** Where the item stopped last time, when resume is on and the user did not start over. */
    private fun resumePosition(): Long {
        // resumeFrom is read and then reset to true, so a false set elsewhere skips resuming for
        // one start only.
        val resume = RefreshFlags.isResumeEnabled() && AppPreferences.getBoolean("resumeFrom", true)
        AppPreferences.putBoolean("resumeFrom", true)
        val stream = streamData ?: return -1L
        // -1 means no resume position. Live streams never resume.
        if (!resume || type == "live") return -1L
        val id = episode?.id ?: stream.streamId
        // A stored position of zero or less also becomes -1.
        return RecentWatchDatabase.get(this).getPosition(StreamDataBase.currentUserId(), type, id).takeIf { it > 0 } ?: -1L
    }

    override fun onPause() {
        super.onPause()
        val stream = streamData ?: return
        episode?.let {
            // The episode's id and season are written onto the shared stream before saving, so the
            // recent-watch entry points at the episode.
            stream.episodeId = it.id
            stream.seasonNumber = it.seasonNumber
        }
        val media = player.mediaPlayer
        RecentWatchDatabase.get(this).addRecentWatch(
            StreamDataBase.currentUserId(), stream, player.currentPosition.toLong(), media?.duration ?: 0L
        )
        // Only series and movies raise a refresh flag, so live playback changes no list.
        when (type) {
            "series" -> RefreshFlags.recentSeries = true
            "movie" -> RefreshFlags.recentMovies = true
        }
        player.pause()
    }

    override fun onDestroy() {
        player.stopPlayback()
        super.onDestroy()
    }

    /** The next episode of the season, or the next movie of the category, when auto-play is on. */
    private fun offerNext() {
        val stream = streamData ?: return
        val next: Pair<String?, () -> Unit> = when {
            type == "series" && AppPreferences.getBoolean("auto_play_next_series", true) -> {
                // If the current episode is not in the list, the index is -1, so index + 1 is 0
                // and the first episode is offered.
                val index = episodes.indexOfFirst { it.id == episode?.id }
                // After the last episode there is nothing to offer, so no dialog is shown.
                val nextEpisode = episodes.getOrNull(index + 1) ?: return
                nextEpisode.title to {
                    episode = nextEpisode
                    play(StreamRepository(this).streamUrl(stream, nextEpisode))
                }
            }
            type == "movie" && AppPreferences.getBoolean("auto_play_next_movies", false) -> {
                // The "category_id" extra takes priority over the stream's own categoryId.
                val movies = StreamRepository(this).getStreams("movie", intent.getStringExtra("category_id") ?: stream.categoryId)
                // As with episodes, a movie not found in the list leads to the first movie being
                // offered.
                val nextMovie = movies.getOrNull(movies.indexOfFirst { it.streamId == stream.streamId } + 1) ?: return
                nextMovie.name to {
                    streamData = nextMovie
                    play(StreamRepository(this).streamUrl(nextMovie))
                }
            }
            else -> return
        }
        AutoPlayDialog().apply {
            title = next.first
            // Only the first comma-separated entry of backdropPath is used. With no backdropPath,
            // the cover is used instead.
            backdrop = stream.backdropPath?.substringBefore(',') ?: stream.cover
            onPlay = next.second
        }.show(supportFragmentManager, "autoPlay")
    }

    /** The live channel lists the channel dialog shows and switches in. */
    companion object {
        /**
         * These statics outlive any single activity, so the channel dialog and later players see
         * whatever was set last.
         */
        var categoryList = ArrayList<CategoryModel>()
        var streamList = ArrayList<StreamDataModel>()
        var streamData: StreamDataModel? = null
        var category: CategoryModel? = null
    }
}
