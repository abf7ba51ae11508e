/*
 * Turns a LayoutInflater into an ActivityThemeBinding for the theme screen. Being a function
 * object, it can be passed wherever a (LayoutInflater) -> ActivityThemeBinding is expected, as
 * ThemeActivity does with its BaseActivity. It inflates activity_theme, then looks up each child
 * view by id. A missing required view ends inflation with a NullPointerException naming that id.
 * adGroup and rlAds2 are fetched without that check.
 */
package com.velbevel.devplayer.activities

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding2.ActivityThemeBinding
import app.databinding2.AddItemBinding
import com.wksdev.shark.R

object ThemeBindingInflater : (LayoutInflater) -> ActivityThemeBinding {

    /**
     * Inflating with a null parent and attachToRoot false returns a detached root view, which then
     * becomes the binding's root.
     */
    override fun invoke(inflater: LayoutInflater): ActivityThemeBinding {
        val view = inflater.inflate(
            R.layout.activity_theme,
            null,
            false
        )
        val adGroup = view.findViewById<ConstraintLayout>(R.id.adGroup)

        val includeAppBar =
            view.findViewById<View>(R.id.includeAppBar) ?: run {
                // getResourceName gives the full resource name of the id, so the message tells
                // which layout entry is absent rather than a bare number.
                throw NullPointerException("Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.includeAppBar
                    )
                )
                )
            }
        // The included app bar is bound as an AddItemBinding; its tvTitle and ivBack are what
        // ThemeActivity sets through binding.includeAppBar.
        val includeAppBarBinding = AddItemBinding.bind(includeAppBar)


        // Each lookup below follows the same pattern: take the view, or throw at once if the
        // layout has no view with that id.
        val radioGroup =
            view.findViewById<RadioGroup>(R.id.radioGroup) ?: run {
                throw NullPointerException("Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.radioGroup
                    )
                )
                )
            }

        val radioTheme1 =
            view.findViewById<RadioButton>(R.id.radioTheme1) ?: run {
                throw NullPointerException("Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.radioTheme1
                    )
                )
                )
            }

        val radioTheme2 =
            view.findViewById<RadioButton>(R.id.radioTheme2) ?: run {
                throw NullPointerException("Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.radioTheme2
                    )
                )
                )
            }

        val radioTheme3 =
            view.findViewById<RadioButton>(R.id.radioTheme3) ?: run {
                throw NullPointerException("Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.radioTheme3
                    )
                )
                )
            }

        val radioTheme4 =
            view.findViewById<RadioButton>(R.id.radioTheme4) ?: run {
                throw NullPointerException("Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.radioTheme4
                    )
                )
                )
            }

        val radioTheme5 =
            view.findViewById<RadioButton>(R.id.radioTheme5) ?: run {
                throw NullPointerException("Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.radioTheme5
                    )
                )
                )
            }

        val rlAds =
            view.findViewById<RelativeLayout>(R.id.rlAds) ?: run {
                throw NullPointerException("Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.rlAds
                    )
                )
                )
            }

        // Unlike rlAds, rlAds2 is not checked, so it is null when the layout lacks it and is
        // handed on as is.
        val rlAds2 = view.findViewById<RelativeLayout>(R.id.rlAds2)
        // Arguments are positional, so their order must match ActivityThemeBinding's constructor,
        // with the inflated root first.
        return ActivityThemeBinding(
            view,
            includeAppBarBinding,
            radioGroup,
            radioTheme1,
            radioTheme2,
            radioTheme3,
            radioTheme4,
            radioTheme5,
            rlAds,
            rlAds2
        )
    }

}
