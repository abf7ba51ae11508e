/*
 * Collects an address from etP3 and a second value from etName on a screen where the EPG field is
 * hidden. It checks the address, then compares it with a comma-separated list of Base64 entries.
 * That list is read from AppPreferences under "panelNDS", or taken from a built-in list when the
 * preference is empty. On a match it builds a MultiUserDBModel and passes it to
 * MultiUserViewModel.addUserCoroutine. The view model's isLoading, isUserAdded and
 * isImportRequired LiveData then drive a progress dialog and navigation, while the login button
 * goes straight to ImportM3uActivity.
 */
package app.multiuser.ui

import android.content.Intent
import android.util.Base64
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.URLUtil
import android.widget.EditText
import androidx.fragment.app.viewModels
import app.databinding2.FragmentM3uLogBinding
import extensions.ViewUtils
import prefs.AppPreferences
import utils.ButtonFocusListener
import app.utils.ProgressUtils
import app.utils.ToastMaker
import com.velbevel.devplayer.activities.ImportM3uActivity
import com.velbevel.devplayer.activities.MultiUserActivity
import com.velbevel.devplayer.models.MultiUserDBModel
import com.velbevel.devplayer.viewmodels.MultiUserViewModel
import com.wksdev.shark.R

/**
 * Adds a user only when the address typed in etP3 contains an entry of an allowed list; success and
 * import outcomes arrive through the view model observers.
 */
