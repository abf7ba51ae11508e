/*
 * Builds the view binding for the auto-play dialog layout and can be passed wherever a
 * (LayoutInflater, ViewGroup?, Boolean) function is expected. It inflates the layout, attaches it
 * if asked, then checks eight child IDs in a fixed order. Only the root, fabButton, fabParentView,
 * ivBackdrop and tvTitle go into the binding. cancelAutoPlay, iv_next_episode, rl_next_episode and
 * tvDescription must exist but are not kept. An absent child, or a root that is not a
 * ConstraintLayout, stops inflation with an exception.
 */
package app.lorderel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding2.AutoPlayDialogLayoutBinding
import com.velbevel.devplayer.utils.fabbutton.FabButton
import com.wksdev.shark.R

object AutoPlayDialogBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> AutoPlayDialogLayoutBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): AutoPlayDialogLayoutBinding {
        // Because attachToParent is false here, inflate returns the layout root itself rather than
        // the container, so rootView can be searched and cast below. The container still supplies
        // the layout parameters.
        val rootView = inflater.inflate(R.layout.auto_play_dialog_layout, container, false)
        if (attachToParent) {
            // Attaching is done by hand. With attachToParent true and a null container, the !!
            // throws before any child is checked.
            container!!.addView(rootView)
        }
        // Required children are looked up in turn; the first one missing is reported
        var missingId = R.id.cancelAutoPlay
        if ((ViewBindings.findChildViewById(rootView, R.id.cancelAutoPlay) as TextView?) != null) {
            missingId = R.id.fabButton
            val fabButton = ViewBindings.findChildViewById(rootView, R.id.fabButton) as FabButton?
            if (fabButton != null) {
                missingId = R.id.fabParentView
                val fabParentView = ViewBindings.findChildViewById(rootView, R.id.fabParentView) as LinearLayout?
                if (fabParentView != null) {
                    missingId = R.id.ivBackdrop
                    val ivBackdrop = ViewBindings.findChildViewById(rootView, R.id.ivBackdrop) as ImageView?
                    if (ivBackdrop != null) {
                        missingId = R.id.iv_next_episode
                        if ((ViewBindings.findChildViewById(rootView, R.id.iv_next_episode) as ImageView?) != null) {
                            missingId = R.id.rl_next_episode
                            if ((ViewBindings.findChildViewById(rootView, R.id.rl_next_episode) as LinearLayout?) != null) {
                                missingId = R.id.tvDescription
                                if ((ViewBindings.findChildViewById(rootView, R.id.tvDescription) as TextView?) != null) {
                                    missingId = R.id.tvTitle
                                    val tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle) as TextView?
                                    if (tvTitle != null) {
                                        // The root is cast to ConstraintLayout here. A layout
                                        // whose root is another type fails with ClassCastException
                                        // even when every child exists.
                                        return AutoPlayDialogLayoutBinding(
                                            rootView as ConstraintLayout,
                                            fabButton,
                                            fabParentView,
                                            ivBackdrop,
                                            tvTitle
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the message names the exact
        // layout child rather than a bare integer.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
