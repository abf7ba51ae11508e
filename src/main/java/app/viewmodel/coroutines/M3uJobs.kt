package app.viewmodel.coroutines

import androidx.lifecycle.viewModelScope
import com.velbevel.devplayer.viewmodels.ImportViewModel
import com.wksdev.shark.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repositories.M3uParser
import repositories.M3uRepository
import java.io.File
import kotlin.coroutines.Continuation

/** Before the playlist download: the screen says it is downloading. */
class M3uPrepareJob(private val viewModel: ImportViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.apiType.value = viewModel.resourceProvider.getString(R.string.downloading_file)
    }
}

/** The playlist is downloaded: it is parsed and stored off the main thread, then the import is done. */
class M3uDownloadCallback(private val viewModel: ImportViewModel) : M3uRepository.DownloadCallback {
    override fun onDownloaded(file: File) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.parseM3uCoroutine(file.path)
            viewModel.m3uImported.postValue(true)
        }
    }

    override fun onFailed(error: Exception) {
        error.printStackTrace()
        viewModel.messageHelper.showMessage(R.string.unable_load_file)
        viewModel.m3uImported.value = false
    }
}

/** The parser's progress, shown as the loading text. */
class ParseM3uCallback(private val viewModel: ImportViewModel) : M3uParser.Callback {
    override fun onProgress(count: Int) {
        viewModel.apiType.postValue("${viewModel.resourceProvider.getString(R.string.saving_file)} $count")
    }
}
