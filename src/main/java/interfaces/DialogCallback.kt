package interfaces

/** Told when a dialog's action is done. */
interface DialogCallback {
    fun onDone()
}
