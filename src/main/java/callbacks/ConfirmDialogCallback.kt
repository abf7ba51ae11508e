package callbacks

/** The answer of a confirmation dialog. */
interface ConfirmDialogCallback {
    fun onConfirm()
    fun onCancel()
}
