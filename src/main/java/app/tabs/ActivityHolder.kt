package app.tabs

import android.app.Dialog
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.helpers.AppConfig
import app.folders.getPrefs
import com.advancehelper.views.MyRecyclerView
import interfaces.RefreshListener

/**
 * Base of the selectable lists: a click opens an item, a long press starts the action mode, and
 * then clicks toggle items; the selection is kept as item keys (see getItemSelectionKey).
 */
abstract class ActivityHolder(
    @JvmField val activity: BaseActivity,
    @JvmField val recyclerView: MyRecyclerView,
    @JvmField val itemClick: (Any) -> Any?,
    /** True for lists that are always selectable: a click selects the item, then reports it. */
    @JvmField val selectOnClick: Boolean
) : RecyclerView.Adapter<ActivityHolder.MediaViewHolder>() {

    @JvmField val resources: Resources = activity.resources
    @JvmField val layoutInflater: LayoutInflater = activity.layoutInflater
    @JvmField val settings: AppConfig = activity.getPrefs()
    @JvmField var selectedKeys = LinkedHashSet<Int>()
    @JvmField var actionMode: ActionMode? = null
    @JvmField var titleView: TextView? = null
    @JvmField var lastSelectedPosition = -1
    @JvmField var isClosed = false
    @JvmField var refreshListener: RefreshListener? = null
    @JvmField var dialog: Dialog? = null

    private val actionModeCallback = SelectionActionCallback(this)

    open val menuResId: Int get() = 0

    open fun getActionMenuId(): Int = menuResId

    open fun onActionItemClicked(id: Int) {}

    open fun onPrepareActionMenu(menu: MenuBuilder) {}

    abstract fun getSelectableItemCount(): Int

    abstract fun getIsItemSelectable(position: Int): Boolean

    abstract fun getItemSelectionKey(position: Int): Int?

    abstract fun getItemKeyPosition(key: Int): Int

    open fun showBottomOptions() {}

    open fun hideBottomOptions() {}

    open fun onActionModeStart() {}

    open fun onActionModeEnd() {}

    open fun actionItemPressed(id: Int) = onActionItemClicked(id)

    open fun prepareActionMode(menu: MenuBuilder) = onPrepareActionMenu(menu)

    fun prepareActionMode(menu: Menu) {
        if (menu is MenuBuilder) prepareActionMode(menu)
    }

    fun onActionModeCreated() {
        onActionModeStart()
        showBottomOptions()
    }

    fun onActionModeDestroyed() {
        onActionModeEnd()
        hideBottomOptions()
    }

    /** The selection under the name the recovery adapter uses. */
    val selectedHashes get() = selectedKeys

    /** Drops selected keys whose items left the list, then counts again. */
    fun refreshSelection() {
        selectedKeys.removeAll { getItemKeyPosition(it) == -1 }
        updateTitle()
    }

    fun finishActionMode() {
        actionMode?.finish()
    }

    /** The shown items changed: they are drawn again. */
    fun notifyChanged() = notifyDataSetChanged()

    /** Ends the action mode after the list was changed from outside (a rename, a reload). */
    fun close() = finishActionMode()

    /** Selects every selectable item, or clears the selection when all are selected already. */
    fun selectAll() {
        if (selectedKeys.size >= getSelectableItemCount()) {
            finishActionMode()
            return
        }
        for (position in 0 until itemCount) {
            toggleItemSelection(position, true, false)
        }
        lastSelectedPosition = -1
        updateTitle()
    }

    fun toggleItemSelection(position: Int, select: Boolean, updateTitle: Boolean = true) {
        if (!getIsItemSelectable(position)) return
        val key = getItemSelectionKey(position) ?: return
        if (select == selectedKeys.contains(key)) return
        if (select) selectedKeys.add(key) else selectedKeys.remove(key)
        notifyItemChanged(position)
        if (updateTitle) updateTitle()
        if (selectedKeys.isEmpty()) finishActionMode()
    }

    /** The title counts the selected items; the menu is prepared again for the new selection. */
    fun updateTitle() {
        val selectableCount = getSelectableItemCount()
        val count = Math.min(selectedKeys.size, selectableCount)
        val text = "$count / $selectableCount"
        if (titleView?.text != text) titleView?.text = text
        actionMode?.invalidate()
    }

    fun getSelectedItemPositions(): ArrayList<Int> =
        selectedKeys.map { getItemKeyPosition(it) }.filter { it != -1 }.toCollection(ArrayList())

    /** Removes the rows at the given positions, the last first, and ends the action mode. */
    fun removeSelectedItems(positions: ArrayList<Int>) {
        positions.sortedDescending().forEach { notifyItemRemoved(it) }
        finishActionMode()
    }

    fun inflateHolder(layoutType: Int, parent: ViewGroup): MediaViewHolder =
        MediaViewHolder(layoutInflater.inflate(layoutType, parent, false))

    fun createViewHolder(layoutType: Int, parent: ViewGroup) = inflateHolder(layoutType, parent)

    fun updateHolder(holder: MediaViewHolder) = setupScroll(holder)

    /** Shows a bound row as selected or not. */
    fun setupScroll(holder: MediaViewHolder) {
        val key = getItemSelectionKey(holder.bindingAdapterPosition)
        holder.itemView.isSelected = key != null && selectedKeys.contains(key)
    }

    fun isSelected(position: Int): Boolean {
        val key = getItemSelectionKey(position) ?: return false
        return selectedKeys.contains(key)
    }

    private fun viewClicked(item: Any, position: Int) {
        if (selectOnClick) {
            toggleItemSelection(position, !isSelected(position))
            itemClick(item)
        } else if (actionMode == null) {
            itemClick(item)
        } else {
            toggleItemSelection(position, !isSelected(position))
            lastSelectedPosition = position
        }
    }

    private fun viewLongClicked(position: Int) {
        if (actionMode == null) {
            activity.startSupportActionMode(actionModeCallback)
        }
        toggleItemSelection(position, true)
        lastSelectedPosition = position
    }

    open inner class MediaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: Any, allowSingleClick: Boolean, allowLongClick: Boolean, callback: (View, Int) -> Unit): View {
            return itemView.apply {
                callback(this, bindingAdapterPosition)
                if (allowSingleClick) {
                    setOnClickListener { viewClicked(item, bindingAdapterPosition) }
                    setOnLongClickListener {
                        if (allowLongClick) viewLongClicked(bindingAdapterPosition) else viewClicked(item, bindingAdapterPosition)
                        true
                    }
                } else {
                    setOnClickListener(null)
                    setOnLongClickListener(null)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun getSelectedItemPositions(holder: ActivityHolder): ArrayList<Int> = holder.getSelectedItemPositions()

        @JvmStatic
        fun getSelectedPositions(holder: ActivityHolder): ArrayList<Int> = holder.getSelectedItemPositions()
    }
}
