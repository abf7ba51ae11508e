/*
 * Shows either recorded or downloaded files, as chosen by the intent action, in a list or grid
 * with a search box that filters the adapter. initData sets the type, wires search, and shows the
 * progress bar. It then loads files at once if permission is held, or asks for it, in which case
 * loading waits for the result. loadFiles observes the view model's file data and asks it to load.
 * showFileList builds the layout manager and adapter from fileList, and setEmptyState switches
 * between the list and the no-data view. The grid or list choice comes from the
 * "videodetailviewtype" preference, which both setupSearch and showFileList read.
 */
package com.velbevel.devplayer.activities

import adapters.FileListAdapter
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import contracts.PermissionContract
import com.velbevel.ndplayer.models.FileModel
import com.velbevel.ndplayer.viewmodels.AppViewModel
import com.wksdev.shark.R
import app.databinding2.RecordingBinding
import extensions.observeData
import extensions.setVisible
import extensions.showView
import prefs.AppPreferences
import base.ActivityClickListener
import base.BaseActivity
import ui.IconClickListener
import ui.PermissionResultCallback
import ui.RecordingActionListener
import ui.RecordingClickListener
import ui.RecordingFilesObserver
import ui.SearchClickListener
import ui.ViewClickListener
import utils.ImageLoader
import utils.PermissionUtils

class RecordingActivity : BaseActivity<RecordingBinding>(RecordingBindingInflater) {

    /**
     * Null until filled; showFileList treats null and empty the same way and shows the no-data
     * view.
     */
    var fileList: ArrayList<FileModel>? = null

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity is started, as registerForActivityResult requires.
     */
    val permissionLauncher = registerForActivityResult(PermissionContract(), PermissionResultCallback(1, this))

    val viewModel: AppViewModel by viewModels()

    /**
     * Only "Downloads" changes the title. Whatever value is set is also passed as-is to
     * viewModel.loadFile.
     */
    var recordingType: String = "Recording"

    /**
     * Set by showFileList. While it is null, typing in search and resetSearch do not filter
     * anything.
     */
    var adapter: FileListAdapter? = null

    override fun initViews() {
        binding.includeAppBar.apply {
            ivListView.setOnClickListener(ViewClickListener(8, this@RecordingActivity))
            ivGridView.setOnClickListener(RecordingClickListener(this@RecordingActivity, 0))
            ivBack.setOnClickListener(IconClickListener(6, this@RecordingActivity))
            ivSearchCancel.setOnClickListener(RecordingActionListener(this@RecordingActivity, 1))
            ivSearchBack.setOnClickListener(ActivityClickListener(8, this@RecordingActivity))
            ivSearch.setOnClickListener(SearchClickListener(this, 0))
            ivSort.setOnClickListener(RecordingClickListener(this@RecordingActivity, 1))
        }
    }

    override fun initData() {
        // The intent action selects recordings or downloads; recordings when none is given
        recordingType = intent.action ?: "Recording"

        // setupSearch adds a new TextWatcher on each call, so it is called once here.
        setupSearch()

        binding.includeAppBar.apply {
            tvTitle.text = if (recordingType == "Downloads") getString(R.string.download) else getString(R.string.recording)
            // Sets ivBack a second time; whichever of initViews and initData runs later decides
            // its listener.
            ivBack.setOnClickListener(RecordingActionListener(this@RecordingActivity, 0))
        }
        // Without permission the files are not loaded here: the permission is asked for, and
        // loading waits for its answer.
        binding.includeProgressBar.progressBar.showView(true)
        if (PermissionUtils.hasPermission(this)) {
            loadFiles()
        } else {
            permissionLauncher.launch(null)
        }
    }

    fun loadFiles() {
        binding.includeProgressBar.progressBar.setVisible(true)
        viewModel.fileListData.observeData(this, RecordingFilesObserver(this, 1))
        // Passes recordingType so the view model loads the matching set of files.
        viewModel.loadFile(recordingType)
    }

