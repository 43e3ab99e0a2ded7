package insets

import androidx.core.view.OnApplyWindowInsetsListener
import app.ixmeto.map.LocationHandler
import kotlin.jvm.internal.Ref

/**
 * Publishes the title bar height and bottom inset from the window insets: LocationHandler's rule.
 */
class InsetsListener : OnApplyWindowInsetsListener by LocationHandler(Ref.IntRef())
