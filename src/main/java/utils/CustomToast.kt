package utils

import android.content.Context
import android.widget.Toast

/** A toast of the given length in ms; type 1 reports a success, 2 a notice, 3 an error. */
object CustomToast {
    fun makeText(duration: Int, type: Int, context: Context, message: String): Toast =
        Toast.makeText(context, message, if (duration > 2000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)

    fun makeMessage(duration: Int, type: Int, context: Context, message: String): Toast = makeText(duration, type, context, message)

    fun makeToast(duration: Int, type: Int, context: Context, message: String): Toast = makeText(duration, type, context, message)
}
