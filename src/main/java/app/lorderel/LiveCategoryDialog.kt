/*
 * Shows live categories beside the streams of the chosen category in a full-screen, transparent
 * dialog and lets the user pick a stream. It keeps no copies of its data: it reads and overwrites
 * PlayerActivity's shared categoryList, streamList, category and streamData. Category results from
 * StreamCatViewModel run selectCategory, which builds the category list and then either requests
 * streams or shows the existing ones. Stream results rebuild the stream list directly. Picking a
 * stream writes the choice back to PlayerActivity, notifies the host through PlaybackListener and
 * dismisses the dialog. Every binding access uses !!, so these methods must only run while the
 * view exists.
 */
package app.lorderel

import adapters.LiveCategoryAdapter
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.coroutines.CoroutineUtils
import app.databinding2.LiveCatDialogBinding
import app.viewmodel.coroutines.LoadCategoriesTask
import callbacks.StreamSelectListener
import com.velbevel.devplayer.models.CategoryModel
import com.velbevel.devplayer.models.StreamDataModel
import com.velbevel.devplayer.players.exo.PlayerActivity
import com.velbevel.devplayer.players.exo.StreamLiveExoIJKPlayerActivity
import com.velbevel.devplayer.viewmodels.StreamCatViewModel
import com.wksdev.shark.R
import base.ActivityClickListener
import ui.ActivityClickListenerC
import base.ActivityClickListenerD
import listeners.ActivityClickListenerE
import helper.PopUpHelper
import adapters.StreamListAdapter
import utils.ApiUtils
import extensions.ViewUtils

