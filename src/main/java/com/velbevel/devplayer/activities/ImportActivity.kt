/*
 * Runs one step of an Xtream account import and shows which of movies, series and live TV is being
 * updated. initViews checks stored completion flags in a fixed order and starts only the first
 * unfinished step on ImportViewModel. The order is movie categories, movie data, series categories
 * and series data, then live categories and live data unless live TV is hidden. It sets apiType so
 * the status labels can follow along. observeData turns apiType into label text, and when
 * importCompleted turns true it opens either the EPG import or the dashboard. If every flag is
 * already set, importCompleted is set at once and nothing is fetched.
 */
package com.velbevel.devplayer.activities

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import base.ImportActivityBase
import app.databinding2.ImportStatusBinding
import com.velbevel.devplayer.viewmodels.ImportViewModel
import com.wksdev.shark.R
import prefs.AppPreferences
import utils.AppInfo
import utils.CustomToast
import utils.DialogUtils
import utils.LanguageNameResolver
import extensions.ViewUtils

class ImportActivity : ImportActivityBase<ImportStatusBinding>(ImportStatusBinding::inflate) {

    /**
     * These are the string values apiType can hold. observeData groups "0", "1" and "6" as movies,
     * "2" and "3" as series, and "4" and "5" as live.
     */
    companion object {
        const val MOVIE_0 = "0"
        const val MOVIE_1 = "1"
        const val SERIES_2 = "2"
        const val SERIES_3 = "3"
        const val LIVE_4 = "4"
        const val LIVE_5 = "5"
        const val MOVIE_6 = "6"
    }

    private val viewModel: ImportViewModel by viewModels()

    override fun initViews() {
        ViewUtils.updateVisibility(viewBinding.liveView, AppPreferences.isLiveTvHidden())
        viewBinding.epgView.visibility = View.GONE


        // For any login that is not Xtream, this method starts no fetch and does not set
        // importCompleted.
        if (DialogUtils.isXtreamLogin()) {
            viewModel.apply {
                // Both values are reset before counting, and each branch adds exactly one. So
                // totalCounter is 1 when a fetch starts and 0 when all steps were already done.
                pos = 0
                totalCounter = 0
                val movieCategoryApiStatus =
                    AppPreferences.getBoolean("movieCategoryApiStatus", false)
                if (!movieCategoryApiStatus) {
                    // The import date is stored only when the first step, movie categories, is
                    // still unfinished, which marks the start of a fresh import.
                    AppPreferences.putString(
                        "date",
                        AppInfo.currentDate()
                    )
                    AppPreferences.editor?.apply()
                    totalCounter++
                    apiType.setValue(categoryVodApi)
                    fetchCategories("get_vod_categories")
                } else if (!AppPreferences.getBoolean("movieDataApiStatus", false)) {
                    totalCounter++
                    apiType.setValue(dataVodApi)
                    fetchStreams("get_vod_streams")
                } else if (!AppPreferences.getBoolean(
                        "seriesCategoryApiStatus", false)) {
                    totalCounter++
                    apiType.setValue(categorySeriesApi)
                    fetchCategories("get_series_categories")
                } else if (!AppPreferences.getBoolean("seriesDataApiStatus", false)) {
                    totalCounter++
                    apiType.setValue(dataSeriesApi)
                    fetchSeriesStreams()
                } else if (!AppPreferences.isLiveTvHidden() && !AppPreferences.getBoolean(
                        "liveCategoryApiStatus", false)) {
                    totalCounter++
                    apiType.setValue(categoryLiveApi)
                    fetchCategories("get_live_categories")
                } else if (!AppPreferences.isLiveTvHidden() && !AppPreferences.getBoolean(
                        "liveDataApiStatus", false)) {
                    totalCounter++
                    apiType.setValue(dataLiveApi)
                    fetchStreams("get_live_streams")
                } else importCompleted.setValue(true)
            }
        }
    }

    override fun setListeners() {}


    override fun observeData() {
        viewModel.importCompleted.observe(this) { success ->
        if (success) {
            // A count of 0 means this call fetched nothing, so the "Refreshed" toast is not shown.
            val totalCount = viewModel.totalCounter
            if (totalCount > 0) {
                val popUpText = getString(R.string.Refreshed)
                if (!popUpText.isNullOrEmpty()) {
                    CustomToast.makeText(
                        3000, 1, this@ImportActivity, popUpText
                    ).show()
                }
            }
            // The EPG import runs only when the API has no EPG, external EPG is on and live TV is shown
            when {
                    // The null-safe comparisons treat missing preferences as no API EPG, external
                    // EPG on and live TV shown. So a null preferences object leads to
                    // ImportEPGActivity.
                    AppPreferences.preferences?.getBoolean("epg_api_status", false) != true &&
                        AppPreferences.preferences?.getBoolean("external_epg", true) != false &&
                        AppPreferences.preferences?.getBoolean("hideLiveTv", false) != true -> {
                        startActivity(
                            Intent(
                                this@ImportActivity, ImportEPGActivity::class.java
                            )
                        )
                    }

                    else -> {
                        startActivity(
                            Intent(
                                this@ImportActivity, DashboardActivity::class.java))
                    }
                }

                // finish() runs for both destinations, so back does not return to this screen.
                finish()
            }
        }
        /*Show Process*/
        viewModel.apiType.observe(this) { viewState ->
            if (viewState.isNullOrEmpty().not()) {
                viewBinding.apply {
                    // For example, "3" fails this test and takes the series branch, while values
                    // outside "0" to "6" leave every label unchanged.
                    val isFirstHalf = viewState == MOVIE_0 || viewState == MOVIE_1 || viewState == MOVIE_6
                    if (isFirstHalf) {
                        runOnUiThread {
                            fullScreen()
                        }
                        // The labels mark earlier sections as completed and later ones as waiting,
                        // matching the fixed step order in initViews.
                        tvMovieStatus.text = getString(R.string.updating)
                        tvSeriesStatus.text = getString(R.string.waiting)
                        tvLiveStatus.text = getString(R.string.waiting)
                        tvImportingStreams.text = "${getString(R.string.now_update)} ${
                        getString(
                            R.string.movies)}. \n${getString(R.string.please_wait)}"
                    } else if (viewState == SERIES_2 || viewState == SERIES_3) {
                        runOnUiThread {
                            fullScreen()
                        }
                        tvMovieStatus.text = getString(R.string.completed)
                        tvSeriesStatus.text = getString(R.string.updating)
                        tvLiveStatus.text = getString(R.string.waiting)
                        tvImportingStreams.text = "${getString(R.string.now_update)} ${
                        getString(
                            R.string.series)}. \n${getString(R.string.please_wait)}"
                    } else if (viewState == LIVE_4 || viewState == LIVE_5) {
                        runOnUiThread {
                            fullScreen()
                        }
                        tvMovieStatus.text = getString(R.string.completed)
                        tvSeriesStatus.text = getString(R.string.completed)
                        tvLiveStatus.text = getString(R.string.updating)
                        tvImportingStreams.text = "${getString(R.string.now_update)} ${
                            getString(
                                R.string.live
                            )
                        }. \n${getString(R.string.please_wait)}"
                    }
                }
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // A missing language setting counts as "en", and the saved language is reapplied only when
        // it differs from that.
        val language = AppPreferences.preferences?.getString("language", "en") ?: "en"
        if (language != "en"){
            LanguageNameResolver.applyLanguage(this)
        }
    }
}
