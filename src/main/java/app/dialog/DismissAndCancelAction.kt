/*
 * Dismisses the dialog first, then calls onDismiss if callbacks is non-null.
 */
package app.dialog

class DismissAndCancelAction(private val dialog: DialogHost) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        dialog.callbacks?.onDismiss()
    }
}
