/*
 * Shows the categories of one content type in a RecyclerView, with a progress bar, an empty-state
 * placeholder and swipe-to-refresh. The type comes from the saved state or the arguments in
 * onCreate and is written back in onSaveInstanceState. setupViews creates the adapter, registers
 * the LiveData observers and starts the first fetch through loadCategories. Each emission of the
 * view model's categories replaces the fragment's list and is pushed to the adapter by updateList.
 * onResume drops the shared cache for the current type when its refresh flag is set, and clicks
 * are handed to the view model.
 */
package app.multiuser.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.PlaylistAdapter
import app.cache.LiveCache
import app.cache.SeriesCache
import app.cache.VodCache
import app.databinding2.FragmentStreamCategoryBinding
import utils.ImageLoader
import helper.PopUpHelper
import utils.RefreshFlags
import app.util.setGone
import extensions.setVisible
import com.velbevel.devplayer.models.CategoryModel
import com.velbevel.devplayer.viewmodels.StreamCatViewModel
import com.wksdev.shark.R

class StreamCategoryFragment :
    BaseBindingFragment<FragmentStreamCategoryBinding>(FragmentStreamCategoryBinding::inflate),
    PlaylistAdapter.CategoryListener {

    private val viewModel: StreamCatViewModel by viewModels()

    var categoryAdapter: PlaylistAdapter? = null
    /**
     * Remembers which adapter already has the empty-state observer, so updateList can register it
     * only once per adapter.
     */
    private var observedAdapter: PlaylistAdapter? = null
    /**
     * Replaced by a new list on each categories emission rather than cleared in place.
     */
    var categories = ArrayList<CategoryModel>()
    var popUpHelper = PopUpHelper()
    /**
     * Compared against "movie", "series", "live" and "playlist"; any missing value falls back to
     * "movie".
     */
    private var type: String = "movie"

    /**
     * These lazy titles read resources on first access, which happens in loadCategories, so the
     * fragment must be attached by then.
     */
    private val favoritesTitle: String by lazy { getString(R.string.favorites) }
    private val uncategorizedTitle: String by lazy { getString(R.string.uncategories) }
    private val recentWatchTitle: String by lazy { getString(R.string.recent_watch) }
    private val allTitle: String by lazy { getString(R.string.all) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state takes precedence over the arguments, even when it has no type
        type = if (savedInstanceState != null) {
            savedInstanceState.getString("type") ?: "movie"
        } else {
            arguments?.getString("type") ?: "movie"
        }
    }

    /**
     * Updates the adapter list and the empty state.
     */
    private fun updateList() {
        // A detached fragment has no binding to update, so an emission that arrives late is
        // ignored.
        if (context == null || !isAdded) return
        categoryAdapter?.setItems(categories)
        // The placeholder is hidden when there are categories; with 0 categories it is shown.
        binding.includeNoDataLayout.noDataLayout.setGone(categories.isNotEmpty())
        // The observer is registered once for each adapter, not on every update.
        if (observedAdapter !== categoryAdapter) {
            observedAdapter = categoryAdapter
            categoryAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    // Only onChanged is overridden, so only full data-set notifications, such as
                    // the ones in onResume, refresh the placeholder here.
                    binding.includeNoDataLayout.noDataLayout.setVisible(categoryAdapter?.itemCount == 0)
                }
            })
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Before the view exists there is nothing to bind; setupViews fetches once it does. A tab
        // that becomes visible fetches again; a hidden tab rebinds the current list and shows the
        // placeholder when it is empty.
        if (view == null) return
        if (isVisibleToUser) {
            loadCategories()
        } else {
            categoryAdapter?.setItems(categories)
            if (categories.isEmpty()) {
                binding.includeNoDataLayout.noDataLayout.setVisible(true)
                // Loads the animated image into the placeholder, since it is now visible.
                ImageLoader.loadImage(context, binding.includeNoDataLayout.gifImage)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        binding.topBanner?.visibility = View.GONE
        binding.bottomBanner?.visibility = View.GONE
        // Each flag is cleared as it is handled, so the cache is dropped once per flag set; the
        // adapter is redrawn but nothing is fetched here.
        when (type) {
            "series" -> if (RefreshFlags.series) { RefreshFlags.series = false; SeriesCache.list = null; categoryAdapter?.notifyDataSetChanged() }
            "live" -> if (RefreshFlags.live) { RefreshFlags.live = false; LiveCache.list = null; categoryAdapter?.notifyDataSetChanged() }
            "movie" -> if (RefreshFlags.movie) { RefreshFlags.movie = false; VodCache.list = null; categoryAdapter?.notifyDataSetChanged() }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same "type" key that onCreate reads back.
        outState.putString("type", type)
    }

    override fun onCategoryClick(categoryModel: CategoryModel) {
        // A null context (a detached fragment) opens nothing.
        viewModel.categoryOnClick(context, categoryModel)
    }

    override fun onCategoryLongClick(categoryModel: CategoryModel) {
        // As with clicks, a null context opens nothing.
        viewModel.categoryOnLongClick(context, categoryModel)
    }

    override fun onEmptyAction() {}

    /**
     * Observers are tied to viewLifecycleOwner, so they are removed with the view and added again
     * on the next setupViews.
     */
    override fun observeViewModel() {
        binding.recyclerView.setVisible(true)
        binding.includeNoDataLayout.noDataLayout.setGone(true)
        with(viewModel) {
            categories.observe(viewLifecycleOwner) {
                binding.progressBar.root.setGone(true)
                // A null emission becomes an empty list, which shows the placeholder through
                // updateList.
                this@StreamCategoryFragment.categories = ArrayList()
                this@StreamCategoryFragment.categories.plusAssign(it ?: ArrayList())
                updateList()
            }
            // A reload signal from the view model repeats the same fetch as swipe-to-refresh.
            reload.observe(viewLifecycleOwner) {
                loadCategories()
            }
        }
    }

    override fun setupViews() {
        binding.apply {
            val layoutManager = LinearLayoutManager(requireContext())
            recyclerView.layoutManager = layoutManager
            // A new adapter is made on each view creation, so updateList registers the placeholder
            // observer again for it.
            categoryAdapter = PlaylistAdapter(requireContext(), type, popUpHelper, this@StreamCategoryFragment)
            recyclerView.adapter = categoryAdapter
            observeViewModel()
            ImageLoader.loadImage(context, includeNoDataLayout.gifImage)

            // Swipe-to-refresh configuration
            swipeRefresh.setColorSchemeResources(R.color.colorAccent)
            swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.colorWhite)
            swipeRefresh.setOnRefreshListener {
                loadCategories()
            }
            if (type == "playlist") {
                // Playlists cannot be refreshed by pulling down; they load through setupViews, tab
                // visibility or reload.
                swipeRefresh.isEnabled = false
            }
        }
        // The first fetch runs after the observers are registered, so its result reaches
        // updateList.
        loadCategories()
    }

    /**
     * Shows the progress bar and fetches the categories of the current type.
     */
    private fun loadCategories() {
        // The progress bar stays visible until the categories observer hides it.
        binding.progressBar.root.setVisible(true)
        viewModel.fetchCategories(
            type,
            uncategorizedTitle,
            recentWatchTitle,
            favoritesTitle,
            allTitle,
            false
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
