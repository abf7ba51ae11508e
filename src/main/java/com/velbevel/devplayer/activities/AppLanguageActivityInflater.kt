/*
 * Inflates the language screen and binds it, requiring in order the app bar include, the radio
 * group, the first ad container and a title text view. The id variable follows the current lookup,
 * so a failure throws a NullPointerException naming the missing view's resource. The second ad
 * container is optional, and the title is only checked for presence and is not kept in the
 * binding.
 */
package com.velbevel.devplayer.activities

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.wksdev.shark.R
import app.databinding2.AddItemBinding
import app.databinding2.AppLanguageBinding

object AppLanguageActivityInflater : (LayoutInflater) -> AppLanguageBinding {
    override fun invoke(inflater: LayoutInflater): AppLanguageBinding {
        val root = inflater.inflate(R.layout.activity_app_language, null, false)
        val adGroup = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.adGroup)
        // Id of the required view being looked up, reported if it is missing
        var id = R.id.includeAppBar
        val includeAppBarView = ViewBindings.findChildViewById<View>(root, R.id.includeAppBar)
        if (includeAppBarView != null) {
            // The included app bar gets its own binding, which supplies the back button and title
            // the activity sets.
            val includeAppBar = AddItemBinding.bind(includeAppBarView)
            id = R.id.radioGroupLanguage
            val radioGroupLanguage = ViewBindings.findChildViewById<RadioGroup>(root, R.id.radioGroupLanguage)
            if (radioGroupLanguage != null) {
                id = R.id.rlAds
                val rlAds = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.rlAds)
                if (rlAds != null) {
                    val rlAds2 = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.rlAds2)
                    id = R.id.title
                    if (ViewBindings.findChildViewById<TextView>(root, R.id.title) != null) {
                        return AppLanguageBinding(root, includeAppBar, radioGroupLanguage, rlAds, rlAds2)
                    }
                }
            }
        }
        // getResourceName returns package:type/entry; for example, a layout missing only the title
        // reports a name ending in id/title after the earlier checks pass.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
