/*
 * Dismisses the dialog on click only when built with case 2; any other case ignores clicks.
 */
package utils

import android.app.Dialog
import android.view.View

/** Closes a dialog. */
class DismissClickListener(private val dialog: Dialog, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            2 -> dialog.dismiss()
        }
    }
}
