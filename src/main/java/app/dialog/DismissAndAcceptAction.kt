/*
 * Dismisses the dialog first, then calls onConfirm if callbacks is non-null.
 */
package app.dialog

class DismissAndAcceptAction(private val dialog: DialogHost) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        dialog.callbacks?.onConfirm()
    }
}
