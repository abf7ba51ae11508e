/*
 * Shows the categories of one content type in one list and the streams of the chosen category in
 * another, with StreamCatViewModel doing the loading and the search. setupViews sets the layout
 * managers, the search watcher and four observers, then requests the categories. The categories
 * observer picks a starting category and loads its streams, and every stream result goes through
 * show. show keeps the last unfiltered list in streams so the search always runs over it, while
 * filtered results replace only what is on screen.
 */
package fragments

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.LiveCategoryAdapter
import adapters.MovieAdapter
import adapters.StreamListAdapter
import app.multiuser.ui.BaseFragment
import app.multiuser.ui.OnItemClickListener
import app.multiuser.ui.searchStreams
import com.velbevel.devplayer.models.CategoryModel
import com.velbevel.devplayer.models.StreamDataModel
import com.velbevel.devplayer.viewmodels.StreamCatViewModel
import com.wksdev.shark.R
import databinding.FragmentLiveBinding
import helper.PopUpHelper
import kotlinx.coroutines.launch
import utils.ImageLoader
import utils.PlayerLauncher

/**
 * The dashboard's category view of one type ("type" argument): the categories beside the
 * streams of the chosen one; the search field filters them. Channels play on a tap.
 */
class LiveFragment : BaseFragment<FragmentLiveBinding>(FragmentLiveBinding::inflate) {
    private val viewModel: StreamCatViewModel by viewModels()
    private val popUpHelper = PopUpHelper()
    /**
     * type is read from the arguments on every access and defaults to "live"; "live" gets a
     * one-column list of channels, and any other type gets a three-column grid built by
     * MovieAdapter.
     */
    private val type get() = arguments?.getString("type") ?: "live"
    private var streams = ArrayList<StreamDataModel>()

    override fun setupViews() {
        binding.recyclerViewCategories.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager =
            if (type == "live") LinearLayoutManager(requireContext()) else GridLayoutManager(requireContext(), 3)
        ImageLoader.loadImage(context, binding.includeNoDataLayout.gifImage)
        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Each edit launches a search in the view's lifecycle scope with the trimmed
                // query, the kept unfiltered list and whether the type is live.
                viewLifecycleOwner.lifecycleScope.launch { searchStreams(viewModel, s.toString().trim(), streams, type == "live") }
            }
        })
        viewModel.categoriesLiveData.observe(viewLifecycleOwner) { categories ->
            binding.includeProgressBar.root.visibility = View.GONE
            val list = categories ?: ArrayList()
            // The category with id "-1" is preferred as the starting one, then the first category;
            // a null or empty list leaves no start, and show then receives an empty list so the
            // no-data view appears.
            val first = list.firstOrNull { it.categoryId == "-1" } ?: list.firstOrNull()
            // The adapter marks the starting category, and a tap on any category reloads the
            // streams through load.
            binding.recyclerViewCategories.adapter = LiveCategoryAdapter(
                list, requireContext(), type, first, OnItemClickListener<CategoryModel> { load(it) }, false
            )
            if (first != null) load(first) else show(ArrayList())
        }
        viewModel.streamsLiveData.observe(viewLifecycleOwner) { show(it ?: ArrayList()) }
        // Filtered results pass keep = true, so the list that the search runs over stays the
        // unfiltered one.
        viewModel.filteredLiveStreams.observe(viewLifecycleOwner) { show(it, keep = true) }
        viewModel.filteredMovies.observe(viewLifecycleOwner) { show(it, keep = true) }
        viewModel.fetchCategories(
            type, getString(R.string.uncategories), getString(R.string.recent_watch),
            getString(R.string.favorites), getString(R.string.all), false
        )
    }

    private fun load(category: CategoryModel) {
        // The progress bar stays visible until show hides it when the next stream result arrives.
        binding.includeProgressBar.root.visibility = View.VISIBLE
        // A null category id or type is sent as an empty string.
        viewModel.fetchStreams(type, category.categoryId.orEmpty(), category.type.orEmpty(), false)
    }

    /** Shows [list]; unless [keep], it becomes the list the search filters. */
    private fun show(list: ArrayList<StreamDataModel>, keep: Boolean = false) {
        // Only unfiltered results replace streams; for example, after a search shows 3 of 40
        // channels, the next search still runs over all 40.
        if (!keep) streams = list
        binding.includeProgressBar.root.visibility = View.GONE
        binding.includeNoDataLayout.noDataLayout.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        // A new adapter is built on every call rather than updating the old one.
        binding.recyclerView.adapter = if (type == "live") {
            StreamListAdapter(requireContext(), list, null, null, true, popUpHelper, OnItemClickListener<StreamDataModel> {
                // A tap on a channel starts the player with that channel's category and the "live"
                // type.
                PlayerLauncher.launch(requireActivity(), it, it.categoryId, "live")
            })
        } else {
            MovieAdapter(list, requireContext(), type, null, true, popUpHelper = popUpHelper)
        }
    }
}
