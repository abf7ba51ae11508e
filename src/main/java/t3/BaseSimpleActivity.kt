package t3

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.velbevel.devplayer.activities.Check123Activity
import utils.ApiUtils

/** A plain screen that builds its own views; [isLocked] marks a screen held behind the app lock. */
open class BaseSimpleActivity : AppCompatActivity() {
    var isLocked = true

    /** The integrity check: a copy that fails it shows the check screen instead of this one. */
    fun key() {
        if (!ApiUtils.isReady()) {
            startActivity(Intent(this, Check123Activity::class.java))
            finish()
        }
    }
}
