/*
 * Drives MainActivity under Robolectric the way a user would. Construction launches it, and every
 * action (tap, type, back) ends with settle, which pumps the main looper in small rounds and calls
 * follow to turn requested activity starts into live controllers. The activities list works as a
 * stack whose last entry is the foreground activity; follow pushes onto it, pops from it and
 * resumes what lies beneath. lines and tap walk only shown views through visit, reading classic
 * TextViews and Compose semantics nodes alike, so both kinds of UI appear in one list.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ixmeto.android.MainActivity
import app.ixmeto.android.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * The host's side of the app under Robolectric: starts MainActivity as Android would, runs the main thread, follows
 * activity starts, and reads, taps, types and draws what is on screen.
 */
class Screen(intent: Intent) {
    /**
     * The last controller is the foreground activity that activity, lines, tap, type and back act
     * on.
     */
    private val activities = ArrayList<ActivityController<MainActivity>>()
    /** Every activity start the app asked for, in order. */
    val started = ArrayList<Intent>()

    init {
        launch(intent)
    }

    /**
     * Null only when the stack is empty, for example after follow has popped every finished
     * activity.
     */
    val activity: MainActivity? get() = activities.lastOrNull()?.get()

    private fun launch(intent: Intent) {
        // setup runs create, start, resume and makes the activity visible, so the first screen
        // exists before settle pumps its queued work.
        activities.add(Robolectric.buildActivity(MainActivity::class.java, intent).setup())
        settle()
    }

    /** Runs the main thread (and waits for background work it posts) until the screen is quiet. */
    fun settle(millis: Long = 1200) {
        // Wall-clock deadline. The do-while runs at least once even with millis of zero; with the
        // default 1200 there are at most about 48 rounds, because each round sleeps 25 ms of real
        // time.
        val end = System.currentTimeMillis() + millis
        do {
            // idleFor moves the paused looper's clock 50 ms forward, so delayed messages due
            // within that window run too, not only those already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Real sleep gives background threads time to finish and post their results to the
            // main looper before the next round.
            Thread.sleep(25)
            // Following after each round means an activity started mid-settle is set up and then
            // pumped by the remaining rounds.
            follow()
        } while (System.currentTimeMillis() < end)
    }

    // Started activities are recorded; MainActivity is created (on a cleared task when asked).
    private fun follow() {
        while (true) {
            // nextStartedActivity removes one recorded start each time, so the loop drains them
            // all and each intent is recorded exactly once.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            started.add(next)
            // Only starts of MainActivity get a controller; any other intent is just recorded in
            // started.
            if (next.component?.className == MainActivity::class.java.name) {
                if (next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
                    // Activities that are already destroyed are skipped, so each controller is
                    // destroyed at most once.
                    activities.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
                    activities.clear()
                } else {
                    // Without clear-task the new activity stacks on top: the old one is paused and
                    // stopped but kept, so a later finish can bring it back.
                    activities.lastOrNull()?.pause()?.stop()
                }
                activities.add(Robolectric.buildActivity(MainActivity::class.java, next).setup())
            }
        }
        // Pops finished activities off the top; each pop restarts and resumes the one beneath, and
        // the loop repeats if that one is finishing too.
        while (activities.isNotEmpty() && activities.last().get().isFinishing) {
            activities.removeAt(activities.size - 1).pause().stop().destroy()
            activities.lastOrNull()?.restart()?.resume()
        }
    }

    private fun Activity.root(): View = findViewById(android.R.id.content)

