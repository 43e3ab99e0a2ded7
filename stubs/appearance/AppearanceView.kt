/* Stand-in for the base library's appearance chooser: the labels as choices; choosing one reports the mode at its index. */
package appearance

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.appmysite.baselibrary.appearance.AMSAppearanceView
import theme.Appearance

@Composable
fun AppearanceView(
    view: AMSAppearanceView,
    settings: AppearanceSettings,
    modes: List<Appearance.Mode>,
    labels: List<String>,
    onSelect: (Appearance.Mode) -> Unit
) {
    var selected by remember { mutableStateOf(settings.appearanceMode) }
    val style = TextStyle(color = view.contentTextColor, fontSize = 18.sp)
    Column(Modifier.fillMaxSize().background(view.contentBackgroundColor)) {
        labels.forEachIndexed { index, label ->
            val mode = modes[index]
            Row(Modifier.fillMaxWidth().clickable {
                selected = mode
                settings.appearanceMode = mode
                onSelect(mode)
            }.padding(16.dp)) {
                BasicText(if (mode == selected) "(x)" else "( )", Modifier.padding(end = 8.dp), style = style)
                BasicText(label, style = style)
            }
        }
    }
}
