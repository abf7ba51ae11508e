/*
 * Shows account details read from AppPreferences and lets the user refresh them. The refresh
 * button asks LogViewModel.accountInfo to reload the account. The view model's progressVisibility
 * shows or hides a progress dialog, and each accountUpdate emission makes updateAccountInfo
 * re-read the preferences into the views. loadData fills the views once from whatever is already
 * stored, and onResume reloads ads into two containers on every resume.
 */
package com.velbevel.devplayer.activities

import androidx.activity.viewModels
import base.BaseActivity
import com.velbevel.databinding.ActivityAccountInfoBinding
import com.velbevel.devplayer.viewmodels.LogViewModel
import com.wksdev.shark.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import prefs.AppPreferences
import utils.ApiUtils
import utils.ButtonFocusListener
import app.utils.ProgressUtils

class AccountInfoActivity : BaseActivity<ActivityAccountInfoBinding>(ActivityAccountInfoBinding::inflate) {

    companion object {
        @JvmField
        val DEFAULT_FLAG: Int = 0
    }

    /**
     * viewModels() ties the view model to this activity, so it outlives configuration changes and
     * keeps its observers' sources.
     */
    private val viewModel: LogViewModel by viewModels()

    override fun setupListeners() {
        getBinding().apply {
            includeAppBar.tvTitle.text = getString(R.string.account_info)
            includeAppBar.ivBack.setOnClickListener {
                onBackPressed()
            }
            includedButton.buttonPositive.text = getString(R.string.refresh)
            includedButton.buttonNegative.text = getString(R.string.back)

            includedButton.buttonNegative.setOnClickListener { onBackPressed() }

            includedButton.buttonPositive.setOnClickListener {
                // The trial flag comes from an intent extra keyed by a string resource, and is
                // false when the extra is absent.
                viewModel.accountInfo(
                    this@AccountInfoActivity,
                    mIsLocalData,
                    intent.getBooleanExtra(getString(R.string.for_trial), false)
                )
            }
            includedButton.buttonPositive.onFocusChangeListener = ButtonFocusListener(includedButton.buttonPositive, this@AccountInfoActivity, false)
            includedButton.buttonNegative.onFocusChangeListener = ButtonFocusListener(includedButton.buttonNegative, this@AccountInfoActivity, false)

        }
    }

    override fun setupObservers() {
        viewModel.apply {
            // Observing with the activity as owner delivers values only while it is at least
            // started, and removes the observer on destroy.
            progressVisibility.observe(this@AccountInfoActivity) { showProgress ->
                if (showProgress) {
                    ProgressUtils.show(this@AccountInfoActivity)
                } else {
                    ProgressUtils.hide()
                }
            }
            // The emitted value is ignored; any emission only signals that the stored preferences
            // should be re-read.
            accountUpdate.observe(this@AccountInfoActivity) {
                updateAccountInfo()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadAds(getBinding().rlAds, getBinding().rlAds2)
    }

    override fun loadData() {
        updateAccountInfo()
    }

    fun updateAccountInfo() {
        getBinding().apply {
            // Each read falls back to an empty string when preferences are null or the key is
            // missing. Empty values are then shown as the n/a text.
            val username = AppPreferences.preferences?.getString("username", "") ?: ""
            val status = AppPreferences.preferences?.getString("status", "") ?: ""
            val maxConnections = AppPreferences.preferences?.getString("MaxConnection", "") ?: ""
            val activeCon = AppPreferences.preferences?.getString("activeconnection", "") ?: ""
            // istrail defaults to "No" rather than empty, so it shows n/a only if an empty string
            // was actually stored.
            val istrail = AppPreferences.preferences?.getString("istrail", "No") ?: "No"
            val createdAt = AppPreferences.preferences?.getString("createdAt", "") ?: ""

            tvUsername.text = if (username.isNotEmpty()) username else getString(R.string.n_a)
            tvAccountStatus.text = if (status.isNotEmpty()) status else getString(R.string.n_a)
            tvActiveConnection.text = if (activeCon.isNotEmpty()) activeCon else getString(R.string.n_a)
            tvMaxConnection.text = if (maxConnections.isNotEmpty()) maxConnections else getString(R.string.n_a)
            tvIsTrail.text = if (istrail.isNotEmpty()) istrail else getString(R.string.n_a)

            if (createdAt.isNotEmpty()) {
                // createdAt is seconds since the epoch. A value that is not an integer or exceeds
                // Int range becomes 1, i.e. one second after the epoch.
                val timestampSeconds = createdAt.toIntOrNull() ?: 1
                // Seconds are widened to Long before multiplying so the millisecond value does not
                // overflow. For example, 1700000000 s becomes 1700000000000 ms.
                val date = Date(timestampSeconds.toLong() * 1000L)
                // The month name and digits follow the device's default locale, and the date is
                // shown in the device's time zone.
                val formatter = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
                tvCreatedAt.text = formatter.format(date)
            } else {
                tvCreatedAt.text = getString(R.string.n_a)
            }

            // This field shows whatever ApiUtils.getUserIdentifier returns for this context, not a
            // stored preference value.
            tvExpriy.text = ApiUtils.getUserIdentifier(this@AccountInfoActivity)
        }
    }


}
