/*
 * Shows the streams of one type (movie, series, live or radio) in a grid or list, with a side
 * panel of categories, a debounced text search and a sort toggle. On setup it reads the type and
 * any preselected category from the arguments, wires the app bar, sets the grid's span count and
 * attaches LiveData observers before asking the view model for categories. Radio skips the
 * category step and loads streams at once. The first category result picks a category, which
 * starts a stream fetch, and each stream result rebuilds the adapter from a copy of allStreams.
 * Search and sort post filtered or sorted lists back through the view model's filtered LiveData,
 * which update the current adapters. The liveItemType preference chooses both the live adapter
 * class and the span count.
 */
package app.multiuser.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.View.OnClickListener
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.LiveCategoryAdapter
import adapters.MovieAdapter
import adapters.StreamListAdapter
import com.velbevel.databinding.StreamLayoutBinding
import com.velbevel.devplayer.players.exo.PlayerActivity
import com.velbevel.devplayer.players.exo.StreamLiveExoIJKPlayerActivity
import helper.PopUpHelper
import prefs.AppPreferences
import utils.ApiUtils
import utils.ImageLoader
import com.velbevel.devplayer.models.CategoryModel
import com.velbevel.devplayer.models.StreamDataModel
import com.velbevel.devplayer.viewmodels.StreamCatViewModel
import com.wksdev.shark.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StreamFragment : BaseFragment<StreamLayoutBinding>(StreamLayoutBinding::inflate) {

    /**
     * Every listener reads this to branch its behaviour. onCreate sets it from the category's
     * type, else from the "type" argument, else to "movie".
     */
    var streamType: String = ""
    private var selectedCategory: CategoryModel? = null
    /**
     * Null before the first category result and again after a refresh. The category search filters
     * against this list, not against the adapter's list.
     */
    private var categories: ArrayList<CategoryModel>? = null
    /**
     * The full, unfiltered streams of the selected category, as streamsLiveData last delivered
     * them. Search, sort and the player's channel list all start from this list, and the adapters
     * get copies of it.
     */
    private var allStreams: ArrayList<StreamDataModel> = ArrayList()
    private var streamAdapter: MovieAdapter? = null
    private var liveAdapter: StreamListAdapter? = null

    private var categoryAdapter: LiveCategoryAdapter? = null
    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * True while the side category panel is shown. On tablets and TVs the span count changes with
     * it; for example, a non-live tablet base of 4 becomes 3.
     */
    private var isSmallView = true
    /**
     * False only for live streams whose liveItemType is 1. In that case setupLayoutManager uses a
     * fixed 1 or 2 columns instead of the width-based count.
     */
    private var isAlternateLayout = true
    /**
     * Set from the "action_search" argument. When true, setup opens straight into the search box
     * in the large view.
     */
    private var actionSearch = false
    private var isFromActivity = false
    /**
     * loadStreams passes this to fetchStreams and clears it after each call.
     */
    private var isFirstLoad = false

    /**
     * Returns the same instance as viewModel; the code below uses both names.
     */
    private fun getStreamViewModel(): StreamCatViewModel {
        return viewModel
    }

    /**
     * Scoped to this fragment by viewModels(), so the category and stream state lasts as long as
     * the fragment, even when its view is rebuilt.
     */
    private val viewModel: StreamCatViewModel by viewModels()
    var isRefreshing = false
    private val popUpHelper = PopUpHelper()
    private var pendingRunnable: Runnable? = null
    private var handler: Handler? = null

    /**
     * These labels are lazy because getString needs an attached fragment. They are first read in
     * loadInitialData, after the view exists.
     */
    private val favoritesLabel by lazy { getString(R.string.favorites) }
    private val uncategoriesLabel by lazy { getString(R.string.uncategories) }
    private val recentLabel by lazy { getString(R.string.recent_watch) }
    private val allLabel by lazy { getString(R.string.all) }

    companion object {
        /**
         * Index used when the category list has exactly one entry. With two or more entries the
         * observer picks index 1.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Lets outside callers reach the private applySearch. It acts exactly as a query typed
         * into the search box.
         */
        fun applySearch(fragment: StreamFragment, searchValue: String) = fragment.applySearch(searchValue)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { streamType = it.getString("type") ?: "movie" }
        // On Android 13 and later the typed getParcelable overload is used. Older versions fall
        // back to the deprecated untyped call.
        selectedCategory =
            if (ApiUtils.isTiramisuOrLater()) arguments?.getParcelable(
                "model", CategoryModel::class.java
            ) else @Suppress("DEPRECATION") arguments?.getParcelable("model")
        // A preselected category's type wins over the "type" argument. For example, a category of
        // type "live" opens live streams even when "type" is "movie". With neither present the
        // type is "movie".
        streamType = if (selectedCategory == null) {
            arguments?.getString("type") ?: "movie"
        } else {
            selectedCategory?.type ?: "movie"
        }
        isFromActivity = arguments?.getBoolean("is_from_activity", false) ?: false
        actionSearch = arguments?.getBoolean("action_search", false) ?: false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ad containers are nullable bindings, so layouts without them skip this step.
        binding.rlAds?.visibility = View.GONE
        binding.rlAds2?.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initData() {}

    /**
     * Wires the app bar, then sets the live layout toggle, the grid, the observers and the first
     * data request, in that order.
     */
    override fun setupListeners() {
        with(binding.includeAppBar) {
            // Only series, live and movie show the refresh button; radio and any other type hide
            // it.
            when (streamType) {
                "series", "live", "movie" -> {
                    ivRefresh?.isVisible(true)
                }

                else -> {
                    ivRefresh?.isGone(true)
                }
            }

            // Refresh (event 0) drops the categories, the streams and the view-model state, then
            // starts again from loadInitialData.
            ivRefresh?.setOnClickListener(StreamClickListener(this@StreamFragment, 0))

            // When the fragment is opened from another activity, the back button is shown and the
            // drawer button and top status bar are hidden.
            ivBack.isVisible(isFromActivity)
            ivDrawerMenu?.isGone(isFromActivity)
            appBarTopStatus?.isGone(isFromActivity)
            val isRadio = streamType == "radio"

            // Radio has no categories. The menu toggle, the category selector and the side panel
            // are hidden, and a fixed title is shown instead.
            if (isRadio) {
                ivMenu?.isGone(true)
                llSelectCategories.isGone(true)
                binding.sideCategories?.isGone(true)
                tvTitle.apply {
                    text = getString(R.string.radio)
                    visibility = View.VISIBLE
                }
            } else {
                ivMenu?.visibility = View.VISIBLE
                tvTitle.isGone(true)
            }

            llSelectCategories.setOnClickListener(ToggleClickListener(this@StreamFragment, 0))
            ivSort.setOnClickListener(ActivityClickListener(10, this@StreamFragment))

            // Read again on each setup. The default, true, starts with the side category panel
            // open.
            isSmallView = AppPreferences.preferences?.getBoolean("isStreamSmallView", true) ?: true
            updateViewToggle()

            ivBack.setOnClickListener(ActivityClickListener(12, this@StreamFragment))
            ivMenu?.setOnClickListener(ActivityClickListenerC(14, this@StreamFragment))
            ivDrawerMenu?.setOnClickListener(StreamClickListener(this@StreamFragment, 1))

            etSearchText.setOnEditorActionListener(SearchEditorActionListener(this@StreamFragment))
            etSearchText.addTextChangedListener(SearchTextWatcher(this@StreamFragment))
            binding.etCategorySearch?.addTextChangedListener(CategorySearchTextWatcher(this@StreamFragment))

            ivSearch.setOnClickListener(SearchToggleListener(this@StreamFragment))
            // Submitting the search works like this: an empty box closes the search row.
            // Otherwise, series and movie types open the details screen for the first matching
            // item in the adapter's current list. Other types do nothing.
            ivFinalSearch.click {
                appBarTopStatus?.isVisible = true
                val query = etSearchText.text.toString().trim()
                if (query.isEmpty()) {
                    llSearch.isGone = true
                    ivSearch.isVisible = true
                    ivFinalSearch.isGone = true
                    requireContext().hideKeyboard(etSearchText)
                    // The search is closed, so the toggle's next tap opens it again.
                    isRefreshing = false
                    ivSearch.setImageResource(R.drawable.ic_search)
                } else {
                    if (streamType == "series") {
                        // Takes the first SerieStream in the adapter's current list, which may
                        // already be filtered. DetailActivity starts only when the host is a
                        // DualPlayerActivity.
                        val series = (streamAdapter as? MovieAdapter)?.getCurrentList()
                            ?.firstOrNull { it is SerieStream } as? SerieStream

                        if (series != null) {
                            requireContext().hideKeyboard(etSearchText)
                            (activity as? DualPlayerActivity)?.let { activity ->
                                val intent =
                                    Intent(activity, DetailActivity::class.java).apply {
                                        // The id goes through toInt first, so the extra holds
                                        // whole-number text.
                                        putExtra(
                                            "itemId",
                                            series.streamId.toInt().toString()
                                        )
                                        putExtra("title", series.name)
                                        putExtra("type", streamType)
                                        putExtra(
                                            "poster",
                                            series.coverUrl
                                        )
                                    }
                                activity.startActivity(intent)
                            }
                        } else {
                            // Also reached when there is no grid adapter, because the safe cast
                            // then yields null.
                            showToast("Series not found.")
                            requireContext().hideKeyboard(etSearchText)
                        }
                    } else if (streamType == "movie") {
                        // Same flow as the series branch, using the first MovieStream.
                        val movie =
                            (streamAdapter as? MovieAdapter)?.getCurrentList()
                                ?.firstOrNull { it is MovieStream } as? MovieStream

                        if (movie != null) {
                            requireContext().hideKeyboard(etSearchText)
                            (activity as? DualPlayerActivity)?.let { activity ->
                                val intent =
                                    Intent(activity, DetailActivity::class.java).apply {
                                        putExtra(
                                            "itemId",
                                            movie.streamId.toInt().toString()
                                        )
                                        putExtra("title", movie.name)
                                        putExtra("type", streamType)
                                        putExtra(
                                            "poster",
                                            movie.coverUrl
                                        )
                                    }
                                activity.startActivity(intent)
                            }
                        } else {
                            showToast("Movie not found.")
                            requireContext().hideKeyboard(etSearchText)
                        }
                    }
                }
            }
        }

        // setupLiveToggle must run before setupLayoutManager, because it sets isAlternateLayout,
        // which the span count reads. The observers are attached before loadInitialData starts the
        // first fetch.
        setupLiveToggle()
        setupLayoutManager()
        observeViewModel()
        ImageLoader.loadImage(context, binding.includeNoDataLayout.ivGif)
        loadInitialData()

        // Opening straight into search forces the large view (side panel hidden, more columns).
        // The grid is then rebuilt and the search icon is tapped in code.
        if (actionSearch) {
            isSmallView = false
            updateViewToggle()
            setupLayoutManager()
            binding.includeAppBar.ivSearch.performClick()
        }
    }

    private fun applySearch(searchValue: String) {
        // The live list adapter is used only for liveItemType 1, so only then do results go to
        // filteredLiveStreams. Every other layout posts to filteredMovies.
        val isLive =
            streamType == "live" && (AppPreferences.preferences?.getInt("liveItemType", 1) ?: 1) == 1

        // With nothing loaded there is nothing to filter, so the call is ignored. A sort press
        // before any data arrives also does nothing.
        if (allStreams.isEmpty()) return

        // A blank query restores the full list in the current sort order at once, without
        // launching a search.
        if (searchValue.isBlank()) {
            if (isLive) {
                // For example, clearing the box after a search shows every stream again, sorted by
                // the view model's sort.
                getStreamViewModel().filteredLiveStreams.value = getStreamViewModel().sort(allStreams)
            } else {
                getStreamViewModel().filteredMovies.value = getStreamViewModel().sort(allStreams)
            }
            return
        }

        // The search gets the full allStreams list, not the list on screen. Shortening the query
        // therefore widens the results again.
        viewModel.viewModelScope.launch {
            searchStreams(
                viewModel,
                searchValue,
                allStreams,
                isLive
            )
        }
    }

    /**
     * Results arrive through streamsLiveData, whose observer hides the progress bar again and
     * rebuilds the adapter.
     */
    private fun loadStreams() {
        binding.includeProgressBar.progressBar.isVisible(true)
        getStreamViewModel().fetchStreams(
            streamType, selectedCategory?.categoryId.orEmpty(),
            selectedCategory?.type.orEmpty(), isFirstLoad
        )
        // Cleared after the call, so at most one fetch sees it as true.
        isFirstLoad = false
    }

    override fun observeViewModel() {
        // All four observers are tied to viewLifecycleOwner. They stop when the view is destroyed
        // and are attached again with the next view.
        getStreamViewModel().categoriesLiveData.observe(viewLifecycleOwner) { newCategories ->
            categories = newCategories
            if (!newCategories.isNullOrEmpty()) {
                // A category that is already chosen is kept, whether it came from the arguments or
                // survived a refresh. Otherwise the second entry is chosen when there are two or
                // more; for example, 5 categories give index 1 and a single category gives index
                // 0.
                if (selectedCategory == null && !categories.isNullOrEmpty()) {
                    selectedCategory = if ((categories?.size ?: 0) > 1) {
                        newCategories[1]
                    } else {
                        newCategories[DEFAULT_INDEX]
                    }
                }
                // updateCategory sets the title and calls loadStreams, so each non-empty category
                // result triggers a stream fetch.
                updateCategory(selectedCategory)
            }
            populateCategories()
            // An empty or null result hides the grid, the side panel and the category selector.
            setContentVisible(!newCategories.isNullOrEmpty())
            binding.includeProgressBar.progressBar.isGone(true)
        }

        getStreamViewModel().streamsLiveData.observe(viewLifecycleOwner) { streams ->
            streams?.let {
                // A null delivery keeps the previous streams, but the progress bar is still hidden
                // and the adapter rebuilt.
                allStreams = it
            }
            binding.includeProgressBar.progressBar.isGone(true)
            setupAdapter()
        }

        // The sorted or filtered lists from applySearch arrive here and replace the grid adapter's
        // items.
        getStreamViewModel().filteredMovies.observe(viewLifecycleOwner) { filteredStreams ->
            streamAdapter?.updateList(filteredStreams)
        }

        getStreamViewModel().filteredLiveStreams.observe(viewLifecycleOwner) { filteredStreams ->
            liveAdapter?.updateList(filteredStreams)
        }
    }

    /**
     * A new category adapter is built on each call, with selectedCategory passed in. The list then
     * scrolls to the entry whose categoryId matches. If several entries match, the last scroll
     * requested is the one that stays.
     */
    private fun populateCategories() {
        categories?.takeIf { it.isNotEmpty() }?.let { categories ->
            categoryAdapter = LiveCategoryAdapter(
                categoriesList = categories,
                context = requireContext(), streamType, selectedCategory, clickListener = CategoryClickListener(this), isFromStream = true
            )
            binding.recyclerViewCategories?.apply {
                layoutManager = LinearLayoutManager(
                    requireContext(), LinearLayoutManager.VERTICAL, false
                )
                adapter = categoryAdapter
            }
            categories.forEachIndexed { index, item ->
                val current = selectedCategory
                if (current != null && current.categoryId == item.categoryId) {
                    binding.recyclerViewCategories?.scrollToPosition(index)
                }
            }
        }
    }

    /**
     * A null category is ignored. Otherwise the selection, the title text and a stream fetch
     * follow, in that order.
     */
    private fun updateCategory(category: CategoryModel?) {
        category?.let { cat ->
            selectedCategory = cat
            binding.includeAppBar.tvCatSelection.text = selectedCategory?.categoryName.orEmpty()
            loadStreams()
        }
    }

    /**
     * The no-data layout shows when the adapter of the given kind has zero items and hides
     * otherwise. If that adapter does not exist yet, the layout is left as it is.
     */
    private fun updateEmptyView(isLive: Boolean) {
        if (isLive) {
            liveAdapter?.let { adapter ->
                binding.includeNoDataLayout.container.isVisible(adapter.itemCount == 0)
            }
        } else {
            streamAdapter?.let { adapter ->
                binding.includeNoDataLayout.container.isVisible(adapter.itemCount == 0)
            }
        }
    }

    private fun setupLayoutManager() {
        // The old item views were laid out for the previous span count, so they and the recycled
        // pool are dropped before the new manager is set.
        binding.recyclerView.removeAllViewsInLayout()
        binding.recyclerView.recycledViewPool.clear()
        val context = context
        var spanCount = 2

        if (context != null) {
            if (isAlternateLayout) {
                // The base span is how many 180 dp cells fit across the screen, truncated. For
                // example, 1080 px at density 2.625 is about 411 dp; 411 / 180 ≈ 2.28, giving 2.
                var span = try {
                    val metrics = context.resources.displayMetrics
                    val widthPx = metrics.widthPixels
                    val density = metrics.density
                    val minItemWidthDp = 180
                    (widthPx / density / minItemWidthDp).toInt()
                } catch (_: Exception) {
                    // If reading the display metrics throws, tablets start from 4 columns and
                    // other devices from 3.
                    if (ApiUtils.isTablet(context)) 4 else 3
                }

                // The tablet check comes first, so a device that counts as both tablet and TV
                // follows the tablet rules.
                if (ApiUtils.isTablet(context)) {
                    // Live on a tablet, when not locked: type 3 adds 1 column in the small view or
                    // 2 in the large view, and other types remove 2 or 1. For example, a base of 4
                    // with type 2 in the small view gives 2.
                    if (streamType == "live" && !ApiUtils.isLiveLocked()) {
                        val liveItemValue = AppPreferences.preferences?.getInt("liveItemType", 1) ?: 1
                        when (liveItemValue) {
                            3 -> {
                                span += if (isSmallView) 1 else 2
                            }

                            else -> {
                                span -= if (isSmallView) 2 else 1
                            }
                        }
                    } else {
                        // Non-live or locked live on a tablet: the small view loses a column to
                        // the side panel and the large view gains two. For example, a base of 4
                        // becomes 3 or 6.
                        span += if (isSmallView) -1 else 2
                    }
                } else {
                    // On a TV, live type 3 adds 1 or 2, other live types drop 1 only in the small
                    // view, and everything else adds 1 or 2. For example, 1920 px at density 2 is
                    // 960 dp, giving a base of 5 and 6 columns for a non-live small view.
                    if (ApiUtils.isTv(context)) {
                        if (streamType == "live" && !ApiUtils.isLiveLocked()) {
                            val liveItemValue = AppPreferences.preferences?.getInt("liveItemType", 1) ?: 1
                            when (liveItemValue) {
                                3 -> {
                                    span += if (isSmallView) 1 else 2
                                }

                                else -> {
                                    span -= if (isSmallView) 1 else 0
                                }
                            }
                        } else {
                            span += if (isSmallView) 1 else 2
                        }
                    } else {
                        // Phones ignore isSmallView. Live type 3 and every non-live type add one
                        // column, so a base of 2 becomes 3.
                        if (streamType == "live") {
                            val liveItemValue = AppPreferences.preferences?.getInt("liveItemType", 1) ?: 1
                            if (liveItemValue == 3) {
                                span += 1
                            }
                        } else {
                            span += 1
                        }
                    }
                }
                spanCount = span
            } else {
                // Live with liveItemType 1 uses a fixed narrow grid: 2 columns on tablets and TVs,
                // 1 elsewhere.
                spanCount = if (ApiUtils.isTablet(context) || ApiUtils.isTv(context)) {
                    2
                } else {
                    1
                }
            }
            // The subtractions above can reach zero or less; for example, a tablet base of 2 with
            // live type 2 in the small view gives 0. The count is therefore raised to at least 1,
            // the smallest value GridLayoutManager accepts.
            spanCount = spanCount.coerceAtLeast(1)
        }
        // With no context, the default of 2 columns is used.
        gridLayoutManager = GridLayoutManager(context, spanCount)
        binding.recyclerView.layoutManager = gridLayoutManager
    }

    /**
     * The menu icon follows isSmallView, and the side panel is shown or hidden to match. For radio
     * the panel keeps its hidden state.
     */
    private fun updateViewToggle() {
        context?.let {
            binding.includeAppBar.ivMenu?.setImageDrawable(
                ContextCompat.getDrawable(
                    it,
                    if (isSmallView) R.drawable.ic_cross else R.drawable.ic_menu_unselected
                )
            )
        }

        if (streamType != "radio") {
            binding.sideCategories?.isVisible(isSmallView)
        }
    }

    /**
     * Showing content does not reopen the side panel. Hiding content also hides the panel and the
     * category selector. Radio never gets the selector back here.
     */
    private fun setContentVisible(isVisible: Boolean) {
        with(binding) {
            if (isVisible) {
                recyclerView.visibility = View.VISIBLE
                if (streamType != "radio") {
                    includeAppBar.llSelectCategories.isVisible = true
                }
            } else {
                recyclerView.isGone(true)
                sideCategories?.isGone = true

                includeAppBar.llSelectCategories.isGone = true
            }
        }
    }

    private fun setupLiveToggle() {
        // For live streams the flag comes from liveItemType; other types force it to true below.
        isAlternateLayout = (AppPreferences.preferences?.getInt("liveItemType", 1) ?: 1) != 1

        if (streamType == "live") {
            binding.includeAppBar.ivType.visibility = View.VISIBLE
            context?.let {
                val liveItem = AppPreferences.preferences?.getInt("liveItemType", 1) ?: 1
                // Each of the three layout values has its own icon. Unknown values reuse the icon
                // of value 2.
                val iconRes = when (liveItem) {
                    1 -> R.drawable.ic_grid_epg
                    2 -> R.drawable.ic_grid_view
                    3 -> R.drawable.ic_list_view
                    else -> R.drawable.ic_grid_view
                }
                binding.includeAppBar.ivType.setImageDrawable(
                    ContextCompat.getDrawable(
                        it, iconRes
                    )
                )
            }
        } else {
            isAlternateLayout = true
            binding.includeAppBar.ivType.visibility = View.GONE
        }

        // Event 1 of ToggleClickListener cycles the live layout when this icon is tapped.
        binding.includeAppBar.ivType.setOnClickListener(ToggleClickListener(this, 1))
    }

    private fun setupAdapter() {
        // The live list adapter is used only for live streams with liveItemType 1; every other
        // case uses MovieAdapter. Both get a copy of allStreams, which keeps the adapter's list
        // apart from allStreams, since refresh clears allStreams in place.
        if (streamType == "live" && (AppPreferences.preferences?.getInt("liveItemType", 1) ?: 1) == 1) {
            setContentVisible(true)
            val list = ArrayList<StreamDataModel>()
            list.addAll(allStreams)
            liveAdapter = StreamListAdapter(
                requireContext(),
                list,
                null,
                selectedCategory,
                false,
                popUpHelper,
                LiveStreamClickListener(this)
            )
            binding.recyclerView.adapter = liveAdapter
            updateEmptyView(true)
            // Each call builds a new adapter and registers one observer on it. That observer
            // recomputes the empty view on every later change.
            liveAdapter?.registerAdapterDataObserver(LiveAdapterObserver(this))
        } else {
            val list = ArrayList<StreamDataModel>()
            list.addAll(allStreams)
            setContentVisible(true)
            streamAdapter = MovieAdapter(
                list,
                requireContext(),
                streamType,
                categoryId = selectedCategory?.categoryId,
                true,
                popUpHelper = popUpHelper
            )
            binding.recyclerView.apply {
                recycledViewPool.clear()
                adapter = streamAdapter
            }
            updateEmptyView(false)
            // The grid adapter's observer recomputes the grid's no-data view on each listed change
            // notification.
            streamAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    updateEmptyView(false)
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                    onChanged()
                    updateEmptyView(false)
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    updateEmptyView(false)
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    updateEmptyView(false)
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    updateEmptyView(false)
                }

                override fun onStateRestorationPolicyChanged() {
                    updateEmptyView(false)
                }
            })
        }
    }

    private fun loadInitialData() {
        // Radio skips the category fetch: a fixed radio category is built and its streams load at
        // once.
        if (streamType == "radio") {
            selectedCategory = CategoryModel().apply {
                categoryId = "-6"
                categoryName = getString(R.string.radio)
                type = "radio"
            }
            loadStreams()
        } else {
            binding.includeProgressBar.progressBar.isVisible(true)
            // The localized labels are handed to the view model with the request. The result
            // arrives through categoriesLiveData, whose observer picks a category and loads its
            // streams.
            getStreamViewModel().fetchCategories(
                streamType = streamType,
                uncategoriesLabel = uncategoriesLabel,
                recentLabel = recentLabel,
                favoritesLabel = favoritesLabel,
                allLabel = allLabel,
                isBlank = false
            )
        }
    }

    /**
     * Recomputes the live no-data view on each change notification, so that view follows the live
     * list's item count.
     */
    class LiveAdapterObserver(private val fragment: StreamFragment) :
        RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            fragment.updateEmptyView(true)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            onChanged()
            fragment.updateEmptyView(true)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            fragment.updateEmptyView(true)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            fragment.updateEmptyView(true)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            fragment.updateEmptyView(true)
        }

        override fun onStateRestorationPolicyChanged() {
            fragment.updateEmptyView(true)
        }
    }

    /**
     * Event 0 is the app-bar refresh and event 1 the drawer button.
     */
    private class StreamClickListener(
        private val fragment: StreamFragment, private val eventType: Int
    ) : OnClickListener {
        override fun onClick(view: View?) {
            when (eventType) {
                0 -> {
                    // The categories and the adapter are cleared before resetState, so nothing
                    // from the old data stays on screen while the reload runs. selectedCategory is
                    // kept, so the category observer reloads the same category.
                    fragment.categories = null
                    fragment.binding.recyclerView.adapter = null
                    fragment.viewModel.resetState(fragment.streamType)
                    fragment.allStreams.clear()
                    fragment.loadInitialData()
                }

                // Acts only when the host is a DualPlayerActivity.
                1 -> {
                    (fragment.activity as? DualPlayerActivity)?.toggleDrawer()
                }
            }
        }
    }

    /**
     * Event 10 is the sort button and event 12 the back button.
     */
    private class ActivityClickListener(
        private val eventType: Int, private val fragment: StreamFragment
    ) : OnClickListener {
        override fun onClick(view: View?) {
            when (eventType) {
                10 -> { // Sort
                    // Advances the stored sort key one step. Any unrecognised stored value falls
                    // to the else branch and resets to the default.
                    val prefs = AppPreferences.preferences
                    val current = prefs?.getString(
                        MyConstant.KEY_STREAMS_SORT,
                        MyConstant.VALUE_STREAMS_SORT_DEFAULT
                    ) ?: MyConstant.VALUE_STREAMS_SORT_DEFAULT

                    // default -> title -> year -> rating -> default
                    val next = when (current) {
                        MyConstant.VALUE_STREAMS_SORT_DEFAULT -> MyConstant.VALUE_STREAMS_SORT_TITLE
                        MyConstant.VALUE_STREAMS_SORT_TITLE -> MyConstant.VALUE_STREAMS_SORT_YEAR
                        MyConstant.VALUE_STREAMS_SORT_YEAR -> MyConstant.VALUE_STREAMS_SORT_RATING
                        MyConstant.VALUE_STREAMS_SORT_RATING -> MyConstant.VALUE_STREAMS_SORT_DEFAULT
                        else -> MyConstant.VALUE_STREAMS_SORT_DEFAULT
                    }

                    prefs?.edit { putString(MyConstant.KEY_STREAMS_SORT, next) }

                    // re-apply sorting to current list & keep search text
                    if (fragment.streamType == "live") {
                        fragment.applySearch(                               // recompute filtered sorted live list
                            fragment.binding.includeAppBar.etSearchText.text?.toString()
                                .orEmpty()
                        )
                    } else {
                        // Non-live types fetch the selected category's streams again, and the new
                        // result rebuilds the adapter from allStreams.
                        fragment.loadStreams()
                    }
                }

                12 -> {
                    // Closes this activity and every activity below it in the task that shares its
                    // affinity.
                    fragment.requireActivity().finishAffinity()
                }
            }
        }
    }

    /**
     * Event 0 is the category selector and event 1 the live layout button.
     */
    private class ToggleClickListener(
        private val fragment: StreamFragment, private val eventType: Int
    ) : OnClickListener {
        override fun onClick(view: View?) {
            when (eventType) {
                0 -> {
                    // The panel's current visibility, not isSmallView, decides the flip, so each
                    // tap brings the two back in step.
                    if (fragment.binding.sideCategories?.isVisible == true) {
                        fragment.isSmallView = false
                        fragment.binding.sideCategories?.isGone = true
                    } else {
                        fragment.isSmallView = true
                        fragment.binding.sideCategories?.isVisible = true
                    }

                    fragment.updateViewToggle()
                    fragment.setupLayoutManager()
                }

                1 -> {
                    // Cycles 1 → 3 → 2 → 1, and any other stored value becomes 1. commit = true
                    // writes the value synchronously before it is read back below.
                    AppPreferences.preferences?.edit(commit = true) {
                        when (AppPreferences.preferences?.getInt("liveItemType", 1) ?: 1) {
                            1 -> putInt(
                                "liveItemType",
                                3
                            )

                            3 -> {
                                putInt(
                                    "liveItemType",
                                    2
                                )
                            }

                            2 -> {
                                putInt(
                                    "liveItemType",
                                    1
                                )
                            }

                            else -> {
                                putInt(
                                    "liveItemType",
                                    1
                                )
                            }
                        }
                    }
                    // Repeats the derivation and icon update from setupLiveToggle, so the new
                    // layout takes effect without recreating the view.
                    fragment.isAlternateLayout =
                        (AppPreferences.preferences?.getInt("liveItemType", 1) ?: 1) != 1

                    if (fragment.streamType == "live") {
                        fragment.binding.includeAppBar.ivType.visibility = View.VISIBLE
                        fragment.context?.let { context ->
                            val liveItem = AppPreferences.preferences?.getInt("liveItemType", 1) ?: 1
                            val iconRes = when (liveItem) {
                                1 -> R.drawable.ic_grid_epg
                                2 -> R.drawable.ic_grid_view
                                3 -> R.drawable.ic_list_view
                                else -> R.drawable.ic_grid_view
                            }
                            fragment.binding.includeAppBar.ivType.setImageDrawable(
                                ContextCompat.getDrawable(context, iconRes)
                            )
                        }
                    } else {
                        fragment.isAlternateLayout = true
                        fragment.binding.includeAppBar.ivType.visibility = View.GONE
                    }

                    // The span count and then the adapter are rebuilt, because liveItemType
                    // decides both.
                    fragment.setupLayoutManager()
                    fragment.setupAdapter()
                }
            }
        }
    }

    /**
     * Picking a category opens the small view if needed and clears the category search. Through
     * CategorySearchTextWatcher, that restores the full category list after its 600 ms delay. The
     * new category's streams then load and the grid jumps to the top.
     */
    private class CategoryClickListener(private val fragment: StreamFragment) : OnItemClickListener<CategoryModel> {
        override fun onItemClick(category: CategoryModel) {
            fragment.selectedCategory = category
            fragment.binding.includeAppBar.tvCatSelection.text = category.categoryName

            if (!fragment.isSmallView) {
                fragment.isSmallView = true
                fragment.updateViewToggle()
                fragment.setupLayoutManager()
            }

            fragment.binding.etCategorySearch?.setText("")
            fragment.loadStreams()
            fragment.binding.recyclerView.scrollToPosition(0)
        }
    }

    private class LiveStreamClickListener(private val fragment: StreamFragment) : OnItemClickListener<StreamDataModel> {
        override fun onItemClick(item: StreamDataModel) {
            // Does nothing once the fragment has no context.
            fragment.context ?: return
            val activity = fragment.activity as? DualPlayerActivity

            // Live channels are switched in the host right away, before the delayed navigation
            // below.
            if (item is LiveStream) {
                activity?.triggerChannelSwitch(item, item.streamId.toInt())
            }

            // launchWhenResumed holds the block until the fragment is resumed, and withContext
            // keeps it on the main thread.
            fragment.lifecycleScope.launchWhenResumed {
                withContext(Dispatchers.Main) {
                    // Short pause before navigating to the selected item
                    delay(100)

                    // If the host finished during the wait, or is not a DualPlayerActivity,
                    // nothing more happens.
                    if (activity != null && !activity.isFinishing) {

                        if (item is EmbeddedEpgProgrammes) {
                            // The item's own category id wins, and the selected category's id is
                            // used only when it is null. The name always comes from the selected
                            // category.
                            val categoryId = item.categoryId ?: fragment.selectedCategory?.categoryId
                            val categoryName = fragment.selectedCategory?.categoryName
                            val category = CategoryModel(categoryId = categoryId, categoryName = categoryName, type = item.categoryType, streamType = item.categoryType)

                            // Hands over a copy of every loaded stream, not the filtered list, as
                            // the player's channel list: the intent's size is limited.
                            PlayerActivity.streamList = ArrayList(fragment.allStreams)
                            val intent = Intent(activity, StreamLiveExoIJKPlayerActivity::class.java).apply {
                                putExtra("itemId", item.streamId.toString())
                                putExtra("epg", item)
                                putExtra("category", category)
                                putExtra("type", item.categoryType)
                            }
                            activity.startActivity(intent)
                        } else {
                            // Every other item is handed to the host's playItem.
                            activity.playItem(item)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each edit cancels the pending job and starts a new one after 600 ms, so a burst of typing
     * filters only once. Matching is a case-insensitive substring test on categoryName, and an
     * empty query restores a copy of the full list.
     */
    private class CategorySearchTextWatcher(private val fragment: StreamFragment) : TextWatcher {
        private var searchJob: Job? = null
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            searchJob?.cancel()

            searchJob = fragment.lifecycleScope.launch {
                delay(600)
                // For example, "  NEWS " becomes "news" and matches a category named "World News".
                val query = s?.trim().toString().lowercase()
                val adapter = fragment.categoryAdapter ?: return@launch

                if (query.isEmpty()) {
                    fragment.categories?.let {
                        adapter.setCategories(ArrayList(it))
                    }
                } else {
                    val filtered = fragment.categories.orEmpty().filter { category ->
                        category.categoryName.orEmpty().lowercase().contains(query)
                    }
                    adapter.setCategories(filtered)
                }
            }
        }
    }

    /**
     * Clearing the box searches after 0 ms, so the full list returns at once. Typing waits 600 ms,
     * and each new edit cancels the pending job, so only the last text of a burst is searched.
     */
    private class SearchTextWatcher(private val fragment: StreamFragment) : TextWatcher {
        var delayTime: Long = 0
        private val imm = fragment.requireContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        private var searchJob: Job? = null
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (s.isNullOrEmpty()) {
                // Restarts the keyboard's input session for the search field. This happens here
                // when the field is cleared, and again just before each search runs.
                imm.restartInput(fragment.binding.includeAppBar.etSearchText)
                delayTime = 0
            } else {
                delayTime = 600
            }

            searchJob?.cancel()

            searchJob = fragment.lifecycleScope.launch {
                delay(delayTime)
                // Reads the field's text when the job runs, trimmed at both ends.
                val query = s?.trim().toString()
                imm.restartInput(fragment.binding.includeAppBar.etSearchText)
                fragment.applySearch(query)
            }
        }
    }

    /**
     * Event 14 is the menu button, which flips between the small and large view and rebuilds the
     * grid for the new span count.
     */
    private class ActivityClickListenerC(
        private val eventType: Int, private val fragment: StreamFragment
    ) : OnClickListener {
        override fun onClick(view: View?) {
            when (eventType) {
                14 -> {
                    fragment.isSmallView = !fragment.isSmallView
                    fragment.updateViewToggle()
                    fragment.setupLayoutManager()
                }
            }
        }
    }

    /**
     * The IME Done action hides the keyboard and consumes the event. Other actions return false,
     * so the field's default handling still runs.
     */
    private class SearchEditorActionListener(private val fragment: StreamFragment) : TextView.OnEditorActionListener {
        private val imm = fragment.requireContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
                return true
            }
            return false
        }
    }
}
