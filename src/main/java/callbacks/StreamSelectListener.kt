package callbacks

import com.velbevel.devplayer.models.CategoryModel
import com.velbevel.devplayer.models.StreamDataModel

/** Told which channel was chosen in a channel list (or whose favourite changed). */
interface StreamSelectListener {
    fun onStreamSelected(streamData: StreamDataModel?, category: CategoryModel?, lists: ArrayList<StreamDataModel>, isFavClick: Boolean)
    fun onCancel()
}
