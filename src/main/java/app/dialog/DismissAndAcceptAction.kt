package app.dialog

import fg.a_2

class DismissAndAcceptAction(private val dialog: DialogHost) : a_2<Unit> {
    override fun invoke() {
        // Dismisses first, so onConfirm runs only after dismiss returns.
        dialog.dismiss()
        dialog.callbacks?.onConfirm()
    }
}
