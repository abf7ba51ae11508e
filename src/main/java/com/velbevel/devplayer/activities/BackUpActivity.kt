/*
 * Runs either a backup or a restore on one screen, chosen by the intent action in
 * handleIntentAction, which also sets the button texts and a starting path. The user may pick a
 * document through the system picker, which fills selectedUri and selectedFilePath. Pressing the
 * positive button copies the six checkboxes into the include flags. A backup then launches
 * BackUpCoroutine at once. A restore first checks the path and launches PrepareRestoreCoroutine;
 * RestoreCoroutine runs only when the view model's startBackUp emits. The progress dialog is shown
 * before each job and hidden by the view model observers, and a successful restore closes the
 * screen with RESULT_OK.
 */
package com.velbevel.devplayer.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import base.BaseActivity
import utils.AppInfo
import utils.ButtonFocusListener
import utils.DialogUtils
import utils.ImageLoader
import utils.CustomToast
import app.utils.ProgressUtils
import utils.ThemeUtils
import app.viewmodel.coroutines.BackUpCoroutine
import app.viewmodel.coroutines.PrepareRestoreCoroutine
import app.viewmodel.coroutines.RestoreCoroutine
import com.velbevel.databinding.ActivityBackUpBinding
import com.velbevel.devplayer.viewmodels.BackUpViewModel
import com.wksdev.shark.R
import java.io.File

class BackUpActivity : BaseActivity<ActivityBackUpBinding>(BackUpActivityBindingInflater) {

    private val viewModel: BackUpViewModel by viewModels()

    private var isBackUpMode = true // True = Backup, False = Restore
    private var includeFavorites: Boolean = true // favorite
    private var includePlaylists: Boolean = true // playlist
    private var includeRecentWatch: Boolean = true // recent watch
    private var includeParentalControl: Boolean = true // parental control
    private var includeExternalPlayer: Boolean = true // external player
    private var includeSettings: Boolean = true // settings
    /**
     * Seeded by handleIntentAction and replaced by the picker. Restore validation tests it for
     * emptiness, and below Android R also for an existing File. It is passed to RestoreCoroutine.
     */
    private var selectedFilePath: String = ""
    /**
     * Stays null until a document is picked, so a backup run on the default path passes a null Uri
     * to BackUpCoroutine.
     */
    private var selectedUri: Uri? = null

