package t3

import androidx.appcompat.app.AppCompatActivity
import prefs.AppPreferences
import utils.ApiUtils
import utils.LanguageNameResolver

/** A plain screen that builds its own views; [isLocked] marks a screen held behind the app lock. */
open class BaseSimpleActivity : AppCompatActivity() {
    var isLocked = true

    /** Before any content: the screen takes the app's language. */
    fun setupViews() = LanguageNameResolver.applyLanguage(this)

    /**
     * The licence key: the integrity check decides the lock (`lockLol`) that the extra features
     * (trailers, fingerprint lock) stand behind.
     */
    fun key() = AppPreferences.putBoolean("lockLol", ApiUtils.isReady())
}
