/*
 * Builds the home screen from a StreamCatViewModel: setupViews launches the category, recent-item
 * and refresh coroutines in the view model's scope, and observeData turns each list that comes
 * back into a row, a playlist list, a search pager or a hidden section. Movie, series and
 * recent-watch rows get a new MovieAdapter on every non-empty emission, while the playlist adapter
 * is built once per view and then resubmitted. Adapter callbacks for clicks, favourites, removals
 * and long presses come back into the fragment, launch more coroutines, and then either notify the
 * stored adapters or start a refresh. HomeBindingInflater builds the view binding and fails with
 * the id of the first required view it cannot find.
 */
package app.multiuser.ui

import adapters.MovieAdapter
import adapters.PlaylistAdapter
import adapters.StreamPagerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewbinding.ViewBindings
import com.velbevel.devplayer.activities.SeriesDetailActivity
import com.velbevel.devplayer.models.CategoryModel
import com.velbevel.devplayer.models.StreamDataModel
import com.velbevel.devplayer.viewmodels.StreamCatViewModel
import com.wksdev.shark.R
import app.coroutines.CoroutineUtils
import coroutines.FetchCategoryStreamsCoroutine
import coroutines.FetchLiveCategoriesCoroutine
import coroutines.FetchMovieCategoriesCoroutine
import coroutines.FetchRecentMoviesCoroutine
import coroutines.FetchRecentSeriesCoroutine
import coroutines.FetchSeriesCategoriesCoroutine
import app.viewmodel.coroutines.handleDeletePlaylistCoroutine
import coroutines.RefreshStreamsCoroutine
import coroutines.RemoveStreamCoroutine
import coroutines.SetFavouriteCoroutine
import prefs.AppPreferences
import database.ParentalControlDataBase
import database.StreamDataBase
import app.databinding2.FragmentHomeBinding
import app.databinding2.GifEmptyBinding
import decorations.RecyclerItemDecoration
import extensions.ViewUtils
import helper.DialogManager
import helper.PopUpHelper
import indicator.PagerIndicatorAttacher
import callbacks.ConfirmDialogCallback
import interfaces.DialogCallback
import javax.inject.Inject
import listeners.ScrollChangeListener
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import utils.ApiUtils
import utils.DialogUtils
import utils.ImageLoader
import utils.PlayerLauncher
import utils.RefreshFlags

