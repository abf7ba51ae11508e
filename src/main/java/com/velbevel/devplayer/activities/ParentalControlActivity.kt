/*
 * Keeps the parental-control tabs behind a PIN dialog, and also behind a fingerprint prompt when
 * it is allowed. setupToolbar opens the PIN dialog: confirming it builds the tabs, and cancelling
 * it goes back. The biometric prompt reports to BiometricAuthCallback, which is given this
 * activity. When leaving, the screen returns RESULT_OK only if ParentalCategory.isUnlocked is set,
 * and that flag lives on ParentalCategory rather than on this activity.
 */
package com.velbevel.devplayer.activities

import adapters.ViewPagerAdapter
import android.app.Dialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import callbacks.ConfirmDialogCallback
import com.wksdev.shark.R
import databinding.ActivityParentalControlBinding
import fragments.ParentalCategory
import fragments.UpdateFragment
import prefs.AppPreferences
import database.ParentalControlDataBase
import ui.BaseActivity
import ui.BiometricAuthCallback
import utils.ApiUtils
import utils.DialogUtils

class ParentalControlActivity :
    BaseActivity<ActivityParentalControlBinding>(ActivityParentalControlBinding::inflate) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The database is opened lazily, on its first use in setupToolbar.
     */
    val parentalControlDataBase by lazy { ParentalControlDataBase.get(this) }
    var pinDialog: Dialog? = null
    var canUseFingerprint = false

    override fun setupToolbar() {
        binding.apply {
            includeAppBar.tvTitle.text = getString(R.string.parental_control)
            includeAppBar.ivBack.setOnClickListener { onBackPressed() }
            val savedPin = parentalControlDataBase.getPin()
            pinDialog =
                DialogUtils.showPinDialog(this@ParentalControlActivity,
                    parentalControlDataBase,
                    savedPin,
                    object : ConfirmDialogCallback {
                        override fun onConfirm() {
                            setupTabs()
                        }

                        override fun onCancel() {
                            onBackPressed()
                        }
                    })

            // Both flags default to true when the key is missing or preferences is null.
            val useFinger = AppPreferences.preferences?.getBoolean("parentalFingerprintLock", true) ?: true
            val lockLol = AppPreferences.preferences?.getBoolean("lockLol", true) ?: true
            // Tablets never get the fingerprint prompt, so on them only the PIN dialog is shown.
            if (useFinger && lockLol && !ApiUtils.isTablet(this@ParentalControlActivity)) {
                // Without a biometric that can be used, canUseFingerprint stays false, the prompt
                // is skipped and the PIN dialog is the only way in.
                canUseFingerprint =
                    BiometricManager.from(this@ParentalControlActivity)
                        .canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS

                val executor = ContextCompat.getMainExecutor(this@ParentalControlActivity)
                val biometricPrompt =
                    BiometricPrompt(
                        this@ParentalControlActivity, executor, BiometricAuthCallback(this@ParentalControlActivity)
                    )

                // PromptInfo.build throws an exception without negative button text unless device
                // credentials are allowed, so "use PIN" is required here.
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.scan_your_fingerprint))
                    .setSubtitle(getString(R.string.fingerprint_unlock))
                    .setNegativeButtonText(getString(R.string.use_pin))
                    .build()

                if (canUseFingerprint) biometricPrompt.authenticate(promptInfo)
            }
        }
    }

    fun setupTabs() {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(
            ParentalCategory.fromType("movie"), getString(R.string.movies)
        )
        adapter.addFragment(
            ParentalCategory.fromType("series"), getString(R.string.series)
        )
        // The live tab is added unless hideLiveTv is explicitly true, which includes when
        // preferences is null. The tab order is movies, series, live if present, then update.
        if (AppPreferences.preferences?.getBoolean("hideLiveTv", false) != true) {
            adapter.addFragment(
                ParentalCategory.fromType("live"), getString(R.string.live)
            )
        }
        adapter.addFragment(UpdateFragment(), getString(R.string.update))

        binding.viewPager.adapter = adapter
        // The tab titles come from the strings passed to addFragment.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun initViews() {

    }

    override fun observeData() {

    }

    override fun onBackPressed() {
        // When unlocked, the caller gets RESULT_OK. Otherwise the default back handling closes the
        // screen without setting a result.
        if (ParentalCategory.isUnlocked) {
            setResult(RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.apply {
            showAds(rlAds, rlAds2)
        }
    }
}
