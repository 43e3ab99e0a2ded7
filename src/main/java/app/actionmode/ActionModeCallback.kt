/*
 * Connects the platform's floating text-selection toolbar to an ActionModeState. The callback
 * gives the toolbar its anchor rectangle, builds and refreshes the menu from the callbacks the
 * state holds, forwards item clicks, and reports when the mode ends. Each callback reads the state
 * at the moment it runs, so the state must be filled in before the mode starts or is invalidated.
 */
package app.actionmode

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

class ActionModeCallback(
    val helper: ActionModeState
) : ActionMode.Callback2() {
    override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
        val rect = helper.contentRect
        // Float edges are truncated toward zero, so a left edge of 10.7 becomes 10.
        outRect?.set(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        helper.onCreateMenu(mode, menu)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        if (mode == null || menu == null) {
            // Returning false tells the platform the menu was not updated.
            return false
        }
        ActionModeState.updateMenuItem(menu, ActionModeState.CopyId, helper.copyAction)
        ActionModeState.updateMenuItem(menu, ActionModeState.PasteId, helper.pasteAction)
        ActionModeState.updateMenuItem(menu, ActionModeState.CutId, helper.cutAction)
        ActionModeState.updateMenuItem(menu, ActionModeState.SelectAllId, helper.selectAllAction)
        return true
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return helper.handleItemClick(mode, item)
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        helper.onDestroy?.invoke()
    }
}
