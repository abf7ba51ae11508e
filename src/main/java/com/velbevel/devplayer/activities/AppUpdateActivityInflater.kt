/*
 * Inflates the app update screen and binds it, requiring in order the app bar include, the dialog
 * button include, the progress bar, the first ad container, and the description and title text
 * views. Each include gets its own binding. As each lookup passes, id moves to the next required
 * view, so a failure throws a NullPointerException naming that view. Only the second ad container
 * may be missing; it is passed on as null.
 */
package com.velbevel.devplayer.activities

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.wksdev.shark.R
import app.databinding2.AddItemBinding
import app.databinding2.AppUpdateBinding
import app.databinding2.DialogButtonsBinding

object AppUpdateActivityInflater : (LayoutInflater) -> AppUpdateBinding {
    override fun invoke(inflater: LayoutInflater): AppUpdateBinding {
        val root = inflater.inflate(R.layout.activity_app_update, null, false)
        val adGroup = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.adGroup)
        // Id of the required view being looked up, reported if it is missing
        var id = R.id.includeAppBar
        val includeAppBarView = ViewBindings.findChildViewById<View>(root, R.id.includeAppBar)
        if (includeAppBarView != null) {
            val includeAppBar = AddItemBinding.bind(includeAppBarView)
            id = R.id.includeButton
            val includeButtonView = ViewBindings.findChildViewById<View>(root, R.id.includeButton)
            if (includeButtonView != null) {
                // The button include gets its own binding, which supplies the positive and
                // negative buttons that the activity casts to Button.
                val includeButton = DialogButtonsBinding.bind(includeButtonView)
                id = R.id.progressBar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(root, R.id.progressBar)
                if (progressBar != null) {
                    id = R.id.rlAds
                    val rlAds = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.rlAds)
                    if (rlAds != null) {
                        val rlAds2 = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.rlAds2)
                        id = R.id.textDescription
                        val textDescription = ViewBindings.findChildViewById<TextView>(root, R.id.textDescription)
                        if (textDescription != null) {
                            id = R.id.textTitle
                            val textTitle = ViewBindings.findChildViewById<TextView>(root, R.id.textTitle)
                            if (textTitle != null) {
                                return AppUpdateBinding(root, includeAppBar, includeButton, progressBar, rlAds, rlAds2, textDescription, textTitle)
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout that lacks only textTitle passes every earlier check and reports a
        // name ending in id/textTitle.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
