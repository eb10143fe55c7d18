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
    @JvmField val itemClick: (Any) -> Unit,
    @JvmField val useDrag: Boolean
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

    abstract fun getActionMenuId(): Int

    abstract fun onActionItemClicked(id: Int)

    abstract fun onPrepareActionMenu(menu: MenuBuilder)

    abstract fun getSelectableItemCount(): Int

    abstract fun getIsItemSelectable(position: Int): Boolean

    abstract fun getItemSelectionKey(position: Int): Int?

    abstract fun getItemKeyPosition(key: Int): Int

    open fun showBottomOptions() {}

    open fun hideBottomOptions() {}

    fun actionItemPressed(id: Int) = onActionItemClicked(id)

    fun prepareActionMode(menu: Menu) {
        if (menu is MenuBuilder) onPrepareActionMenu(menu)
    }

    fun onActionModeCreated() = showBottomOptions()

    fun onActionModeDestroyed() = hideBottomOptions()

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
        if (actionMode == null) {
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
    }
}
