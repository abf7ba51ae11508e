/*
 * Hosts MultiUserFragment in the fragmentContainer of activity_enter. On non-TV devices it paints
 * the status and navigation bars with DeviceUtils.barColor on each resume and rebuilds itself on
 * configuration changes.
 */
package com.velbevel.devplayer.activities

import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.commit
import t3.BaseSimpleActivity
import com.wksdev.shark.R
import fragments.MultiUserFragment
import utils.DeviceUtils
import utils.WindowHelper

class EnterActivity : BaseSimpleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        WindowHelper.setupWindow(this)
        setContentView(R.layout.activity_enter)
        supportFragmentManager.commit {
            replace(R.id.fragmentContainer, MultiUserFragment())
        }
    }

    override fun onResume() {
        super.onResume()
        if (DeviceUtils.isTv(this)) return
        try {
            window?.navigationBarColor = DeviceUtils.barColor(this)
            window?.statusBarColor = DeviceUtils.barColor(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (!DeviceUtils.isTv(this)) {
            // Android calls this only for changes the activity declares it handles, and recreate
            // reruns onCreate for the new configuration.
            recreate()
        }
    }
}
