/*
 * Hosts AddMultiUserFragment in fragmentContainer. When ApiUtils.isTv is false, it recreates
 * itself on every configuration change and applies the screen mode on every resume.
 */
package com.velbevel.devplayer.activities

import android.content.res.Configuration
import app.multiuser.ui.AddMultiUserFragment
import base.M3uLogActivityBase
import com.velbevel.databinding.ActivityEnterBinding
import com.wksdev.shark.R
import utils.ApiUtils

class M3uLogActivity : M3uLogActivityBase<ActivityEnterBinding>(ActivityEnterBinding::inflate) {


    override fun initViews() {
        // replace swaps out whatever fragment is in the container, so each initViews call leaves a
        // single fresh instance there.
        val mAddMultiUserFragment = AddMultiUserFragment()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, mAddMultiUserFragment)
            .commit()

    }

    override fun setListeners() {}

    override fun observeData() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // On TV the configuration change is handled in place, with no recreate.
        if (!ApiUtils.isTv(this)) {
            recreate()
        }
    }

    override fun onResume() {
        super.onResume()
        if (ApiUtils.isTv(this).not()) {
            applyScreenMode()
        }
    }



}
