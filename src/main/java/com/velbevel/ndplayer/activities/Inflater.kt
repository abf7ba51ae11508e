/*
 * Builds the main screen's view binding by hand: it inflates the activity_main layout, looks up
 * each required child by ID, and packs the navigation children into a NavigationBinding nested
 * inside an ActivityMainBinding. Any missing required view stops inflation with a
 * NullPointerException that names the resource, so a broken layout fails at creation rather than
 * later.
 */
package com.velbevel.ndplayer.activities

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.wksdev.shark.R
import app.databinding2.ActivityMainBinding
import app.databinding2.NavigationBinding
import androidx.viewbinding.ViewBindings

/**
 * Implementing the function type lets this single object be handed to BaseActivity as the binding
 * factory, as MainActivity does.
 */
object Inflater : (LayoutInflater) -> ActivityMainBinding {
    override fun invoke(inflater: LayoutInflater): ActivityMainBinding {
        // The layout is inflated with no parent and not attached, so the returned root is a
        // detached view tree.
        val root = inflater.inflate(R.layout.activity_main, null, false)
        // findChildViewById returns null for an absent ID, which the elvis turns into the
        // NullPointerException; a view of the wrong type instead fails the nullable cast with a
        // ClassCastException.
        val buttonGrant = ViewBindings.findChildViewById(root, R.id.buttonGrant) as Button? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.buttonGrant)))
        val buttonOk = ViewBindings.findChildViewById(root, R.id.buttonOk) as Button? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.buttonOk)))
        // The container is only required to exist; the binding does not keep it
        ViewBindings.findChildViewById(root, R.id.container) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.container)))
        val llPermissionRequired = ViewBindings.findChildViewById(root, R.id.llPermissionRequired) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.llPermissionRequired)))
        val llSettingPermission = ViewBindings.findChildViewById(root, R.id.llSettingPermission) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.llSettingPermission)))
        // The navigation view is fetched untyped because its own children are searched inside it;
        // if it is absent, control skips to the final throw.
        val navigationView = ViewBindings.findChildViewById<View>(root, R.id.navigation)
        if (navigationView != null) {
            val audioView = ViewBindings.findChildViewById(navigationView, R.id.audioView) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(navigationView.resources.getResourceName(R.id.audioView)))
            val ivAudio = ViewBindings.findChildViewById(navigationView, R.id.ivAudio) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(navigationView.resources.getResourceName(R.id.ivAudio)))
            val ivVideo = ViewBindings.findChildViewById(navigationView, R.id.ivVideo) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(navigationView.resources.getResourceName(R.id.ivVideo)))
            // This cast is unchecked, so a navigation root that is not a LinearLayout throws
            // ClassCastException here.
            val navigationRoot = navigationView as LinearLayout
            val tvAudio = ViewBindings.findChildViewById(navigationView, R.id.tvAudio) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(navigationView.resources.getResourceName(R.id.tvAudio)))
            val tvVideo = ViewBindings.findChildViewById(navigationView, R.id.tvVideo) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(navigationView.resources.getResourceName(R.id.tvVideo)))
            val videoView = ViewBindings.findChildViewById(navigationView, R.id.videoView) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(navigationView.resources.getResourceName(R.id.videoView)))
            // The same LinearLayout fills both the first and the fifth constructor argument.
            val navigationBinding = NavigationBinding(
                navigationRoot,
                audioView,
                ivAudio,
                ivVideo,
                navigationRoot,
                tvAudio,
                tvVideo,
                videoView
            )
            // The root cast happens only after every child lookup succeeded, so a layout whose top
            // element is not a RelativeLayout fails here.
            return ActivityMainBinding(root as RelativeLayout, buttonGrant, buttonOk, llPermissionRequired, llSettingPermission, navigationBinding)
        }
        // Reached only when the navigation view is missing from the inflated layout.
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.navigation)))
    }
}
