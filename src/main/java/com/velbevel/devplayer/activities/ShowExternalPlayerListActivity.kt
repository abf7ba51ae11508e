/*
 * Lists external player apps that come from ExternalPlayerViewModel and asks for confirmation
 * before one is added. setupViews shows only the progress bar and starts viewModel.callApi with
 * the package manager. observeViewModel then reacts to each playersList emission by hiding the
 * progress bar and showing either the no-data view or a new adapter. It reacts to closeEvent by
 * going back. The Inflater object builds the binding by looking up the required children one at a
 * time, and it throws with the name of the first one that is missing.
 */
package com.velbevel.devplayer.activities

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.velbevel.devplayer.players.viewmodels.ExternalPlayerViewModel
import com.wksdev.shark.R
import app.databinding2.AddItemBinding
import app.databinding2.GifEmptyBinding
import app.databinding2.ProgressBarBinding
import app.databinding2.ShowExternalPlayerBinding
import utils.DialogUtils
import t3.AddPlayerConfirmAction
import base.BaseActivity
import u3.ExternalPlayerAdapter
import extensions.ViewUtils

class ShowExternalPlayerListActivity :
    BaseActivity<ShowExternalPlayerBinding>(Inflater), ExternalPlayerAdapter.Listener {

    /**
     * viewModels() ties the view model to this activity, so it is kept across configuration
     * changes.
     */
    val viewModel: ExternalPlayerViewModel by viewModels()

    override fun onRetry() = Unit

    override fun observeViewModel() {
        // Any emission of closeEvent, whatever its value, closes the screen the same way the back
        // arrow does.
        viewModel.closeEvent.observe(this) {
            onBackPressed()
        }

        // A null list and an empty list are both treated as "no players". Any other list gets a
        // new adapter, which replaces the previous one. The activity is passed in twice; it
        // implements ExternalPlayerAdapter.Listener, whose onAddPlayerClick is overridden below.
        viewModel.playersList.observe(this) { data ->
            if (data.isNullOrEmpty())
                setLoadingState(false)
            else {
                setLoadingState(true)
                binding.recyclerView.adapter = ExternalPlayerAdapter(this, data, this)
            }
        }
    }

    /** Loading is over: the progress bar hides, and the list or the no-data view shows. */
    private fun setLoadingState(isLoaded: Boolean) {
        ViewUtils.setVisible(binding.includeProgressBar.container, false)
        // The flag means "has data" rather than "finished". false shows the no-data view, and true
        // fades the list in and keeps the no-data view hidden.
        ViewUtils.setVisible(binding.includeNoDataLayout.container, !isLoaded)
        ViewUtils.setVisibleWithFade(binding.recyclerView, isLoaded)
    }

    override fun setupViews() {
        binding.includeAppBar.apply {
            tvTitle.text = getString(R.string.external_player)
            ivBack.setOnClickListener { onBackPressed() }
        }
        // The layout manager is set before any adapter arrives, because a RecyclerView lays out
        // nothing without one.
        binding.recyclerView.layoutManager = LinearLayoutManager(this@ShowExternalPlayerListActivity)
        binding.apply {
            // This is the starting state: only the progress bar is visible until the first
            // playersList emission calls setLoadingState.
            includeNoDataLayout.container.visibility = View.GONE
            recyclerView.visibility = View.GONE
            includeProgressBar.container.visibility = View.VISIBLE
            viewModel.callApi(packageManager = packageManager)
        }
    }

    override fun onResume() {
        super.onResume()
        // Banners are loaded again on every resume. rlAds2 may be null, because the Inflater
        // treats it as optional.
        loadBanner(binding.rlAds, binding.rlAds2)
    }

    override fun onAddPlayerClick(appName: String?, pkgName: String?) {
        // The dialog has an empty title. The nullable app and package names go unchanged to
        // AddPlayerConfirmAction, which handles the confirmation.
        DialogUtils.showConfirmDialog(
            context = this,
            title = "",
            message = getString(R.string.are_you_sure_you_want_add_player),
            action = AddPlayerConfirmAction(this, appName, pkgName)
        )
    }

    /**
     * Given to BaseActivity as the function that turns a LayoutInflater into the screen's binding.
     */
    object Inflater : (LayoutInflater) -> ShowExternalPlayerBinding {
        override fun invoke(inflater: LayoutInflater): ShowExternalPlayerBinding {
            // Inflated without a parent, so the root is not attached to anything here.
            val view = inflater.inflate(R.layout.activity_show_external_player, null, false)
            // adGroup is looked up but not kept in the binding
            ViewBindings.findChildViewById(view, R.id.adGroup) as ConstraintLayout?
            var missingId = R.id.includeAppBar
            val appBarView = ViewBindings.findChildViewById<View>(view, R.id.includeAppBar)
            if (appBarView != null) {
                val includeAppBar = AddItemBinding.bind(appBarView)
                missingId = R.id.includeNoDataLayout
                val noDataView = ViewBindings.findChildViewById<View>(view, R.id.includeNoDataLayout)
                if (noDataView != null) {
                    val includeNoDataLayout = GifEmptyBinding.bind(noDataView)
                    missingId = R.id.includeProgressBar
                    val progressBarView = ViewBindings.findChildViewById<View>(view, R.id.includeProgressBar)
                    if (progressBarView != null) {
                        // The included root must really be a LinearLayout; any other type fails
                        // here with a ClassCastException rather than the missing-view error.
                        val progressBarLayout = progressBarView as LinearLayout
                        val includeProgressBar =
                            ProgressBarBinding(progressBarLayout, progressBarLayout, 1)
                        missingId = R.id.recyclerView
                        val recyclerView =
                            ViewBindings.findChildViewById(view, R.id.recyclerView) as RecyclerView?
                        if (recyclerView != null) {
                            missingId = R.id.rlAds
                            // rlAds is required. rlAds2, looked up next, is optional, so a layout
                            // without it still binds, with null in its place.
                            val rlAds = ViewBindings.findChildViewById(view, R.id.rlAds) as RelativeLayout?
                            if (rlAds != null) {
                                val rlAds2 =
                                    ViewBindings.findChildViewById(view, R.id.rlAds2) as RelativeLayout?
                                return ShowExternalPlayerBinding(
                                    view,
                                    includeAppBar,
                                    includeNoDataLayout,
                                    includeProgressBar,
                                    recyclerView,
                                    rlAds,
                                    rlAds2
                                )
                            }
                        }
                    }
                }
            }
            // getResourceName gives the full "package:type/name" form of the missing ID for the
            // message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
