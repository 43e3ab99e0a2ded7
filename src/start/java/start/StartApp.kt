/*
 * Runs the app once as a JUnit test and prints what each step leaves on screen. start silences
 * both standard streams, parses the steps, applies pref and extra steps to shared preferences and
 * the launch intent, signs in for each login step, then builds a Screen and plays tap, type and
 * back steps in order. Output goes through the stream saved at construction, and restore puts both
 * original streams back after the test.
 */
package start

import android.content.Context
import android.content.Intent
import app.ixmeto.android.MainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.OutputStream
import java.io.PrintStream

/**
 * The start command: the app under Robolectric with the local server. Steps from -Dstart.args, separated by ';':
 * login:EMAIL:PASSWORD (admin sign-in before the start), pref:KEY=VALUE (stored before the start),
 * extra:KEY=VALUE (launch extra), tap:LABEL, type:TEXT, back.
 * Prints the screen after the start and after each step; saves the last one as a PNG (-Dstart.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    // The screens go to the console; the libraries' own log lines are dropped.
    private val out = System.out
    /**
     * Both fields are captured when the test object is built, before start replaces the global
     * streams, so show still reaches the console.
     */
    private val err = System.err

    @After
    fun restore() {
        System.setOut(out)
        System.setErr(err)
    }

    @Test
    fun start() {
        System.setOut(PrintStream(OutputStream.nullOutputStream()))
        System.setErr(PrintStream(OutputStream.nullOutputStream()))
        // A missing or empty property gives no steps; blank pieces, such as those from "a;;b" or a
        // trailing ';', are dropped.
        val steps = System.getProperty("start.args").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        val app = RuntimeEnvironment.getApplication()
        LocalApp.prepare()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val prefs = app.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
        for (step in steps) {
            // Runs for every step: the text after the first ':' splits at the first '=', and
            // plus("") pads a missing value, so "extra:debug" gives key "debug" and value "". For
            // tap and type the pair is simply unused.
            val (key, value) = step.substringAfter(':').split('=', limit = 2).plus("").take(2)
            when {
                step.startsWith("pref:") -> prefs.putString(key, value)
                step.startsWith("extra:") -> intent.putExtra(key, value)
            }
        }
        // commit writes synchronously, so the stored values are in place before MainActivity reads
        // them at launch.
        prefs.commit()
        steps.filter { it.startsWith("login:") }.forEach {
            // Splits only at the first ':' after the prefix, so "login:me:pw:1" gives email "me"
            // and password "pw:1".
            val (email, password) = it.removePrefix("login:").split(':', limit = 2).plus("").take(2)
            LocalApp.signIn(email, password)
        }
        val screen = Screen(intent)
        show("start", screen)
        for (step in steps) {
            when {
                step.startsWith("tap:") -> screen.tap(step.removePrefix("tap:"))
                step.startsWith("type:") -> screen.type(step.removePrefix("type:"))
                step == "back" -> screen.back()
                // continue skips show for steps already applied before the launch, so only tap,
                // type and back print a screen.
                step.startsWith("pref:") || step.startsWith("extra:") || step.startsWith("login:") -> continue
                else -> error("unknown step \"$step\" (use tap:, type:, back, login:, pref:, extra:)")
            }
            show(step, screen)
        }
        val png = File(System.getProperty("start.png") ?: "target/start/screen.png")
        screen.savePng(png)
        out.println("screen saved to ${png.absolutePath}")
    }

    private fun show(title: String, screen: Screen) {
        out.println("== $title ==")
        screen.lines().forEach { out.println("  $it") }
        // Implicit intents print their action instead of a class name, plus any data URI; clearing
        // afterwards reports each start under the step that caused it.
        screen.started.forEach { out.println("  (started: ${it.component?.shortClassName ?: it.action} ${it.data ?: ""})") }
        screen.started.clear()
    }
}
