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
import androidx.viewbinding.ViewBindings as ViewFinder

/**
 * Passed to BaseActivity as the binding factory; it builds ActivityMainBinding by finding each
 * view by id and fails fast on any missing one.
 */
object Inflater : (LayoutInflater) -> ActivityMainBinding {
    override fun invoke(inflater: LayoutInflater): ActivityMainBinding {
        // Inflated with no parent and not attached, so the activity attaches the root itself.
        val root = inflater.inflate(R.layout.activity_main, null, false)
        val buttonGrantId = R.id.buttonGrant
        // A missing view throws NullPointerException with the resource name; a view of another
        // type throws ClassCastException from the cast.
        val buttonGrant = ViewFinder.findChildViewById(root, R.id.buttonGrant) as Button? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(buttonGrantId)))
        val buttonOkId = R.id.buttonOk
        val buttonOk = ViewFinder.findChildViewById(root, R.id.buttonOk) as Button? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(buttonOkId)))
        val containerId = R.id.container
        // The container is only required to exist; the binding does not keep it
        ViewFinder.findChildViewById(root, R.id.container) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(containerId)))
        val llPermissionRequiredId = R.id.llPermissionRequired
        val llPermissionRequired = ViewFinder.findChildViewById(root, R.id.llPermissionRequired) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(llPermissionRequiredId)))
        val llSettingPermissionId = R.id.llSettingPermission
        val llSettingPermission = ViewFinder.findChildViewById(root, R.id.llSettingPermission) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(llSettingPermissionId)))
        val navigationId = R.id.navigation
        // The navigation view is found without a cast; its children are then searched inside it,
        // not in root.
        val navigationView = ViewFinder.findChildViewById<View>(root, R.id.navigation);
        if (navigationView != null) {
            val audioViewId = R.id.audioView
            val audioView = ViewFinder.findChildViewById(navigationView, R.id.audioView) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(navigationView.resources.getResourceName(audioViewId)))
            val ivAudioId = R.id.ivAudio
            val ivAudio = ViewFinder.findChildViewById(navigationView, R.id.ivAudio) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(navigationView.resources.getResourceName(ivAudioId)))
            val ivVideoId = R.id.ivVideo
            val ivVideo = ViewFinder.findChildViewById(navigationView, R.id.ivVideo) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(navigationView.resources.getResourceName(ivVideoId)))
            // The navigation root must be a LinearLayout, or this cast throws.
            val navigationRoot = navigationView as LinearLayout;
            val tvAudioId = R.id.tvAudio
            val tvAudio = ViewFinder.findChildViewById(navigationView, R.id.tvAudio) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(navigationView.resources.getResourceName(tvAudioId)))
            val tvVideoId = R.id.tvVideo
            val tvVideo = ViewFinder.findChildViewById(navigationView, R.id.tvVideo) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(navigationView.resources.getResourceName(tvVideoId)))
            val videoViewId = R.id.videoView
            val videoView = ViewFinder.findChildViewById(navigationView, R.id.videoView) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(navigationView.resources.getResourceName(videoViewId)))
            // navigationRoot fills both the root slot and the fifth field.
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
            // The layout root must be a RelativeLayout, or this cast throws.
            return ActivityMainBinding(root as RelativeLayout, buttonGrant, buttonOk, llPermissionRequired, llSettingPermission, navigationBinding)
        }
        // Reached only when the navigation view is absent.
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(navigationId)))
    }
}
