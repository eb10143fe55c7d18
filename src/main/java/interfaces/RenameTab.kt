package interfaces

import app.base.BaseActivity

/** A tab of the bulk-rename dialog (the root view of its layout). */
interface RenameTab {
    fun initTab(activity: BaseActivity, paths: ArrayList<String>?)

    /** Renames the files as the tab says; the callback gets true once they are done. */
    fun dialogConfirmed(callback: (Boolean) -> Unit)
}
