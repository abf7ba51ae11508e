package selection

/** A choice among the actions a screen offers (the player apps to open, for one). */
class SelectionDialog {
    interface Listener {
        fun onSelected(action: String?, type: String?)
    }
}
