package utils

import android.app.Dialog

/** Closes the dialog when a choice in it is made. */
class DialogDismissCallback(private val dialog: Dialog) : () -> Unit {
    override fun invoke() = dialog.dismiss()
}
