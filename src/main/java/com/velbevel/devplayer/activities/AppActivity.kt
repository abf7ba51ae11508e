package com.velbevel.devplayer.activities

import android.app.Application
import android.content.Context

/** The application: the context that the helpers without one of their own use. */
class AppActivity : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private var instance: AppActivity? = null

        @JvmStatic
        fun getInstance(): Context = instance!!

        fun context(): Context? = instance
    }
}
