package com.velbevel.devplayer.activities

import android.app.Application
import android.content.Context
import com.squareup.picasso.Picasso

/** The application: the context that the helpers without one of their own use. */
class AppActivity : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Picasso's own provider gives it a context only where the library's manifest is merged.
        try {
            Picasso.setSingletonInstance(Picasso.Builder(this).build())
        } catch (e: IllegalStateException) {
            // An earlier start already made it.
        }
    }

    companion object {
        private var instance: AppActivity? = null

        @JvmStatic
        fun getInstance(): Context = instance!!

        fun context(): Context? = instance
    }
}
