/*
 * Kotlin composables that the Java DialogHost calls directly with its Composer. DialogContent
 * stacks the four parts in one scrollable, padded column, while DialogField draws a label above a
 * text field and DialogButton draws a clickable label.
 */
package app.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Leaf composables for DialogHost's parts, which Java calls with their Composer.
@Composable
fun DialogContent(dialog: DialogHost) {
    // The scroll state is remembered, so the offset survives recomposition, and scrolling keeps
    // all sixteen fields reachable on a short screen.
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        // currentComposer passes this composition's Composer to the Java methods, and the order of
        // these four calls fixes the order on screen.
        DialogHost.RebindContent(dialog, currentComposer, 0)
        DialogHost.RecomposeContent(dialog, currentComposer, 0)
        DialogHost.ReconcileContent(dialog, currentComposer, 0)
        DialogHost.RefreshContent(dialog, currentComposer, 0)
    }
}

@Composable
fun DialogField(label: String, value: String, onValueChange: (String) -> Unit) {
    BasicText(label)
    // The field holds no state of its own: it shows value and changes only once onValueChange
    // stores a new value that returns on recomposition.
    BasicTextField(value, onValueChange)
}

@Composable
fun DialogButton(label: String, onClick: () -> Unit) {
    BasicText(label, Modifier.clickable(onClick = onClick).padding(8.dp))
}
