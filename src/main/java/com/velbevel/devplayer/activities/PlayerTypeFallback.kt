package com.velbevel.devplayer.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import utils.CustomToast
import com.wksdev.shark.R

/** Opens a player package that has no flow of its own with the video; a missing one is said. */
object PlayerTypeFallback {
    fun handle(activity: Activity, packageName: String, videoUri: Uri?) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW).setPackage(packageName).setDataAndType(videoUri, "video/*"))
        } catch (e: ActivityNotFoundException) {
            CustomToast.makeText(3000, 3, activity, activity.getString(R.string.play_back_error)).show()
        }
        activity.finish()
    }
}
