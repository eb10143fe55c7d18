package interfaces

import androidx.appcompat.view.ActionMode

/** The action-mode callback of a selectable list; isActive is true while the mode is shown. */
abstract class ActionModeCallback : ActionMode.Callback {
    var isActive = false
}
