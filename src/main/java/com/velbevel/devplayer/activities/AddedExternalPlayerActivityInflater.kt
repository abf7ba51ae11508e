/*
 * Inflates the external-player screen and builds its binding, checking the required child views in
 * a fixed order: the add view, the app bar include, the progress bar include, the large add icon,
 * the recycler view, then the first ad container. The id variable tracks the view being checked.
 * When any lookup fails, control falls out of the nested ifs and throws a NullPointerException
 * that names that view's resource. The second ad container is optional and is passed on as
 * possibly null. The large add icon only has to exist and is not kept.
 */
package com.velbevel.devplayer.activities

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.wksdev.shark.R
import app.databinding2.AddItemBinding
import app.databinding2.AddedExternalPlayerBinding
import app.databinding2.ProgressBarBinding

object AddedExternalPlayerActivityInflater : (LayoutInflater) -> AddedExternalPlayerBinding {
    override fun invoke(inflater: LayoutInflater): AddedExternalPlayerBinding {
        // The layout is inflated with no parent, so the root's layout params are not applied
        // against a container here.
        val root = inflater.inflate(R.layout.activity_select_external_player, null, false)
        val adGroup = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.adGroup)
        // Id of the required view being looked up, reported if it is missing
        var id = R.id.addPlayerView
        val addPlayerView = ViewBindings.findChildViewById<LinearLayout>(root, R.id.addPlayerView)
        if (addPlayerView != null) {
            id = R.id.includeAppBar
            val includeAppBarView = ViewBindings.findChildViewById<View>(root, R.id.includeAppBar)
            if (includeAppBarView != null) {
                // The included app bar gets its own binding, which supplies the title, add and
                // back views the activity wires up.
                val includeAppBar = AddItemBinding.bind(includeAppBarView)
                id = R.id.includeProgressBar
                val includeProgressBarView = ViewBindings.findChildViewById<View>(root, R.id.includeProgressBar)
                if (includeProgressBarView != null) {
                    // The included progress view is cast to LinearLayout; any other view type
                    // throws ClassCastException rather than the missing-view exception.
                    val progressLayout = includeProgressBarView as LinearLayout
                    val includeProgressBar = ProgressBarBinding(progressLayout, progressLayout, 1)
                    id = R.id.ivAddBig
                    if (ViewBindings.findChildViewById<ImageView>(root, R.id.ivAddBig) != null) {
                        id = R.id.recyclerView
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.recyclerView)
                        if (recyclerView != null) {
                            id = R.id.rlAds
                            val rlAds = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.rlAds)
                            if (rlAds != null) {
                                val rlAds2 = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.rlAds2)
                                return AddedExternalPlayerBinding(root, addPlayerView, includeAppBar, includeProgressBar, recyclerView, rlAds, rlAds2)
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns package:type/entry, so a layout missing only the recycler view
        // yields a message ending in id/recyclerView.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
