/*
 * Builds a PlayerSelectionBinding by inflating activity_player_selection and finding each required
 * child view by id, in a fixed chain of nested checks. Before each lookup, `id` is set to the view
 * being sought. If any check fails, control falls out of the chain, and the thrown message names
 * that view. The app bar include is wrapped in its own AddItemBinding. rlAds2 is passed through
 * even when absent.
 */
package com.velbevel.devplayer.activities

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout
import com.wksdev.shark.R
import app.databinding2.AddItemBinding
import app.databinding2.PlayerSelectionBinding
import androidx.viewbinding.ViewBindings

object PlayerSelectionBindingInflater : (LayoutInflater) -> PlayerSelectionBinding {
    // Binds the views of the layout; a missing required view throws with its id
    override fun invoke(inflater: LayoutInflater): PlayerSelectionBinding {
        // Inflated with no parent and not attached; the returned root becomes the binding's root,
        // which the caller places on screen.
        val view: View = inflater.inflate(R.layout.activity_player_selection, null, false)
        ViewBindings.findChildViewById(view, R.id.adGroup) as ConstraintLayout?
        var id = R.id.catchupSpinnerView
        val catchupSpinnerView = ViewBindings.findChildViewById(view, R.id.catchupSpinnerView) as LinearLayout?
        if (catchupSpinnerView != null) {
            id = R.id.includeAppBar
            val appBarView = ViewBindings.findChildViewById<View>(view, R.id.includeAppBar)
            if (appBarView != null) {
                // The included app bar gets its own AddItemBinding, which gives the activity its
                // tvTitle, ivBack, llAdd and ivAdd.
                val includeAppBar = AddItemBinding.bind(appBarView)
                id = R.id.rlAds
                val rlAds = ViewBindings.findChildViewById(view, R.id.rlAds) as RelativeLayout?
                if (rlAds != null) {
                    // Optional: there is no null check and `id` is not updated, so a missing
                    // rlAds2 goes into the binding as null.
                    val rlAds2 = ViewBindings.findChildViewById(view, R.id.rlAds2) as RelativeLayout?
                    id = R.id.spinnerCatchUp
                    val spinnerCatchUp = ViewBindings.findChildViewById(view, R.id.spinnerCatchUp) as Spinner?
                    if (spinnerCatchUp != null) {
                        id = R.id.spinnerLive
                        val spinnerLive = ViewBindings.findChildViewById(view, R.id.spinnerLive) as Spinner?
                        if (spinnerLive != null) {
                            id = R.id.spinnerMovie
                            val spinnerMovie = ViewBindings.findChildViewById(view, R.id.spinnerMovie) as Spinner?
                            if (spinnerMovie != null) {
                                id = R.id.spinnerSeries
                                val spinnerSeries = ViewBindings.findChildViewById(view, R.id.spinnerSeries) as Spinner?
                                if (spinnerSeries != null) {
                                    // Reached only when all seven required views are found:
                                    // catchupSpinnerView, includeAppBar, rlAds and the four
                                    // spinners.
                                    return PlayerSelectionBinding(
                                        view, catchupSpinnerView, includeAppBar, rlAds, rlAds2,
                                        spinnerCatchUp, spinnerLive, spinnerMovie, spinnerSeries
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Here `id` is the first required view that was not found. For example, if spinnerMovie is
        // absent, the chain stops there and the message names spinnerMovie.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
