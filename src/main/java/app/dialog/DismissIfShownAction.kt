package app.dialog

import fg.a_2

class DismissIfShownAction(private val dialog: DialogHost) : a_2<Unit> {
    override fun invoke() {
        // With no callbacks set, this does nothing: no dismiss and no onDismiss.
        if (dialog.callbacks != null) {
            dialog.dismiss()
            dialog.callbacks?.onDismiss()
        }
    }
}
