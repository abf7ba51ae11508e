/*
 * Builds the view binding for the check123 layout and fails with a NullPointerException naming the
 * id when any of its three views is missing.
 */
package com.velbevel.devplayer.activities

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.velbevel.databinding.Check123Binding
import com.wksdev.shark.R

/**
 * The root is cast to LinearLayout, so a layout with another root type throws a
 * ClassCastException. The binding keeps only tvAppLink and tvCheckFailed.
 */
val Check123ActivityBindingInflater: (LayoutInflater) -> Check123Binding
    get() = { inflater ->
        val root = inflater.inflate(R.layout.check123, null, false)
        // Required in the layout, but not kept in the binding
        val llCheck123Failed = ViewBindings.findChildViewById<LinearLayout>(root, R.id.ll_check123Failed)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.ll_check123Failed)}"
            )
        val tvAppLink = ViewBindings.findChildViewById<TextView>(root, R.id.tvAppLink)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.tvAppLink)}"
            )
        val tvCheckFailed = ViewBindings.findChildViewById<TextView>(root, R.id.tvCheckFailed)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.tvCheckFailed)}"
            )

        Check123Binding(
            root as LinearLayout,
            tvAppLink,
            tvCheckFailed
        )
    }
