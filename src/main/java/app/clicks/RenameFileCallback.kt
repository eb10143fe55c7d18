package app.clicks

import com.advancehelper.views.RenameSimpleTab
import kotlin.jvm.internal.Ref

/**
 * Counts the renames of a bulk rename down (the counter is shared by all of them); at zero the tab
 * takes clicks again and onComplete gets true.
 */
class RenameFileCallback(
    private val counter: Ref.IntRef,
    private val onComplete: (Boolean) -> Unit,
    private val tab: RenameSimpleTab
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        counter.element--
        if (counter.element == 0) {
            tab.setIgnoreClicks(false)
            onComplete(true)
        }
    }
}
