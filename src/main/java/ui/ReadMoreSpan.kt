package ui

import android.app.Activity
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View
import app.databinding2.IncludeInfoBinding

/** "view more": shows the whole text in place of the cut one. */
class ReadMoreSpan(
    private val fullText: String,
    private val activity: Activity,
    private val infoBinding: IncludeInfoBinding,
    private val shortText: SpannableString,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        infoBinding.tvDescription.text = fullText
    }
}