    // --- ActivityResultLauncher for SAF ---
    private val createDocumentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // A cancelled picker or a result without a Uri leaves the previous selection
            // unchanged.
            result.data?.data?.let {
                selectedUri = it
                selectedFilePath = ImageLoader.pathOf(it)
                // The label shows the Uri's own path while selectedFilePath holds ImageLoader's
                // value, so the two texts can differ.
                binding.tvPath.text = it.path
            }
        }
    }

    /**
     * Launched from the permission-denied dialog to open app settings; the returned result is only
     * logged and never inspected.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        Log.i("BackUpActivity", "Launched permission activity via launcher")
    }

    override fun setupClickListeners() {
        binding.includeAppBar.ivBack.setOnClickListener { finish() }

        // Common button setup
        binding.includedButton.apply {
            // Only the negative text is fixed here; the positive text depends on the mode and is
            // set in handleIntentAction.
            buttonNegative.text = getString(R.string.back)

            buttonPositive.setOnClickListener {
                validateAndStart()
            }

            buttonNegative.setOnClickListener {
                // Going through the dispatcher lets any registered back callbacks run instead of
                // finishing directly.
                onBackPressedDispatcher.onBackPressed()
            }

            // Focus listeners
            listOf(buttonPositive, buttonNegative).forEach {
                it.onFocusChangeListener = ButtonFocusListener(it, this@BackUpActivity, false)
            }
        }

        // Browse button
        binding.btnBrowse.apply {
            onFocusChangeListener = ButtonFocusListener(this, this@BackUpActivity, false)
            setOnClickListener { openCreateDocument() }
        }
    }

    override fun observeViewModel() {
        // Every emission hides the progress dialog. Only a successful restore closes the screen,
        // returning an empty Intent; a finished backup keeps the screen open.
        viewModel.backUpCompleted.observe(this) { success ->
            ProgressUtils.hide()
            if (!isBackUpMode && success) {
                setResult(RESULT_OK, Intent())
                finish()
            }
        }

        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) {
                ProgressUtils.show(this)
            } else {
                ProgressUtils.hide()
            }
        }

        // Each emission runs the job for the current mode, using the include flags as last read by
        // validateAndStart.
        viewModel.startBackUp.observe(this) {
            runBackUpOrRestore()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only a switch to landscape rebuilds the activity, and the new instance starts with fresh
        // field values, so a picked Uri is lost; a portrait change is handled in place.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            recreate()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 200 is handled; other codes get just the superclass handling.
        if (requestCode == 200) {
            // An empty grantResults array is treated the same as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i("BackUpActivity", "Permission granted")
            } else {
                // Only the first requested permission is examined.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions.isNotEmpty()) {
                    val showRationale = shouldShowRequestPermissionRationale(permissions[0])
                    // After a denial, false means the system will not show its prompt again, so
                    // this dialog offers the app's details settings instead.
                    if (!showRationale) {
                        try {
                            val dialog = DialogUtils.createDialog(this, R.layout.confirmation_dialog)
                            dialog.setCanceledOnTouchOutside(false)

                            val tvDescription: TextView? =
                                dialog.findViewById(R.id.tvDescription)
                            val tvTitle: TextView? = dialog.findViewById(R.id.tvTitle)
                            tvTitle?.text = getString(R.string.permission)
                            tvDescription?.text = getString(R.string.permission_required)

                            val btnYes = dialog.findViewById<Button>(R.id.btn_yes)
                            btnYes.text = getString(R.string.ok)
                            btnYes.setOnClickListener {
                                dialog.dismiss()
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri = Uri.fromParts("package", packageName, null)
                                intent.setData(uri)
                                permissionLauncher.launch(intent)
                            }

                            val btnNo = dialog.findViewById<Button>(R.id.btn_no)
                            btnNo.setOnClickListener {
                                dialog.dismiss()
                            }

                            // Focus listeners
                            btnYes.onFocusChangeListener =
                                ButtonFocusListener(btnYes, this, false)
                            btnNo.onFocusChangeListener =
                                ButtonFocusListener(btnNo, this, false)

                            // Skips showing the dialog while the activity is finishing, so it is
                            // not attached to a window that is going away.
                            if (!isFinishing) dialog.show()
                        } catch (e: Exception) {
                            // If building the dialog fails, the stack trace is printed and the
                            // denial gets no further response.
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Ads are reloaded into both containers on every resume, not only on first start.
        loadAds(binding.rlAds, binding.rlAds2)
    }

    override fun handleIntentAction() {
        val action = intent?.action
        val positiveButton = binding.includedButton.buttonPositive
        val appBarTitle = binding.includeAppBar.tvTitle
        val tvAppBarTitle = binding.textTitle
        // The actions are exact, case-sensitive strings. A null or other action leaves
        // isBackUpMode at its default of true and keeps the layout's default texts, but the theme
        // is still applied.
        when (action) {
            "BackUp" -> {
                isBackUpMode = true
                positiveButton.text = getString(R.string.back_up)
                appBarTitle.text = getString(R.string.back_up)
                tvAppBarTitle.text = getString(R.string.back_up)
                // A backup gets a ready default path, so it can run without browsing; selectedUri
                // stays null in that case.
                selectedFilePath  = ImageLoader.defaultPath()
                binding.tvPath.text=selectedFilePath
                binding.btnBrowse.visibility = View.VISIBLE
            }

            "restore" -> {
                isBackUpMode = false
                positiveButton.text = getString(R.string.restore)
                appBarTitle.text = getString(R.string.restore)
                tvAppBarTitle.text = getString(R.string.restore)
                binding.btnBrowse.visibility = View.VISIBLE
                 // A restore is seeded with whatever pathOf returns for a null Uri; if that is
                 // empty, validateAndStart asks the user to select a file.
                 selectedFilePath  = ImageLoader.pathOf(null)
                binding.tvPath.text=selectedFilePath
            }
        }

        ThemeUtils.apply(this)
    }

    private fun openCreateDocument() {
        try {
            // A restore opens an existing backup; a backup creates its file.
            val intent = Intent(if (isBackUpMode) Intent.ACTION_CREATE_DOCUMENT else Intent.ACTION_OPEN_DOCUMENT).apply {
                // CATEGORY_OPENABLE limits the picker to documents that can be opened as streams.
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "application/whatever"
                // The suggested name is "backup", then the timestamp, then ".dev".
                putExtra(Intent.EXTRA_TITLE, "backup${AppInfo.timestamp()}.dev")
            }
            createDocumentLauncher.launch(intent)
        } catch (e: Exception) {
            // If no activity can handle the intent, the failure is only printed and the user sees
            // nothing.
            e.printStackTrace()
        }
    }

    // --- Backup / Restore Methods ---
    private fun validateAndStart() {
        // The flags are read at press time, so a later startBackUp emission runs with these
        // values, not the current checkbox state.
        includeFavorites = binding.checkboxFavorite.isChecked
        includePlaylists = binding.checkboxPlaylist.isChecked
        includeRecentWatch = binding.checkboxRecentWatch.isChecked
        includeExternalPlayer = binding.checkboxExternalPlayer.isChecked
        includeParentalControl = binding.checkboxParentalControl.isChecked
        includeSettings = binding.checkboxSettings.isChecked

        if (!isBackUpMode) {
            if (selectedFilePath.isEmpty()) {
                // The toast is shown only when the resource string is non-empty.
                getString(R.string.please_select_file).takeIf { it.isNotEmpty() }?.let {
                    CustomToast.makeMessage(3000, 3, this, it).show()
                }
            } else {
                // On Android R and newer only the empty check applies; older versions also need
                // the path to exist as a File.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val model = viewModel
                    CoroutineUtils.launch(model.viewModelScope, PrepareRestoreCoroutine(model, null))
                } else {
                    val file = File(selectedFilePath)
                    if (!file.exists()) {
                        getString(R.string.please_select_file).takeIf { it.isNotEmpty() }?.let {
                            CustomToast.makeMessage(3000, 3, this, it).show()
                        }
                    } else {
                        val model = viewModel
                        CoroutineUtils.launch(model.viewModelScope, PrepareRestoreCoroutine(model, null))
                    }
                }
            }
        } else {
            // A backup has no validation step and starts immediately.
            runBackUpOrRestore()
        }
    }

    private fun runBackUpOrRestore() {
        // The progress dialog is shown here and hidden by the backUpCompleted observer or when
        // isLoading turns false.
        ProgressUtils.show(this)
        if (isBackUpMode) {
            val model = viewModel
            CoroutineUtils.launch(
                model.viewModelScope,
                BackUpCoroutine(
                    model,
                    includeFavorites, includePlaylists,
                    includeRecentWatch, includeExternalPlayer, includeParentalControl,
                    includeSettings, selectedUri, null
                )
            )
        } else {
            val model = viewModel
            // A restore passes both the picked Uri, which may be null, and the file path to
            // RestoreCoroutine.
            CoroutineUtils.launch(
                model.viewModelScope,
                RestoreCoroutine(
                    selectedUri, model,
                    includeFavorites, includePlaylists,
                    includeRecentWatch, includeExternalPlayer, includeParentalControl,
                    includeSettings, selectedFilePath, null
                )
            )
        }
    }
}
