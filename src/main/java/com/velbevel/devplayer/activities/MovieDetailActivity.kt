/*
 * Shows the detail screen for one stream item passed in the launching Intent. It builds its view
 * binding by hand from the inflated layout, then fills that binding from MovieSeriesViewModel
 * LiveData. onCreate reads the "model" and "type" extras, registers observers for favourite state,
 * movie info, backdrops and related items, and then calls loadMovieDetails, which fires the
 * view-model requests whose results come back through those observers. When movie info arrives,
 * setupTrailer picks either the static top panel or an embedded YouTube player. Every click goes
 * through onClick, which shares the isFavourite, categoryId and detailsVisible state with the
 * observers.
 */
package com.velbevel.devplayer.activities

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import adapters.BackdropPagerAdapter
import adapters.MovieAdapter
import com.velbevel.devplayer.models.StreamDataModel
import com.velbevel.devplayer.viewmodels.MovieSeriesViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.wksdev.shark.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ActivityMovieDetailBinding
import databinding.IncludeAppBarBinding
import app.databinding2.IncludeFavPlaylistTrailerBinding
import app.databinding2.IncludeInfoBinding
import app.databinding2.IncludeTopDetailsBinding
import helper.DialogManager
import helper.PopUpHelper
import download.DownloadHelper
import extensions.ViewUtils
import prefs.AppPreferences
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import ru.tinkoff.scrollingpagerindicator.ViewPagerAttacher
import transformers.BackdropPageTransformer
import t3.BaseSimpleActivity
import ui.show
import utils.ApiUtils
import utils.CustomToast
import utils.DownloadUtils
import utils.PermissionUtils
import utils.PlayerLauncher
import utils.ThemeUtils
import java.util.ArrayList
import javax.inject.Inject

/**
 * Implements View.OnClickListener, so each clickable view registers the activity itself and
 * onClick tells them apart by view id.
 */
