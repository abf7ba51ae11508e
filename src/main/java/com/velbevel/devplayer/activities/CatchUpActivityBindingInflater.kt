/*
 * Builds the view binding for the catch-up screen from activity_catch_up. Five views are required,
 * and each missing one throws a NullPointerException naming its resource id. The three included
 * layouts are wrapped in SearchToolbarBinding, GifEmptyBinding and ProgressBarBinding before the
 * binding is built.
 */
package com.velbevel.devplayer.activities

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.velbevel.databinding.ActivityCatchUpBinding
import app.databinding2.GifEmptyBinding
import app.databinding2.ProgressBarBinding
import app.databinding2.SearchToolbarBinding
import com.wksdev.shark.R

/**
 * Each read yields a new lambda that inflates the layout detached from any parent. The root is
 * cast to RelativeLayout, so a layout whose root is another type fails with a ClassCastException.
 */
val CatchUpActivityBindingInflater: (LayoutInflater) -> ActivityCatchUpBinding
    get() = { inflater ->
        val root = inflater.inflate(R.layout.activity_catch_up, null, false)
        val includeAppBar = ViewBindings.findChildViewById<View>(root, R.id.includeAppBar)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.includeAppBar)}"
            )
        val includeAppBarBinding = SearchToolbarBinding.bind(includeAppBar)
        val includeNoDataView = ViewBindings.findChildViewById<View>(root, R.id.includeNoDataView)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.includeNoDataView)}"
            )
        val includeNoDataViewBinding = GifEmptyBinding.bind(includeNoDataView)
        val includeProgressBar = ViewBindings.findChildViewById<View>(root, R.id.includeProgressBar)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.includeProgressBar)}"
            )
        val includeProgressBarBinding = ProgressBarBinding.bind(includeProgressBar)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.recyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.recyclerView)}"
            )
        val rlAds = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.rlAds)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.rlAds)}"
            )

        ActivityCatchUpBinding(
            root as RelativeLayout,
            includeAppBarBinding,
            includeNoDataViewBinding,
            includeProgressBarBinding,
            recyclerView,
            rlAds
        )
    }
