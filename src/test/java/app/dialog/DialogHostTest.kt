/*
 * Checks DialogHost's Compose content through its semantics tree: sixteen text fields bound to the
 * host's string states, buttons that confirm while staying open, and buttons that dismiss and then
 * report. open builds a host on a set-up ComponentActivity and records each callback together with
 * whether the dialog was showing at that moment. Every helper goes through nodes, which idles the
 * main looper first, so state changes are recomposed before the tree is read.
 */
package app.dialog

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DialogHostTest {
    private val log = mutableListOf<String>()
    private lateinit var dialog: DialogHost

    @Before
    fun open() {
        dialog = DialogHost(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        dialog.callbacks = object : DialogHost.Callbacks {
            override fun onConfirm() { log += "confirm shown=${dialog.isShowing}" }
            override fun onDismiss() { log += "dismiss shown=${dialog.isShowing}" }
        }
        dialog.show()
        nodes()
    }

    private fun nodes(): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The content view's first child wraps the Compose view as its own first child; the helper
        // depends on exactly this depth.
        val view = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // false asks for the unmerged tree, so each field and button is its own node.
        return (view.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(false)
    }

    /**
     * Fields are the nodes with SetText, in tree order, which the tests pair with the order of
     * states.
     */
    private fun fields() = nodes().filter { SemanticsActions.SetText in it.config }

    /**
     * single fails when no node, or more than one, has this exact first text, so every label used
     * must be unique.
     */
    private fun click(label: String) = nodes().single {
        it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == label
    }.config[SemanticsActions.OnClick].action!!()

    private fun states() = with(dialog) {
        // Listed in on-screen field order, which pairs field i with state i in the tests.
        listOf(address, body, city, code, country, email, hint, label, name, note, phone, query, subject, title, token, zip)
    }

    @Test
    fun typingIntoEachFieldStoresTheTextAsTyped() {
        fields().forEachIndexed { i, f -> f.config[SemanticsActions.SetText].action!!(AnnotatedString(" typed $i ")) }
        // The leading and trailing spaces survive, so a typed value is stored untrimmed.
        assertEquals((0..15).map { " typed $it " }, states().map { it.value })
        fields().forEach { it.config[SemanticsActions.SetText].action!!(AnnotatedString("")) }
        assertEquals(List(16) { "" }, states().map { it.value })
    }

    @Test
    fun confirmInvokersCallOnConfirmAndLeaveTheDialogOpen() {
        click("Confirm")
        click("Apply")
        // Both entries say shown=true, so these buttons call onConfirm without closing the dialog.
        assertEquals(listOf("confirm shown=true", "confirm shown=true"), log)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun dismissActionsDismissThenCallTheirCallback() {
        val callbackOf = mapOf("Accept" to "confirm", "Cancel" to "dismiss", "Close" to "dismiss", "OK" to "confirm",
            "Decline" to "dismiss", "Finish" to "dismiss", "Dismiss" to "dismiss")
        for ((label, callback) in callbackOf) {
            dialog.show()
            log.clear()
            click(label)
            // shown=false in the log proves the dialog was dismissed before the callback ran;
            // Accept and OK dismiss yet report confirm.
            assertEquals(label, listOf("$callback shown=false"), log)
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun dismissIfShownDoesNothingWithoutCallbacks() {
        dialog.callbacks = null
        // With callbacks null, Dismiss leaves the dialog open.
        click("Dismiss")
        assertTrue(dialog.isShowing)
    }

    @Test
    fun stateChangeRecomposesEachPartThroughItsRestarter() {
        val changed = listOf(dialog.address, dialog.country, dialog.name, dialog.zip)
        changed.forEachIndexed { i, state -> state.value = "set $i" }
        val shown = fields().map { it.config[SemanticsProperties.EditableText].text }
        // Indices 0, 4, 8 and 15 are where address, country, name and zip sit in states, so each
        // written state must appear in its own field after recomposition.
        assertEquals(listOf("set 0", "set 1", "set 2", "set 3"), listOf(shown[0], shown[4], shown[8], shown[15]))
    }
}
