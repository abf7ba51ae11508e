/*
 * Sets up the theme screen on the binding built by ThemeBindingInflater and handed to
 * BaseActivity. It titles the app bar and wires its back icon, then checks the radio button
 * matching the stored "themes" preference. It attaches the group's change listener, adds focus
 * scaling to four buttons, loads ads into the two containers and calls isEnable on the fifth
 * button.
 */
package com.velbevel.devplayer.activities

import app.databinding2.ActivityThemeBinding
import com.wksdev.shark.R
import extensions.isEnable
import utils.FocusScaleListener
import prefs.AppPreferences
import base.ActionClickListener
import ui.BaseActivity
import ui.ThemeCheckListener

class ThemeActivity : BaseActivity<ActivityThemeBinding>(ThemeBindingInflater) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun setupViews() {
        binding.includeAppBar.tvTitle.text = getString(R.string.app_themes)
        binding.includeAppBar.ivBack.setOnClickListener(ActionClickListener(7, this))

        // Stored theme index; theme 4 is used when nothing is stored
        when (AppPreferences.preferences?.getInt("themes", 4) ?: 4) {
            // Stored values 1 to 5 check the matching button; any other value, such as 0 or 6,
            // falls to the else branch and checks theme 1.
            1 -> binding.radioTheme1.isChecked = true
            2 -> binding.radioTheme2.isChecked = true
            3 -> binding.radioTheme3.isChecked = true
            4 -> binding.radioTheme4.isChecked = true
            5 -> binding.radioTheme5.isChecked = true
            else -> binding.radioTheme1.isChecked = true
        }

        // The listener is attached only after the initial check is set, since checking a button in
        // a RadioGroup fires the group's listener and would otherwise report the restored value as
        // a new choice.
        binding.radioGroup.setOnCheckedChangeListener(ThemeCheckListener(this))
        binding.radioTheme1.setOnFocusChangeListener(FocusScaleListener(binding.radioTheme1, 1.09f, null))
        binding.radioTheme2.setOnFocusChangeListener(FocusScaleListener(binding.radioTheme2, 1.09f, null))
        binding.radioTheme3.setOnFocusChangeListener(FocusScaleListener(binding.radioTheme3, 1.09f, null))
        binding.radioTheme4.setOnFocusChangeListener(FocusScaleListener(binding.radioTheme4, 1.09f, null))

        loadAds(binding.rlAds, binding.rlAds2)

        binding.radioTheme5.isEnable(true)
    }

    override fun onPauseView() {
    }

    override fun onDestroyView() {
    }
}
