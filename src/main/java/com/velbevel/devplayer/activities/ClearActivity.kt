/*
 * Shows a screen for clearing stored data. It reports the combined size of the app's internal and
 * external cache folders, binds the auto-clear checkbox to the "isAutoClearCache" preference and
 * lists six DeleteItem rows built by createItem. Views come from ClearBindingInflater, which is
 * handed to the BaseActivity constructor. ClearAdapter gets this activity as its
 * ClearItemListener, and showDeleteDialog wraps the given item with the activity in a DeleteAction
 * shown through DialogUtils.
 */
package com.velbevel.devplayer.activities

import adapters.ClearAdapter
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.ActivityClickListenerD
import base.BaseActivity
import base.ClearCacheClick
import base.DeleteAction
import base.GenericToggleListener
import com.velbevel.devplayer.viewmodels.StreamCatViewModel
import com.wksdev.shark.R
import databinding.ActivityClearBinding
import items.DeleteItem
import listeners.ClearItemListener
import prefs.AppPreferences
import utils.DialogUtils
import extensions.ViewUtils

class ClearActivity : BaseActivity<ActivityClearBinding>(ClearBindingInflater), ClearItemListener {

    val viewModel: StreamCatViewModel by viewModels()

    override fun showDeleteDialog(item: DeleteItem) {
        DialogUtils.show(this, "", null, DeleteAction(item, this))
    }

    companion object {
        const val DEFAULT_ID = 0

        fun createItem(id: Int, type: String?, title: String?): DeleteItem {
            return DeleteItem().apply {
                this.id = id
                this.type = type
                this.title = title
            }
        }
    }

    override fun setupViews() {
    }

    override fun setupObservers() {
    }


    override fun onResume() {
        super.onResume()
        loadAds(binding.rlAds, binding.rlAds2)
    }

    override fun initLayout() {
        updateCacheSize()

        binding.checkboxAutoClearCache.apply {
            // A missing key and null preferences both read as true, so auto-clear starts checked.
            isChecked = AppPreferences.preferences?.getBoolean("isAutoClearCache", true)
                ?: true
            setOnCheckedChangeListener(GenericToggleListener(0))
        }

        ViewUtils.setSingleClickListener(binding.buttonClearCache, ClearCacheClick(this))

        binding.includeAppBar.tvTitle.text = getString(R.string.delete)
        binding.includeAppBar.ivBack.setOnClickListener(ActivityClickListenerD(4, this))

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ClearActivity, RecyclerView.VERTICAL, false)
            val list = arrayListOf<DeleteItem>()

            // Ids 1..3 are the watch-history rows. Each type string appears again in the
            // favourites rows, so only the id tells a movie history row from a movie favourite
            // row.
            list.add(createItem(1, "movie", getString(R.string.delete_movie_watch)))
            list.add(createItem(2, "series", getString(R.string.delete_series_watch)))
            list.add(createItem(3, "live", getString(R.string.delete_live_watch)))

            // Favourites (ids 4..6)
            list.add(createItem(4, "movie", getString(R.string.delete_movie_fav)))
            list.add(createItem(5, "series", getString(R.string.delete_series_fav)))
            list.add(createItem(6, "live", getString(R.string.delete_live_fav)))

            adapter = ClearAdapter(this@ClearActivity, list, this@ClearActivity)
        }

    }

    fun updateCacheSize() {
        var size = 0L

        // 1️⃣ Internal cache dir, with the files in its subfolders
        cacheDir.walkTopDown().filter { it.isFile }.forEach { size += it.length() }

        // 2️⃣ External cache dir
        externalCacheDir?.walkTopDown()?.filter { it.isFile }?.forEach { size += it.length() }

        // Integer division truncates at each step. 500,000 bytes gives 488 Kb, and 3,500,000 bytes
        // gives 3417 Kb and then 3 Mb. Anything under 1024 bytes gives 0 and falls to the else
        // branch.
        val sizeInKb = size / 1024
        if (sizeInKb > 0) {
            val displaySize = when {
                sizeInKb < 1024 -> "$sizeInKb Kb ${getString(R.string.cache_available)}"
                else -> "${sizeInKb / 1024} Mb ${getString(R.string.cache_available)}"
            }
            binding.textCacheSize.text = displaySize
        } else {
            binding.textCacheSize.text = "0 Kb ${getString(R.string.cache_available)}"
        }
    }


}
