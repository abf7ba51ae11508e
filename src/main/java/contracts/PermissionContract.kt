/*
 * Wraps the multiple-permission request so callers launch it with no input and get back a single
 * yes or no.
 */
package contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import utils.PermissionUtils

/** Asks for the media permissions; the result is whether all were granted. */
class PermissionContract : ActivityResultContract<Unit?, Boolean>() {
    private val request = ActivityResultContracts.RequestMultiplePermissions()

    override fun createIntent(context: Context, input: Unit?): Intent = request.createIntent(context, PermissionUtils.permissions())

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        val result = request.parseResult(resultCode, intent)
        // An empty map, which a cancelled request yields, counts as refused; otherwise every
        // requested permission must be granted.
        return result.isNotEmpty() && result.values.all { it }
    }
}
