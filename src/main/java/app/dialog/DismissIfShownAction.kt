/*
 * If callbacks is non-null, dismisses the dialog and then calls callbacks' onDismiss.
 */
package app.dialog

class DismissIfShownAction(private val dialog: DialogHost) : () -> Unit {
    override fun invoke() {
        if (dialog.callbacks != null) {
            dialog.dismiss()
            dialog.callbacks?.onDismiss()
        }
    }
}
