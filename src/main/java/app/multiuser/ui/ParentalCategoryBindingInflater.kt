/*
 * Builds a FragmentParentalCategoryBinding by inflating the parental category layout, attaching it
 * to the parent only if asked, then finding the two included layouts and the recycler view and
 * binding them. Because the object is a function of (LayoutInflater, ViewGroup?, Boolean), it can
 * be passed wherever such an inflate function is expected. Each lookup fails fast with a
 * NullPointerException naming the missing id, so a layout that lacks a required view fails at
 * inflation rather than later.
 */
package app.multiuser.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FragmentParentalCategoryBinding
import app.databinding2.GifEmptyBinding
import app.databinding2.ProgressBarBinding
import com.wksdev.shark.R

object ParentalCategoryBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentParentalCategoryBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentParentalCategoryBinding {
        // The view is never attached during inflation; when attachToParent is true it is added to
        // parent afterwards, so parent must not be null.
        val v = inflater.inflate(R.layout.fragment_parental_category, parent, false)
        if (attachToParent) parent!!.addView(v)
        // The exception message is built from the resource name of the id, not its number, so the
        // failing view can be identified from the crash.
        val includeNoDataLayout = v.findViewById<View?>(R.id.includeNoDataLayout)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.includeNoDataLayout)}")
        val noDataBinding = GifEmptyBinding.bind(includeNoDataLayout)
        val includeProgressBar = v.findViewById<View?>(R.id.includeProgressBar)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.includeProgressBar)}")
        val progressBinding = ProgressBarBinding.bind(includeProgressBar)
        val recyclerView = v.findViewById<RecyclerView?>(R.id.recyclerView)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.recyclerView)}")
        // The cast requires the layout's root to be a RelativeLayout; any other root type throws
        // ClassCastException here.
        return FragmentParentalCategoryBinding(v as RelativeLayout, noDataBinding, progressBinding, recyclerView)
    }
}
