/*
 * Holds the anchor rectangle and the optional copy, paste, cut and select-all callbacks that drive
 * a text-selection menu. A menu item is shown for each non-null callback. onCreateMenu adds the
 * items, updateMenuItem adds or removes them on later prepares, and handleItemClick dispatches
 * clicks by item id. Item ids are the constants minus one, so every lookup subtracts one.
 */
package app.actionmode

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.compose.ui.geometry.Rect

class ActionModeState(val onDestroy: (() -> Unit)?) {

    /**
     * A Compose Rect in float pixels, which ActionModeCallback truncates to ints. It stays Zero
     * until set.
     */
    var contentRect: Rect = Rect.Zero
    var copyAction: (() -> Unit)? = null
    var pasteAction: (() -> Unit)? = null
    var cutAction: (() -> Unit)? = null
    var selectAllAction: (() -> Unit)? = null

    fun onCreateMenu(mode: ActionMode?, menu: Menu?) {
        // Both arguments must be non-null; otherwise require throws IllegalArgumentException with
        // the given message.
        require(menu != null) {
            "onCreateActionMode requires a non-null menu"
        }
        require(mode != null) {
            "onCreateActionMode requires a non-null mode"
        }

        if (copyAction != null) {
            addMenuItem(menu, CopyId)
        }

        if (pasteAction != null) {
            addMenuItem(menu, PasteId)
        }

        if (cutAction != null) {
            addMenuItem(menu, CutId)
        }
        if (selectAllAction != null) {
            addMenuItem(menu, SelectAllId)
        }
    }


    /**
     * Returns TRUE if the event was handled, FALSE otherwise.
     */
    fun handleItemClick(mode: ActionMode?, item: MenuItem?): Boolean {
        // These ids are zero-based to match the itemId set in addMenuItem: Copy is 0, Paste 1, Cut
        // 2 and Select all 3. A matching item whose callback is null still counts as handled.
        when (item!!.itemId) {
            CopyId - 1 -> copyAction?.invoke()
            PasteId - 1 -> pasteAction?.invoke()
            CutId - 1 -> cutAction?.invoke()
            SelectAllId - 1 -> selectAllAction?.invoke()
            else -> return false
        }
        // A handled click ends the action mode, and the platform then calls onDestroyActionMode,
        // which runs onDestroy.
        mode?.finish()
        return true
    }



    companion object {
        const val CopyId = 1
        const val PasteId = 2
        const val CutId = 3
        const val SelectAllId = 4

        fun addMenuItem(menu: Menu, id: Int) {
            // Any id outside 1 to 4 throws.
            val titleId = when (id) {
                CopyId -> android.R.string.copy
                PasteId -> android.R.string.paste
                CutId -> android.R.string.cut
                SelectAllId -> android.R.string.selectAll
                else -> throw NoWhenBranchMatchedException()
            }

            // Menu item ids and orders are zero-based
            menu.add(
                /* groupId = */ 0,
                /* itemId = */ id - 1,
                /* order = */ id - 1,
                /* titleRes = */ titleId
            ).apply {
                // The item sits on the bar when there is room and moves to the overflow menu
                // otherwise.
                setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            }
        }
        fun updateMenuItem(
            menu: Menu,
            id: Int,
            action: (() -> Unit)?
        ) {
            // Add the menu item if not already added.
            if (action != null && menu.findItem(id - 1) == null) {
                addMenuItem(menu, id)
                // Remove the menu item if it has previously been added.
            } else if (action == null && menu.findItem(id - 1) != null) {
                menu.removeItem(id - 1)
            }
        }
    }

}
