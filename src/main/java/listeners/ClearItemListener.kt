package listeners

import items.DeleteItem

/** Asked to confirm emptying a list of the clear screen. */
interface ClearItemListener {
    fun showDeleteDialog(item: DeleteItem)
}
