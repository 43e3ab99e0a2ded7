package app.dialog

import fg.p_2
import s0.j_2

class ContentRefresher(
    private val dialog: DialogHost, private val changeFlags: Int,
) : p_2<j_2, Int, Unit> {
    override fun invoke(
        composer: j_2, changed: Int,
    ) {
        // Restart the content with the lowest change flag set
        DialogHost.RefreshContent(dialog, composer, changeFlags or 1)
    }
}