@AndroidEntryPoint
class MovieDetailActivity : BaseSimpleActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate just before setContentView, and before any observer or click can read
     * it. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMovieDetailBinding

    @Inject
    lateinit var dialogManager: DialogManager

    /**
     * Used only by the layoutDownload click, which passes the current streamData to startDownload.
     */
    @Inject
    lateinit var downloadHelper: DownloadHelper

    @Inject
    lateinit var popUpHelper: PopUpHelper

    /**
     * Mirrors the latest value of movieViewModel.favourite. It is passed to updateFavourite as the
     * current state, so the view model receives it to work out the new state.
     */
    private var isFavourite = false
    /**
     * Read from the "model" extra. When it is null, onCreate calls finish(), but the rest of
     * onCreate still runs, so later code reaches it only through safe calls.
     */
    private var streamData: StreamDataModel? = null
    /**
     * Defaults to "movie" when there is no "type" extra. The value "playlist" switches categoryId
     * to the playlist category, and the value is also passed to getRelatedStreams.
     */
    private var contentType = ""
    /**
     * Worked out once in onCreate, then passed to getRelatedStreams, MovieAdapter and
     * PlayerLauncher.
     */
    private var categoryId: String? = null
    /**
     * Tracks whether the details sections are shown. setDetailsVisible writes it, and the
     * layoutInfo click flips it.
     */
    private var detailsVisible = true

    private val movieViewModel: MovieSeriesViewModel by viewModels()

    /**
     * Created only on the first setupTrailer call that reaches the player branch, then handed to
     * initialize.
     */
    private var youTubeListener: AbstractYouTubePlayerListener? = null
    /**
     * Set in onReady. While it is non-null, later setupTrailer calls reload the trailer in this
     * player instead of initializing a new one.
     */
    private var youTubePlayer: YouTubePlayer? = null

    /**
     * URLs shown by the backdrop pager and by ivBackdrop. BackdropPagerAdapter is given this same
     * list object, and loadMovieDetails clears and refills it with the stream icon only.
     */
    private var backdropList = ArrayList<String>()

    // ================= LIFECYCLE =================

    override fun onCreate(savedInstanceState: Bundle?) {
        dialogManager = DialogManager()
        downloadHelper = DownloadHelper()
        popUpHelper = PopUpHelper()
        // Window features and flags must be set before content is added, so they come before
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // On API 28 and above, content may extend into display cutouts along the short edges of
        // the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        super.onCreate(savedInstanceState)

        ThemeUtils.applyTheme(this)
        key()

        // Views absent from a layout variant stay null; required ones throw when missing
        val root = layoutInflater.inflate(R.layout.activity_movie_new_detail, null, false)
        ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.adGroup)
        val btnTrailer: TextView? = ViewBindings.findChildViewById(root, R.id.btnTrailer)
        ViewBindings.findChildViewById<CardView>(root, R.id.cardPoster)
        // A required view: a missing castRecyclerView aborts onCreate with the
        // NullPointerException that missingView builds.
        val castRecyclerView: RecyclerView = ViewBindings.findChildViewById(root, R.id.castRecyclerView)
            ?: throw missingView(root, R.id.castRecyclerView)
        val includeAppBar = ViewBindings.findChildViewById<View>(root, R.id.includeAppBar)
            ?.let { IncludeAppBarBinding.bind(it) }
        val includeFavPlaylistTrailer =
            ViewBindings.findChildViewById<View>(root, R.id.includeFavPlaylistTrailerLayout)
                ?.let { IncludeFavPlaylistTrailerBinding.bind(it) }

        // includeInfo and most of its children are required. The cast to RelativeLayout throws
        // ClassCastException if the include's root is another type. infoRoot is passed twice, so
        // the same view serves as both the root and a later field.
        val infoView = ViewBindings.findChildViewById<View>(root, R.id.includeInfo)
            ?: throw missingView(root, R.id.includeInfo)
        ViewBindings.findChildViewById<LinearLayout>(infoView, R.id.infoInnerView)
            ?: throw missingView(infoView, R.id.infoInnerView)
        val ivFavouriteHeart: ImageView? = ViewBindings.findChildViewById(infoView, R.id.ivFavouriteHeart)
        val layoutCast: LinearLayout = ViewBindings.findChildViewById(infoView, R.id.layoutCast)
            ?: throw missingView(infoView, R.id.layoutCast)
        val layoutDescription: View = ViewBindings.findChildViewById(infoView, R.id.layoutDescription)
            ?: throw missingView(infoView, R.id.layoutDescription)
        val layoutDirector: LinearLayout = ViewBindings.findChildViewById(infoView, R.id.layoutDirector)
            ?: throw missingView(infoView, R.id.layoutDirector)
        val layoutDuration: LinearLayout = ViewBindings.findChildViewById(infoView, R.id.layoutDuration)
            ?: throw missingView(infoView, R.id.layoutDuration)
        val layoutGenre: LinearLayout = ViewBindings.findChildViewById(infoView, R.id.layoutGenre)
            ?: throw missingView(infoView, R.id.layoutGenre)
        val layoutRating: LinearLayout = ViewBindings.findChildViewById(infoView, R.id.layoutRating)
            ?: throw missingView(infoView, R.id.layoutRating)
        val layoutReleaseDate: LinearLayout = ViewBindings.findChildViewById(infoView, R.id.layoutReleaseDate)
            ?: throw missingView(infoView, R.id.layoutReleaseDate)
        val infoRoot = infoView as RelativeLayout
        ViewBindings.findChildViewById<TextView>(infoView, R.id.plotText)
        val progressBarDetailsLoading: ProgressBar =
            ViewBindings.findChildViewById(infoView, R.id.progressBarDetailsLoading)
                ?: throw missingView(infoView, R.id.progressBarDetailsLoading)
        val ratingBar: RatingBar = ViewBindings.findChildViewById(infoView, R.id.ratingBar)
            ?: throw missingView(infoView, R.id.ratingBar)
        val tvCast: TextView = ViewBindings.findChildViewById(infoView, R.id.tvCast)
            ?: throw missingView(infoView, R.id.tvCast)
        ViewBindings.findChildViewById<TextView>(infoView, R.id.tvDescription)
            ?: throw missingView(infoView, R.id.tvDescription)
        val tvDirector: TextView = ViewBindings.findChildViewById(infoView, R.id.tvDirector)
            ?: throw missingView(infoView, R.id.tvDirector)
        val tvDuration: TextView = ViewBindings.findChildViewById(infoView, R.id.tvDuration)
            ?: throw missingView(infoView, R.id.tvDuration)
        val tvGenre: TextView = ViewBindings.findChildViewById(infoView, R.id.tvGenre)
            ?: throw missingView(infoView, R.id.tvGenre)
        ViewBindings.findChildViewById<TextView>(infoView, R.id.tv_no_Detail_found)
        ViewBindings.findChildViewById<TextView>(infoView, R.id.tvPlotReadMore)
        val tvReleaseDate: TextView = ViewBindings.findChildViewById(infoView, R.id.tvReleaseDate)
            ?: throw missingView(infoView, R.id.tvReleaseDate)
        val includeInfo = IncludeInfoBinding(
            infoRoot, ivFavouriteHeart, layoutCast, layoutDescription, layoutDirector,
            layoutDuration, layoutGenre, layoutRating, layoutReleaseDate, infoRoot,
            progressBarDetailsLoading, ratingBar, tvCast, tvDirector, tvDuration, tvGenre, tvReleaseDate
        )

        // The top-details block is optional as a whole. When it is present, indicator, ivPlay,
        // tvMovieName, the progress bar and viewPager are required, and rlShadow fills two
        // constructor slots.
        val includeTopDetails = ViewBindings.findChildViewById<View>(root, R.id.includeTopDetails)?.let { topView ->
            val topFavPlaylistTrailer =
                ViewBindings.findChildViewById<View>(topView, R.id.includeFavPlaylistTrailerLayout)
                    ?.let { IncludeFavPlaylistTrailerBinding.bind(it) }
            val indicator: ScrollingPagerIndicator = ViewBindings.findChildViewById(topView, R.id.indicator)
                ?: throw missingView(topView, R.id.indicator)
            val ivPlay: ImageView = ViewBindings.findChildViewById(topView, R.id.ivPlay)
                ?: throw missingView(topView, R.id.ivPlay)
            val topRoot = topView as RelativeLayout
            val rlShadow: RelativeLayout? = ViewBindings.findChildViewById(topView, R.id.rlShadow)
            val tvMovieName: TextView = ViewBindings.findChildViewById(topView, R.id.tvMovieName)
                ?: throw missingView(topView, R.id.tvMovieName)
            val videoProgressBar: ProgressBar = ViewBindings.findChildViewById(topView, R.id.video_progrssbar)
                ?: throw missingView(topView, R.id.video_progrssbar)
            val viewPager: ViewPager = ViewBindings.findChildViewById(topView, R.id.viewPager)
                ?: throw missingView(topView, R.id.viewPager)
            IncludeTopDetailsBinding(
                topRoot, topFavPlaylistTrailer, indicator, ivPlay, topRoot,
                rlShadow, rlShadow, tvMovieName, videoProgressBar, viewPager
            )
        }

        // These root-level views may be absent from a layout variant, so every later use goes
        // through a safe call.
        val itemRatingBar: RatingBar? = ViewBindings.findChildViewById(root, R.id.itemRatingBar)
        val ivBackdrop: ImageView? = ViewBindings.findChildViewById(root, R.id.ivBackdrop)
        val ivMainBack: ImageView? = ViewBindings.findChildViewById(root, R.id.ivMainBack)
        val ivPoster: ImageView? = ViewBindings.findChildViewById(root, R.id.ivPoster)
        val layoutRelatedVideos: RelativeLayout? = ViewBindings.findChildViewById(root, R.id.layoutRelatedVideos)
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.llButtons)
        val llMovieDetails: LinearLayout? = ViewBindings.findChildViewById(root, R.id.llMovieDetails)
        val progressBarRelatedVideos: ProgressBar? =
            ViewBindings.findChildViewById(root, R.id.progressBarRelatedVideos)
        val recyclerView: RecyclerView? = ViewBindings.findChildViewById(root, R.id.recyclerView)
        val rlAds: RelativeLayout? = ViewBindings.findChildViewById(root, R.id.rlAds)
        val rlAds2: RelativeLayout? = ViewBindings.findChildViewById(root, R.id.rlAds2)
        val tvMovieDescription: TextView = ViewBindings.findChildViewById(root, R.id.tvMovieDescription)
            ?: throw missingView(root, R.id.tvMovieDescription)
        val tvName: TextView = ViewBindings.findChildViewById(root, R.id.tvName)
            ?: throw missingView(root, R.id.tvName)
        val tvNoRelatedMoviesFound: TextView? = ViewBindings.findChildViewById(root, R.id.tvNoRelatedMoviesFound)
        val tvPlay: TextView? = ViewBindings.findChildViewById(root, R.id.tvPlay)
        val tvPlayList: TextView? = ViewBindings.findChildViewById(root, R.id.tvPlayList)
        val tvRelatedMovies: TextView? = ViewBindings.findChildViewById(root, R.id.tvRelatedMovies)
        val youtubePlayerView: YouTubePlayerView? = ViewBindings.findChildViewById(root, R.id.youtubePlayerView)
        val rootLayout = root as RelativeLayout

        // The constructor is positional, so the argument order must match
        // ActivityMovieDetailBinding's parameters exactly. Swapping two views of the same type
        // would still compile.
        binding = ActivityMovieDetailBinding(
            rootLayout, btnTrailer, castRecyclerView, includeAppBar, includeFavPlaylistTrailer,
            includeInfo, includeTopDetails, itemRatingBar, ivBackdrop, ivMainBack, ivPoster,
            layoutRelatedVideos, llMovieDetails, progressBarRelatedVideos, recyclerView,
            rlAds, rlAds2, tvMovieDescription, tvName, tvNoRelatedMoviesFound, tvPlay,
            tvPlayList, tvRelatedMovies, youtubePlayerView
        )
        setContentView(rootLayout)

        // The same shadow background is applied again at the end of onCreate.
        binding.includeTopDetails?.rlShadow?.background = ThemeUtils.getBackgroundDrawable(this)

        Handler(Looper.getMainLooper())

        // -------- Intent --------
        intent.action
        // With no extras at all, contentType becomes "movie" and streamData stays null.
        contentType = intent.extras?.getString("type") ?: "movie"
        streamData = intent.extras?.getParcelable("model")

        // Back simply finishes the activity. The ivBack and ivMainBack clicks call onBackPressed,
        // which reaches this callback.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        movieViewModel.favourite.observe(this) {
            isFavourite = it
        }

        // The spinner is hidden even when the info is null, but fields are filled only for
        // non-null info. setupTrailer runs on every emission, so repeat emissions take its
        // existing-player branch.
        movieViewModel.movieInfo.observe(this) {
            ViewUtils.gone(binding.includeInfo.progressBarDetailsLoading, true)
            it?.let { movie -> binding.includeInfo.show(movie, binding.tvMovieDescription) }
            setupTrailer()
        }

        // The emitted value is ignored. loadBackdropImage reads backdropList instead.
        movieViewModel.backdrops.observe(this) {
            loadBackdropImage()
        }

        // Each emission builds a new adapter, always with type "movie" and the current categoryId.
        movieViewModel.relatedMovies.observe(this) {
            binding.progressBarRelatedVideos?.let { ViewUtils.gone(it, true) }
            binding.recyclerView?.adapter = MovieAdapter(it, this, "movie", categoryId, false, popUpHelper = popUpHelper)
        }

        // -------- Stream Data --------
        streamData?.let {
            binding.tvName.text = it.name
            binding.includeAppBar?.tvTitle?.text = it.name

            // Picasso failures are caught and printed, so a bad icon URL leaves the poster empty
            // instead of crashing onCreate.
            val streamIcon = it.streamIcon
            try {
                val posterView = binding.ivPoster
                if (posterView != null && !streamIcon.isNullOrEmpty()) Picasso.get().load(streamIcon).into(posterView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The result arrives through the favourite observer registered above.
            movieViewModel.checkFavourite(it)
        } ?: finish()

        // If the extra is "-3", categoryId is "-3" whatever the type. Otherwise the extra is
        // ignored: with type "playlist", categoryId is streamData.playlistCategoryId, and with
        // "movie" it is streamData.categoryId, even when category_id is "12".
        val tempCategoryId = intent.getStringExtra("category_id") ?: "-1"
        categoryId =
            if (tempCategoryId == "-3") tempCategoryId
            else if (contentType == "playlist") streamData?.playlistCategoryId
            else streamData?.categoryId


        // loadMovieDetails already calls setDetailsVisible(true), so the next line repeats that
        // state.
        loadMovieDetails()
        setDetailsVisible(true)

        // Every listener is the activity itself. Optional views that are absent are skipped by the
        // safe calls.
        binding.btnTrailer?.setOnClickListener(this)
        binding.tvPlayList?.setOnClickListener(this)
        binding.tvPlay?.setOnClickListener(this)
        binding.includeTopDetails?.layoutTopDetails?.setOnClickListener(this)
        binding.includeTopDetails?.ivPlay?.setOnClickListener(this)
        binding.ivMainBack?.setOnClickListener(this)
        binding.includeAppBar?.ivBack?.setOnClickListener(this)
        binding.includeInfo.ivFavouriteHeart?.setOnClickListener(this)
        // layoutDownload is shown only when DownloadUtils.isDownloadEnabled() is true. layoutInfo
        // gets a listener and is then passed to ViewUtils.gone with true.
        binding.includeFavPlaylistTrailerLayout?.let {
            it.layoutPlay?.setOnClickListener(this)
            it.layoutPlaylist.setOnClickListener(this)
            it.layoutDownload.setOnClickListener(this)
            it.layoutWatchTrailer.setOnClickListener(this)
            it.layoutInfo.setOnClickListener(this)
            it.layoutFavourite.setOnClickListener(this)
            ViewUtils.visible(it.layoutDownload, DownloadUtils.isDownloadEnabled())
            ViewUtils.gone(it.layoutInfo, true)
        }

        binding.includeTopDetails?.rlShadow?.background = ThemeUtils.getBackgroundDrawable(this)
    }

    /**
     * Runs on every resume. On devices where ApiUtils.isAutoAndTv is false, focus goes to
     * layoutPlay and both ad containers are hidden. Otherwise focus goes to tvPlay.
     */
    override fun onResume() {
        super.onResume()
        if (!ApiUtils.isAutoAndTv(this)) {
            binding.includeFavPlaylistTrailerLayout?.layoutPlay?.isFocusable = true
            binding.includeFavPlaylistTrailerLayout?.layoutPlay?.requestFocus()

            binding.rlAds?.visibility = View.GONE
            binding.rlAds2?.visibility = View.GONE
        } else {
            binding.tvPlay?.isFocusable = true
            binding.tvPlay?.requestFocus()
        }
    }

    /**
     * recreate() rebuilds the activity, so onCreate runs again and repeats every view-model
     * request. This callback fires only for configuration changes the manifest declares as
     * handled.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        recreate()
    }


    // ================= CLICK =================

    override fun onClick(view: View) {
        // Ids that appear in several layouts map to one action, so the play, favourite, playlist
        // and trailer buttons behave the same wherever they sit.
        when (view.id) {
            R.id.ivBack, R.id.ivMainBack -> onBackPressedDispatcher.onBackPressed()

            // The one-shot observer is registered before loadPlayData so that it catches the
            // reply. An empty id is sent when streamId is null, and the launch always uses "movie"
            // as the type.
            R.id.ivPlay, R.id.layoutPlay, R.id.tvPlay -> {
                streamData ?: return
                ViewUtils.observeOnce(movieViewModel.playData, this) { movie -> movie?.let { PlayerLauncher.launch(this, it, categoryId, "movie") } }
                movieViewModel.loadPlayData(streamData?.streamId ?: "")
            }

            // Passes the state last seen from the favourite LiveData. A null streamData is passed
            // through as is.
            R.id.ivFavouriteHeart, R.id.layoutFavourite ->
                movieViewModel.updateFavourite(isFavourite, streamData)

            // The elvis return exits onClick entirely when there is no stream data.
            R.id.layoutDownload ->
                downloadHelper.startDownload(this, streamData ?: return, null)

            R.id.layoutPlaylist, R.id.tvPlayList ->
                dialogManager.showPlaylistDialog(this, streamData ?: return, null, null)

            // An empty or missing trailer shows a toast with the arguments 3000 and 3. Otherwise
            // the trailer string is sent to YouTubePlayerActivity as the "youtube_trailer" extra.
            R.id.btnTrailer, R.id.layoutWatchTrailer -> {
                val trailer = streamData?.youtubeTrailer
                if (trailer.isNullOrEmpty()) {
                    val message = getString(R.string.no_trailer_error)
                    if (message.isNotEmpty()) {
                        CustomToast.makeToast(3000, 3, this, message).show()
                    }
                } else {
                    startActivity(Intent(this, YouTubePlayerActivity::class.java).apply {
                        putExtra("youtube_trailer", trailer)
                    })
                }
            }

            // Flips the stored flag, and setDetailsVisible then applies it to both sections.
            R.id.layoutInfo -> {
                detailsVisible = !detailsVisible
                setDetailsVisible(detailsVisible)
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Results are forwarded to PermissionUtils with this activity and a null last argument.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.handlePermissionResult(requestCode, permissions, grantResults, this, null)
    }

    // ================= UI LOGIC =================

    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Passes the inverse flag as ViewUtils.gone's second argument, so true shows both sections.
     * Storing the flag here keeps the layoutInfo toggle in step with direct calls.
     */
    private fun setDetailsVisible(visible: Boolean) {
        binding.llMovieDetails?.let { ViewUtils.gone(it, !visible) }
        ViewUtils.gone(binding.includeInfo.rlInfo, !visible)
        detailsVisible = visible
    }

    /**
     * Prepares the loading UI, then starts the related-streams and movie-info requests. Results
     * arrive through the observers registered in onCreate.
     */
    private fun loadMovieDetails() {
        binding.includeTopDetails?.ivPlay?.isFocusable = true
        binding.includeTopDetails?.ivPlay?.requestFocus()

        binding.includeTopDetails?.tvMovieName?.text = streamData?.name ?: ""
        ViewUtils.visible(binding.includeInfo.progressBarDetailsLoading, true)
        // The trailer button starts hidden.
        binding.btnTrailer?.let { ViewUtils.gone(it, true) }

        setDetailsVisible(true)

        // Related items are requested only when ApiUtils.isAutoAndTv is false, using the count
        // argument 15 and the current streamId. Otherwise focus goes to tvPlay and no related
        // request is made.
        if (!ApiUtils.isAutoAndTv(this)) {
            binding.ivMainBack?.isFocusable = true
            binding.ivMainBack?.requestFocus()
            binding.ivMainBack?.requestFocusFromTouch()

            binding.progressBarRelatedVideos?.let { ViewUtils.visible(it, true) }
            // With nested scrolling off, the list scrolls with its parent instead of on its own.
            binding.recyclerView?.isNestedScrollingEnabled = false
            binding.recyclerView?.setHasFixedSize(false)

            movieViewModel.getRelatedStreams(categoryId, contentType, "movie", 15, streamData?.streamId)
        } else {
            binding.tvPlay?.requestFocus()
        }

        // Only the stream icon goes into the list. Without an icon, the pager never gets an
        // adapter and the list stays empty.
        backdropList.clear()
        if (!streamData?.streamIcon.isNullOrEmpty()) {
            // The isNullOrEmpty check on the line above is what lets !! hold here.
            backdropList.add(streamData?.streamIcon!!)
            setupBackdropPager()
        }

        // The reply arrives through the movieInfo observer, which then calls setupTrailer.
        movieViewModel.getMovieInfo(streamData)
    }


    /**
     * Only backdropList[0] is ever loaded into ivBackdrop. Nothing happens when there is no
     * ivBackdrop view or the list is empty. When Picasso reports an error, or the first URL is
     * empty, this method calls itself again.
     */
    private fun loadBackdropImage() {
        try {
            val imageView = binding.ivBackdrop ?: return
            if (backdropList.isNotEmpty()) {
                val imageUrl = backdropList[0]

                if (imageUrl.isNotEmpty()) {
                    Picasso.get()
                        .load(imageUrl)
                        .into(imageView, object : Callback {
                            override fun onSuccess() {
                            }

                            override fun onError(e: Exception?) {
                                loadBackdropImage()
                            }
                        })
                } else {
                    loadBackdropImage()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Moves the pager one page forward with animation. With three URLs, index 1 moves to page 2,
     * and index 2 only logs the index and stays put.
     */
    private fun slideToNextBackdrop(backdropImageIndex: Int) {
        try {
            if (backdropList.isNotEmpty()) {
                if (backdropImageIndex == backdropList.size - 1) {
                    Log.i("MovieDetailActivity", "" + backdropImageIndex)
                } else {
                    val position = backdropImageIndex + 1
                    if (position < backdropList.size) {
                        binding.includeTopDetails?.viewPager?.let { viewPager ->
                            viewPager.setCurrentItem(position, true)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The adapter wraps backdropList itself, so later changes to the list show up after
     * notifyDataSetChanged. The indicator is attached only after the adapter is set.
     */
    private fun setupBackdropPager() {
        try {
            binding.includeTopDetails?.viewPager?.let { viewPager ->
                val transformer = BackdropPageTransformer()
                val adapter = BackdropPagerAdapter(this, backdropList)
                viewPager.setAdapter(adapter)
                // Passing true asks ViewPager to draw pages in reverse order while the transformer
                // runs.
                viewPager.setPageTransformer(true, transformer)
                binding.includeTopDetails?.indicator?.attachToPager(viewPager, ViewPagerAttacher())
                viewPager.adapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The player path needs all of these: "lockLol" true (the default), "enableMovieTrailer" true
     * (default false), ApiUtils.isTrailerAllowed(true), and a non-empty trailer. If
     * "enableMovieTrailer" has never been set, the static panel is shown.
     */
    private fun setupTrailer() {
        val key = AppPreferences.preferences?.getBoolean("lockLol", true) ?: true
        val hideTrailer = AppPreferences.preferences?.getBoolean("enableMovieTrailer", false) ?: false

        if (!key || !hideTrailer || !ApiUtils.isTrailerAllowed(true) || streamData?.youtubeTrailer.isNullOrEmpty()) {
            // The fallback shows the static top panel and hides the player, the layoutPlay button
            // and tvName.
            binding.includeTopDetails?.layoutTopDetails?.let { ViewUtils.visible(it, true) }
            binding.youtubePlayerView?.let { ViewUtils.gone(it, true) }
            binding.includeFavPlaylistTrailerLayout?.layoutPlay?.let { ViewUtils.gone(it, true) }
            binding.tvName.let { ViewUtils.gone(it, true) }
            return
        }

        // Without a player view in the layout, the method returns and nothing on screen changes.
        val youTubePlayerView = binding.youtubePlayerView ?: return

        ViewUtils.visible(youTubePlayerView, true)
        binding.includeTopDetails?.layoutTopDetails?.let { ViewUtils.gone(it, true) }
        binding.includeFavPlaylistTrailerLayout?.layoutPlay?.let { ViewUtils.visible(it, true) }
        binding.tvName.let { ViewUtils.visible(it, true) }

        // NO PLAYER YET → CREATE IT
        if (youTubePlayer == null) {
            // YouTubePlayerView is a lifecycle observer, so it follows the activity's lifecycle
            // events from here on.
            lifecycle.addObserver(youTubePlayerView)

            youTubeListener = object : AbstractYouTubePlayerListener() {
                // The player object exists only after this callback, which is why the video is
                // started here and not right after initialize.
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    this@MovieDetailActivity.youTubePlayer = youTubePlayer
                    // When "autoPlayMovieTrailer" is true, loadVideo starts playback at 0 seconds.
                    // Otherwise cueVideo prepares the video without playing it.
                    if (AppPreferences.preferences?.getBoolean("autoPlayMovieTrailer", false) == true) {
                        youTubePlayer.loadVideo(streamData?.youtubeTrailer ?: "", 0F)
                    } else {
                        youTubePlayer.cueVideo(streamData?.youtubeTrailer ?: "", 0F)
                    }
                }

                // On any player error, the view is released and the static top panel replaces it.
                // The youTubePlayer field keeps whatever value it had.
                override fun onError(
                    youTubePlayer: YouTubePlayer,
                    error: PlayerConstants.PlayerError,
                ) {
                    youTubePlayerView.release()
                    binding.includeTopDetails?.layoutTopDetails?.let { ViewUtils.visible(it, true) }
                    ViewUtils.gone(youTubePlayerView, true)
                }
            }

            // Options
            val options = IFramePlayerOptions.Builder()
                .controls(if (AppPreferences.preferences?.getBoolean("showMovieTrailerControls", false) == true) 1 else 0)
                .rel(0)
                .ivLoadPolicy(3)
                .ccLoadPolicy(1)
                .build()

            // The options built above show controls only when "showMovieTrailerControls" is true.
            // The method returns here, and playback starts later from onReady.
            youTubePlayerView.initialize(
                youTubeListener!!,
                true,
                options
            )
            return
        }

        // A player already exists, so the current trailer is loaded into it and restarts from 0
        // seconds.
        youTubePlayer?.loadVideo(streamData?.youtubeTrailer ?: "", 0F)

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
