package app.util

import android.view.View

/** true hides the view, false shows it. */
fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}
