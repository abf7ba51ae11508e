/*
 * Picks the media-read permissions for the running Android version and reports whether they are
 * held or were just granted. hasPermissions requires every entry of permissions() to be granted.
 * The result helpers only inspect the grant array and never request again, so the calling screen
 * must launch any new request itself.
 */
package utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

/** The permission to read the device's videos and music. */
object PermissionUtils {
    fun permissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13, storage reading is split into per-media permissions, so video and
            // audio are each required.
            arrayOf(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        } else {
            // Older versions rely on the single storage-read permission.
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    fun hasPermissions(context: Context): Boolean =
        permissions().all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun hasPermission(context: Context): Boolean = hasPermissions(context)

    /** Whether every asked permission was granted; the screen's own launcher asks again when it wants. */
    fun handleResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        activity: Activity,
        launcher: ActivityResultLauncher<*>?,
    ): Boolean = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    /**
     * Gives the same answer as handleResult: an empty grant array counts as refused, so a
     * cancelled request returns false.
     */
    fun handlePermissionResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        activity: Activity,
        launcher: ActivityResultLauncher<*>?,
    ): Boolean = handleResult(requestCode, permissions, grantResults, activity, launcher)
}