    /** Shown views in drawing order; of MainActivity's container only the top screen is shown. */
    private fun visit(view: View, action: (View) -> Unit) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown) return
        action(view)
        if (view is ViewGroup) {
            // Screens pushed into the container stay there as children behind the last one added,
            // which is why only the last child is walked; an empty container falls to the loop,
            // which visits nothing.
            if (view.id == R.id.container && view.childCount > 0) {
                visit(view.getChildAt(view.childCount - 1), action)
            } else {
                for (i in 0 until view.childCount) visit(view.getChildAt(i), action)
            }
        }
    }

    /**
     * Flattens a Compose view's semantics tree depth-first, parents before their children; any
     * other view gives an empty list.
     */
    private fun composeNodes(view: View): List<SemanticsNode> {
        val nodes = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            nodes.add(node)
            node.children.forEach { walk(it) }
        }
        if (view is ViewRootForTest) walk(view.semanticsOwner.rootSemanticsNode)
        return nodes
    }

    /**
     * Null when the node has no Text property; several text parts are joined by spaces, so "Hello"
     * and "World" give "Hello World".
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    /** The visible texts and controls, one a line: "[tap] label" for what can be tapped, "[type] hint: text" for fields. */
    fun lines(): List<String> {
        val lines = ArrayList<String>()
        val top = activity ?: return listOf("(no activity)")
        visit(top.root()) { view ->
            when {
                // Checked before TextView because EditText is itself a TextView; a missing hint
                // leaves the label empty, as in [type] : "abc".
                view is EditText -> lines.add("[type] ${view.hint ?: ""}: \"${view.text}\"")
                view is TextView && view.text.isNotEmpty() ->
                    lines.add((if (view.isClickable) "[tap] " else "") + view.text)
                view is ViewRootForTest -> composeNodes(view).forEach { node ->
                    val text = node.texts()
                    // Nodes without text, such as layout containers, are left out; a node counts
                    // as tappable when it carries an OnClick action.
                    if (!text.isNullOrEmpty()) lines.add((if (node.config.getOrNull(SemanticsActions.OnClick) != null) "[tap] " else "") + text)
                }
            }
        }
        return lines
    }

    /** Taps the first visible view or Compose element showing [label]. */
    fun tap(label: String) {
        val top = activity ?: error("no activity")
        // visit cannot stop early, so done makes every view after the first success a no-op.
        var done = false
        visit(top.root()) { view ->
            if (done) return@visit
            if (view is TextView && view !is EditText && view.isClickable && view.text.toString() == label) {
                // performClick returns false when no click listener ran, so a clickable view
                // without a listener leaves done false and the search goes on.
                done = view.performClick()
            } else if (view is ViewRootForTest) {
                // Compose labels match after trimming and may match any one of a node's text
                // parts, unlike the exact whole-text match for plain views.
                val node = composeNodes(view).firstOrNull { n ->
                    n.config.getOrNull(SemanticsActions.OnClick) != null &&
                        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.trim() == label }
                }
                // done is set whenever a matching node has an OnClick action, whatever Boolean the
                // action returns.
                node?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()?.let { done = true }
            }
        }
        // The message lists the current lines so a wrong label can be seen against what is really
        // shown.
        check(done) { "nothing to tap labelled \"$label\"; on screen: ${lines()}" }
        settle()
    }

    /** Types [text] into the first visible text field. */
    fun type(text: String) {
        var field: EditText? = null
        visit(activity!!.root()) { if (field == null && it is EditText) field = it }
        // Only classic EditText views are searched; setText replaces the whole text and fires the
        // field's text watchers.
        checkNotNull(field) { "no text field" }.setText(text)
        settle()
    }

    /**
     * Presses back through the dispatcher, so fragment callbacks and the fragment back stack react
     * as they would on a device.
     */
    fun back() {
        val top = activity!!
        // Counted before dispatching, since popping a screen lowers the count.
        val screens = top.supportFragmentManager.backStackEntryCount
        top.onBackPressedDispatcher.onBackPressed()
        // With no screen to pop, back finishes an activity started over another one (the task's part).
        if (screens == 0 && activities.size > 1 && !top.isFinishing) top.finish()
        settle()
    }

    fun savePng(file: File) {
        val view = activity!!.window.decorView
        // createBitmap throws for a zero width or height, so the decor view must already be laid
        // out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // parentFile is null for a bare file name, in which case the file goes to the working
        // directory.
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
