package utils

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.velbevel.devplayer.activities.AppActivity
import com.squareup.picasso.Picasso
import com.wksdev.shark.R
import java.io.File

/** Images of the lists: a stream's picture, or the placeholder of an empty list. */
object ImageLoader {
    /** The folder a backup goes to when no file was picked. */
    fun defaultPath(): String = AppActivity.getInstance().let { File(it.getExternalFilesDir(null) ?: it.filesDir, "backup").path }

    /** The picked file as the restore reads it; none gives "". */
    fun pathOf(uri: Uri?): String = uri?.toString() ?: ""

    /** The empty-list picture. */
    fun loadImage(context: Context?, imageView: ImageView) = imageView.setImageResource(R.drawable.ic_no_data)

    fun loadBackdrop(context: Context?, imageView: ImageView) = loadImage(context, imageView)

    /** [url] into [imageView], the placeholder while it loads or when it has none. */
    fun loadUrl(url: String?, imageView: ImageView) {
        if (url.isNullOrEmpty()) imageView.setImageResource(R.drawable.ic_placeholder)
        else Picasso.get().load(url).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).into(imageView)
    }
}
