/*
 * Keeps at most one spinner dialog in a single shared field. show first hides any previous dialog,
 * and hide always clears the field, even when dismissing fails.
 */
package app.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/** One modal progress spinner at a time. */
object ProgressUtils {
    private var dialog: Dialog? = null

    fun show(context: Context) {
        hide()
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(ProgressBar(context))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Not cancelable, so only hide or dismissProgress closes it.
            setCancelable(false)
            show()
        }
    }

    fun hide() {
        try {
            dialog?.dismiss()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        dialog = null
    }

    fun showProgress(context: Context) = show(context)

    fun dismissProgress() = hide()
}