class LiveCategoryDialog : BaseBindingDialogFragment<LiveCatDialogBinding>(
    LiveCatDialogBindingInflater
) {

    /**
     * Set in onAttach only when the host is StreamLiveExoIJKPlayerActivity. Otherwise it stays
     * null unless a caller assigns it, and stream picks then notify no one.
     */
    var listener: PlaybackListener?= null
    /**
     * Must be assigned before setupStreamList runs, because it is handed to StreamListAdapter.
     * Reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var popUpHelper: PopUpHelper
    /**
     * Resolved on first use, which requires the fragment to be attached. Both labels are passed to
     * LoadCategoriesTask.
     */
    private val favouriteText by lazy { getString(R.string.favorites) }
    private val unCategoryText by lazy { getString(R.string.uncategories) }
    private var selectedPosition = NO_SELECTION
    private val viewModel: StreamCatViewModel by viewModels()
    var categoryAdapter: LiveCategoryAdapter? = null
    var streamAdapter: StreamListAdapter? = null

    companion object {
        private const val NO_SELECTION = 0
    }

    override fun setupObservers() {
        // A null list becomes an empty ArrayList, so the size and isEmpty checks in selectCategory
        // and the adapters never see null.
        viewModel.loadCategoriesLiveData().observe(this) { list ->
            if (list != null) {
                PlayerActivity.categoryList = list
            } else {
                PlayerActivity.categoryList = ArrayList()
            }
            // Runs only after categoryList has been replaced, because selectCategory searches that
            // list.
            selectCategory()
            binding!!.includeProgressBar.progressLayout.visibility = View.GONE
        }

        viewModel.loadStreamsLiveData().observe(this) { list ->
            if (list != null) {
                PlayerActivity.streamList = list
            } else {
                PlayerActivity.streamList = ArrayList()
            }

            binding!!.includeProgressBar.progressLayout.visibility = View.GONE
            // A new adapter is built on every emission, so the stream list reflects the latest
            // streamList.
            setupStreamList()
        }
    }

    override fun loadUnCategories() {
        // Shown before launching; the LiveData observers above set it back to GONE when they
        // receive a list.
        binding!!.includeProgressBar.progressLayout.visibility = View.VISIBLE
        try {
            // The task runs in viewModelScope, so it is cancelled when the view model is cleared
            // rather than when the dialog's view goes away. If launching throws, the error is
            // printed and null is posted to the view model instead of the exception propagating.
            CoroutineUtils.launch(
                viewModel.viewModelScope,
                LoadCategoriesTask(viewModel, unCategoryText, favouriteText, null)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.postValue(null)
        }
    }

    fun loadLiveCategories() {
        binding!!.includeProgressBar.progressLayout.visibility = View.VISIBLE
        // Passes the current category's ID, or null when no category is set, with "live" as the
        // type. Nothing is returned here; results come back through the view model.
        viewModel.loadCategories("live", PlayerActivity.category?.categoryId, "live", false)
    }

    private fun selectCategory() {
        try {
            // For a category with ID "-3", the list is kept at the top and the current stream's
            // category is not searched for.
            if (PlayerActivity.category != null && PlayerActivity.category?.categoryId == "-3") {
                binding!!.recyclerViewCat.scrollToPosition(0)
            } else {
                // Example: with category IDs "1", "5" and "9" and a current stream in category
                // "5", position 1 is marked selected, stored as PlayerActivity.category and
                // scrolled to, and the loop stops at that first match. If the list is non-empty
                // and streamData is null, the !! throws and the catch below skips the rest of the
                // method.
                for (pos in 0 until PlayerActivity.categoryList.size) {
                    if (PlayerActivity.categoryList[pos].categoryId == (PlayerActivity.streamData!!.categoryId ?: 0)) {
                        PlayerActivity.category = PlayerActivity.categoryList[pos]
                        PlayerActivity.categoryList[pos].isSelected = true
                        binding!!.recyclerViewCat.scrollToPosition(pos)
                        break
                    }
                }
            }
            setupCategoryList()
            // When no streams are held yet, streams for the chosen category are requested.
            // Otherwise the existing streamList is shown at once.
            if (PlayerActivity.streamList.isEmpty()) {
                loadLiveCategories()
            } else {
                ViewUtils.setVisible(binding!!.includeProgressBar.progressLayout, true)
                setupStreamList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun setupStreamList() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.layoutManager = layoutManager
        streamAdapter =
            StreamListAdapter(requireContext(), PlayerActivity.streamList, PlayerActivity.streamData, PlayerActivity.category, true, popUpHelper, object : StreamSelectListener{
                override fun onStreamSelected(
                    streamData: StreamDataModel?,
                    category: CategoryModel?,
                    lists: ArrayList<StreamDataModel>,
                    isFavClick: Boolean
                ) {
                    // Favourite clicks leave the shared state untouched, but they still reach
                    // dismiss below just as normal picks do.
                    if (!isFavClick) {
                        PlayerActivity.streamData = streamData
                        category?.let {
                            PlayerActivity.category = it
                        }

                        PlayerActivity.streamList = lists
                        // isAdded guards the callback, so the host is not notified once the
                        // fragment is no longer added.
                        if(isAdded) {
                            listener?.onListUpdated()
                        }
                    }
                    dismiss()
                }

                override fun onCancel() {

                }

            })
        binding!!.recyclerView.adapter = streamAdapter
        // Scrolls to the current stream by matching streamId. streamData must be non-null whenever
        // streamList is non-empty, or the !! throws.
        for (pos in 0 until PlayerActivity.streamList.size) {
            if (PlayerActivity.streamData!!.streamId == PlayerActivity.streamList[pos].streamId) {
                binding!!.recyclerView.scrollToPosition(pos)
                break
            }
        }
    }

    /**
     * Rebuilds the category adapter from the shared list. A click stores that category as current
     * and requests loading for it.
     */
    fun setupCategoryList() {
        val layoutManager = LinearLayoutManager(context)
        binding!!.recyclerViewCat.layoutManager = layoutManager
        categoryAdapter = LiveCategoryAdapter(
            PlayerActivity.categoryList,
            requireContext(),
            "live",
            PlayerActivity.category,
            object : LiveCategoryAdapter.CategoryClickListener {
                override fun onCategoryClick(category: CategoryModel) {
                    PlayerActivity.category = category
                    loadLiveCategories()
                }
            },
            false
        )
        binding!!.recyclerViewCat.adapter = categoryAdapter
        for (pos in 0 until PlayerActivity.categoryList.size) {
            if (PlayerActivity.category?.categoryId == PlayerActivity.categoryList[pos].categoryId) {
                binding!!.recyclerViewCat.scrollToPosition(pos)
                break
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Only this host type is taken as the listener. The cast throws if that activity does
            // not implement PlaybackListener, and the exception is rethrown with the context in
            // its message.
            if(context is StreamLiveExoIJKPlayerActivity) {
                listener = context as PlaybackListener
            }

        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement LogoutUser")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            // Stores the current stream and category under "model" and "category". A failure is
            // printed rather than interrupting state saving.
            outState.putParcelable("model", PlayerActivity.streamData)
            outState.putParcelable("category", PlayerActivity.category)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // Applied on every start, so the dialog window fills the screen in both directions.
            dialog.window?.setLayout(width, height)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogAnimationLeftToRight)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.window?.let { window ->
            if (!ApiUtils.isTvDevice(window.context)) {
                // On non-TV devices the window is made not focusable, so it does not take key
                // input focus. On TV devices it stays focusable and can receive key events.
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            }
            val attributes = window.attributes
            attributes?.windowAnimations = R.style.DialogAnimationLeftToRight
            // A transparent background, with dimming cleared and the dim amount set to 0, leaves
            // whatever is behind the dialog fully visible around its views.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(0.0f)
        }

        return dialog
    }

    override fun setupListeners() {
        binding!!.ivPrev.setOnClickListener(ActivityClickListenerC(16,this))
        binding!!.ivNext.setOnClickListener(ActivityClickListenerD(15,this))
        binding!!.endLayout.setOnClickListener(ActivityClickListenerE(12,this))
        binding!!.ivBack.apply {
            setOnClickListener(ActivityClickListener(14,this@LiveCategoryDialog))
            // Gives the back button initial focus, which sets where key navigation starts.
            requestFocus()
        }
    }

    interface PlaybackListener{
        /**
         * Called after a non-favourite stream pick has updated PlayerActivity's streamData,
         * category and streamList, so the host can read the new choice from there.
         */
        fun onListUpdated()
    }

}
