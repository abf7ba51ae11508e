package base

import android.app.Activity
import android.view.View

/** Click dispatcher: each case is one screen's action. */
class BackClickListener(private val case: Int, private val host: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            // Language and the update check: back.
            2, 3 -> @Suppress("DEPRECATION") (host as Activity).onBackPressed()
        }
    }
}
