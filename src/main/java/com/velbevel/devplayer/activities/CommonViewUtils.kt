package com.velbevel.devplayer.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Opens links from the screens: [url], or [fallback] when nothing can open it. */
object CommonViewUtils {
    fun openAppLink(activity: Activity, url: String, fallback: String) {
        for (link in listOf(url, fallback).filter { it.isNotEmpty() }) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                return
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
