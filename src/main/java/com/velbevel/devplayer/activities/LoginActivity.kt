/*
 * Runs the Xtream Codes login form through LogViewModel with data binding. The server list loads
 * at start and on refresh, and its first entry is picked automatically only while none is chosen.
 * The choice lives in AppConstants.selectedDNS, so it outlasts this screen. login checks the three
 * fields, makes sure a server is set, then calls viewModel.login. The loginSuccess event opens
 * ImportActivity in a cleared task.
 */
package com.velbevel.devplayer.activities

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.databinding2.LogViewModelBinding
import app.utils.ProgressUtils
import com.velbevel.devplayer.viewmodels.LogViewModel
import com.wksdev.shark.R
import extensions.observeEvent

/**
 * The Xtream Codes login: name, username and password bound to the view model's user, the server
 * chosen from the maker's allowed list. An accepted login goes on to the import.
 */
class LoginActivity : AppCompatActivity() {
    private val viewModel: LogViewModel by viewModels()
    lateinit var binding: LogViewModelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LogViewModelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A lifecycle owner lets LiveData expressions in the layout update the views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        // Restores a server chosen on an earlier visit.
        binding.etDNSText.text = AppConstants.selectedDNS
        binding.llDnsOption.setOnClickListener { chooseServer() }
        binding.buttonRefreshDNS.setOnClickListener { viewModel.loadDns() }
        binding.ivEyes.setOnClickListener {
            // Each tap switches the password between masked and plain text.
            binding.etP2.transformationMethod = if (binding.etP2.transformationMethod is PasswordTransformationMethod) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
        }
        // The button row may be absent from the layout, and its buttons are wired only when it is
        // present.
        binding.includeButton?.apply {
            buttonNegative.text = getString(R.string.back)
            buttonPositive.text = getString(R.string.login)
            buttonNegative.setOnClickListener { finish() }
            buttonPositive.setOnClickListener { login() }
        }
        // onDestroy also hides the progress, so a dialog is not left showing after the screen
        // goes.
        viewModel.loading.observe(this) { if (it) ProgressUtils.show(this) else ProgressUtils.hide() }
        viewModel.dnsLoaded.observe(this) { servers ->
            if (AppConstants.selectedDNS.isEmpty() && servers.isNotEmpty()) select(servers[0])
        }
        viewModel.loginSuccess.observeEvent(this) {
            // Clearing the task means Back from the import does not return to this form.
            startActivity(Intent(this, ImportActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }
        viewModel.loadDns()
    }

    override fun onDestroy() {
        ProgressUtils.hide()
        super.onDestroy()
    }

    private fun select(server: String) {
        AppConstants.selectedDNS = server
        binding.etDNSText.text = server
    }

    private fun chooseServer() {
        val servers = viewModel.dnsList
        // With no servers loaded, a tap reloads the list instead of opening an empty dialog. The
        // user has to tap again once the list arrives.
        if (servers.isEmpty()) return viewModel.loadDns()
        AlertDialog.Builder(this)
            .setTitle(R.string.choose_server)
            .setItems(servers.toTypedArray()) { _, which -> select(servers[which]) }
            .show()
    }

    private fun login() {
        // The fields are checked in order: etName, etP1, etP2. With etName filled and etP1 blank,
        // etP1 gets the error and focus, and etP2 is not looked at.
        val missing = listOf(binding.etName, binding.etP1, binding.etP2).firstOrNull { it.text.isNullOrBlank() }
        if (missing != null) return required(missing)
        // Without a server, login opens the chooser, or reloads the list when it is empty, instead
        // of sending the request.
        if (AppConstants.selectedDNS.isEmpty()) return chooseServer()
        viewModel.login(AppConstants.selectedDNS)
    }

    private fun required(field: EditText) {
        field.error = getString(R.string.required)
        field.requestFocus()
    }
}
