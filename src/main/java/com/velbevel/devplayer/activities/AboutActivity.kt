/*
 * Shows an about screen whose back arrow closes the screen and whose contact icons each open a
 * fixed link through openUrl. All wiring happens in setupListeners, which also hides two icons and
 * leaves one visible. loadData writes the version label.
 */
package com.velbevel.devplayer.activities

import android.view.View
import base.BaseActivity
import com.velbevel.databinding.ActivityAboutBinding
import com.wksdev.shark.R

class AboutActivity : BaseActivity<ActivityAboutBinding>(ActivityAboutBinding::inflate) {

    companion object {
        @JvmField
        val DEFAULT_FLAG: Int = 0
    }

    override fun setupListeners() {
        getBinding().apply {
            includeAppBar.ivBack.setOnClickListener {
                onBackPressed()
            }
            ivGram.visibility = View.GONE
            ivSkype.setOnClickListener {
                openUrl("skype:example.support?chat")
            }
            ivTele.setOnClickListener {
                openUrl("https://t.me/example_support")
            }
            ivWhatsApp.setOnClickListener {
                openUrl("https://wa.me/10000000000/?text=HELP")
            }
            // One icon is forced visible and two are hidden, so the hidden icons' click listeners
            // can never fire.
            ivWhatsApp.visibility = View.VISIBLE
            ivTele.visibility = View.GONE
            ivYoutube.setOnClickListener {
                openUrl("https://www.youtube.com/watch?v=example")
            }
        }
    }

    /**
     * There is no data to observe on this screen.
     */
    override fun setupObservers() {

    }


    override fun loadData() {
        // The version text is the localized label followed by a fixed suffix, e.g. a label of
        // "Version" shows "Version-1.5".
        getBinding().tvAppVersion.text = "${getString(R.string.version)}-1.5"
    }


}
