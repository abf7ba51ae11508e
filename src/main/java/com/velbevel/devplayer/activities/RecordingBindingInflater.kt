/*
 * Builds a RecordingBinding by inflating activity_recording and finding its required child views
 * by id, in a fixed chain of nested checks. Before each lookup, `id` is set to the view being
 * sought, so a failed check falls through to an exception that names that view. Some views must be
 * present but are not kept in the binding: buttonGrant, buttonOk, llAppBar, llPermissionRequired
 * and llSettingPermission. Three includes get their own bindings: the app bar, the no-data view
 * and the progress bar. rlAds2 is passed through even when absent.
 */
package com.velbevel.devplayer.activities

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.wksdev.shark.R
import app.databinding2.GifEmptyBinding
import app.databinding2.ProgressBarBinding
import app.databinding2.RecordingBinding
import app.databinding2.SearchAppBarBinding
import androidx.viewbinding.ViewBindings

/**
 * Used as the inflater function for BaseActivity.
 */
object RecordingBindingInflater : (LayoutInflater) -> RecordingBinding {
    // Binds the views of the layout; a missing required view throws with its id
    override fun invoke(inflater: LayoutInflater): RecordingBinding {
        // Inflated with no parent and not attached; the returned root becomes the binding's root.
        val view: View = inflater.inflate(R.layout.activity_recording, null, false)
        ViewBindings.findChildViewById(view, R.id.adGroup) as ConstraintLayout?
        ViewBindings.findChildViewById<View>(view, R.id.appBarTopStatus)
        // Always holds the id of the view currently being looked up; each successful step moves it
        // to the next one.
        var id = R.id.buttonGrant
        // buttonGrant and buttonOk are only checked for presence; neither is stored in the
        // binding.
        if (ViewBindings.findChildViewById(view, R.id.buttonGrant) as Button? != null) {
            id = R.id.buttonOk
            if (ViewBindings.findChildViewById(view, R.id.buttonOk) as Button? != null) {
                id = R.id.includeAppBar
                val appBarView = ViewBindings.findChildViewById<View>(view, R.id.includeAppBar)
                if (appBarView != null) {
                    // The app bar is bound as a SearchAppBarBinding, which supplies the search
                    // field, search and sort icons, and list and grid icons that RecordingActivity
                    // wires.
                    val includeAppBar = SearchAppBarBinding.bind(appBarView)
                    id = R.id.includeNoDataFoundView
                    val noDataView = ViewBindings.findChildViewById<View>(view, R.id.includeNoDataFoundView)
                    if (noDataView != null) {
                        // GifEmptyBinding supplies the container and gifImage that setEmptyState
                        // toggles and loads.
                        val includeNoDataFoundView = GifEmptyBinding.bind(noDataView)
                        id = R.id.includeProgressBar
                        val progressView = ViewBindings.findChildViewById<View>(view, R.id.includeProgressBar)
                        if (progressView != null) {
                            // Unchecked cast: if the include's root is not a LinearLayout, this
                            // throws ClassCastException instead of the missing-view exception
                            // below.
                            val progressLayout = progressView as LinearLayout
                            // The same LinearLayout is both the root and the progressBar field, so
                            // showing or hiding progressBar toggles the whole included layout.
                            val includeProgressBar = ProgressBarBinding(progressLayout, progressLayout)
                            id = R.id.llAppBar
                            // The three LinearLayouts checked from here on are required to be
                            // present but are not kept in the binding.
                            if (ViewBindings.findChildViewById(view, R.id.llAppBar) as LinearLayout? != null) {
                                id = R.id.llPermissionRequired
                                if (ViewBindings.findChildViewById(view, R.id.llPermissionRequired) as LinearLayout? != null) {
                                    id = R.id.llSettingPermission
                                    if (ViewBindings.findChildViewById(view, R.id.llSettingPermission) as LinearLayout? != null) {
                                        id = R.id.recyclerView
                                        val recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView) as RecyclerView?
                                        if (recyclerView != null) {
                                            id = R.id.rlAds
                                            val rlAds = ViewBindings.findChildViewById(view, R.id.rlAds) as RelativeLayout?
                                            if (rlAds != null) {
                                                // Optional: there is no null check and `id` is not
                                                // updated, so a missing rlAds2 goes into the binding
                                                // as null.
                                                val rlAds2 = ViewBindings.findChildViewById(view, R.id.rlAds2) as RelativeLayout?
                                                return RecordingBinding(
                                                    view, includeAppBar, includeNoDataFoundView,
                                                    includeProgressBar, recyclerView, rlAds, rlAds2
                                                )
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
        // Here `id` is the first required view that was not found. For example, if
        // llSettingPermission is absent, the chain stops there and the message names it.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
