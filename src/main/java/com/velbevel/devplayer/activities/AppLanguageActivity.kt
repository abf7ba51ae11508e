/*
 * Lets the user pick the app language from thirteen codes. One radio button is built per code at
 * runtime, and the one matching the code saved under the "language" preference is checked. A
 * checked-change listener, given the same code array, handles the selection, and the app bar back
 * button gets a back click listener. When fromDashboard is set, back press starts the dashboard
 * and closes this screen; otherwise it keeps the default behaviour. Ads are reloaded on every
 * resume.
 */
package com.velbevel.devplayer.activities

import android.content.Intent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import base.BackClickListener
import base.BaseActivity
import base.LanguageCheckedListener
import com.wksdev.shark.R
import app.databinding2.AppLanguageBinding
import prefs.AppPreferences
import utils.FocusScaleListener
import utils.LanguageNameResolver

class AppLanguageActivity : BaseActivity<AppLanguageBinding>(AppLanguageActivityInflater) {

    var fromDashboard = false

    override fun setupViews() {
    }

    override fun observeViewModel() {
    }

    override fun onResume() {
        super.onResume()
        loadAds(binding.rlAds, binding.rlAds2)
    }

    override fun onBackPressed() {
        if (fromDashboard) {
            // The dashboard is started and this screen is finished, so it leaves the back stack
            // instead of being popped back to.
            Intent(
                this@AppLanguageActivity,
                DashboardActivity::class.java
            ).apply {
                startActivity(this)
                finish()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun initData() {
        val languages = arrayOf(
            "en",
            "ar",
            "fr",
            "fi",
            "de",
            "el",
            "it",
            "pl",
            "pt",
            "ro",
            "es",
            "sv",
            "tr"
        )

        var id = 0
        // This falls back to "en" when the key is unset or the preferences object is null; a saved
        // code that is not in the list leaves every button unchecked.
        val langCode =
            (AppPreferences.preferences?.getString("language", "en")) ?: "en"

        for (code in languages) {
            val displayName = LanguageNameResolver.getDisplayName(code)

            val radioButton = RadioButton(this)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Ids run from 0 to 12 in array order, so each button's id equals its code's index in
            // languages, the same array handed to the checked listener; for example, "fr" gets id
            // 2.
            radioButton.id = id
            id++

            radioButton.text = displayName
            // Margins and padding are in pixels, while the text size of 20 is in scaled pixels.
            params.setMargins(20, 0, 0, 0)
            radioButton.layoutParams = params
            radioButton.setTextColor(ContextCompat.getColor(this, R.color.white))
            radioButton.buttonDrawable =
                ContextCompat.getDrawable(this, R.drawable.radio_selector)
            radioButton.setPadding(50, 10, 20, 20)
            radioButton.textSize = 20F
            // Buttons are checked before the group listener is set below, so marking the saved
            // language while adding the buttons does not fire that listener.
            radioButton.isChecked = (code == langCode)
            // The button is scaled by 1.09 while it has focus.
            radioButton.onFocusChangeListener = FocusScaleListener(
                radioButton,
                1.09F,
                this
            )

            binding.radioGroupLanguage.addView(radioButton)
        }

        // ---- RadioGroup checked listener ----
        binding.radioGroupLanguage.setOnCheckedChangeListener(
            LanguageCheckedListener(
                this@AppLanguageActivity,
                languages
            )
        )

        // ---- App bar title + back button ----
        binding.includeAppBar.apply {

            ivBack.setOnClickListener(
                BackClickListener(2, this@AppLanguageActivity)
            )

            tvTitle.text = getString(R.string.app_language)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
