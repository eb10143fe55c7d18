/*
 * Runs one of several unrelated UI tasks, chosen by the integer kind, against a target object with
 * a payload, so one Runnable class can be posted for each. Each branch casts target and payload to
 * the types it expects, so a kind paired with the wrong objects fails with ClassCastException.
 * Kind 1 adds a GPS coordinates property, kind 3 fills a file picker dialog from a loaded item
 * list, and every kind above 3 updates a VaultFragment's fake vault screen.
 */
package app.gallery.tasks

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialogs.FilePickerDialog
import app.dialogs.FilePickerItemListener
import app.dialogs.FilePickerLayoutCallback
import app.dialogs.FilePickerScrollCallback
import app.folders.getPrefs
import app.gallery.directories.VaultFragment
import app.tabs.FilePickerAdapter
import com.advancehelper.views.Breadcrumbs
import com.advancehelper.views.FastScroller
import com.advancehelper.views.MyRecyclerView
import utils.ViewHelper
import kotlin.jvm.internal.Ref
import sas.gallery.models.FileDirItem
import properties.GpsInfoHost
import sas.gallery.R
import sas.gallery.activity.MainActivity
import sas.gallery.activity.onFakeVaultEmpty
import sas.gallery.activity.refreshMenu

// Shared runnable; [kind] selects which task runs on [target] with [payload].
class DispatchRunnable2(
    @JvmField val target: Any,
    @JvmField val kind: Int,
    @JvmField val payload: Any
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {

                val holder = target as QueryHolder
                val sql = payload as String
                throw NullPointerException()
            }

            1 -> {

                // The first two floats become the text, e.g. [12.5, 77.25] gives "12.5, 77.25"; an
                // array shorter than two throws ArrayIndexOutOfBoundsException.
                val host = target as GpsInfoHost
                val latLon = payload as FloatArray
                host.addProperty(
                    R.string.gps_coordinates,
                    0,
                    "${latLon[0]}, ${latLon[1]}"
                )
            }

            2 -> {

                com.applovin.exoplayer2.m.VideoRendererEventListener.EventDispatcher.h(
                    target as com.applovin.exoplayer2.m.VideoRendererEventListener.EventDispatcher,
                    payload as com.applovin.exoplayer2.m.VideoSize
                )
            }

            3 -> {
                val dialog = target as FilePickerDialog
                val list = payload as List<FileDirItem>

                val listOfFiles = list as ArrayList<FileDirItem>
                val hasDirectory = listOfFiles.any { it.isDirectory }

                // The list is shown when it holds a directory, or the dialog is loading, picks
                // files or allows multiple selection; otherwise, e.g. an empty folder or one with
                // only files while picking folders, the current folder is accepted at once through
                // onDoneClicked.
                if (hasDirectory || dialog.isLoading || dialog.pickFiles || dialog.multiSelect) {
                    // Captured by the fast scroller callback, so it is held in a shared reference
                    val sortedItems = Ref.ObjectRef<List<FileDirItem>>()
                    // Directories sort before files, then by lowercase name: [b.txt, Docs, apps]
                    // becomes [apps, Docs, b.txt].
                    sortedItems.element = listOfFiles.sortedWith(compareBy({ !it.isDirectory }, { it.name.lowercase() }))
                    val directories = ArrayList<FileDirItem>()
                    for (item in sortedItems.element) {
                        // Files pass only when pickFiles is set, so with it off the example keeps
                        // [apps, Docs].
                        if (item.isDirectory || dialog.pickFiles) {
                            directories.add(item)
                        }
                    }
                    // Only directories stay, files too when files are picked, so the scroller
                    // callback reads the same list the adapter shows.
                    sortedItems.element = directories

                    val view = dialog.dialogView
                    val adapter = FilePickerAdapter(
                        dialog.activity,
                        directories,
                        view.findViewById<MyRecyclerView>(R.id.filepicker_list),
                        FilePickerItemListener(dialog)
                    )
                    val layoutManager = view.findViewById<MyRecyclerView>(R.id.filepicker_list).layoutManager as LinearLayoutManager
                    val scrollStates = dialog.scrollStates
                    // The scroll position is saved under the path shown before this load
                    // (filterText without a trailing slash), and it is taken before the new
                    // adapter replaces the rows it describes.
                    scrollStates[dialog.filterText.trimEnd('/')] = layoutManager.onSaveInstanceState()
                    view.findViewById<MyRecyclerView>(R.id.filepicker_list).setAdapter(adapter)
                    view.findViewById<LinearLayout>(R.id.ll_progress).setVisibility(View.GONE)
                    view.findViewById<Breadcrumbs>(R.id.filepicker_breadcrumbs).setBreadcrumb(dialog.currentPath)

                    view.findViewById<FastScroller>(R.id.filepicker_fastscroller).setViews(
                        view.findViewById<MyRecyclerView>(R.id.filepicker_list),
                        null,
                        FilePickerScrollCallback(view, sortedItems, dialog)
                    )

                    view.findViewById<MyRecyclerView>(R.id.filepicker_list).scheduleLayoutAnimation()
                    // Restores the position saved under the new path, so going back to a visited
                    // folder returns to where it was scrolled; "/storage/" and "/storage" share
                    // one key.
                    layoutManager.onRestoreInstanceState(scrollStates[dialog.currentPath.trimEnd('/')])

                    ViewHelper.onGlobalLayout(view.findViewById<MyRecyclerView>(R.id.filepicker_list), FilePickerLayoutCallback(view))

                    dialog.isLoading = false
                    // filterText now holds the shown path, so the next load saves this folder's
                    // scroll state under it.
                    dialog.filterText = dialog.currentPath
                } else {
                    dialog.onDoneClicked()
                }

            }

            else -> {
                // Any kind other than 0 to 3 lands here and expects a VaultFragment with a list of
                // fake vault items.
                val fragment = target as VaultFragment
                val list = payload as ArrayList<*>

                val fakeVaultRl = fragment.findCachedViewById(R.id.rlAddHiddenPhotoVideoFakeVault) as RelativeLayout
                // The add panel and the grid are shown exclusively: the panel when the list is
                // empty, the grid otherwise.
                ViewHelper.beVisibleIf(
                    fakeVaultRl,
                    list.isEmpty()
                )
                val fakeVaultGrid = fragment.findCachedViewById(R.id.fakeVaultDir_grid) as MyRecyclerView
                ViewHelper.beVisibleIf(
                    fakeVaultGrid, !list.isEmpty()
                )
                if (list.isEmpty()) {
                    // An empty list resets the stored fake vault count to 0, then MainActivity,
                    // when it hosts the fragment, is told the vault is empty and refreshes its
                    // menu.
                    fragment.requireContext().getPrefs().setFakeVaultCount(0)
                    if (fragment.requireActivity() is MainActivity) {
                        (fragment.requireActivity() as MainActivity).onFakeVaultEmpty()
                    }
                    if (fragment.requireActivity() is MainActivity) {
                        (fragment.requireActivity() as MainActivity).refreshMenu()
                    }
                }

            }
        }
    }
}
