/*
 * Calls onConfirm on the dialog's callbacks, and does nothing when callbacks is null.
 */
package app.dialog

class ConfirmCallbackInvoker(private val dialog: DialogHost) : () -> Unit {
    override fun invoke() {
        dialog.callbacks?.onConfirm()
    }
}
