/*
 * Holds the recordings screen's listeners; each picks its behaviour by case number and ignores
 * other cases. The grid switch, the sort dialog and the files observer all end by calling
 * showFileList. The sort reorders activity.fileList in place, while the observer replaces it. The
 * permission callback either loads the files or shows the permission panel with two ways out:
 * asking again through permissionLauncher, or opening the app's system settings page.
 */
package ui

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import app.databinding2.SearchAppBarBinding
import com.velbevel.devplayer.activities.RecordingActivity
import com.velbevel.ndplayer.models.FileModel
import com.wksdev.shark.R
import prefs.AppPreferences

/** The recordings list as a grid ([grid]) or a list; the icon offers the other one. */
internal fun RecordingActivity.showAsGrid(grid: Boolean) {
    AppPreferences.putBoolean("videodetailviewtype", grid)
    binding.includeAppBar.ivGridView.visibility = if (grid) View.GONE else View.VISIBLE
    binding.includeAppBar.ivListView.visibility = if (grid) View.VISIBLE else View.GONE
    // Redraws from the current fileList; nothing is reloaded.
    showFileList()
}

/** Case 6: back. */
class IconClickListener(private val case: Int, private val activity: RecordingActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (case == 6) activity.finish()
    }
}

/** Case 0: back; case 1: clears the search. */
class RecordingActionListener(private val activity: RecordingActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            0 -> activity.finish()
            // Only the text is cleared; the search bar stays open.
            1 -> activity.binding.includeAppBar.editTextSearch.setText("")
        }
    }
}

/** Case 0: the grid; case 1: the sort choice (name, newest, largest). */
class RecordingClickListener(private val activity: RecordingActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (case) {
            0 -> activity.showAsGrid(true)
            1 -> AlertDialog.Builder(activity)
                .setTitle(R.string.sort)
                .setItems(R.array.file_sort_names) { _, which ->
                    val files = activity.fileList ?: return@setItems
                    // The index follows the order of file_sort_names. 0 sorts by name ignoring
                    // case, 1 puts the most recently modified first, and any other index puts the
                    // largest first.
                    when (which) {
                        0 -> files.sortBy { it.name.lowercase() }
                        1 -> files.sortByDescending { it.dateModified }
                        else -> files.sortByDescending { it.size }
                    }
                    // The order holds until the observer replaces fileList with a new list.
                    activity.showFileList()
                }
                .show()
        }
    }
}

/** Case 0: opens the search field in place of the title. */
class SearchClickListener(private val bar: SearchAppBarBinding, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (case != 0) return
        // The title bar hides and the search bar shows. Focus goes to the field so typing lands
        // there at once.
        bar.appbarview.visibility = View.GONE
        bar.rlSearchAppbar.visibility = View.VISIBLE
        bar.editTextSearch.requestFocus()
    }
}

/** Case 1: the files arrived; the screen lists them. */
class RecordingFilesObserver(private val activity: RecordingActivity, private val case: Int) : Observer<ArrayList<FileModel>?> {
    override fun onChanged(value: ArrayList<FileModel>?) {
        if (case != 1) return
        // A null value is stored as it is and replaces the previous list.
        activity.fileList = value
        activity.showFileList()
    }
}

/** Case 1: granted, the files load; refused, the permission panel shows with its way to the settings. */
class PermissionResultCallback(private val case: Int, private val activity: RecordingActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (case != 1) return
        val panel = activity.findViewById<LinearLayout>(R.id.llPermissionRequired)
        if (result) {
            panel.visibility = View.GONE
            activity.loadFiles()
            return
        }
        // On refusal no files will come, so the loading spinner is stopped.
        activity.binding.includeProgressBar.progressBar.visibility = View.GONE
        panel.visibility = View.VISIBLE
        activity.findViewById<View>(R.id.llSettingPermission).visibility = View.VISIBLE
        // Grant asks for the permission again with null input. OK opens this app's details page in
        // the system settings, where the permission can be granted by hand.
        activity.findViewById<View>(R.id.buttonGrant).setOnClickListener { activity.permissionLauncher.launch(null) }
        activity.findViewById<View>(R.id.buttonOk).setOnClickListener {
            activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
        }
    }
}
