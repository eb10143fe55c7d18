/*
 * Keeps a shared IntRef in step with the checked radio button of a grid-size group, mapping the
 * four size buttons to the values 1 through 4.
 */
package app.dialogs;

import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import sas.gallery.R;

public final class GridSizeListener implements RadioGroup.OnCheckedChangeListener {
    public final Ref.IntRef gridSize;

    public GridSizeListener(Ref.IntRef gridSize) {
        this.gridSize = gridSize;
    }

    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(this.gridSize, "$gridSize");
        // Example: checking rbGridSize3 stores 3, which the confirm listener later saves.
        switch (checkedId) {
            case R.id.rbGridSize1:
                this.gridSize.element = 1;
                return;
            case R.id.rbGridSize2:
                this.gridSize.element = 2;
                return;
            case R.id.rbGridSize3:
                this.gridSize.element = 3;
                return;
            case R.id.rbGridSize4:
                this.gridSize.element = 4;
                return;
            // Any other id, including -1 when the selection is cleared, leaves the current size as
            // it is.
            default:
                return;
        }
    }
}
