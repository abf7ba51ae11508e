/*
 * Parses an M3U link with a callback bound to this view model. Non-empty results are saved through
 * the repository, and isSaving is posted as true after saving or as false when nothing was parsed.
 */
package app.viewmodel.coroutines

import com.velbevel.devplayer.viewmodels.ImportViewModel
import com.wksdev.shark.R

suspend fun ImportViewModel.parseM3uCoroutine(m3uLink: String) {
    val callback = ParseM3uCallback(this)
    val parsedChannels = parser.parseM3u(m3uLink, callback)

    if (parsedChannels.isNullOrEmpty()) {
        isSaving.postValue(false)
    } else {
        savingMessage.postValue(resourceProvider.getString(R.string.saving_file))
        repository.saveImportedStreams(parsedChannels)
        isSaving.postValue(true)
    }
}
