package app.dialog

import fg.a_2

class DismissAndDeclineAction(private val dialog: DialogHost) : a_2<Unit> {
    override fun invoke() {
        // Dismisses first, so onDismiss runs only after dismiss returns.
        dialog.dismiss()
        dialog.callbacks?.onDismiss()
    }
}
