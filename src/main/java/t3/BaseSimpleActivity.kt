package t3

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.velbevel.devplayer.activities.Check123Activity
import utils.ApiUtils
import utils.LanguageNameResolver

/** A plain screen that builds its own views; [isLocked] marks a screen held behind the app lock. */
open class BaseSimpleActivity : AppCompatActivity() {
    var isLocked = true

    /** Before any content: the screen takes the app's language. */
    fun setupViews() = LanguageNameResolver.applyLanguage(this)

    /** The integrity check: a copy that fails it shows the check screen instead of this one. */
    fun key() {
        if (!ApiUtils.isReady()) {
            startActivity(Intent(this, Check123Activity::class.java))
            finish()
        }
    }
}
