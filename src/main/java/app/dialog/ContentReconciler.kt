package app.dialog

import androidx.compose.runtime.Composer

class ContentReconciler(
    private val dialog: DialogHost, private val changeFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer, changed: Int,
    ) {
        // Restart the content with the lowest change flag set
        DialogHost.ReconcileContent(dialog, composer, changeFlags or 1)
    }
}
