/*
 * Loads a list of media files on a background thread and publishes it through one LiveData.
 * loadFile picks the source by type. The device's video or audio collection is queried through the
 * content resolver, newest first. Any other type scans one of the app's external folders, filtered
 * to video files by extension. Both paths produce FileModel entries with sizes in bytes and times
 * in milliseconds.
 */
package com.velbevel.ndplayer.viewmodels

import android.content.ContentUris
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevel.devplayer.activities.AppActivity
import com.velbevel.ndplayer.models.FileModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Lists media files: the device's videos ("type_video") or music ("type_audio") from MediaStore,
 * or the app's own "Recording" and "Downloads" folders.
 */
class AppViewModel : ViewModel() {
    val fileListData = MutableLiveData<ArrayList<FileModel>?>()

    fun loadFile(type: String) {
        viewModelScope.launch {
            // The query or folder scan runs on the IO dispatcher. The value is set after
            // withContext returns, back on the view model's main-thread scope, as LiveData.value
            // requires.
            fileListData.value = withContext(Dispatchers.IO) {
                when (type) {
                    "type_video" -> queryMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                    "type_audio" -> queryMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
                    else -> listFolder(folder(type))
                }
            }
        }
    }

    /** The app's folder of recordings, or of downloads. */
    fun folder(type: String): File? = AppActivity.getInstance()
        .getExternalFilesDir(if (type == "Downloads") Environment.DIRECTORY_MOVIES else "Recording")

    private fun queryMedia(collection: Uri): ArrayList<FileModel> {
        val files = ArrayList<FileModel>()
        // The cursor is read by position, so these columns must stay in this order: 0 id, 1 name,
        // 2 size, 3 duration, 4 change time.
        val projection = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.DATE_MODIFIED,
        )
        // A null cursor leaves the list empty, and use closes the cursor after the loop.
        AppActivity.getInstance().contentResolver
            .query(collection, projection, null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")?.use { cursor ->
                while (cursor.moveToNext()) {
                    // DATE_MODIFIED is in seconds, so 1,000 becomes 1,000,000 ms. The path is the
                    // item's content URI (the collection with its id appended), not a file path,
                    // and a null name becomes an empty string.
                    files.add(
                        FileModel(
                            cursor.getString(1) ?: "",
                            ContentUris.withAppendedId(collection, cursor.getLong(0)).toString(),
                            cursor.getLong(2), cursor.getLong(3), cursor.getLong(4) * 1000,
                        )
                    )
                }
            }
        return files
    }

    /** The folder's video files, newest first. */
    private fun listFolder(folder: File?): ArrayList<FileModel> = ArrayList(
        folder?.listFiles { file -> file.isFile && isVideo(file) }.orEmpty()
            .sortedByDescending { it.lastModified() }
            .map { FileModel(it.name, it.absolutePath, it.length(), 0, it.lastModified()) }
    )

    /**
     * Only the extension counts: "CLIP.MP4" looks up "mp4" and matches video/, while an unknown
     * extension gives no type and the file is left out.
     */
    private fun isVideo(file: File) =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())?.startsWith("video/") == true
}
