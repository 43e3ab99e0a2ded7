/*
 * Checks ActionModeCallback against an ActionModeState. Menu items exist only for actions that are
 * set, prepare rebuilds the menu to match the state, a click runs its action and finishes the
 * mode, destroy calls the state's callback, and the content rect is copied with fractions dropped.
 * Mode is a minimal ActionMode that only counts finish calls, while RoboMenu is a real menu that
 * the callback fills.
 */
package app.actionmode

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenu

@RunWith(RobolectricTestRunner::class)
class ActionModeCallbackTest {
    /**
     * Every member but finish is a no-op; counting finish calls lets a test see that an unknown
     * item leaves the mode open.
     */
    private class Mode : ActionMode() {
        var finished = 0
        override fun finish() { finished++ }
        override fun setTitle(title: CharSequence?) {}
        override fun setTitle(resId: Int) {}
        override fun setSubtitle(subtitle: CharSequence?) {}
        override fun setSubtitle(resId: Int) {}
        override fun setCustomView(view: View?) {}
        override fun invalidate() {}
        override fun getMenu(): Menu? = null
        override fun getTitle(): CharSequence? = null
        override fun getSubtitle(): CharSequence? = null
        override fun getCustomView(): View? = null
        override fun getMenuInflater(): MenuInflater? = null
    }

    private val menu = RoboMenu(RuntimeEnvironment.getApplication())

    @Test
    fun menuHoldsOnlySetActionsAndPrepareKeepsItInStep() {
        val state = ActionModeState(null)
        state.copyAction = {}
        state.selectAllAction = {}
        val callback = ActionModeCallback(state)
        val mode = Mode()

        assertTrue(callback.onCreateActionMode(mode, menu))
        // Two items, because only copy and select-all were set.
        assertEquals(2, menu.size())
        // Item ids in the menu are the state's ids minus one, which is why every lookup subtracts
        // one.
        assertNotNull(menu.findItem(ActionModeState.CopyId - 1))
        assertNull(menu.findItem(ActionModeState.PasteId - 1))

        state.copyAction = null
        state.pasteAction = {}
        assertTrue(callback.onPrepareActionMode(mode, menu))
        // A second prepare still leaves two items, so prepare replaces the items rather than
        // adding them again.
        assertTrue(callback.onPrepareActionMode(mode, menu))
        assertNull(menu.findItem(ActionModeState.CopyId - 1))
        assertNotNull(menu.findItem(ActionModeState.PasteId - 1))
        assertEquals(2, menu.size())
        // A null mode makes prepare report false.
        assertFalse(callback.onPrepareActionMode(null, menu))
    }

    @Test
    fun clickRunsTheActionAndFinishesTheMode() {
        var cut = 0
        var destroyed = false
        val state = ActionModeState { destroyed = true }
        state.cutAction = { cut++ }
        val callback = ActionModeCallback(state)
        val mode = Mode()
        callback.onCreateActionMode(mode, menu)

        assertTrue(callback.onActionItemClicked(mode, menu.findItem(ActionModeState.CutId - 1)))
        assertEquals(1, cut)
        assertEquals(1, mode.finished)
        // An id the callback does not know returns false and leaves finished at 1.
        assertFalse(callback.onActionItemClicked(mode, menu.add(0, 42, 0, "other")))
        assertEquals(1, mode.finished)

        callback.onDestroyActionMode(mode)
        assertTrue(destroyed)
        // A state built with a null destroy callback must survive destroy without throwing.
        ActionModeCallback(ActionModeState(null)).onDestroyActionMode(mode)
    }

    @Test
    fun contentRectIsTruncated() {
        val state = ActionModeState(null)
        state.contentRect = androidx.compose.ui.geometry.Rect(10.9f, 2.2f, 30.5f, -4.7f)
        val rect = Rect()
        ActionModeCallback(state).onGetContentRect(Mode(), null, rect)
        // Truncation goes toward zero, so -4.7 becomes -4 rather than -5, and 30.5 becomes 30.
        assertEquals(Rect(10, 2, 30, -4), rect)
    }
}
