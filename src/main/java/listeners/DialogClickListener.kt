package listeners

import android.app.Dialog
import android.view.View

/** Clicks on a dialog's own buttons. */
class DialogClickListener(private val dialog: Dialog, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            3 -> dialog.dismiss()
        }
    }
}
