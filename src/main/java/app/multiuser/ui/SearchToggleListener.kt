/*
 * Click handler for StreamFragment's toolbar search icon that toggles a search bar, with the open
 * state kept in fragment.isRefreshing. Closing hides searchLayout, clears the filter through
 * applySearch(fragment, "") and restores the search icon. Opening clears any old text, reapplying
 * an empty filter only if text was present, then focuses etSearchText, swaps in a cancel icon and
 * shows the search views. It implements (View) -> Unit so it can be passed wherever a click lambda
 * is expected.
 */
package app.multiuser.ui

import android.view.View
import androidx.core.content.ContextCompat
import app.utils.KeyboardUtils
import com.wksdev.shark.R

class SearchToggleListener(private val fragment: StreamFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        KeyboardUtils.hideKeyboard(fragment.activity, view)
        if (fragment.isRefreshing) {
            fragment.isRefreshing = !fragment.isRefreshing
            with(fragment.binding.toolbar) {
                searchLayout.visibility = View.GONE
                StreamFragment.applySearch(fragment,"")
                with(ivSearch) {
                    requestFocus()
                    requestFocusFromTouch()
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.ic_search
                        )
                    )
                }
            }
        } else {
            fragment.isRefreshing = !fragment.isRefreshing
            if (fragment.binding.toolbar.etSearchText.text.toString().isNotEmpty()){
                StreamFragment.applySearch(fragment,"")
            }
            with(fragment.binding.toolbar.etSearchText) {
                this.setText("")
                this.isFocusable = true
                this.requestFocus()
                this.requestFocusFromTouch()
            }
            with(fragment.binding.toolbar.ivSearch) {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_cancel
                    )
                )
                // Pressing D-pad down from the cancel icon moves focus into the text field.
                this.nextFocusDownId = R.id.etSearchText
            }
            fragment.binding.toolbar.searchLayout.visibility = View.VISIBLE
            fragment.binding.toolbar.ivFinalSearch.visibility = View.VISIBLE
        }

    }
}
