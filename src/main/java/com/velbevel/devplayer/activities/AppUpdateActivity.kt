/*
 * Checks for an app update and shows the result, with a progress bar visible while the check runs.
 * initData starts the check: an observable built from UpdateCheckSource runs on the io scheduler
 * and delivers to the main thread. There, UpdateCheckSubscriber receives this activity, whose
 * onUpdateChecked shows the status and hides the progress bar. The subscription is kept in
 * updateCheck and disposed in onDestroy. setupViews wires the app bar and the two dialog buttons
 * and shows an initial no-update status, and onResume fills in the app bar time and date and
 * reloads the ads.
 */
package com.velbevel.devplayer.activities

import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import base.ActionClickListener
import base.ActivityClickListener
import base.BackClickListener
import base.BaseActivity
import base.ButtonClickListener
import base.UpdateStatusTask
import com.velbevel.devplayer.viewmodels.AppUpdateViewModel
import com.wksdev.shark.R
import app.databinding2.AppUpdateBinding
import listeners.UpdateCheckListener
import utils.AppInfo
import utils.ButtonFocusListener
import utils.UpdateCheckSource
import utils.UpdateCheckSubscriber

class AppUpdateActivity : BaseActivity<AppUpdateBinding>(AppUpdateActivityInflater),
    UpdateCheckListener {

    var fromDashboard: Boolean = false
    /**
     * This holds the running check's subscription from doOnSubscribe until onDestroy disposes it,
     * and stays null before the first check.
     */
    private var updateCheck: io.reactivex.disposables.Disposable? = null
    private val viewModel: AppUpdateViewModel by viewModels()


    override fun setupViews() {
        binding.apply {
            includeAppBar.tvTitle.text = getString(R.string.check_update)

            includeAppBar.apply {
                val listener = ActionClickListener(2, this@AppUpdateActivity)
                ivBack.setOnClickListener(listener)
            }

            includeAppBar.ivBack.setOnClickListener(
                ActivityClickListener(3, this@AppUpdateActivity)
            )

            (includeButton.buttonNegative as Button).text = getString(R.string.back)
            // The cast throws ClassCastException if the included view is not a Button; the
            // negative button is cast the same way.
            val buttonPositive = includeButton.buttonPositive as Button
            buttonPositive.text = getString(R.string.check_update)

            buttonPositive.setOnClickListener(
                ButtonClickListener(
                    3,
                    this@AppUpdateActivity
                )
            )

            val buttonNegative = includeButton.buttonNegative as Button
            buttonNegative.setOnClickListener(
                BackClickListener(3, this@AppUpdateActivity)
            )

            buttonPositive.onFocusChangeListener = ButtonFocusListener(
                buttonPositive,
                this@AppUpdateActivity,
                false
            )
            buttonNegative.onFocusChangeListener = ButtonFocusListener(
                buttonNegative,
                this@AppUpdateActivity,
                false
            )


            // The initial status is no update, with a fixed version string, so the status views
            // are filled before the asynchronous check replies.
            runOnUiThread(
                UpdateStatusTask(
                    this@AppUpdateActivity,
                    false,
                    "1.5"
                )
            )
        }
    }

    override fun observeViewModel() {
    }

    override fun onResume() {
        super.onResume()
        binding.apply {

            // The time and date views are nullable in the app bar binding, so each is filled only
            // when present.
            includeAppBar.tvTime?.let { tvTime ->
                tvTime.text = AppInfo.buildTime()
            }

            includeAppBar.tvDate?.let { tvDate ->
                tvDate.text = AppInfo.buildDate()
            }

            loadAds(rlAds, rlAds2)
        }
    }


    override fun onUpdateChecked(version: String, hasUpdate: Boolean) {
        // runOnUiThread runs the task at once when already on the main thread, which observeOn
        // ensures for the subscriber's callbacks.
        runOnUiThread(
            UpdateStatusTask(
                this@AppUpdateActivity,
                hasUpdate,
                version
            )
        )
        // This hides the progress bar that checkForUpdate showed, once a result has been shown.
        binding.progressBar.visibility = View.GONE
    }

    override fun initData() {
        checkForUpdate()
    }


    fun checkForUpdate() {
        // The progress bar is shown before subscribing; it stays visible until onUpdateChecked
        // hides it.
        binding.progressBar.visibility = View.VISIBLE

        // Create Observable
        val updateCheckObservable = io.reactivex.Observable.create(UpdateCheckSource())
        // The check's own work runs on the io thread pool, off the main thread.
        val subscribeScheduler = io.reactivex.schedulers.Schedulers.io()
        val subscribedObservable = updateCheckObservable.subscribeOn(subscribeScheduler)
        val observeScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()

        // Subscribe to Observable; the subscription is kept so that leaving the screen ends it.
        subscribedObservable.observeOn(observeScheduler)
            .doOnSubscribe { updateCheck = it }
            .subscribe(UpdateCheckSubscriber(this))
    }

    override fun onDestroy() {
        // Disposing ends delivery, so a check still running when the activity is destroyed no
        // longer reaches its callbacks.
        updateCheck?.dispose()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_POSITION = 0

    }
}
