/*
 * Inflates activity_clear and gathers its child views into an ActivityClearBinding, serving as the
 * function ClearActivity passes to BaseActivity. The layout is inflated without a parent. Each
 * required view is looked up by id, and a missing one raises NullPointerException naming its
 * resource. rlAds2 is the only nullable view put into the binding. The included app bar is wrapped
 * with AddItemBinding so ClearActivity can reach its title and back views.
 */
package com.velbevel.devplayer.activities

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.wksdev.shark.R
import databinding.ActivityClearBinding
import app.databinding2.AddItemBinding

object ClearBindingInflater : (LayoutInflater) -> ActivityClearBinding {

    override fun invoke(inflater: LayoutInflater): ActivityClearBinding {
        val view = inflater.inflate(R.layout.activity_clear, null, false)
        // Optional view, looked up but not kept in the binding
        val adGroup = view.findViewById<ConstraintLayout>(R.id.adGroup)
        val buttonClearCache = view.findViewById<TextView>(R.id.buttonClearCache)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.buttonClearCache)
            )
        val checkboxAutoClearCache = view.findViewById<CheckBox>(R.id.checkboxAutoClearCache)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxAutoClearCache)
            )
        val includeAppBar = view.findViewById<View>(R.id.includeAppBar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.includeAppBar)
            )
        val binding = AddItemBinding.bind(includeAppBar)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView)
            )
        val rlAds = view.findViewById<RelativeLayout>(R.id.rlAds)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rlAds)
            )
        // No null check here, so the binding may hold null and ClearActivity passes it to loadAds
        // as is.
        val rlAds2 = view.findViewById<RelativeLayout>(R.id.rlAds2)
        val textCacheSize = view.findViewById<TextView>(R.id.textCacheSize)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.textCacheSize)
            )

        // Arguments are positional and must follow the ActivityClearBinding constructor order. The
        // cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return ActivityClearBinding(
            view as ConstraintLayout,
            buttonClearCache,
            checkboxAutoClearCache,
            binding,
            recyclerView,
            rlAds,
            rlAds2,
            textCacheSize
        )
    }
}
