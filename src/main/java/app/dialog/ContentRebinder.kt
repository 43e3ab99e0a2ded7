package app.dialog

import androidx.compose.runtime.Composer

class ContentRebinder(
    private val dialog: DialogHost, private val changeFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer, changed: Int,
    ) {
        // Restart the content with the lowest change flag set
        DialogHost.RebindContent(dialog, composer, changeFlags or 1)
    }
}
