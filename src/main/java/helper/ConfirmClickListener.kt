package helper

import android.app.Dialog
import android.view.View

/** The confirm button of a dialog: runs the confirmed action and closes the dialog. */
class ConfirmClickListener(private val action: Runnable, private val dialog: Dialog, private val case: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            0 -> {
                dialog.dismiss()
                action.run()
            }
        }
    }
}
