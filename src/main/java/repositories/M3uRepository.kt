package repositories

import androidx.lifecycle.viewModelScope
import com.velbevel.devplayer.activities.AppActivity
import com.velbevel.devplayer.viewmodels.ImportViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.HttpClient
import prefs.AppPreferences
import java.io.File
import java.net.URL

/** The logged-in playlist user's M3U file, downloaded to the cache folder. */
class M3uRepository(private val viewModel: ImportViewModel) {

    interface DownloadCallback {
        fun onDownloaded(file: File)
        fun onFailed(error: Exception)
    }

    /** Starts the download of the stored playlist URL; a malformed URL throws at once. */
    fun loadM3u(callback: DownloadCallback) {
        val url = URL(AppPreferences.getString("url", ""))
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            try {
                val file = File(AppActivity.getInstance().cacheDir, "playlist.m3u")
                file.writeText(HttpClient.get(url.toString()))
                launch(Dispatchers.Main) { callback.onDownloaded(file) }
            } catch (e: Exception) {
                launch(Dispatchers.Main) { callback.onFailed(e) }
            }
        }
    }
}
