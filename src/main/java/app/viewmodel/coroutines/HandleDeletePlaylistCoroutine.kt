/*
 * Builds and shows a confirmation dialog for deleting a playlist category. The positive button
 * runs a DeletePlaylistAction bound to this view model and category through ConfirmClickListener,
 * while the negative button gets a DialogClickListener. Nothing is shown when the context is null
 * or the dialog has no window.
 */
package app.viewmodel.coroutines

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.Button
import com.velbevel.devplayer.models.CategoryModel
import com.velbevel.devplayer.viewmodels.StreamCatViewModel
import com.wksdev.shark.R
import helper.ConfirmClickListener
import helper.DialogManager
import listeners.DialogClickListener

fun StreamCatViewModel.handleDeletePlaylistCoroutine(context: Context?, categoryModel: CategoryModel) {
    val deleteChannelClickListener = DeletePlaylistAction(this, categoryModel)
    if (context != null) {
        val dialog = Dialog(context)
        // The safe calls mean a dialog without a window just skips the animation here; the later
        // window check then stops the whole setup.
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationBottomToTop
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.delete_conformation_alert)
        // Touches outside the dialog do not dismiss it, so the user has to press one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        if (window != null) {
            val positiveButton = dialog.findViewById<Button>(R.id.buttonPositive)
            val negativeButton = dialog.findViewById<Button>(R.id.buttonNegative)
            // The positive button's label is set in code to the delete string.
            positiveButton.text = context.getString(R.string.delete)
            negativeButton.setOnClickListener(DialogClickListener(dialog, 3))
            positiveButton.setOnClickListener(ConfirmClickListener(deleteChannelClickListener, dialog, 0))
            // Both buttons get the same shared styling from DialogManager before the dialog is
            // shown.
            DialogManager.setupButton(positiveButton, context)
            DialogManager.setupButton(negativeButton, context)
            // Transparent background so the layout's own shape is visible
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }
    }
}
