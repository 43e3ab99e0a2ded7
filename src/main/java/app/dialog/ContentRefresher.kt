package app.dialog

import androidx.compose.runtime.Composer

class ContentRefresher(
    private val dialog: DialogHost, private val changeFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer, changed: Int,
    ) {
        // Restart the content with the lowest change flag set
        DialogHost.RefreshContent(dialog, composer, changeFlags or 1)
    }
}
