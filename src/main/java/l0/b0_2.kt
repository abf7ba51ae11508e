package l0

import android.view.View
import androidx.core.view.ViewCompat

/** View helpers. */
object b0_2 {
    object i_2 {
        fun t(view: View, enabled: Boolean) = ViewCompat.setNestedScrollingEnabled(view, enabled)
    }
}
