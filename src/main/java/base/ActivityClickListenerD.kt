package base

import android.app.Activity
import android.view.View
import app.lorderel.LiveCategoryDialog
import ui.stepLiveCategory

/** Click dispatcher: each case is one screen's action. */
class ActivityClickListenerD(private val case: Int, private val host: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            // Clear and settings: back.
            4, 9 -> (host as Activity).finish()
            // Live channel panel: the next category.
            15 -> stepLiveCategory(host as LiveCategoryDialog, 1)
        }
    }
}
