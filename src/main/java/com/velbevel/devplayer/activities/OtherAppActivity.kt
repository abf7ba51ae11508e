/*
 * Offers install links for three other apps. Each button opens the store page for its package
 * through CommonViewUtils.openAppLink, passing an empty third argument. The toolbar back button
 * closes the screen, and the ads are shown again on every resume.
 */
package com.velbevel.devplayer.activities

import com.wksdev.shark.R
import databinding.ActivityOtherAppBinding
import ui.BaseActivity

class OtherAppActivity : BaseActivity<ActivityOtherAppBinding>(ActivityOtherAppBinding::inflate) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * These package ids are put at the end of the store detail URL built in initViews.
     */
    val zeusPackage = "com.example.xtreamplayer"
    val mediaPlayerPackage = "com.example.mediaplayer"
    val diaryPackage = "com.example.diary"

    override fun initViews() {
        binding.apply {
            tvInstallMediaPlayer.setOnClickListener {
                CommonViewUtils.openAppLink(
                    this@OtherAppActivity,
                    "https://play.google.com/store/apps/details?id=$mediaPlayerPackage",
                    ""
                )
            }

            tvInstallDiary.setOnClickListener {
                CommonViewUtils.openAppLink(
                    this@OtherAppActivity,
                    "https://play.google.com/store/apps/details?id=$diaryPackage",
                    ""
                )
            }

            tvInstallXtreamPlayer.setOnClickListener {
                CommonViewUtils.openAppLink(
                    this@OtherAppActivity,
                    "https://play.google.com/store/apps/details?id=$zeusPackage",
                    ""
                )
            }
        }
    }

    override fun setupToolbar() {
        binding.apply {
            includeAppBar.apply {
                ivBack.setOnClickListener { finish() }
                tvTitle.text = getString(R.string.other_application)
            }
        }
    }

    override fun observeData() {

    }

    override fun onResume() {
        super.onResume()
        binding.apply {
            // This runs on every resume, not only once, so the ads are set up again each time the
            // screen returns to the front.
            showAds(rlAds, rlAds2)
        }
    }
}
