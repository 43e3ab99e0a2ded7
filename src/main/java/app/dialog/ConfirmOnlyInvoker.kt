package app.dialog

import fg.a_2

class ConfirmOnlyInvoker(private val dialog: DialogHost) : a_2<Unit> {
    override fun invoke() {
        // Leaves the dialog open; without callbacks, nothing happens at all.
        dialog.callbacks?.onConfirm()
    }
}
