/*
 * Screen that applies the app theme after super.onCreate and then sets activity_port as its
 * content.
 */
package com.velbevel.devplayer.activities

import android.os.Bundle
import com.wksdev.shark.R
import t3.BaseSimpleActivity
import utils.ThemeUtils

class PortActivity : BaseSimpleActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ThemeUtils.applyTheme(this)
        setContentView(R.layout.activity_port)
    }
}
