/*
 * Shows the splash branding, can wait on a fingerprint prompt, and then goes to the dashboard or
 * the import screen. onCreate binds the views by hand, using the same first-missing-view pattern,
 * and posts next with a 2000 ms delay. next navigates only when authPending is false. So when the
 * prompt is shown, moving on is left to the prompt's success callback. Before leaving,
 * navigateNext sets eight API status flags to false if the stored date is at least a day away from
 * today. onDestroy removes the pending runnable, and onResume applies the language and may clear
 * the cache.
 */
package com.velbevel.devplayer.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.wksdev.shark.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.databinding2.SplashBinding
import utils.ApiUtils
import utils.LanguageNameResolver
import utils.ThemeUtils
import t3.BaseSimpleActivity
import prefs.AppPreferences
import extensions.ViewUtils

class SplashActivity : BaseSimpleActivity() {

    /**
     * Set to true only when the biometric prompt is shown. Only the success callback sets it back
     * to false.
     */
    var authPending = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper after the two-second delay. It does nothing while authentication is
     * pending.
     */
    private val next = Runnable { if (!authPending) navigateNext() }
    lateinit var binding: SplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fullscreen and no-limits window flags and the edge-to-edge setup are all applied
        // before super.onCreate and before the content view is set.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        ThemeUtils.applyEdgeToEdge(this)
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // ivAppLogo is only checked for presence; the other three views are kept in the binding.
        var missingId = R.id.companyName
        val companyNameView = ViewBindings.findChildViewById(view, R.id.companyName) as TextView?
        if (companyNameView != null) {
            missingId = R.id.ivAppLogo
            if ((ViewBindings.findChildViewById(view, R.id.ivAppLogo) as ImageView?) != null) {
                missingId = R.id.textDevBy
                val textDevByView = ViewBindings.findChildViewById(view, R.id.textDevBy) as TextView?
                if (textDevByView != null) {
                    missingId = R.id.tvPre
                    val tvPreView = ViewBindings.findChildViewById(view, R.id.tvPre) as TextView?
                    if (tvPreView != null) {
                        val root = view as ConstraintLayout
                        binding = SplashBinding(root, companyNameView, textDevByView, tvPreView)
                        setContentView(root)
                        isLocked = false
                        binding.apply {
                            ViewUtils.setVisibleWithFade(companyName, true)
                            ViewUtils.setVisibleWithFade(textDevBy, true)
                            companyName.text = getString(R.string.velbevel)
                            ViewUtils.setVisible(tvPre, true)
                            // Missing preferences fall back to the same defaults as missing keys:
                            // lockLol true, the fingerprint lock false and userLogin false. All
                            // three must be true before a prompt is considered.
                            val isLockLol =
                                AppPreferences.preferences?.getBoolean("lockLol", true) ?: true
                            val isFingerEnable =
                                AppPreferences.preferences?.getBoolean("appFingerprintLock", false) ?: false
                            val isUserLogin =
                                AppPreferences.preferences?.getBoolean("userLogin", false) ?: false
                            if (isLockLol && isFingerEnable && isUserLogin) {
                                val status =
                                    BiometricManager.from(this@SplashActivity).canAuthenticate()
                                // Only BIOMETRIC_SUCCESS shows the prompt. Any other status leaves
                                // authPending false, so the timer moves on after two seconds.
                                authPending = (status == BiometricManager.BIOMETRIC_SUCCESS)
                                if (authPending) showBiometricPrompt()
                            }
                            // The timer is posted whether or not the prompt is up; if the prompt
                            // is still pending when it fires, next does nothing.
                            handler.postDelayed(next, 2000)
                        }
                        // Returning here skips the missing-view error below, which is reached only
                        // when a lookup fails.
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /** The app lock: the fingerprint prompt that the start waits for; success moves on. */
    private fun showBiometricPrompt() {
        // Only success is overridden; errors and failed attempts use the default callbacks and do
        // not move on.
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                authPending = false
                navigateNext()
            }
        }
        // PromptInfo.Builder requires a negative button text when device credentials are not
        // allowed, so cancel is always supplied.
        BiometricPrompt(this, ContextCompat.getMainExecutor(this), callback).authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.fingerprint_unlock))
                .setSubtitle(getString(R.string.scan_your_fingerprint))
                .setNegativeButtonText(getString(R.string.cancel))
                .build()
        )
    }

    fun navigateNext() {
        // The date check runs only when automatic data updates are enabled, which is the default.
        val auto = AppPreferences.preferences?.getBoolean("autoDataUpdateEnable", true) ?: true
        if (auto) {
            val lastDate = AppPreferences.preferences?.getString("date", "") ?: ""
            var lastDays = 0L
            // If the stored date cannot be parsed, the exception is logged, lastDays stays 0 and
            // no flags are reset.
            try {

                // Today at local midnight, so the difference counts whole days from the start of
                // today.
                val calendar = Calendar.getInstance()
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                val actualDate = calendar.time
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val date = format.parse(lastDate)
                // abs makes a stored date in the future count the same way as one in the past.
                // Example: a date two days back gives 172,800,000 ms, divided by 86,400,000, which
                // is 2 days.
                val diffInMillis = Math.abs(actualDate.time - date.time)
                lastDays = diffInMillis / (24 * 60 * 60 * 1_000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // At least one whole day must have passed and ApiUtils.canFetchData(true) must agree;
            // only then are the eight status keys set to false.
            if (lastDays > 0 && ApiUtils.canFetchData(true)) {
                AppPreferences.putBoolean("movieCategoryApiStatus", false)
                AppPreferences.putBoolean("movieDataApiStatus", false)
                AppPreferences.putBoolean("seriesCategoryApiStatus", false)
                AppPreferences.putBoolean("seriesDataApiStatus", false)
                AppPreferences.putBoolean("backdropApiStatus", false)
                AppPreferences.putBoolean("liveCategoryApiStatus", false)
                AppPreferences.putBoolean("liveDataApiStatus", false)
                AppPreferences.putBoolean("epg_api_status", false)
            }
        }
        // The target depends only on hasActivePlaylist: the dashboard when it is true, the import
        // screen otherwise.
        val activity: Class<*> = if (ApiUtils.hasActivePlaylist())
            DashboardActivity::class.java
        else ImportActivity::class.java
        startActivity(Intent(this@SplashActivity, activity))
        // finish removes the splash from the back stack, so pressing back does not return to it.
        finish()
    }

    /** A splash that is closed within the two seconds opens nothing. */
    override fun onDestroy() {
        handler.removeCallbacks(next)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The language is applied on every resume, not only when the activity is created.
        LanguageNameResolver.applyLanguage(this)
        // Clearing the cache is on by default. It runs on every resume, with false as the second
        // argument.
        if (AppPreferences.preferences?.getBoolean("isAutoClearCache", true) ?: true) {
            ApiUtils.clearCache(this, false)
        }
    }
}
