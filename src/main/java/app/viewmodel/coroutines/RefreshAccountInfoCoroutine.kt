/*
 * Re-authenticates the user stored under the saved userId and updates accountActive and expiryDays
 * from the reply. It returns early, leaving loading untouched, when no user record exists.
 * isValidate gates only the refresh and error toasts; the expired-account toast always appears.
 */
package app.viewmodel.coroutines

import com.velbevel.devplayer.viewmodels.LogViewModel
import com.wksdev.shark.R
import network.Resource
import prefs.AppPreferences

suspend fun LogViewModel.refreshAccountInfoCoroutine(isValidate: Boolean) {
    // A missing id falls back to "-1" before the user lookup.
    val userId = AppPreferences.preferences?.getString("userId", "-1") ?: "-1"
    val multiUserDBModel = repository.getMultiUser(userId)
    if (multiUserDBModel == null) return
    loading.setValue(true)
    when (val result = repository.authenticate(multiUserDBModel)) {
        is Resource.Success -> {
            val userModelItem = result.data.userInfo
            if (userModelItem != null && userModelItem.auth == 1) {
                if (userModelItem.status.equals("Active", ignoreCase = true)) {
                    accountActive.setValue(true)
                    // An active account with no expiry date gets 365 days; when a date is present,
                    // expiryDays is left unchanged here.
                    if (userModelItem.expDate.isNullOrEmpty()) expiryDays.setValue(365L)
                    if (isValidate) {
                        toast.showSuccess(R.string.Refreshed)
                    }
                } else {
                    expiryDays.setValue(-1L)
                    toast.showError(R.string.account_expire_message)
                }
            } else {
                if (isValidate) {
                    toast.showError(R.string.validation_un_pw_error)
                }
                expiryDays.setValue(-1L)
            }
            loading.setValue(false)
        }

        is Resource.Error -> {
            // A server error marks the account inactive but does not change expiryDays.
            accountActive.setValue(false)
            loading.setValue(false)
            if (isValidate) {
                toast.showError(repository.getErrorMessage(result.error))
            }
        }
    }
}
