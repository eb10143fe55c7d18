/*
 * Saves the grid size chosen in a GridSizeDialog when its confirm button is pressed, then closes
 * the dialog and runs the owner's onConfirm. The size is read from an IntRef that is shared with
 * the radio-group listener that keeps it updated.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import app.helpers.AppConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class GridSizeConfirmListener implements View.OnClickListener {
    public final GridSizeDialog owner;
    public final Ref.IntRef gridSize;
    public final Dialog dialog;

    public GridSizeConfirmListener(GridSizeDialog owner, Ref.IntRef gridSize, Dialog dialog) {
        this.owner = owner;
        this.gridSize = gridSize;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.gridSize, "$gridSize");
        Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
        // The compact flag picks the preference key, so compact and normal grid sizes are stored
        // apart.
        if (this.owner.compact) {
            AppConfig appConfig = this.owner.settings;
            // apply writes to disk asynchronously, but later reads through the same
            // SharedPreferences already see the new value.
            appConfig.prefs.edit().putInt(appConfig.getCompactKey(), this.gridSize.element).apply();
        } else {
            AppConfig appConfig = this.owner.settings;
            appConfig.prefs.edit().putInt(appConfig.getGridKey(), this.gridSize.element).apply();
        }
        // The dialog closes before onConfirm runs.
        this.dialog.dismiss();
        this.owner.onConfirm.invoke();
    }
}
