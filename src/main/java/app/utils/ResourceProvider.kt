package app.utils

import android.content.Context
import utils.CustomToast

/** Texts and messages for code without a screen of its own. */
class ResourceProvider(val context: Context) {
    fun getString(resId: Int): String = context.getString(resId)

    fun showMessage(resId: Int) = CustomToast.makeText(3000, 3, context, getString(resId)).show()
}
