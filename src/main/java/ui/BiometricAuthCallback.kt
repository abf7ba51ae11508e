package ui

import androidx.biometric.BiometricPrompt
import com.velbevel.devplayer.activities.ParentalControlActivity

/** A recognised fingerprint unlocks the parental screen as the PIN would; otherwise the PIN dialog stays. */
class BiometricAuthCallback(private val activity: ParentalControlActivity) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        activity.pinDialog?.dismiss()
        activity.setupTabs()
    }
}
