package listeners

import android.view.View
import app.lorderel.LiveCategoryDialog

/** Click dispatcher: each case is one screen's action. */
class ActivityClickListenerE(private val case: Int, private val host: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            // Live channel panel: a tap beside the panel closes it.
            12 -> (host as LiveCategoryDialog).dismiss()
        }
    }
}
