/*
 * Builds the view binding for the backup screen by inflating activity_back_up and finding each
 * child view by id. Every lookup except adGroup and rlAds2 throws a NullPointerException naming
 * the resource when the view is absent, so a layout missing a required view fails at inflation
 * rather than on later use. The two included layouts are wrapped by AddItemBinding and
 * DialogButtonsBinding, which BackUpActivity reaches as includeAppBar and includedButton. The
 * binding is built from the root, ten single views and the two nested bindings, in the order its
 * constructor expects.
 */
package com.velbevel.devplayer.activities

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.velbevel.databinding.ActivityBackUpBinding
import app.databinding2.AddItemBinding
import app.databinding2.DialogButtonsBinding
import com.wksdev.shark.R

/**
 * The getter runs on each read and returns a new lambda. Inflating with a null parent and
 * attachToRoot false leaves the root detached, so the root's layout params from the XML are not
 * applied. The lambda returns one new binding per call. rlAds2 is passed on possibly null.
 * BackUpActivity hands this lambda to BaseActivity.
 */
val BackUpActivityBindingInflater: (LayoutInflater) -> ActivityBackUpBinding
    get() = { inflater ->
        val root = inflater.inflate(R.layout.activity_back_up, null, false)
        val adGroup = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.adGroup)
        val btnBrowse = ViewBindings.findChildViewById<Button>(root, R.id.btnBrowse)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.btnBrowse)}"
            )
        val checkboxExternalPlayer = ViewBindings.findChildViewById<CheckBox>(root, R.id.checkboxExternalPlayer)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.checkboxExternalPlayer)}"
            )
        val checkboxFavorite = ViewBindings.findChildViewById<CheckBox>(root, R.id.checkboxFavorite)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.checkboxFavorite)}"
            )
        val checkboxParentalControl = ViewBindings.findChildViewById<CheckBox>(root, R.id.checkboxParentalControl)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.checkboxParentalControl)}"
            )
        val checkboxPlaylist = ViewBindings.findChildViewById<CheckBox>(root, R.id.checkboxPlaylist)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.checkboxPlaylist)}"
            )
        val checkboxRecentWatch = ViewBindings.findChildViewById<CheckBox>(root, R.id.checkboxRecentWatch)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.checkboxRecentWatch)}"
            )
        val checkboxSettings = ViewBindings.findChildViewById<CheckBox>(root, R.id.checkboxSettings)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.checkboxSettings)}"
            )
        // Required in the layout, but not kept in the binding
        val checkboxUserProfile = ViewBindings.findChildViewById<CheckBox>(root, R.id.checkboxUserProfile)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.checkboxUserProfile)}"
            )
        val includeAppBars = ViewBindings.findChildViewById<View>(root, R.id.includeAppBar)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.includeAppBar)}"
            )
        val toolbarBinding = AddItemBinding.bind(includeAppBars)
        val includedButtons = ViewBindings.findChildViewById<View>(root, R.id.includedButton)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.includedButton)}"
            )
        val includedButtonsBinding = DialogButtonsBinding.bind(includedButtons)
        val rlAds = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.rlAds)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.rlAds)}"
            )
        val rlAds2 = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.rlAds2)
        val textTitle = ViewBindings.findChildViewById<TextView>(root, R.id.textTitle)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.textTitle)}"
            )
        val tvPath = ViewBindings.findChildViewById<TextView>(root, R.id.tvPath)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.tvPath)}"
            )

        ActivityBackUpBinding(
            root,
            btnBrowse,
            checkboxExternalPlayer,
            checkboxFavorite,
            checkboxParentalControl,
            checkboxPlaylist,
            checkboxRecentWatch,
            checkboxSettings,
            toolbarBinding,
            includedButtonsBinding,
            rlAds,
            rlAds2,
            textTitle,
            tvPath
        )
    }
