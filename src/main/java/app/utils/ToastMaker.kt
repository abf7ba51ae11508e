/*
 * Builds toasts through CustomToast. showToast takes the context from AppActivity and posts the
 * toast to the main looper, so callers on any thread can use it.
 */
package app.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.velbevel.devplayer.activities.AppActivity
import utils.CustomToast

/** Toasts from code that has no screen of its own (view models), shown on the main thread. */
object ToastMaker {
    fun makeToast(duration: Int, type: Int, context: Context, message: String): Toast =
        CustomToast.makeText(duration, type, context, message)

    fun showToast(duration: Int, type: Int, message: String) {
        // Without a current context, the message is dropped without notice.
        val context = AppActivity.context() ?: return
        Handler(Looper.getMainLooper()).post { makeToast(duration, type, context, message).show() }
    }

    /**
     * showSuccess passes type 1 and the error variants pass type 3, each with a duration of 3000.
     */
    fun showSuccess(message: Int) = showToast(3000, 1, AppActivity.getInstance().getString(message))

    /**
     * Resolves the text from the resource first, then goes through the String overload.
     */
    fun showError(message: Int) = showError(AppActivity.getInstance().getString(message))

    fun showError(message: String) = showToast(3000, 3, message)
}
