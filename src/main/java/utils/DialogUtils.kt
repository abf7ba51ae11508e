package utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputType
import android.view.Window
import android.widget.EditText
import callbacks.ConfirmDialogCallback
import com.wksdev.shark.R
import database.ParentalControlDataBase
import prefs.AppPreferences

/** The app's common dialogs. */
object DialogUtils {

    fun isXtreamLogin(): Boolean =
        AppPreferences.getString("login_type", "xtream code api") == "xtream code api"

    fun isOnline(): Boolean = ApiUtils.isOnline()

    /** A dialog without a title holding [layout], on a transparent window. */
    fun createDialog(activity: Activity, layout: Int): Dialog {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layout)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    fun showExitDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.exit_message)
            .setPositiveButton(R.string.yes) { _, _ -> activity.finishAffinity() }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    fun showConfirmDialog(
        context: Context,
        title: String,
        message: String,
        callback: ConfirmDialogCallback,
        positiveText: String = context.getString(R.string.yes),
        negativeText: String = context.getString(R.string.no),
    ): Dialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { _, _ -> callback.onConfirm() }
        .setNegativeButton(negativeText) { _, _ -> callback.onCancel() }
        .setOnCancelListener { callback.onCancel() }
        .show()

    /** Asks [message] (by default whether to delete); [action] runs on yes. */
    fun show(activity: Activity, title: String, message: String?, action: () -> Unit): Dialog =
        showConfirmDialog(activity, title, message ?: activity.getString(R.string.delete_confirmation), action)

    /** Asks [message]; [action] runs on yes. */
    fun showConfirmDialog(context: Context, title: String, message: String, action: () -> Unit): Dialog =
        showConfirmDialog(context, title, message, object : ConfirmDialogCallback {
            override fun onConfirm() = action()
            override fun onCancel() = Unit
        })

    /**
     * Runs [open] at once, or, for a category locked in parental control while a PIN is set, once
     * that PIN is entered; cancelling leaves it closed.
     */
    fun openUnlocked(context: Context?, streamType: String?, categoryId: String?, open: () -> Unit) {
        context ?: return
        val dataBase = ParentalControlDataBase.get(context)
        val password = dataBase.getPassword()
        if (!dataBase.isBlocked(streamType, categoryId) || password.isEmpty()) return open()
        showPinDialog(context, dataBase, password, object : ConfirmDialogCallback {
            override fun onConfirm() = open()
            override fun onCancel() {}
        })
    }

    /**
     * Asks for the parental PIN; [callback] hears onConfirm only for the right one. With no PIN
     * stored yet, the one entered becomes the PIN.
     */
    fun showPinDialog(
        context: Context?,
        dataBase: ParentalControlDataBase,
        password: String?,
        callback: ConfirmDialogCallback,
    ): Dialog? {
        context ?: return null
        val input = EditText(context)
        input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        input.hint = context.getString(if (password.isNullOrEmpty()) R.string.set_pin else R.string.enter_pin)
        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.parental_control)
            .setView(input)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel) { _, _ -> callback.onCancel() }
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val entered = input.text.toString()
                // With no PIN yet, a non-empty entry is stored and so is the right one.
                val pin = if (password.isNullOrEmpty()) entered.ifEmpty { null }?.also { dataBase.setPin(it) } else password
                if (entered == pin) {
                    dialog.dismiss()
                    callback.onConfirm()
                } else {
                    input.error = context.getString(R.string.wrong_pin)
                }
            }
        }
        dialog.show()
        return dialog
    }

    /** The sort choices for [type]; [callback] gets the chosen key. */
    fun showSortDialog(activity: Activity, type: String, callback: (String) -> Unit) {
        val keys = activity.resources.getStringArray(R.array.sort_keys)
        AlertDialog.Builder(activity)
            .setTitle(R.string.sort)
            .setItems(R.array.sort_names) { dialog, which ->
                AppPreferences.putString(type, keys[which])
                callback(keys[which])
                dialog.dismiss()
            }
            .show()
    }
}
