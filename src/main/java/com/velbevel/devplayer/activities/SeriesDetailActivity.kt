/*
 * Shows the detail screen for one series and lets the user pick a season, choose an episode, play
 * it, cast it, download it or watch its trailer. initViews reads a StreamDataModel from the intent
 * extras, fills the info panel from it, registers the LiveData observers and then asks the view
 * model for series info and TMDB info. The tmdbInfo observer fills only the fields the model left
 * empty, writing them back into streamModel. The seriesInfo observer copies SeriesEpisodeCache
 * into allEpisodes, derives sorted season numbers and chooses a starting season from the user's
 * recent-watch row. selectSeason filters allEpisodes into seasonEpisodes and rebuilds the list,
 * and playback goes through playEpisode or PlayerLauncher.
 */
package com.velbevel.devplayer.activities

import adapters.BackdropPagerAdapter
import adapters.EpisodeAdapter
import adapters.SeasonAdapter
import android.content.Intent
import android.content.res.Configuration
import android.database.Cursor
import android.os.Bundle
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cache.SeriesEpisodeCache
import com.velbevel.devplayer.models.EpisodeSeasonModel
import com.velbevel.devplayer.models.StreamDataModel
import com.velbevel.devplayer.viewmodels.MovieSeriesViewModel
import com.google.android.gms.cast.framework.CastContext
import com.wksdev.shark.R
import credits.CastAdapter
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivitySeriesDetailBinding
import download.DownloadHelper
import extensions.LogUtils
import extensions.ViewUtils
import extensions.clickWithDebounce
import extensions.setSafeClickListener
import helper.DialogManager
import helper.PopUpHelper
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import java.util.Random
import javax.inject.Inject
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import ru.tinkoff.scrollingpagerindicator.ViewPagerAttacher
import prefs.AppPreferences
import data.RecentWatchDatabase
import transformers.BackdropPageTransformer
import ui.ActivityClickListenerC
import ui.BaseActivity
import ui.CastClickCallback
import ui.CastPlayCallback
import ui.EpisodeSortCallback
import ui.FocusChangeHandler
import ui.ReadMoreSpan
import ui.WatchStatusObserver
import utils.ApiUtils
import utils.BackgroundUtils
import utils.DialogDismissCallback
import utils.DialogUtils
import utils.PlayerLauncher
import utils.RefreshFlags
import app.utils.ToastMaker

/**
 * Activity that owns the series detail screen. It is its own click listener for every button, its
 * own season-selection listener for the season dialog and its own episode listener for the episode
 * list, so all user input funnels back into the methods below.
 */
