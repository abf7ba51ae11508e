/*
 * Inflates activity_nigol without a parent and builds the ActivityNigolBinding that
 * EditProfileActivity receives through BaseFormActivity. Views looked up with a throw are
 * required, and a missing one raises NullPointerException carrying its resource name; the others
 * may be null. The included button bar is wrapped with DialogButtonsBinding, which gives the
 * activity its positive and negative buttons.
 */
package com.velbevel.devplayer.activities

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.wksdev.shark.R
import databinding.ActivityNigolBinding
import app.databinding2.DialogButtonsBinding

object EditProfileBindingInflater : (LayoutInflater) -> ActivityNigolBinding {

    override fun invoke(inflater: LayoutInflater): ActivityNigolBinding {
        val view = inflater.inflate(R.layout.activity_nigol, null, false)
        val buttonVpn = view.findViewById<Button>(R.id.buttonVpn)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.buttonVpn)
            )
        val etName = view.findViewById<EditText>(R.id.etName)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.etName)
            )
        val etP1 = view.findViewById<EditText>(R.id.etP1)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.etP1)
            )
        val etP2 = view.findViewById<EditText>(R.id.etP2)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.etP2)
            )
        val etP3 = view.findViewById<EditText>(R.id.etP3)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.etP3)
            )
        val includedButton = view.findViewById<View>(R.id.includedButton)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.includedButton)
            )
        // The button bar is an include, so it is found as a plain View and then bound to reach its
        // own children.
        val binding = DialogButtonsBinding.bind(includedButton)
        // These input layouts are optional. Only the p1 and p3 ones reach the binding, which is
        // why the activity touches them with safe calls.
        val inputLayoutName = view.findViewById<TextInputLayout>(R.id.inputLayoutName)
        val inputLayoutP1 = view.findViewById<TextInputLayout>(R.id.inputLayoutP1)
        val inputLayoutP2 = view.findViewById<TextInputLayout>(R.id.inputLayoutP2)
        val inputLayoutP3 = view.findViewById<TextInputLayout>(R.id.inputLayoutP3)
        // Required in the layout, but not kept in the binding
        val ivAppLogo = view.findViewById<ImageView>(R.id.ivAppLogo)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ivAppLogo)
            )
        // ivEyes has no null check. EditProfileActivity sets its click listener only when it is
        // present.
        val ivEyes = view.findViewById<ImageView>(R.id.ivEyes)
        val layoutP2 = view.findViewById<RelativeLayout>(R.id.layoutP2)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.layoutP2)
            )
        val textUrl = view.findViewById<TextView>(R.id.textUrl)
        val tvAppname = view.findViewById<TextView>(R.id.tv_appname)
        val tvHelp = view.findViewById<TextView>(R.id.tvHelp)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvHelp)
            )
        val tvWelcomeText = view.findViewById<TextView>(R.id.tv_welcome_text)

        // Arguments are positional and must match the ActivityNigolBinding constructor. The root
        // must be a ScrollView, or the cast throws ClassCastException. tvHelp, inputLayoutName,
        // inputLayoutP2, tvAppname and tvWelcomeText are looked up but left out. ivEyes, textUrl,
        // inputLayoutP1 and inputLayoutP3 may be null.
        return ActivityNigolBinding(
            view as ScrollView,
            buttonVpn,
            etName,
            etP1,
            etP2,
            etP3,
            binding,
            inputLayoutP1,
            inputLayoutP3,
            ivEyes,
            layoutP2,
            textUrl
        )
    }
}
