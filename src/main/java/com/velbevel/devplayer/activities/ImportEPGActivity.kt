/*
 * Shows EPG download progress, runs the EPG import in the view model's scope, then opens the
 * dashboard. initViews sets the labels, registers the observers and launches EpgImportJob.
 * epgSaving switches the labels to the saving state, and epgImported saves the load date and moves
 * on.
 */
package com.velbevel.devplayer.activities

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.viewmodel.coroutines.EpgImportJob
import base.ImportM3uActivityBase
import app.databinding2.ImportStatusBinding
import com.velbevel.devplayer.viewmodels.ImportViewModel
import com.wksdev.shark.R
import kotlinx.coroutines.launch
import prefs.AppPreferences
import utils.AppInfo

class ImportEPGActivity : ImportM3uActivityBase<ImportStatusBinding>(ImportStatusBinding::inflate) {

    private val viewModel: ImportViewModel by viewModels()

    override fun initViews() {
        viewBinding.apply {
            tvImportingStreams.text = resources.getString(R.string.downloading_tv_guide)
            viewBinding.rlAds?.visibility = View.GONE
            tvEPGStatus.text = getString(R.string.updating)
            tvImportingStreams.text = "${getString(R.string.now_update)} ${
            getString(R.string.epg)}. \n${getString(R.string.please_wait)}"
        }
        observeData()
        viewBinding.apply {
            statusBarView.visibility = View.GONE
            epgView.visibility = View.VISIBLE
        }
        viewModel.apply {
            viewModelScope.launch(block = EpgImportJob(this, null))
        }
    }

    override fun setListeners() {}

    override fun observeData() {
        // Any emitted value, true or false, leads to the dashboard, because the value itself is
        // never checked.
        viewModel.epgImported.observe(this) {
            goDashboard()
        }


        viewModel.epgSaving.observe(this) {
            viewBinding.rlAds?.visibility = View.GONE
            viewBinding.tvEPGStatus.text = getString(R.string.saving)
            viewBinding.tvImportingStreams.text = "${getString(R.string.now)} ${
            getString(R.string.epg)} ${getString(R.string.saving)} \n${getString(R.string.please_wait)}"
        }
    }

    private fun goDashboard(){
        // The date is saved only when an editor exists, but the dashboard opens either way.
        val loadDate = AppInfo.currentDate()
        val editor = AppPreferences.editor
        if (editor != null) {
            editor.putString("epgLoadDate", loadDate)
            editor.apply()
        }
        startActivity(Intent(this, DashboardActivity::class.java))
        finish()
    }
}
