/*
 * Styles the dialog's Close button once the dialog is on screen, reading the button from
 * helper.alertDialog rather than from the passed DialogInterface.
 */
package app.player.ui

import android.content.DialogInterface
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.velbevel.devplayer.players.ijk.activities.IJKPlayerHelper
import com.wksdev.shark.R
import utils.ButtonFocusListener

/**
 * Styles the "Close" button when the media info dialog shows:
 * accent text, focus background and listener, requestFocus and an
 * explicit width and height.
 */
class DialogButtonStyler(private val helper: IJKPlayerHelper) :
    DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        // Looks up the negative button, which is the one the media info dialog fills with
        // setNegativeButton; if helper.alertDialog is null or has no such button, nothing is
        // styled.
        val positive = helper.alertDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)
            ?: return

        positive.tag = "1"
        positive.setTextColor(ContextCompat.getColor(helper.mActivity, R.color.colorAccent))
        positive.textSize = 15f
        val layoutParams = positive.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(10, 0, 50, 1)
        positive.isFocusable = true
        positive.background =
            ContextCompat.getDrawable(helper.mActivity, R.drawable.button2_drawable)
        positive.onFocusChangeListener = ButtonFocusListener(positive, helper.mActivity, false)
        positive.requestFocus()
        // Width 240 and height 65 are pixel values written into the same params object whose
        // margins were set above.
        layoutParams.width = 240
        layoutParams.height = 65
    }
}
