/*
 * Loads the categories of one type from StreamRepository on the IO dispatcher and lists them as
 * checkable rows. Each row's check mark comes from ParentalControlDataBase, and a tap flips the
 * mark and writes the new state back. Unlocking any category sets the companion flag isUnlocked,
 * which every instance shares; this file only ever sets it to true. fromType builds the fragment
 * with its type argument.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FragmentParentalCategoryBinding
import app.multiuser.ui.ParentalCategoryBindingInflater
import com.velbevel.devplayer.models.CategoryModel
import database.ParentalControlDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repositories.StreamRepository

/** The categories of one type, each checked when it is locked; a tap locks or unlocks it. */
class ParentalCategory : Fragment() {
    private lateinit var binding: FragmentParentalCategoryBinding
    /**
     * requireArguments throws when the fragment has no arguments, and a missing "type" key gives
     * "movie".
     */
    private val type get() = requireArguments().getString("type", "movie")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ParentalCategoryBindingInflater(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.includeProgressBar.progressLayout.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the repository call leaves the main thread; the view updates after it run on
            // the main thread in the view lifecycle scope, so they are cancelled if the view is
            // destroyed first.
            val categories = withContext(Dispatchers.IO) { StreamRepository(requireContext()).getCategories(type) }
            binding.includeProgressBar.progressLayout.visibility = View.GONE
            binding.includeNoDataLayout.root.visibility = if (categories.isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerView.adapter = Adapter(categories)
        }
    }

    /**
     * It is an inner class so it can reach type and requireContext.
     */
    private inner class Adapter(val list: List<CategoryModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val lock = ParentalControlDataBase.get(requireContext())

        override fun getItemCount() = list.size

        /**
         * The platform multiple-choice row's root is a CheckedTextView, which is what
         * onBindViewHolder casts itemView to.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val category = list[position]
            val row = holder.itemView as CheckedTextView
            row.text = category.categoryName
            // The check mark is read from the database on every bind, so recycled rows show the
            // stored state.
            row.isChecked = lock.isBlocked(type, category.categoryId)
            row.setOnClickListener {
                // The new state is the opposite of what the row shows, so a checked (locked) row
                // becomes unlocked.
                val locked = !row.isChecked
                // For a category without an id the listener returns before the write, so neither
                // the database nor the check mark changes.
                lock.setBlocked(type, category.categoryId ?: return@setOnClickListener, locked)
                if (!locked) isUnlocked = true
                row.isChecked = locked
            }
        }
    }

    companion object {
        /** Whether a category was unlocked since the screen opened. */
        var isUnlocked = false

        fun fromType(type: String) = ParentalCategory().apply { arguments = Bundle().apply { putString("type", type) } }
    }
}