/**
 * The adapter fields hold whichever adapter was built last, so the notify helpers redraw that
 * adapter; each new emission replaces it.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>(HomeBindingInflater),
    MovieAdapter.Listener, StreamPagerAdapter.Listener, PlaylistAdapter.Listener {
    private val viewModel: StreamCatViewModel by viewModels()
    /**
     * Holds the latest movie emission, which may be null; the search observer reads it together
     * with seriesList.
     */
    private var movieList: ArrayList<StreamDataModel>? = null
    private var seriesList: ArrayList<StreamDataModel>? = null
    private var movieAdapter: MovieAdapter? = null
    private var seriesAdapter: MovieAdapter? = null
    private var recentMovieAdapter: MovieAdapter? = null
    private var recentSeriesAdapter: MovieAdapter? = null
    private var streamAdapter: StreamPagerAdapter? = null
    private var playlistAdapter: PlaylistAdapter? = null
    private var categoryList: ArrayList<CategoryModel>? = null
    /**
     * The four injected fields are overwritten in onAttach, so the instances built there are the
     * ones the fragment uses.
     */
    @Inject
    lateinit var streamDataBase: StreamDataBase
    @Inject
    lateinit var popUpHelper: PopUpHelper
    @Inject
    lateinit var parentalControlDataBase: ParentalControlDataBase
    @Inject
    lateinit var dialogManager: DialogManager

    /**
     * Android calls onAttach before the view exists, so these fields are set before observeData
     * and setupViews run.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        streamDataBase = StreamDataBase.get(context)
        popUpHelper = PopUpHelper()
        parentalControlDataBase = ParentalControlDataBase.get(context)
        dialogManager = DialogManager()
    }

    override fun onRetrofitBound() {
    }

    override fun observeData() {
        // Any refresh event from the view model starts the same stream refresh that onRefresh
        // starts.
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            onRefresh()
        }
        // An empty or null emission hides the whole recent-movie section instead of showing an
        // empty row.
        viewModel.movies.observe(viewLifecycleOwner) { it: ArrayList<StreamDataModel>? ->
            movieList = it
            if (!it.isNullOrEmpty()) {
                val container = binding!!.llOuterRecentMovie
                ViewUtils.show(container, true)
                // movieList was just set to `it`, which the branch has already checked is non-null
                // and non-empty.
                val movies = movieList!!
                val context = requireContext()
                val popUp = popUpHelper
                val adapter = MovieAdapter(
                    movies,
                    context,
                    "movie",
                    "-1",
                    false,
                    this@HomeFragment,
                    popUp,
                )
                // Kept so that notifyAdapterChanged and onDataChanged can redraw the row after a
                // favourite, removal or data change.
                movieAdapter = adapter
                binding!!.recyclerViewRecentMovie.setAdapter(adapter)
            } else {
                val container = binding!!.llOuterRecentMovie
                ViewUtils.hide(container, true)
            }
        }
        // Same as the movie observer, but the rows are built with the "series" type and stored in
        // seriesAdapter.
        viewModel.series.observe(viewLifecycleOwner) { it: ArrayList<StreamDataModel>? ->
            seriesList = it
            if (!it.isNullOrEmpty()) {
                val container = binding!!.llOuterRecentSeries
                ViewUtils.show(container, true)
                val series = seriesList!!
                val context = requireContext()
                val popUp = popUpHelper
                val adapter = MovieAdapter(
                    series,
                    context,
                    "series",
                    "-1",
                    false,
                    this@HomeFragment,
                    popUp,
                )
                seriesAdapter = adapter
                binding!!.recyclerViewRecentSeries.adapter = adapter
            } else {
                val container = binding!!.llOuterRecentSeries
                ViewUtils.hide(container, true)
            }
        }
        // Only the raw result decides what is shown. For example, an empty result hides the
        // backdrop and leaves the pager with its earlier adapter.
        viewModel.searchResults.observe(viewLifecycleOwner) { result ->
            val filtered = ArrayList<StreamDataModel>()
            if (result.isNullOrEmpty()) {
                if (!movieList.isNullOrEmpty()) {
                    filtered.addAll(movieList!!)
                }
                if (!seriesList.isNullOrEmpty()) {
                    filtered.addAll(seriesList!!)
                }
            } else {
                filtered.addAll(result)
            }
            try {
                // A non-empty result shows both the backdrop and the scroll view, then builds a
                // new pager adapter over the result.
                if (!result.isNullOrEmpty()) {
                    ViewUtils.show(binding!!.backdropView, true)
                    ViewUtils.show(binding!!.outerNestedScrollView, true)
                    setupStreamAdapter(result)
                } else {
                    ViewUtils.hide(binding!!.backdropView, true)
                }
            } catch (e: Exception) {
                ViewUtils.hide(binding!!.backdropView, true)
            }
        }
        // The playlist adapter and its vertical layout manager are created once for each view.
        // Later emissions only resubmit the categories to that adapter.
        viewModel.playlists.observe(viewLifecycleOwner) { it: ArrayList<CategoryModel>? ->
            categoryList = it
            if (!it.isNullOrEmpty()) {
                ViewUtils.show(binding!!.llPlaylistView, true)
                if (playlistAdapter == null) {
                    val context = requireContext()
                    val popUp = popUpHelper
                    val adapter =
                        PlaylistAdapter(context, "playlist", popUp, this@HomeFragment)
                    playlistAdapter = adapter
                    val playlistView = binding!!.recyclerViewPlaylist
                    playlistView.layoutManager =
                        LinearLayoutManager(this@HomeFragment.context, RecyclerView.VERTICAL, false)
                    binding!!.recyclerViewPlaylist.setAdapter(playlistAdapter)
                }
                // The empty-list fallback is never reached here, because categoryList was just set
                // to a list checked as non-empty.
                playlistAdapter?.submitCategories(categoryList ?: ArrayList())
            } else {
                ViewUtils.hide(binding!!.llPlaylistView, true)
            }
        }
        viewModel.recentWatchMovies.observe(viewLifecycleOwner) { it: ArrayList<StreamDataModel>? ->
            if (!it.isNullOrEmpty()) {
                // The heading text changes only when the login_type preference equals the m3u
                // value. A missing preferences object gives null, which never matches, so the
                // layout's own heading stays.
                if ("xtream code m3u" == AppPreferences.preferences?.getString("login_type", "xtream code api")) {
                    val homeBinding = binding!!
                    val label = getString(R.string.continues_watch)
                    homeBinding.textContinueWatch.setText(label)
                }
                ViewUtils.show(binding!!.recentWatchMovieView, true)
                // If the fragment has been detached, the observer stops here with the section
                // already shown and the previous adapter still in place.
                val context = context ?: return@observe
                val adapter = MovieAdapter(
                    it, context, "recent_watch_movie", "-4", false, this@HomeFragment,
                    popUpHelper,
                )
                recentMovieAdapter = adapter
                binding!!.recyclerViewRecentWatchMovie.setAdapter(adapter)
            } else {
                val container = binding!!.recentWatchMovieView
                ViewUtils.hide(container, true)
            }
        }
        // Unlike the recent-watch movie observer, this one uses requireContext(), so it throws
        // instead of returning when no context is present.
        viewModel.recentWatchSeries.observe(viewLifecycleOwner) { it: ArrayList<StreamDataModel>? ->
            if (!it.isNullOrEmpty()) {
                ViewUtils.show(binding!!.recentWatchSeriesView, true)
                val adapter = MovieAdapter(
                    it,
                    requireContext(),
                    "recent_watch_series",
                    "-4",
                    false,
                    this@HomeFragment,
                    popUpHelper,
                )
                recentSeriesAdapter = adapter
                binding!!.recyclerViewRecentWatchSeries.setAdapter(adapter)
            } else {
                val container = binding!!.recentWatchSeriesView
                ViewUtils.hide(container, true)
            }
        }
    }

    /**
     * The view model's scope outlives the view, so coroutines started here keep running across
     * view rebuilds. Their results reach the screen only through the observers registered in
     * observeData.
     */
    override fun setupViews() {
        val listener =
            ScrollChangeListener(1, this)
        binding!!.outerNestedScrollView.setOnScrollChangeListener(listener)
        // The three category fetches are launched independently, and this code does not fix the
        // order in which they finish.
        CoroutineUtils.launch(viewModel.viewModelScope, FetchMovieCategoriesCoroutine(viewModel, null))
        CoroutineUtils.launch(viewModel.viewModelScope, FetchSeriesCategoriesCoroutine(viewModel, null))
        CoroutineUtils.launch(viewModel.viewModelScope, FetchLiveCategoriesCoroutine(viewModel, null))
        // Both loaders check the user's hide preferences first, so a hidden row is never fetched.
        loadRecentMovies()
        loadRecentSeries()
        // When login is disabled, setupViews skips the stream refresh. onRefresh has no such check
        // and refreshes anyway.
        if (!ApiUtils.isLoginDisabled()) {
            CoroutineUtils.launch(viewModel.viewModelScope, RefreshStreamsCoroutine(viewModel, null))
        }
        val homeBinding = binding!!
        val backdrop = binding!!.includeNoDataFoundView.gifImage
        // context is passed as it is and may be null if the fragment is not attached.
        ImageLoader.loadBackdrop(context, backdrop)
        // Each of the five horizontal rows gets its own LinearLayoutManager, because a
        // RecyclerView lays out no items until it has one.
        homeBinding.recyclerViewRecentMovie.setLayoutManager(
            LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
        )
        homeBinding.recyclerViewRecentSeries.setLayoutManager(
            LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
        )
        homeBinding.recyclerViewMoviefav.setLayoutManager(
            LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
        )
        homeBinding.recyclerViewRecentWatchMovie.setLayoutManager(
            LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
        )
        homeBinding.recyclerViewRecentWatchSeries.setLayoutManager(
            LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
        )
    }

    /**
     * Each result gets a new StreamPagerAdapter, and the indicator is re-attached to the pager each
     * time. Failures are printed and swallowed so the search observer keeps running.
     */
    private fun setupStreamAdapter(t: ArrayList<StreamDataModel>?) {
        try {
            val decoration = RecyclerItemDecoration()
            // A new adapter is built for every result, and the field is replaced so onDataChanged
            // redraws the current pager.
            val adapter = StreamPagerAdapter(requireActivity(), t, streamDataBase, this)
            streamAdapter = adapter
            binding!!.viewPager.setAdapter(adapter)
            binding!!.indicator.attachToPager(binding!!.viewPager, PagerIndicatorAttacher())
            binding!!.viewPager.setPageTransformer(true, decoration)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun notifyAdapterChanged(type: String?) {
        playlistAdapter?.notifyDataSetChanged()
        if (type == "series") {
            seriesAdapter?.notifyDataSetChanged()
        } else {
            movieAdapter?.notifyDataSetChanged()
        }
    }

    override fun onRefresh() {
        // The refresh is launched every time, with no check of whether login is disabled.
        CoroutineUtils.launch(viewModel.viewModelScope, RefreshStreamsCoroutine(viewModel, null))
    }

    override fun onStreamClicked(data: StreamDataModel) {
        // A blocked stream asks for the PIN only if a password is stored. A blocked stream with an
        // empty password opens directly, as does an unblocked one.
        if (parentalControlDataBase.isBlocked(data.streamType, data.categoryId)) {
            val password = parentalControlDataBase.getPassword()
            if (!password.isEmpty()) {
                // The stream opens only from onConfirm, so it opens only after the PIN dialog
                // reports a confirmation.
                DialogUtils.showPinDialog(
                    context,
                    parentalControlDataBase,
                    password,
                    object : ConfirmDialogCallback {
                        override fun onConfirm() {
                            openStream(data)
                        }

                        // Cancelling the dialog leaves the stream unopened and does nothing else.
                        override fun onCancel() {
                        }
                    }
                )
            } else {
                openStream(data)
            }
        } else {
            openStream(data)
        }
    }

    /**
     * A "movie" goes straight to the player and a "series" opens its detail screen. Any other
     * streamType, including null, is ignored.
     */
    private fun openStream(data: StreamDataModel) {
        val streamType = data.streamType
        if (streamType == "movie") {
            PlayerLauncher.launch(requireActivity(), data, data.categoryId, "movie")
        } else if (streamType == "series") {
            val intent =
                Intent(requireContext(), SeriesDetailActivity::class.java)
            intent.putExtra("type", "series")
            // The whole model is passed as an extra, so the detail screen receives it without
            // looking it up again.
            intent.putExtra("model", data)
            requireActivity().startActivity(intent)
        }
    }

    /**
     * showBanner is ignored, and a retry always runs the same refresh as onRefresh.
     */
    override fun onRetry(showBanner: Boolean) {
        onRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Each flag is cleared before its reload, so one setting of a flag causes exactly one
        // reload on the next resume.
        if (RefreshFlags.recentMovies) {
            RefreshFlags.recentMovies = false
            loadRecentMovies()
        }
        if (RefreshFlags.recentSeries) {
            RefreshFlags.recentSeries = false
            loadRecentSeries()
        }
    }

    /** The playlist adapter belongs to the view that is going, so a new view builds its own. */
    override fun onDestroyView() {
        super.onDestroyView()
        playlistAdapter = null
    }

    override fun onTypeChanged(type: String?) {
        // Both series types reload the recent series. Any other value, including null, reloads
        // recent movies.
        if ((type == "series") || (type == "recent_watch_series")) {
            loadRecentSeries()
        } else {
            loadRecentMovies()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onDataChanged(updatedCount: Int) {
        movieAdapter?.notifyDataSetChanged()
        seriesAdapter?.notifyDataSetChanged()
        streamAdapter?.notifyDataSetChanged()
        if (updatedCount != 0) {
            onRefresh()
        }
    }

    override fun onCategoryClicked(category: CategoryModel) {
        // A null context (a detached fragment) deletes nothing.
        val wrapper = context
        viewModel.handleDeletePlaylistCoroutine(wrapper, category)
    }

    override fun onFavouriteClicked(model: StreamDataModel) {
        // The row is notified right after the launch, without waiting for the favourite coroutine
        // to report back.
        CoroutineUtils.launch(viewModel.viewModelScope, SetFavouriteCoroutine(model, viewModel, "favourite", null))
        // A null streamType counts as "movie" here, so the movie row is redrawn.
        notifyAdapterChanged(model.streamType ?: "movie")
    }

    override fun onCategoryOpened(category: CategoryModel) {
        // The context may be null and is passed on to the coroutine unchanged.
        val wrapper = context
        CoroutineUtils.launch(viewModel.viewModelScope, FetchCategoryStreamsCoroutine(viewModel, wrapper, category, null))
    }

    override fun onStreamRemoved(model: StreamDataModel) {
        // As with favourites, a null streamType redraws the movie row.
        CoroutineUtils.launch(viewModel.viewModelScope, RemoveStreamCoroutine(model, viewModel, null))
        notifyAdapterChanged(model.streamType ?: "movie")
    }

    override fun onStreamLongClicked(mMovieItem: StreamDataModel) {
        // When the dialog reports onDone, the streams are refreshed so any change made in the
        // dialog shows up.
        dialogManager.show(
            requireContext(),
            mMovieItem,
            object : DialogCallback {
                override fun onDone() {
                    onRefresh()
                }
            },
            null,
        )
    }

    private fun loadRecentMovies() {
        // The fetch is skipped only when the preference reads true. For example, a null
        // preferences object gives null, which is not true, so the recent movies are still
        // fetched.
        if (AppPreferences.preferences?.getBoolean("hideRecentWatchMovie", false) != true) {
            CoroutineUtils.launch(viewModel.viewModelScope, FetchRecentMoviesCoroutine(viewModel, null))
        }
    }

    private fun loadRecentSeries() {
        // Recent series also need login to be enabled, so this loader has two conditions where the
        // movie loader has one.
        if (AppPreferences.preferences?.getBoolean("hideRecentWatchSeries", false) != true) {
            if (!ApiUtils.isLoginDisabled()) {
                CoroutineUtils.launch(viewModel.viewModelScope, FetchRecentSeriesCoroutine(viewModel, null))
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

// Inflates fragment_home and binds its required child views.
object HomeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding {
    /**
     * The view is inflated without being attached, then added by hand when attachToParent is set,
     * which needs a non-null viewGroup. `id` always holds the id of the view being looked up, so
     * the thrown exception names the first required view that is missing.
     */
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ): FragmentHomeBinding {
        // Passing false keeps inflate from attaching the view, so it is attached at most once, in
        // the next step.
        val rootView = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false)
        if (attachToParent) {
            viewGroup!!.addView(rootView)
        }
        var id = R.id.backdropView
        val backdropView = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.backdropView)
        if (backdropView != null) {
            id = R.id.includeNoDataFoundView
            val includeNoDataFoundView = ViewBindings.findChildViewById<View>(rootView, R.id.includeNoDataFoundView)
            if (includeNoDataFoundView != null) {
                // The included empty-state layout is wrapped in its own binding. The fragment
                // reads gifImage from it in setupViews.
                val noDataFound = GifEmptyBinding.bind(includeNoDataFoundView)
                id = R.id.indicator
                val indicator = ViewBindings.findChildViewById<ScrollingPagerIndicator>(rootView, R.id.indicator)
                if (indicator != null) {
                    id = R.id.ll_fav_movie
                    // ll_fav_movie, ll_fav_series, ll_main_all_cat_data, progressBarView and
                    // recyclerViewSeriesfav must all exist, but the binding does not keep them.
                    if (ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.ll_fav_movie) != null) {
                        id = R.id.ll_fav_series
                        if (ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.ll_fav_series) != null) {
                            id = R.id.ll_main_all_cat_data
                            if (ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.ll_main_all_cat_data) != null) {
                                id = R.id.llOuterRecentMovie
                                val llOuterRecentMovie = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.llOuterRecentMovie)
                                if (llOuterRecentMovie != null) {
                                    id = R.id.llOuterRecentSeries
                                    val llOuterRecentSeries = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.llOuterRecentSeries)
                                    if (llOuterRecentSeries != null) {
                                        id = R.id.llPlaylistView
                                        val llPlaylistView = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.llPlaylistView)
                                        if (llPlaylistView != null) {
                                            id = R.id.outerNestedScrollView
                                            val outerNestedScrollView = ViewBindings.findChildViewById<NestedScrollView>(rootView, R.id.outerNestedScrollView)
                                            if (outerNestedScrollView != null) {
                                                id = R.id.progressBarView
                                                if (ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.progressBarView) != null) {
                                                    id = R.id.recentWatchMovieView
                                                    val recentWatchMovieView = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.recentWatchMovieView)
                                                    if (recentWatchMovieView != null) {
                                                        id = R.id.recentWatchSeriesView
                                                        val recentWatchSeriesView = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.recentWatchSeriesView)
                                                        if (recentWatchSeriesView != null) {
                                                            id = R.id.recyclerViewMoviefav
                                                            val recyclerViewMoviefav = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recyclerViewMoviefav)
                                                            if (recyclerViewMoviefav != null) {
                                                                id = R.id.recyclerViewPlaylist
                                                                val recyclerViewPlaylist = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recyclerViewPlaylist)
                                                                if (recyclerViewPlaylist != null) {
                                                                    id = R.id.recyclerViewRecentMovie
                                                                    val recyclerViewRecentMovie = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recyclerViewRecentMovie)
                                                                    if (recyclerViewRecentMovie != null) {
                                                                        id = R.id.recyclerViewRecentSeries
                                                                        val recyclerViewRecentSeries = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recyclerViewRecentSeries)
                                                                        if (recyclerViewRecentSeries != null) {
                                                                            id = R.id.recyclerViewRecentWatchMovie
                                                                            val recyclerViewRecentWatchMovie = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recyclerViewRecentWatchMovie)
                                                                            if (recyclerViewRecentWatchMovie != null) {
                                                                                id = R.id.recyclerViewRecentWatchSeries
                                                                                val recyclerViewRecentWatchSeries = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recyclerViewRecentWatchSeries)
                                                                                if (recyclerViewRecentWatchSeries != null) {
                                                                                    id = R.id.recyclerViewSeriesfav
                                                                                    if (ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recyclerViewSeriesfav) != null) {
                                                                                        id = R.id.textContinueWatch
                                                                                        val textContinueWatch = ViewBindings.findChildViewById<TextView>(rootView, R.id.textContinueWatch)
                                                                                        if (textContinueWatch != null) {
                                                                                            id = R.id.viewPager
                                                                                            val viewPager = ViewBindings.findChildViewById<ViewPager>(rootView, R.id.viewPager)
                                                                                            if (viewPager != null) {
                                                                                                // The root is cast to LinearLayout, so fragment_home
                                                                                                // must have a LinearLayout at its top.
                                                                                                return FragmentHomeBinding(rootView as LinearLayout, backdropView, noDataFound, indicator, llOuterRecentMovie, llOuterRecentSeries, llPlaylistView, outerNestedScrollView, recentWatchMovieView, recentWatchSeriesView, recyclerViewMoviefav, recyclerViewPlaylist, recyclerViewRecentMovie, recyclerViewRecentSeries, recyclerViewRecentWatchMovie, recyclerViewRecentWatchSeries, textContinueWatch, viewPager)
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if indicator is missing, `id` still holds R.id.indicator, so the message
        // gives that resource's name.
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
    }
}