@AndroidEntryPoint
class SeriesDetailActivity : BaseActivity<ActivitySeriesDetailBinding>(ActivitySeriesDetailBinding::inflate),
    View.OnClickListener, SeasonAdapter.OnSeasonSelectedListener, EpisodeAdapter.EpisodeClickListener {
    /**
     * Declared for injection, but onCreate also assigns a new instance before calling
     * super.onCreate.
     */
    @Inject
    lateinit var dialogManager: DialogManager

    /**
     * Mirrors the last value of favouriteStatus. The favourite button passes it to
     * addOrRemoveFavourite, so it must track that LiveData for the toggle to go the right way.
     */
    private var isFavourite = false
    /**
     * Created lazily by viewModels() and scoped to this activity, so every observer below and
     * every request share one instance.
     */
    val viewModel: MovieSeriesViewModel by viewModels()

    /**
     * The series being shown, starting from the "model" intent extra and replaced by each
     * seriesInfo value. It may be null, so every read uses a safe call. The tmdbInfo observer
     * mutates its fields to fill gaps.
     */
    internal var streamModel: StreamDataModel? = null
    private var backdropAdapter: BackdropPagerAdapter? = null
    /**
     * Image URLs for the backdrop pager. setupBackdrop rebuilds the list from streamModel, and
     * playEpisode picks a random entry as the cast image.
     */
    private var backdropUrls: ArrayList<String>? = ArrayList()

    /**
     * Full episode list for the series, copied from SeriesEpisodeCache on each seriesInfo update.
     */
    private val allEpisodes = ArrayList<EpisodeSeasonModel>()
    /**
     * Episodes of selectedSeason only, in the cache's order. The list is refilled by selectSeason
     * and handed unsorted to the player as the playlist.
     */
    private val seasonEpisodes = ArrayList<EpisodeSeasonModel>()
    /**
     * Distinct season numbers in ascending order, built in the seriesInfo observer. Episodes
     * without a season number count as season 0.
     */
    private val seasonNumbers = ArrayList<Int>()

    /**
     * Episode the play buttons start. It comes from the recent-watch match; when that is null, it
     * becomes the first entry of the sorted season list in setupRecyclerView.
     */
    private var currentEpisode: EpisodeSeasonModel? = null
    /**
     * A season number, not a list index. It starts at INITIAL_INDEX and is changed only by the
     * recent-watch match and by selectSeason.
     */
    private var selectedSeason = INITIAL_INDEX

    /**
     * Kept so setupTrailerPlayer can hand the same listener object to initialize.
     */
    private var youTubeListener: AbstractYouTubePlayerListener? = null
    /**
     * Set only in the listener's onReady. Once set, later trailer loads reuse it instead of
     * initialising the view again.
     */
    private var youTubePlayer: YouTubePlayer? = null

    /**
     * Rebuilt from a fresh sorted copy on every setupRecyclerView call.
     */
    private var episodeListAdapter: EpisodeAdapter? = null

    @Inject
    lateinit var downloadHelper: DownloadHelper

    @Inject
    lateinit var popUpHelper: PopUpHelper

    /**
     * Gives the three lateinit helpers values before calling super.onCreate. Reading a lateinit
     * field before assignment throws, so this order keeps them usable from anything reached during
     * that call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        dialogManager = DialogManager()
        downloadHelper = DownloadHelper()
        popUpHelper = PopUpHelper()
        super.onCreate(savedInstanceState)
    }

    /**
     * Fills the screen from the intent model, then requests series and TMDB data. The season
     * controls stay hidden until episodes arrive.
     */
    override fun initViews() {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // The "type" extra is read and discarded.
        intent?.extras?.getString("type")
        streamModel = intent.extras?.getParcelable("model")

        binding.apply {
            tvCurrentEpisodeName.requestFocus()

            ViewUtils.hide(tvNoDataFound, true)

            // Observers are registered here, before the two requests at the end of this block, so
            // their results reach the handlers below.
            observeViewModel()

            ivMainBack.onFocusChangeListener = FocusChangeHandler(this, 0)
            ViewUtils.show(includeFavPlaylistTrailerLayout.layoutPlaylist, true)

            tvSeriesName.text = streamModel?.name ?: ""

            castRecyclerView?.let { ViewUtils.hide(it, true) }

            // The whole info panel is wrapped so a failure in any field only prints a stack trace.
            // The TMDB requests after the try still run.
            try {
                includeInfoLayout.apply {
                    // Must run before bannerUrl is computed, because it fills backdropUrls from
                    // the model.
                    setupBackdrop()
                    ViewUtils.hide(layoutDuration, true)

                    // Director, release date, genre and cast follow one rule: a non-empty value is
                    // shown; otherwise the text becomes N/A and the row is hidden.
                    if (!streamModel?.director.isNullOrEmpty()) {
                        ViewUtils.show(layoutDirector, true)
                        tvDirector.text = streamModel?.director
                    } else {
                        tvDirector.text = getString(R.string.n_a)
                        ViewUtils.hide(layoutDirector, true)
                    }

                    // A non-empty "rating" other than "0" is treated as a 10-point score and
                    // halved for the bar. Otherwise "rating5based" is used as is, and when neither
                    // is usable the row is hidden. Commas become dots first, so "7,4" becomes
                    // "7.4" and, if parseRating returns 7.4, the bar shows 3.7.
                    var rating = streamModel?.rating ?: ""
                    var rating5based = streamModel?.rating5based ?: ""
                    if (rating.isNotEmpty() && rating != "0") {
                        if (rating.contains(",")) {
                            rating = rating.replace(",", ".")
                        }
                        ratingBar.rating = ApiUtils.parseRating(rating) / 2
                    } else if (rating5based.isNotEmpty() && rating5based != "0") {
                        if (rating5based.contains(",")) {
                            rating5based = rating5based.replace(",", ".")
                        }
                        ratingBar.rating = ApiUtils.parseRating(rating5based)
                    } else {
                        ViewUtils.hide(layoutRating, true)
                    }

                    if (!streamModel?.releaseDate.isNullOrEmpty()) {
                        ViewUtils.show(layoutReleaseDate, true)
                        tvReleaseDate.text = streamModel?.releaseDate
                    } else {
                        tvReleaseDate.text = getString(R.string.n_a)
                        ViewUtils.hide(layoutReleaseDate, true)
                    }

                    if (!streamModel?.genre.isNullOrEmpty()) {
                        ViewUtils.show(layoutGenre, true)
                        tvGenre.text = streamModel?.genre
                    } else {
                        tvGenre.text = getString(R.string.n_a)
                        ViewUtils.hide(layoutGenre, true)
                    }

                    if (!streamModel?.cast.isNullOrEmpty()) {
                        ViewUtils.show(layoutCast, true)
                        tvCast.text = streamModel?.cast
                    } else {
                        tvCast.text = getString(R.string.n_a)
                        ViewUtils.hide(layoutCast, true)
                    }

                    // The trailer button shows only when the model carries a trailer id. Only in
                    // that case is the embedded player set up.
                    if (streamModel?.youtubeTrailer.isNullOrEmpty()) {
                        ViewUtils.hide(includeFavPlaylistTrailerLayout.layoutWatchTrailer, true)
                    } else {
                        ViewUtils.show(includeFavPlaylistTrailerLayout.layoutWatchTrailer, true)
                        setupTrailerPlayer()
                    }

                    val desc = streamModel?.plot
                    if (!desc.isNullOrEmpty()) {
                        ViewUtils.show(layoutDescription, true)

                        // Plots over 260 characters are cut to 260, then "..." (3 characters) and
                        // "view more" (9 characters) are appended. The link text therefore sits at
                        // 263 to 272. A 300-character plot becomes a 272-character string whose
                        // last nine characters carry the spans.
                        if (desc.length > 260) {
                            tvDescription.isFocusable = true
                            val substring = desc.substring(0, 260)
                            val ss = SpannableString(substring + "..." + "view more")
                            ss.apply {
                                // ReadMoreSpan receives the full plot, so the whole text can be
                                // shown when the link is tapped.
                                val clickableSpan = ReadMoreSpan(desc, this@SeriesDetailActivity, binding.includeInfoLayout, ss)
                                // Resolves colorAccent from the current theme so the "view more"
                                // text is coloured to match it.
                                val tv = TypedValue()
                                theme.resolveAttribute(R.attr.colorAccent, tv, true)
                                val color = tv.data
                                setSpan(clickableSpan, 263, 272, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                setSpan(ForegroundColorSpan(color), 263, 272, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }

                            tvDescription.text = ss
                            // Without LinkMovementMethod the clickable span would not receive
                            // taps.
                            tvDescription.movementMethod = LinkMovementMethod.getInstance()
                        } else {
                            tvDescription.text = desc
                        }
                    } else {
                        // An empty plot sets the text to N/A, makes the view unfocusable and hides
                        // it.
                        tvDescription.text = getString(R.string.n_a)
                        tvDescription.isFocusable = false
                        ViewUtils.hide(tvDescription, true)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Both requests pass the model as it stands now, possibly null for the first. Their
            // outcomes arrive through the LiveData observed in observeViewModel.
            viewModel.getTMDBInfoBySeries(streamModel)
            // Sort, type and season controls and the episode title start hidden. The seriesInfo
            // observer shows them once at least one season exists.
            ViewUtils.hide(ivSort, true)
            ViewUtils.hide(ivType, true)
            ViewUtils.hide(llSeasonFocus, true)
            ViewUtils.hide(tvCurrentEpisodeName, true)

            // The first backdrop URL, or an empty string when there is none, is passed along with
            // the series info request.
            val bannerUrl = if (backdropUrls?.isNotEmpty() == true) backdropUrls?.get(0) ?: "" else ""

            streamModel?.let {
                viewModel.getTMDBSeriesInfo(it, bannerUrl)
            }
        }
    }

    /**
     * Wires four LiveData streams to the UI. loading toggles the progress bar, tmdbInfo fills
     * gaps, seriesInfo builds seasons and episodes, and favouriteStatus drives the favourite icon.
     */
    override fun observeViewModel() {
        with(viewModel) {
            loading.observe(this@SeriesDetailActivity) { isLoading ->
                ViewUtils.show(binding.includeProgressBar.llProgressBar, isLoading)
            }

            // Each block below changes a field only when streamModel lacks it, so values from the
            // intent model win over TMDB values. Filled values are written back into streamModel.
            tmdbInfo.observe(this@SeriesDetailActivity) { model ->
                model?.let { info ->
                    val castList = info.credits?.castList

                    // With a non-empty TMDB cast list, a horizontal list of cast cards is shown;
                    // otherwise that list is hidden.
                    if (!castList.isNullOrEmpty()) {
                        binding.castRecyclerView?.let { ViewUtils.show(it, true) }

                        binding.castRecyclerView?.layoutManager =
                            LinearLayoutManager(this@SeriesDetailActivity, RecyclerView.HORIZONTAL, false)

                        val adapter = CastAdapter(this@SeriesDetailActivity, castList, CastClickCallback(this@SeriesDetailActivity))
                        binding.castRecyclerView?.adapter = adapter
                    } else {
                        binding.castRecyclerView?.let { ViewUtils.hide(it, true) }
                    }

                    binding.includeInfoLayout.apply {
                        streamModel?.let { model ->
                            if (model.releaseDate.isNullOrEmpty() && !info.releaseDate.isNullOrEmpty()) {
                                model.releaseDate = info.releaseDate
                                tvReleaseDate.text = info.releaseDate
                                ViewUtils.show(layoutReleaseDate, true)
                            }

                            // Genres are joined with ", " and no trailing separator. ["Drama",
                            // "Crime"] becomes "Drama, Crime". model.genre is assigned even when
                            // the result is empty, but the row is shown only for a non-empty
                            // string.
                            if (model.genre.isNullOrEmpty()) {
                                val list = info.genres
                                val count = list?.size ?: 0
                                var genres = ""
                                list?.forEachIndexed { index, genre ->
                                    val comma = if (index == count - 1) "" else ", "
                                    genres = genres + genre.name + comma
                                }
                                model.genre = genres

                                if (genres.isNotEmpty()) {
                                    tvGenre.text = genres
                                    ViewUtils.show(layoutGenre, true)
                                }
                            }

                            if (model.cast.isNullOrEmpty()) {
                                val list = info.credits?.castList
                                var castNames = ""
                                // Names are joined with ", ", as the genres are.
                                list?.forEach { castModel ->
                                    castNames += (if (castNames.isEmpty()) "" else ", ") + castModel.name
                                }
                                // Writing the joined names back means a later TMDB update skips
                                // this block, because model.cast is no longer empty.
                                model.cast = castNames

                                tvCast.text = castNames
                                ViewUtils.show(layoutCast, true)
                            }

                            if (model.director.isNullOrEmpty() && !info.director.isNullOrEmpty()) {
                                model.director = info.director
                                tvDirector.text = info.director ?: ""
                                ViewUtils.show(layoutDirector, true)
                            }

                            // The TMDB path is prefixed with the tmdb_image_url string and stored
                            // as model.backdropPath. setupBackdrop then rebuilds backdropUrls from
                            // that field plus any cover, so the pager is rebuilt with the new
                            // image.
                            if (model.backdropPath.isNullOrEmpty() && !info.backdrop_path.isNullOrEmpty()) {
                                val url = getString(R.string.tmdb_image_url) + info.backdrop_path
                                model.backdropPath = url
                                backdropUrls?.add(url)
                                setupBackdrop()
                            }

                            // The TMDB overview is used only when the model has neither a plot nor
                            // an overview of its own.
                            if (model.plot.isNullOrEmpty() && model.overview.isNullOrEmpty() && !info.overview.isNullOrEmpty()) {
                                model.overview = info.overview
                                tvDescription.text = info.overview ?: ""
                                ViewUtils.show(tvDescription, true)
                                ViewUtils.show(layoutDescription, true)
                            }

                            // Duration is filled only for a positive runtime, and the text shown
                            // is TMDB's duration string.
                            if (model.duration.isNullOrEmpty() && info.runtime != null && info.runtime!! > 0) {
                                model.duration = info.duration
                                tvDuration.text = model.duration
                                ViewUtils.show(layoutDuration, true)
                            }

                            // voteAverage is treated as a 10-point score and halved, so 8.2
                            // becomes 4.1 before roundRating. It is applied only while the bar is
                            // still at 0, so a rating already set from the model is kept.
                            info.voteAverage?.let {
                                if (it > 0.0 && ratingBar.rating <= 0) {
                                    ratingBar.rating = ApiUtils.roundRating(it / 2)
                                    ViewUtils.show(layoutRating, true)
                                }
                            }
                        }
                    }
                }
            }

            // The new model replaces streamModel, but the episodes are read from
            // SeriesEpisodeCache rather than from the model.
            seriesInfo.observe(this@SeriesDetailActivity) { model ->
                streamModel = model

                allEpisodes.clear()
                allEpisodes.addAll(SeriesEpisodeCache.episodes ?: ArrayList())

                // With no cached episodes, the user gets a toast built from AppActivity's instance
                // and the "no data" text; no season is selected.
                if (allEpisodes.isNotEmpty()) {
                    ViewUtils.hide(binding.includeProgressBar.llProgressBar, true)

                    if (allEpisodes.isNotEmpty()) {
                        // Collects distinct season numbers, with a null season counted as 0.
                        val season: MutableSet<Int> = mutableSetOf()
                        allEpisodes.forEach {
                            season.add(it.seasonNumber ?: 0)
                        }

                        // Existing entries are merged into the set before the list is cleared,
                        // refilled and sorted. Episodes in seasons 2, 1 and 2 give [1, 2].
                        seasonNumbers.apply {
                            season.addAll(this)
                            clear()
                            addAll(season)
                            sort()
                        }

                        // The drop-down arrow appears only when there is more than one season.
                        val multiSeason = seasonNumbers.size > 1
                        ViewUtils.show(binding.ivDown, multiSeason)
                        val isSeasonAvl = seasonNumbers.isNotEmpty()
                        binding.apply {
                            ViewUtils.hide(includeProgressBar.llProgressBar, true)
                            ivSort?.let { ViewUtils.show(it, isSeasonAvl) }
                            ivType?.let { ViewUtils.show(it, isSeasonAvl) }
                            ViewUtils.show(llSeasonFocus, isSeasonAvl)
                            ViewUtils.show(tvCurrentEpisodeName, isSeasonAvl)
                        }

                        // Last watched entry of this series for the current user
                        val seriesId = streamModel?.seriesId
                        val dbHelper = viewModel.repository.recentWatchDbHelper
                        // Falls back to "-1" when the preference is missing or no preferences
                        // object exists.
                        val userId = AppPreferences.preferences?.getString("userId", "-1") ?: "-1"
                        var recentWatch: StreamDataModel? = null
                        var cursor: Cursor? = null
                        try {
                            val writableDatabase = dbHelper.writableDatabase
                            dbHelper.database = writableDatabase
                            // Both values are bound as query arguments. A null seriesId is passed
                            // as its string form.
                            cursor = writableDatabase?.rawQuery(
                                "SELECT * FROM table_recent_watches WHERE userid=? AND series_id=?",
                                arrayOf(userId, seriesId.toString())
                            )
                            // The loop keeps the last row the cursor returns. When several rows
                            // match, the final one wins, and the query sets no order.
                            if (cursor != null && cursor.moveToFirst()) {
                                do {
                                    recentWatch = RecentWatchDatabase.cursorToModel(cursor)
                                } while (cursor.moveToNext())
                            }
                            cursor?.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Any query failure leaves recentWatch null, so the screen falls back
                            // to the first season.
                            LogUtils.logError(dbHelper, e.cause.toString())
                            recentWatch = null
                        } finally {
                            cursor?.close()
                        }

                        // The episode whose id equals the recent watch's episodeId becomes
                        // currentEpisode. Without a match, currentEpisode keeps its value and
                        // setupRecyclerView picks a default.
                        if (recentWatch != null) {
                            if (allEpisodes.isNotEmpty()) {
                                for (episode in allEpisodes) {
                                    val id = episode.id
                                    if (id != null && id == recentWatch.episodeId) {
                                        currentEpisode = episode
                                        break
                                    }
                                }

                                // Selects the recent watch's season if it is among seasonNumbers,
                                // otherwise the lowest season. seasonNumbers is non-empty here
                                // because allEpisodes is.
                                var isSeasonFound = false
                                for (seasonNumber in seasonNumbers) {
                                    if (seasonNumber == recentWatch.seasonNumber) {
                                        selectedSeason = seasonNumber
                                        isSeasonFound = true
                                        break
                                    }
                                }

                                val seasonToSelect = if (isSeasonFound) selectedSeason else seasonNumbers[0]

                                // selectSeason runs setupRecyclerView, which may set
                                // currentEpisode. The title is then refreshed with the final
                                // choice.
                                selectSeason(seasonToSelect, true)
                                updateEpisodeTitle()
                            }
                        } else {
                            // With no recent watch, currentEpisode is usually still null, so this
                            // call does nothing. selectSeason then picks the first sorted episode
                            // of the lowest season and sets the title.
                            updateEpisodeTitle()
                            selectSeason(seasonNumbers[0], true)
                        }
                    }

                    ViewUtils.hide(binding.tvNoDataFound, true)
                } else {
                    ToastMaker.makeToast(
                        3000,
                        3,
                        AppActivity.getInstance(),
                        AppActivity.getInstance().getString(R.string.no_episode_api_error)
                    ).show()
                    ViewUtils.show(binding.tvNoDataFound, true)
                }
            }

            // Keeps isFavourite in step with the view model and redraws the favourite icon.
            favouriteStatus.observe(this@SeriesDetailActivity) { isFav ->
                isFavourite = isFav
                ApiUtils.updateFavouriteIcon(binding.includeFavPlaylistTrailerLayout.ivFavourite, isFavourite)
            }
        }
    }

    /**
     * Routes nearly every button to onClick. The season controls use setSafeClickListener and sort
     * uses clickWithDebounce, both from the extensions package.
     */
    override fun setupClickListeners() {
        binding.apply {
            includeFavPlaylistTrailerLayout.apply {
                layoutWatchTrailer.setOnClickListener(this@SeriesDetailActivity)
                layoutFavourite.setOnClickListener(this@SeriesDetailActivity)
                layoutPlay.setOnClickListener(this@SeriesDetailActivity)
                layoutTrailer?.setOnClickListener(this@SeriesDetailActivity)
            }

            tvSeasonTitle.setSafeClickListener(this@SeriesDetailActivity)
            tvSeriesName.setOnClickListener(this@SeriesDetailActivity)
            ivDown.setOnClickListener(this@SeriesDetailActivity)
            seasonTitleView.setSafeClickListener(this@SeriesDetailActivity)

            layoutBackDrop?.setOnClickListener(this@SeriesDetailActivity)
            ivPlay.setOnClickListener(this@SeriesDetailActivity)
            viewPager.setOnClickListener(this@SeriesDetailActivity)

            llSeasonFocus.setSafeClickListener(this@SeriesDetailActivity)
            ivMainBack.setOnClickListener(this@SeriesDetailActivity)
            tvCurrentEpisodeName.setOnClickListener(this@SeriesDetailActivity)

            includeFavPlaylistTrailerLayout.apply {
                layoutPlaylist.setOnClickListener(this@SeriesDetailActivity)
                ViewUtils.hide(layoutExtra, true)
            }

            rlShadow?.background = BackgroundUtils.getBackground(this@SeriesDetailActivity)

            // On TV devices the side shadow follows the "themes" preference. It defaults to 4, and
            // values other than 2, 3 and 4 get the theme-one drawable.
            if (ApiUtils.isTvDevice(this@SeriesDetailActivity)) {
                rlSideShadow?.apply {
                    val bgRes = when (AppPreferences.preferences?.getInt("themes", 4) ?: 4) {
                        2 -> R.drawable.theme_two_side_shadow
                        3 -> R.drawable.theme_three_side_shadow
                        4 -> R.drawable.theme_four_side_shadow
                        else -> R.drawable.theme_one_side_shadow
                    }

                    background = ContextCompat.getDrawable(this@SeriesDetailActivity, bgRes)
                }
            }

            // Opens the episode sort dialog, whose result goes to EpisodeSortCallback.
            ivSort?.clickWithDebounce {
                DialogUtils.showSortDialog(this@SeriesDetailActivity, "type_EPISODE", EpisodeSortCallback(this@SeriesDetailActivity))
            }
            ivType?.apply {
                setOnClickListener(ActivityClickListenerC(7, this@SeriesDetailActivity))
            }
        }
    }

    /**
     * Dispatches by view id. Ids not listed are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.layoutFavourite -> viewModel.addOrRemoveFavourite(isFavourite, streamModel)

            // Focus is cleared before the dialog opens. Without seasons nothing happens.
            R.id.ivDown, R.id.tvSeasonTitle, R.id.seasonTitleView, R.id.llSeasonFocus -> {
                binding.llSeasonFocus.clearFocus()
                if (seasonNumbers.isNotEmpty()) {
                    showSeasonDialog(seasonNumbers, selectedSeason)
                }
            }

            // Every play target starts the series player with currentEpisode, which may be null,
            // and the current season's playlist. Nothing happens until a season has episodes.
            R.id.layoutPlay, R.id.ivPlay, R.id.layoutBackDrop, R.id.tvCurrentEpisodeName, R.id.viewPager -> {
                if (seasonEpisodes.isNotEmpty()) {
                    PlayerLauncher.playSeries(this@SeriesDetailActivity, currentEpisode, seasonEpisodes, streamModel)
                }
            }

            R.id.layoutWatchTrailer -> redirectYoutube()

            // Opens the add-to-playlist dialog only when a model is present.
            R.id.layoutPlaylist -> {
                streamModel?.let { model ->
                    dialogManager.showAddToPlaylistDialog(this@SeriesDetailActivity, model, null, null)
                }
            }

            // Delegates to the back dispatcher so registered back callbacks run as for the system
            // back action.
            R.id.ivMainBack -> onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Rebuilds the episode list for the current season. TV devices get a horizontal row. Otherwise
     * "seriesItemViewType" 2 gives a grid of 3 columns on tablets or 2 on phones, 3 gives 2 or 1,
     * and anything else, including the default 1, gives a vertical list.
     */
    fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        ViewCompat.setNestedScrollingEnabled(recyclerView, false)

        val isLandscape = ApiUtils.isTvDevice(this)
        if (isLandscape) {
            val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.isNestedScrollingEnabled = false
            binding.recyclerView.setHasFixedSize(true)
        } else {
            val layoutManager = when (AppPreferences.preferences?.getInt("seriesItemViewType", 1)) {
                2 -> {
                    GridLayoutManager(this, when (ApiUtils.isTablet(this)) {
                        true -> 3
                        else -> 2
                    })
                }

                3 -> {
                    GridLayoutManager(this, when (ApiUtils.isTablet(this)) {
                        true -> 2
                        else -> 1
                    })
                }

                else -> LinearLayoutManager(this)
            }

            binding.recyclerView.layoutManager = layoutManager
        }

        if (seasonEpisodes.isNotEmpty()) {
            // The sort runs on a copy, so seasonEpisodes keeps its order for the player playlist
            // while the adapter shows the sorted one.
            val list = ArrayList<EpisodeSeasonModel>()
            list.addAll(seasonEpisodes)
            EpisodeSortCallback.sort(list)

            episodeListAdapter = EpisodeAdapter(
                list,
                this@SeriesDetailActivity,
                backdropUrls,
                streamModel,
                popUpHelper,
                this@SeriesDetailActivity
            )

            // Defaults currentEpisode to the first sorted episode only when none is set, so a
            // recent-watch match is kept.
            if (currentEpisode == null) {
                currentEpisode = list[0]
                updateEpisodeTitle()
            }

            binding.recyclerView.adapter = episodeListAdapter
        }

        // Moves focus to the trailer layout after each rebuild, when that layout exists.
        binding.includeFavPlaylistTrailerLayout.layoutTrailer?.apply {
            requestFocus()
            requestFocusFromTouch()
        }
    }

    /**
     * Builds backdropUrls from model.backdropPath split on commas, then adds the cover.
     * "a.jpg,b.jpg" with cover "c.jpg" gives [a.jpg, b.jpg, c.jpg]. The list is replaced, not
     * appended to, and is left untouched when neither field is set.
     */
    fun setupBackdrop() {
        streamModel?.let { model ->
            val backdropPath = model.backdropPath
            if (!backdropPath.isNullOrEmpty()) {
                backdropUrls = ArrayList(backdropPath.split(",").toTypedArray().toList())
                if (!model.cover.isNullOrEmpty()) {
                    backdropUrls?.add(model.cover ?: "")
                    setupViewPager()
                }

                if (!backdropUrls.isNullOrEmpty()) {
                    setupViewPager()
                }
            } else if (!model.cover.isNullOrEmpty()) {
                backdropUrls = ArrayList()
                backdropUrls?.add(model.cover ?: "")
                setupViewPager()
            }
        }
    }

    /**
     * Formats the title as the play string, then " - S", the season number, "E" and the episode
     * number, for example "S2E5". It writes the same text to both title views and does nothing
     * while currentEpisode is null.
     */
    fun updateEpisodeTitle() {
        currentEpisode?.let { episode ->
            val episodeTitle = "${getString(R.string.play)} - S${episode.seasonNumber}E${episode.episodeNumber}"

            binding.tvCurrentEpisodeName.text = episodeTitle

            binding.includeFavPlaylistTrailerLayout.tvCurrentEpisode?.text = episodeTitle
        }
    }

    /**
     * Creates a new adapter and transformer over backdropUrls and attaches the page indicator.
     * Each call also adds one more page-change listener.
     */
    fun setupViewPager() {
        try {
            if (!backdropUrls.isNullOrEmpty()) {
                val pagerTransformer = BackdropPageTransformer()

                backdropAdapter = BackdropPagerAdapter(this@SeriesDetailActivity, backdropUrls!!)

                binding.apply {
                    viewPager.adapter = backdropAdapter
                    viewPager.setPageTransformer(true, pagerTransformer)

                    indicator.attachToPager(viewPager, ViewPagerAttacher())

                    viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        // On any page selection the pager jumps without animation to the last URL.
                        // With three URLs, selecting page 0 moves it to page 2.
                        override fun onPageSelected(position: Int) {
                            val size = backdropUrls!!.size
                            viewPager.setCurrentItem(size - 1, false)
                        }

                        override fun onPageScrollStateChanged(position: Int) {
                        }

                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        }
                    })
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * season is a season number. seasonEpisodes is refilled with the episodes whose seasonNumber
     * equals it, and the list is rebuilt. isFirst chooses where focus lands: the episode title on
     * the first load, or the season control after a choice from the dialog.
     */
    override fun selectSeason(season: Int, isFirst: Boolean) {
        selectedSeason = season
        val seasonText = "${getString(R.string.sessons)} $season"

        binding.tvSeasonTitle.text = seasonText

        seasonEpisodes.clear()

        allEpisodes.forEach { episode ->
            if (episode.seasonNumber != null && episode.seasonNumber == season) {
                seasonEpisodes.add(episode)
            }
        }

        setupRecyclerView()

        if (isFirst) {
            binding.tvCurrentEpisodeName.requestFocus()
        } else {
            binding.apply {
                llSeasonFocus.requestFocus()
                llSeasonFocus.requestFocusFromTouch()
            }
        }
    }

    /**
     * Shows the seasons in a full-screen dialog over an overlay colour. SeasonAdapter gets this
     * activity as its selection listener and a callback holding the dialog so the dialog can be
     * dismissed. Failures only print a stack trace.
     */
    private fun showSeasonDialog(seasonList: MutableList<Int>, selectedSeason: Int) {
        try {
            DialogUtils.createDialog(this, R.layout.show_category_dialog).apply {
                val ivCancel = findViewById<ImageView>(R.id.ivCancel)
                val rvEpisodeTracks = findViewById<RecyclerView>(R.id.recyclerView)
                rvEpisodeTracks?.layoutManager = LinearLayoutManager(this@SeriesDetailActivity, RecyclerView.VERTICAL, false)
                val adapter = SeasonAdapter(
                    seasonList,
                    selectedSeason,
                    this@SeriesDetailActivity,
                    this@SeriesDetailActivity,
                    DialogDismissCallback(this)
                )
                rvEpisodeTracks?.adapter = adapter
                ivCancel.setOnClickListener {
                    this.dismiss()
                }

                this.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                this.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@SeriesDetailActivity, R.color.colorOverlay)))
                this.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With resume enabled, a one-shot observer is attached to lastWatchingStatus before the status
     * request is made, and WatchStatusObserver then handles the episode. Otherwise the episode
     * plays at once.
     */
    override fun onEpisodeClick(view: View, episodeModel: EpisodeSeasonModel) {
        if (RefreshFlags.isResumeEnabled()) {
            ViewUtils.observeOnce(viewModel.lastWatchingStatus, this, WatchStatusObserver(view, this, episodeModel))
            viewModel.getSeriesLastWatchingStatusUpdate(episodeModel.id.toString())
        } else {
            playEpisode(episodeModel)
        }
    }

    /**
     * Passes null as the second argument and hands the episode, which may be null, to the download
     * helper.
     */
    override fun onDownloadEpisode(episodeModel: EpisodeSeasonModel?) {
        downloadHelper.downloadEpisode(this@SeriesDetailActivity, null, episodeModel)
    }

    /**
     * Playback happens only when isPlaybackAllowed is true. On non-TV devices a connected cast
     * session first triggers a confirm dialog to choose casting or local play. Any exception
     * during the cast lookup falls back to local playback.
     */
    fun playEpisode(episode: EpisodeSeasonModel) {
        if (ApiUtils.isPlaybackAllowed()) {
            // The "isActive" flag is read but does not gate playback
            AppPreferences.preferences?.getBoolean("isActive", true)
            if (!ApiUtils.isTvDevice(this)) {
                try {
                    val castContext = CastContext.getSharedInstance()
                    val castSession = castContext?.sessionManager?.currentCastSession
                    if (castSession != null && castSession.isConnected) {
                        // The cast image is a random backdrop URL with an index in [0, size), or
                        // an empty string when there are none.
                        val random = if (backdropUrls.isNullOrEmpty()) "" else backdropUrls?.get(Random().nextInt(backdropUrls!!.size))
                        DialogUtils.showConfirmDialog(
                            this,
                            "",
                            getString(R.string.cast_play_cast_confirmation),
                            CastPlayCallback(this@SeriesDetailActivity, this, castSession, episode, random, seasonEpisodes),
                            getString(R.string.play_with_cast),
                            getString(R.string.play_online)
                        )
                    } else {
                        PlayerLauncher.playSeries(this@SeriesDetailActivity, episode, seasonEpisodes, streamModel)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("df", "" + e)

                    PlayerLauncher.playSeries(this@SeriesDetailActivity, episode, seasonEpisodes, streamModel)
                }
            } else {
                PlayerLauncher.playSeries(this@SeriesDetailActivity, episode, seasonEpisodes, streamModel)
            }
        }
    }

    /**
     * Focus returns to the back button on every resume, and the banner ads are loaded into the two
     * ad containers.
     */
    override fun onResume() {
        super.onResume()
        binding.ivMainBack.apply {
            requestFocus()
            requestFocusFromTouch()
        }
        binding.apply {
            loadBannerAds(rlAds, rlAds2)
        }
    }

    /**
     * The embedded trailer needs three things: "lockLol" must not be false (a missing value counts
     * as true), "enableSeriesTrailer" must be true with isTrailerSupported(true), and the trailer
     * id must be non-empty. If any is missing, the backdrop is shown and the player and trailer
     * layout are hidden.
     */
    fun setupTrailerPlayer() {
        if (AppPreferences.preferences?.getBoolean("lockLol", true) != false) {
            if (AppPreferences.preferences?.getBoolean("enableSeriesTrailer", false) == true && ApiUtils.isTrailerSupported(true)) {
                val trailerId = streamModel?.youtubeTrailer
                if (!trailerId.isNullOrEmpty()) {
                    binding.youtubePlayerView?.apply {
                        ViewUtils.show(this, true)
                        binding.layoutBackDrop?.let { ViewUtils.hide(it, true) }
                        binding.includeFavPlaylistTrailerLayout.layoutTrailer?.let { ViewUtils.show(it, true) }

                        // Once a player is ready it is reused, and the new trailer simply loads
                        // into it.
                        if (this@SeriesDetailActivity.youTubePlayer != null) {
                            this@SeriesDetailActivity.youTubePlayer?.loadVideo(streamModel?.youtubeTrailer ?: "", 0f)
                        } else {
                            // Registers the player view as an observer of this activity's
                            // lifecycle so it follows this screen's lifecycle.
                            this@SeriesDetailActivity.lifecycle.addObserver(this)
                            youTubeListener = object : AbstractYouTubePlayerListener() {

                                override fun onReady(youTubePlayer: YouTubePlayer) {
                                    this@SeriesDetailActivity.youTubePlayer = youTubePlayer

                                    // With "autoPlaySeriesTrailer" on, the video loads and plays;
                                    // otherwise it is only cued and waits for the user.
                                    val isAutoPlay = AppPreferences.preferences?.getBoolean("autoPlaySeriesTrailer", false) == true
                                    var trailerUrl = ""
                                    streamModel?.let { model ->
                                        trailerUrl = model.youtubeTrailer ?: ""
                                    }

                                    if (isAutoPlay) {
                                        youTubePlayer.loadVideo(trailerUrl, 0F)
                                    } else {
                                        youTubePlayer.cueVideo(trailerUrl, 0F)
                                    }
                                }

                                // A player error releases the view, hides it and brings the
                                // backdrop back.
                                override fun onError(youTubePlayer: YouTubePlayer, playerError: PlayerConstants.PlayerError) {
                                    this@apply.release()
                                    binding.layoutBackDrop?.let { ViewUtils.show(it, true) }
                                    ViewUtils.hide(this@apply, true)
                                }
                            }

                            // Player controls are on only when "showSeriesTrailerControls" is
                            // true. The other player options are fixed.
                            val optionsBuilder = IFramePlayerOptions.Builder().apply {
                                val showControls = AppPreferences.preferences?.getBoolean("showSeriesTrailerControls", false) == true

                                controls(if (showControls) 1 else 0)
                                rel(0)
                                ivLoadPolicy(3)
                                ccLoadPolicy(1)
                            }
                            val playerOptions = optionsBuilder.build()

                            initialize(youTubeListener!!, true, playerOptions)
                        }
                    }
                } else {
                    binding.layoutBackDrop?.let { ViewUtils.show(it, true) }
                    binding.youtubePlayerView?.let { ViewUtils.hide(it, true) }
                    binding.includeFavPlaylistTrailerLayout.layoutTrailer?.let { ViewUtils.hide(it, true) }
                }
            } else {
                binding.layoutBackDrop?.let { ViewUtils.show(it, true) }
                binding.youtubePlayerView?.let { ViewUtils.hide(it, true) }
                binding.includeFavPlaylistTrailerLayout.layoutTrailer?.let { ViewUtils.hide(it, true) }
            }
        } else {
            binding.layoutBackDrop?.let { ViewUtils.show(it, true) }
            binding.youtubePlayerView?.let { ViewUtils.hide(it, true) }
            binding.includeFavPlaylistTrailerLayout.layoutTrailer?.let { ViewUtils.hide(it, true) }
        }
    }

    /**
     * Opens the full trailer screen with the id in the "youtube_trailer" extra. Without a trailer,
     * a toast shows the no_trailer text if it is non-empty.
     */
    private fun redirectYoutube() {
        val trailer = streamModel?.youtubeTrailer
        if (!trailer.isNullOrEmpty()) {
            val intent = Intent(this, YouTubePlayerActivity::class.java)
            intent.putExtra("youtube_trailer", trailer)
            startActivity(intent)
        } else {
            val msg = getString(R.string.no_trailer)
            if (msg.isNotEmpty()) {
                ToastMaker.makeToast(3000, 3, this@SeriesDetailActivity, msg).show()
            }
        }
    }

    /**
     * When this activity receives the change rather than being recreated, the list is rebuilt so
     * column counts and orientation are recomputed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupRecyclerView()
    }

    /**
     * Clears the shared episode cache so the list is not held after this screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        SeriesEpisodeCache.episodes = null
    }

    companion object {
        /**
         * Starting value for selectedSeason. It is used as a season number, not as an index.
         */
        const val INITIAL_INDEX = 0
    }
}
