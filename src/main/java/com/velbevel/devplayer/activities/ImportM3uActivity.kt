/*
 * Downloads and prepares an M3U playlist through ImportViewModel and shows progress text from
 * apiType. initViews launches M3uPrepareJob in the view model's scope and then calls loadM3u with
 * an M3uDownloadCallback. Errors thrown during that call show a message and set m3uImported to
 * false. A true m3uImported logs the user in as an M3U user and opens the dashboard.
 */
package com.velbevel.devplayer.activities

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.viewmodel.coroutines.M3uDownloadCallback
import app.viewmodel.coroutines.M3uPrepareJob
import base.ImportM3uActivityBase
import app.databinding2.ImportStatusBinding
import com.velbevel.devplayer.viewmodels.ImportViewModel
import com.wksdev.shark.R
import java.net.ProtocolException
import kotlinx.coroutines.launch
import prefs.AppPreferences
import utils.ActivityRunnable
import utils.CustomToast

class ImportM3uActivity : ImportM3uActivityBase<ImportStatusBinding>(ImportStatusBinding::inflate) {

    private val viewModel: ImportViewModel by viewModels()

    override fun initViews() {
        viewBinding.apply {
            loadBanner(rlAds, null)
            intent.action

            llStatus.visibility = View.VISIBLE
            epgView.visibility = View.GONE
        }

        viewModel.apply {
            viewModelScope.launch(block = M3uPrepareJob(this, null))
        }
        viewBinding.tvLoading.text = getString(
            R.string.downloading_file
        )
        observeData()
        viewModel.apply {
            // Only throws made while loadM3u is being called are caught here. OutOfMemoryError is
            // an Error, not an Exception, so the general catch below would not match it and it
            // needs its own.
            try {
                m3uRepository.loadM3u(M3uDownloadCallback(this))
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                CustomToast.makeText(2000, 1, messageHelper.context, "Low Memory").show()
                m3uImported.setValue(false)
            } catch (e: ProtocolException) {
                e.printStackTrace()
                messageHelper.showMessage(R.string.something_went_wrong)
                m3uImported.setValue(false)
            } catch (e: Exception) {
                e.printStackTrace()
                messageHelper.showMessage(R.string.unable_load_file)
                m3uImported.setValue(false)
            }
        }
    }

    override fun setListeners() {}

    override fun observeData() {
        // A failed import has shown its message and stays here; a done one marks the user as
        // logged in with login type "xtream code m3u" and opens the dashboard.
        viewModel.m3uImported.observe(this) {
            // Both null and false are ignored here, so a failed import leaves the user on this
            // screen.
            if (it != true) return@observe
            AppPreferences.editor?.putString("login_type", "xtream code m3u")
            AppPreferences.editor?.apply()
            AppPreferences.editor?.putBoolean("userLogin", true)
            AppPreferences.editor?.apply()
            runOnUiThread(ActivityRunnable(3000, this))
            startActivity(Intent(this, DashboardActivity::class.java))
            finish()
        }

        // Here apiType is shown word for word as the loading text, unlike ImportActivity, which
        // reads it as a step code.
        viewModel.apiType.observe(this) {
            if (it.isNullOrEmpty().not())
                runOnUiThread {
                    viewBinding.tvLoading.text = it
                }
        }
    }
}
