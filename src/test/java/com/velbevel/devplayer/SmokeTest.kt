package com.velbevel.devplayer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.test.core.app.ApplicationProvider
import android.content.Context
@RunWith(RobolectricTestRunner::class)
class SmokeTest { @Test fun t() { println(ApplicationProvider.getApplicationContext<Context>().getString(com.wksdev.shark.R.string.app_name)) } }
