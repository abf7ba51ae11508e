/*
 * Builds the view binding for the live category dialog layout as a (LayoutInflater, ViewGroup?,
 * Boolean) function. It inflates the layout, attaches it when asked, and checks twelve child IDs
 * in a fixed order before building the binding. The included progress bar is wrapped in its own
 * ProgressBarBinding, and the same LinearLayout is given for both of its constructor arguments.
 * layoutChannelList, ll_cat, startLayout, tvTitle and viewLine must exist but are not kept in the
 * binding. Any absent child raises an exception that names it.
 */
package app.lorderel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding2.ProgressBarBinding
import app.databinding2.LiveCatDialogBinding
import com.wksdev.shark.R

object LiveCatDialogBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> LiveCatDialogBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): LiveCatDialogBinding {
        // With false passed to inflate, the returned view is the layout root, not the container.
        // That is what lets the lookups and the final cast work on it directly.
        val rootView = inflater.inflate(R.layout.live_cat_dialoge_fragment, container, false)
        if (attachToParent) {
            // A null container together with attachToParent true fails on the !! before any lookup
            // runs.
            container!!.addView(rootView)
        }
        // Required children are looked up in turn; the first one missing is reported
        var missingId = R.id.endLayout
        // endLayout and viewLine are looked up as a plain View, so any view type is accepted for
        // them. The other lookups cast to a specific widget class and throw ClassCastException if
        // the layout declares a different one.
        val endLayout = ViewBindings.findChildViewById<View>(rootView, R.id.endLayout)
        if (endLayout != null) {
            missingId = R.id.includeProgressBar
            val progressView = ViewBindings.findChildViewById<View>(rootView, R.id.includeProgressBar)
            if (progressView != null) {
                // The included layout's root must be a LinearLayout or this cast fails. That one
                // view is passed for both ProgressBarBinding arguments, so the nested binding's
                // root and its progressLayout are the same object.
                val progressLayout = progressView as LinearLayout
                val includeProgressBar = ProgressBarBinding(progressLayout, progressLayout)
                missingId = R.id.ivBack
                val ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack) as ImageView?
                if (ivBack != null) {
                    missingId = R.id.ivNext
                    val ivNext = ViewBindings.findChildViewById(rootView, R.id.ivNext) as ImageView?
                    if (ivNext != null) {
                        missingId = R.id.ivPrev
                        val ivPrev = ViewBindings.findChildViewById(rootView, R.id.ivPrev) as ImageView?
                        if (ivPrev != null) {
                            missingId = R.id.layoutChannelList
                            if ((ViewBindings.findChildViewById(rootView, R.id.layoutChannelList) as LinearLayout?) != null) {
                                missingId = R.id.ll_cat
                                if ((ViewBindings.findChildViewById(rootView, R.id.ll_cat) as LinearLayout?) != null) {
                                    // Example: if endLayout through ll_cat are all found but
                                    // recyclerView is not, the nesting falls through with
                                    // missingId set to recyclerView, and that name is thrown.
                                    missingId = R.id.recyclerView
                                    val recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView) as RecyclerView?
                                    if (recyclerView != null) {
                                        missingId = R.id.recyclerViewCat
                                        val recyclerViewCat = ViewBindings.findChildViewById(rootView, R.id.recyclerViewCat) as RecyclerView?
                                        if (recyclerViewCat != null) {
                                            missingId = R.id.startLayout
                                            if ((ViewBindings.findChildViewById(rootView, R.id.startLayout) as ConstraintLayout?) != null) {
                                                missingId = R.id.tvTitle
                                                if ((ViewBindings.findChildViewById(rootView, R.id.tvTitle) as TextView?) != null) {
                                                    missingId = R.id.viewLine
                                                    if (ViewBindings.findChildViewById<View>(rootView, R.id.viewLine) != null) {
                                                        // Casting the root to ConstraintLayout means a
                                                        // layout with any other root type fails here, after
                                                        // all twelve children were found.
                                                        return LiveCatDialogBinding(
                                                            rootView as ConstraintLayout,
                                                            endLayout,
                                                            includeProgressBar,
                                                            ivBack,
                                                            ivNext,
                                                            ivPrev,
                                                            recyclerView,
                                                            recyclerViewCat
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the first child that was not found.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
