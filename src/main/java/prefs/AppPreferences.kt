/*
 * Reads and writes app settings in one private preferences file, opened through the app's context
 * each time it is needed. When no context is available, reads return the caller's default and
 * writes are dropped. Writes share one cached editor that is rebuilt only when the preferences
 * object changes, and each put helper applies at once.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.velbevel.devplayer.activities.AppActivity

/** The app's one preferences file: every screen reads and writes its settings here. */
object AppPreferences {
    const val FIRST_IMPORT = "firstImport"
    const val IS_PROFILE_OPEN = "isProfileOpen"

    val preferences: SharedPreferences?
        get() = AppActivity.context()?.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    private var editorOwner: SharedPreferences? = null
    private var cachedEditor: SharedPreferences.Editor? = null

    /** One editor for the current file, so a caller can put through it and apply later. */
    val editor: SharedPreferences.Editor?
        get() {
            val current = preferences ?: return null
            // Identity check: a different SharedPreferences instance gets a fresh editor, so edits
            // never go through an editor of an older instance.
            if (current !== editorOwner) {
                editorOwner = current
                cachedEditor = current.edit()
            }
            return cachedEditor
        }

    fun getBoolean(key: String, default: Boolean): Boolean = preferences?.getBoolean(key, default) ?: default

    fun getString(key: String, default: String): String = preferences?.getString(key, default) ?: default

    fun getInt(key: String, default: Int): Int = preferences?.getInt(key, default) ?: default

    fun putBoolean(key: String, value: Boolean) {
        editor?.putBoolean(key, value)?.apply()
    }

    fun putString(key: String, value: String?) {
        editor?.putString(key, value)?.apply()
    }

    fun putInt(key: String, value: Int) {
        editor?.putInt(key, value)?.apply()
    }

    /**
     * Any value other than a Boolean or an Int is stored as its string, and null is passed on as a
     * null string.
     */
    fun setValue(key: String, value: Any?) {
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            else -> putString(key, value?.toString())
        }
    }

    fun isLiveTvHidden(): Boolean = getBoolean("hideLiveTv", false)
    fun isLiveDashboardEnabled(): Boolean = isLiveTvHidden()
}
