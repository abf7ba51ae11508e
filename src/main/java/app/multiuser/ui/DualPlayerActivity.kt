package app.multiuser.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.velbevel.devplayer.models.StreamDataModel
import com.wksdev.shark.R
import utils.PlayerLauncher

/** A screen that hosts the stream browser: it opens its drawer and plays what is chosen there. */
abstract class DualPlayerActivity : AppCompatActivity() {

    fun toggleDrawer() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer) ?: return
        if (drawer.isDrawerOpen(GravityCompat.START)) drawer.closeDrawers() else drawer.openDrawer(GravityCompat.START)
    }

    /** A player host switches to the channel at once; a browsing host plays it through [playItem]. */
    open fun triggerChannelSwitch(item: LiveStream, streamId: Int) = Unit

    fun playItem(item: StreamDataModel) = PlayerLauncher.launch(this, item, item.categoryId, item.streamType ?: "movie")
}
