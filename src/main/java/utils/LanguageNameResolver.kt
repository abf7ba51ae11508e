package utils

import android.app.Activity
import prefs.AppPreferences
import java.util.Locale

/** The app's language, stored under `language`, applied to a screen's resources. */
object LanguageNameResolver {
    /** The language's own name for itself, e.g. "français". */
    fun getDisplayName(code: String): CharSequence = Locale(code).let { it.getDisplayName(it) }

    fun applyLanguage(activity: Activity) {
        val locale = Locale(AppPreferences.getString("language", "en"))
        Locale.setDefault(locale)
        val resources = activity.resources
        val configuration = resources.configuration
        if (configuration.locales[0] == locale) return
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
