package base

import android.app.Activity
import android.widget.RadioGroup
import prefs.AppPreferences
import utils.LanguageNameResolver
import utils.RefreshFlags

/** Stores the language whose button (its index in [codes]) was chosen, and shows the screens in it. */
class LanguageCheckedListener(private val activity: Activity, private val codes: Array<String>) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val code = codes.getOrNull(checkedId) ?: return
        AppPreferences.putString("language", code)
        LanguageNameResolver.applyLanguage(activity)
        RefreshFlags.needsRecreate = true
        activity.recreate()
    }
}
