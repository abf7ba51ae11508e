/*
 * Lets DiffUtil compare two lists of external players. An item keeps its identity across the lists
 * through its package name, and it counts as unchanged when the two models are equal under equals.
 * The constructor takes newList first and oldList second.
 */
package diff

import androidx.recyclerview.widget.DiffUtil
import com.velbevel.devplayer.models.ExternalPlayerModelClass

/** The change from [oldList] to [newList] of the external players. */
class PlayerDiffCallback(
    private val newList: List<ExternalPlayerModelClass>,
    private val oldList: List<ExternalPlayerModelClass>,
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].packageName == newList[newItemPosition].packageName
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]
}