class AddMultiUserFragment : BaseFragment<FragmentM3uLogBinding>(FragmentM3uLogBinding::inflate) {
    /**
     * Scoped to this fragment by viewModels(), so the observers in initObservers and the add call
     * in validateAndAddUser share one instance.
     */
    private val viewModel: MultiUserViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        binding.etName.isFocusable = true
        // Focus returns to etName each time the fragment starts; rlAds is nullable in the binding,
        // so the safe call skips layouts that lack it.
        binding.etName.requestFocus()
        binding.rlAds?.visibility = View.GONE
    }

    override fun initViews() {
        // Because etEPG is hidden it normally stays empty, and an empty url passes urlValidation.
        ViewUtils.setHidden(binding.textEpgUrl, true)
        ViewUtils.setHidden(binding.etEPG, true)
        with(binding.includeButtons) {
            // buttonNegative is labelled add user and runs validation, while buttonPositive is
            // labelled login and leaves for the import screen.
            buttonNegative.text=getString(R.string.add_user)
            buttonPositive.text=getString(R.string.login)

            buttonNegative.setOnClickListener {
                validateAndAddUser()
            }
            buttonPositive.setOnClickListener{
                with(requireActivity()){
                    val intent = Intent(this, ImportM3uActivity::class.java)
                    // CLEAR_TOP with NEW_TASK followed by finish() keeps the host activity from
                    // staying underneath the import screen.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finish()
                }
            }
            buttonNegative.onFocusChangeListener = ButtonFocusListener(buttonNegative, requireContext(), false)
            buttonPositive.onFocusChangeListener = ButtonFocusListener(buttonPositive, requireContext(), false)
        }

    }

    override fun initObservers() {
        viewModel.isLoading.observe(viewLifecycleOwner) { show ->
            if (show) ProgressUtils.showProgress(requireContext()) else ProgressUtils.dismissProgress()
        }

        // Only a true value navigates; CLEAR_TASK with NEW_TASK drops the current task, so Back
        // cannot return to this form.
        viewModel.isUserAdded.observe(viewLifecycleOwner) { added ->
            if (added) {
                requireActivity().apply {
                    val intent = Intent(this, MultiUserActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finish()
                }
            }
        }



        // Same navigation as isUserAdded, but to ImportM3uActivity.
        viewModel.isImportRequired.observe(viewLifecycleOwner) { invalid ->
            if (invalid) {
                requireActivity().apply {
                    val intent = Intent(this, ImportM3uActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    override fun initData() {}

    /**
     * A null field does nothing; otherwise the field plays R.anim.shake and takes focus, so the
     * user lands on the field to correct.
     */
    fun shakeAndFocus(editText: EditText?) {
        editText?.let {
            val shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake)
            it.startAnimation(shake)
            it.requestFocus()
            it.requestFocusFromTouch()
        }
    }

    /**
     * Runs the two checks, then the list match; any failure shows feedback and returns without
     * calling the view model.
     */
    fun validateAndAddUser() {
        // name (from etP3) is the address that is matched and saved as p3, while password (from
        // etName) becomes the model's name.
        val name = binding.etP3.text.toString().trim()
        val password = binding.etName.text.toString().trim()
        val url = binding.etEPG.text.toString().trim()

        fun passwordValidation(): Boolean {
            return when {
                // trim { it <= ' ' } also strips control characters; a blank address marks etP3 as
                // required.
                name.trim { it <= ' ' }.isEmpty() -> {
                    binding.etP3.error = getString(R.string.required)
                    shakeAndFocus(binding.etP3)
                    false
                }
                // Inner spaces survive trim(), so "host :8080" lands here and gets a toast rather
                // than a field error.
                name.contains(" ") -> {
                    val errorMSG = getString(R.string.remove_white_space)
                    if (errorMSG.isNotEmpty()) {
                        ToastMaker.showToast(
                            3000,
                            3,
                            errorMSG
                        )
                    }
                    shakeAndFocus(binding.etP3)
                    false
                }
                else -> true
            }
        }

        fun urlValidation(): Boolean {
            return when {
                // An empty url is accepted; only a non-empty value has to satisfy
                // URLUtil.isValidUrl.
                url.isEmpty() -> {
                    true
                }
                !URLUtil.isValidUrl(url) -> {
                    val errorMSG = getString(R.string.url_not_valid)
                    if (errorMSG.isNotEmpty()) {
                        ToastMaker.showToast(
                            3000,
                            3,
                            errorMSG
                        )
                    }
                    shakeAndFocus(binding.etEPG)
                    false
                }
                else -> {
                    true
                }
            }
        }

        // && short-circuits, so url is checked only after name passes, and at most one field is
        // shaken.
        val isValid = passwordValidation() && urlValidation()
        if (isValid) {
            val passwordProvided = name

            val sharedPreferences =
                AppPreferences.preferences
            // Either a null preferences object or a missing key yields "", which selects the
            // built-in list below.
            val activePassword = sharedPreferences?.getString("panelNDS", "") ?: ""

            val base64EncodedPasswords =
                if (activePassword.isEmpty()) "c3RhcnNoYXJlLm9yZzo4MDgw,c3RhcnNoYXJlLmxpdmU6ODA4MA==,d2ViaG9wLnh5ejo4MDgw,bXlzdGIubGl2ZQ==,NWd0di5vbmxpbmU=" else activePassword

            // split keeps empty pieces, so "a,,b" produces an empty entry that decodes to "" and
            // is skipped in the loop.
            val passwords: List<String> = if (base64EncodedPasswords.isEmpty()) {
                emptyList()
            } else {
                ArrayList(
                    base64EncodedPasswords.split(",".toRegex())
                        .toTypedArray()
                        .asList()
                )
            }

            var isUrlMatch = false
            for (base64 in passwords) {

                // An entry that fails to decode becomes "" and matches nothing.
                val decodedUrl = try {
                    val decodedBytes = Base64.decode(base64, Base64.DEFAULT)
                    String(decodedBytes, Charsets.UTF_8)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }

                // The typed address must contain the entry, ignoring case, so
                // "http://ABC.xyz:8080/get.php?..." matches an entry decoding to "abc.xyz:8080".
                // The first match wins, and break stops a second add.
                if (decodedUrl.isNotEmpty() && passwordProvided.contains(decodedUrl, ignoreCase = true)) {
                    isUrlMatch = true
                    val multiUserDBModel = MultiUserDBModel()
                    multiUserDBModel.name = password
                    multiUserDBModel.p3 =
                        if (name.startsWith("http", ignoreCase = true)) name else "http://$name"
                    // No navigation happens here; the LiveData observers in initObservers react to
                    // what the view model reports.
                    viewModel.addUserCoroutine(multiUserDBModel, true, true)
                    break
                }
            }

            // Reached when no entry matched, including when the list is empty; it reuses the
            // url_not_valid message.
            if (!isUrlMatch) {
                val errorMSG = getString(R.string.url_not_valid)
                if (errorMSG.isNotEmpty()) {
                    ToastMaker.showToast(
                        3000,
                        3,
                        errorMSG
                    )
                }
            }
        }
    }

}
