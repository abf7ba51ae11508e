/*
 * Edits a profile passed in the "model" intent extra. populateFields copies its name, p1, p2 and
 * p3 into the form, and the positive button validates them, writes them back into the same object
 * and saves it through EditProfileViewModel. The form layout carries extra views, so setupViews
 * hides the VPN button, the p3 field and the URL views, then relabels the dialog buttons as cancel
 * and save. Cancel goes through the back dispatcher. onPause applies the app language unless the
 * saved choice is English.
 */
package com.velbevel.devplayer.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import base.ActivityClickListener
import base.BaseFormActivity
import com.velbevel.devplayer.models.MultiUserDBModel
import com.velbevel.devplayer.viewmodels.EditProfileViewModel
import com.wksdev.shark.R
import databinding.ActivityNigolBinding
import kotlinx.coroutines.launch
import prefs.AppPreferences
import utils.ButtonFocusListener
import utils.DialogUtils
import utils.LanguageNameResolver

class EditProfileActivity : BaseFormActivity<ActivityNigolBinding>(EditProfileBindingInflater), View.OnClickListener{

    var profileModel: MultiUserDBModel? = null
    var isSaving = false

    val viewModel: EditProfileViewModel by viewModels()
    companion object {
        const val DEFAULT_ID = 0
    }

    override fun setupViews() {
        ArrayList<String>()

        binding.includedButton.buttonNegative.setText(getString(R.string.cancel))
        binding.includedButton.buttonPositive.setText(getString(R.string.save))
        binding.includedButton.buttonNegative.setOnClickListener(this)
        binding.includedButton.buttonPositive.setOnClickListener(this)
        binding.includedButton.buttonPositive.onFocusChangeListener =
            ButtonFocusListener(binding.includedButton.buttonPositive, this, false)
        binding.includedButton.buttonNegative.onFocusChangeListener =
            ButtonFocusListener(binding.includedButton.buttonNegative, this, false)

        binding.buttonVpn.visibility = View.GONE
        binding.etName.requestFocus()
        binding.etName.isFocusableInTouchMode = true


        binding.etP3.visibility = View.GONE
        binding.textUrl?.visibility = View.GONE
        binding.inputLayoutP3?.visibility = View.GONE

    }

    override fun setupObservers() {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.buttonPositive -> {
                // Nothing happens on this press unless DialogUtils.isOnline() returns true.
                if (DialogUtils.isOnline()) {

                    // Field references
                    val p1 = binding.etP1.text.toString()
                    val p2 = binding.etP2.text.toString()
                    val name = binding.etName.text.toString()
                    val p3 = binding.etP3.text.toString()

                    // Validation flag
                    var isValid = true

                    // The else-if chain flags only the first empty field, checked in the order
                    // name, p1, p2. With a name filled in and both p fields blank, only etP1 is
                    // marked. trim { it <= ' ' } also drops control characters, so a tab-only
                    // value counts as empty. p3 is never checked.
                    if (name.trim { it <= ' ' }.isEmpty()) {
                        showFieldError(binding.etName)
                        isValid = false

                    } else if (p1.trim { it <= ' ' }.isEmpty()) {
                        showFieldError(binding.etP1)
                        isValid = false

                    } else if (p2.trim { it <= ' ' }.isEmpty()) {
                        showFieldError(binding.etP2)
                        isValid = false
                    }

                    // Update model if valid
                    if (isValid) {
                        profileModel?.apply {
                            this.p1 = p1
                            this.p2 = p2
                            this.name = name
                            this.p3 = p3
                        }

                        // Save and return the result only when a profile is loaded
                        profileModel?.let { model ->
                            viewModel.viewModelScope.launch { viewModel.saveProfile(model) }
                            setResult(Activity.RESULT_OK, Intent())
                            finish()
                        }
                    }
                }
            }
            R.id.buttonNegative -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * A null editText is ignored. Otherwise it gets the required error text, a shake animation and
     * focus, including touch focus.
     */
    fun showFieldError(editText: EditText?) {
        editText?.error = getString(R.string.required)
        if (editText != null) {
            val shake = AnimationUtils.loadAnimation(this, R.anim.shake)
            editText.startAnimation(shake)
        }
        editText?.requestFocus()
        editText?.requestFocusFromTouch()
    }

    override fun onPause() {
        super.onPause()
        // The language defaults to "en" and is compared ignoring case, so "EN" or a missing
        // setting returns before applyLanguage.
        if ((AppPreferences.preferences?.getString(
                "language",
                "en"
            ) ?: "en").equals("en", ignoreCase = true)
        )
            return
        LanguageNameResolver.applyLanguage(this)
    }

    override fun populateFields() {
        binding.ivEyes?.setOnClickListener(ActivityClickListener(4, this))

        setupToolbar()

        profileModel = intent.getParcelableExtra("model")
        // The check runs on the model just read from the intent. For that one type, the p1 and p2
        // inputs and their containers are hidden.
        if (profileModel?.type == "xtream code m3u") {
            binding.etP1.visibility = View.GONE
            binding.etP2.visibility = View.GONE
            binding.inputLayoutP1?.visibility = View.GONE
            binding.layoutP2.visibility = View.GONE
        }

        profileModel?.let { user ->
            binding.etName.setText(user.name ?: "")
            binding.etP1.setText(user.p1 ?: "")
            binding.etP2.setText(user.p2 ?: "")
            binding.etP3.setText(user.p3 ?: "")
        } ?: run {
            // With no model there is nothing to edit, so the activity closes.
            onBackPressed()
            finish()
        }
    }

}