    fun resetSearch() {
        binding.includeAppBar.apply {
            appbarview.visibility = View.VISIBLE
            rlSearchAppbar.visibility = View.GONE
        }
        // An empty query restores the full list; each call creates a new FileFilter from the
        // current adapter.
        adapter?.let { it.FileFilter().filter("") }
        binding.includeAppBar.editTextSearch.setText("")
    }

    override fun initListeners() {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Files load only when handleResult returns true; it is also given the launcher.
        if (PermissionUtils.handleResult(requestCode, permissions, grantResults, this, permissionLauncher)) {
            loadFiles()
        }
    }

    override fun onResume() {
        super.onResume()
        loadAds(binding.rlAds, binding.rlAds2)
    }

    /**
     * The data is in: the progress bar hides; true shows the list, false the no-data view with
     * its gif.
     */
    fun setEmptyState(isVisibleRecyclerView : Boolean) {
        binding.apply {
            includeProgressBar.progressBar.showView(false)
            recyclerView.setVisible(isVisibleRecyclerView)
            includeNoDataFoundView.container.showView(!isVisibleRecyclerView)
            if (isVisibleRecyclerView.not()) {
               // The gif is loaded only when the empty view is being shown.
               ImageLoader.loadImage(this@RecordingActivity, includeNoDataFoundView.gifImage)
            }
        }
    }

    fun showFileList() {
        binding.apply {
            if (!fileList.isNullOrEmpty()) {
                setEmptyState(true)
                val isGridView = AppPreferences.preferences?.getBoolean(
                    "videodetailviewtype",
                    false
                ) ?: false

                recyclerView.run {
                    when (isGridView) {
                        true -> {
                            // Column count is the screen width in dp divided by 180, truncated,
                            // plus one. For example, 1080 px at density 3.0 is 360 dp, 360 / 180 =
                            // 2, so there are 3 columns; a 320 dp width gives 1 + 1 = 2.
                            val displayMetrics = this@RecordingActivity.resources.displayMetrics
                            val width = displayMetrics.widthPixels
                            val dpsWidthPixels = width / displayMetrics.density
                            val effectiveItemSizeInPixels: Int =
                                (dpsWidthPixels / 180).toInt() + 1
                            layoutManager = GridLayoutManager(this@RecordingActivity, effectiveItemSizeInPixels)
                        }
                        else -> layoutManager = LinearLayoutManager(this@RecordingActivity)
                    }
                    // Tells the RecyclerView that its own size does not change with adapter
                    // content.
                    setHasFixedSize(true)
                    // A new adapter is built on every call and kept in the activity field that
                    // search and resetSearch use. fileList!! holds here because of the
                    // isNullOrEmpty check above.
                    adapter = FileListAdapter(this@RecordingActivity,  fileList!!, "video").also {
                        this@RecordingActivity.adapter = it
                    }
                }
            } else {
                setEmptyState(false)
            }
        }
    }

    fun setupSearch() {
        binding.includeAppBar.apply {
            appBarOptionView.visibility = View.VISIBLE
            val isGridType = AppPreferences.preferences?.getBoolean("videodetailviewtype", false) ?: false

            // Shows the icon for the mode the user can switch to: in grid mode the list icon is
            // visible, and otherwise the grid icon is.
            when (isGridType) {
                true -> {
                    ivGridView.visibility = View.GONE
                    ivListView.visibility = View.VISIBLE
                }
                false -> {
                    ivGridView.visibility = View.VISIBLE
                    ivListView.visibility = View.GONE
                }
            }

            // Only onTextChanged acts: every change filters the current adapter with the full text
            // typed so far.
            val textWatcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    adapter?.let { it.FileFilter().filter(s.toString()) }
                }

                override fun afterTextChanged(s: Editable) {
                }
            }
            editTextSearch.addTextChangedListener(textWatcher)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
