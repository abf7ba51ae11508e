package utils

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** The one "please wait" spinner a screen shows while it asks a server. */
object ProgressDialogs {
    private var dialog: Dialog? = null

    fun show(activity: Activity) {
        hide()
        dialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setCancelable(false)
            show()
        }
    }

    fun hide() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
