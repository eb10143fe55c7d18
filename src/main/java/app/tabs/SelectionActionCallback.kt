/*
 * Drives a contextual action mode over a selection held by an ActivityHolder. Creating the mode
 * inflates a custom title view and the host's action menu. Item clicks and menu preparation go
 * straight to the host. Destroying the mode unselects each selected item still found, then resets
 * the host's keys, title, mode reference and last position. isActive is true from a successful
 * create until destroy.
 */
package app.tabs

import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.view.ActionMode
import interfaces.ActionModeCallback
import sas.gallery.R

class SelectionActionCallback(
    private val selectionHost: ActivityHolder
) : ActionModeCallback() {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        with(selectionHost) {
            // A menu id of 0 means the host has no action menu: the mode is accepted, but nothing
            // is set up and isActive keeps its value.
            if (getActionMenuId() == 0) {
                return true
            }
            this@SelectionActionCallback.isActive = true
            actionMode = mode
            titleView = layoutInflater.inflate(R.layout.actionbar_title, null) as TextView
            titleView?.apply {
                layoutParams = ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT)
            }
            actionMode!!.setCustomView(titleView)
            activity.getMenuInflater().inflate(getActionMenuId(), menu)
            onActionModeCreated()
        }
        return true
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return true.apply {
            selectionHost.actionItemPressed(item.itemId)
        }
    }

    override fun onPrepareActionMode(actionMode: ActionMode, menu: Menu): Boolean {
        selectionHost.prepareActionMode(menu)
        return true
    }

    override fun onDestroyActionMode(actionMode: ActionMode) {
        with(selectionHost) {
            this@SelectionActionCallback.isActive = false
            // Iterates a copy, so selectedKeys can change during the loop without disturbing it; a
            // key whose position lookup gives -1 is skipped.
            selectedKeys.clone().let { it as HashSet<Int> }.forEach {
                val selectedPosition = getItemKeyPosition(it)
                if (selectedPosition != -1) {
                    toggleItemSelection(selectedPosition, false, false)
                }
            }
            updateTitle()
            selectedKeys.clear()
            titleView?.text = ""
            this.actionMode = null
            // -1 stands for no last selected position.
            lastSelectedPosition = -1
            onActionModeDestroyed()
        }
    }
}
