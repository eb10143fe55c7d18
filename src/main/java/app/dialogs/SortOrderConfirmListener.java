/*
 * Reads the sort field and direction from a SortByDialog's radio groups and combines them into one
 * int. It stores that value under directory_sort_order or sort_order, depending on the owner's
 * showAll flag, then runs onDone and dismisses the dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;

import app.helpers.AppConfig;
import data.MediaRepository;
import kotlin.jvm.internal.Intrinsics;
import sas.gallery.R;

public final class SortOrderConfirmListener implements View.OnClickListener {
    public final SortByDialog owner;
    public final Dialog dialog;

    public SortOrderConfirmListener(SortByDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        int sortOrder;
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
        int checkedRadioButtonId = ((RadioGroup) this.owner.view.findViewById(R.id.sortingDialogRadioSorting)).getCheckedRadioButtonId();
        // Name maps to 1, size maps to SORT_BY_SIZE, and any other checked id, including -1 when
        // none is checked, maps to SORT_BY_LAST_MODIFIED.
        if (checkedRadioButtonId != R.id.sorting_dialog_radio_name) {
            sortOrder = checkedRadioButtonId != R.id.sorting_dialog_radio_size ? MediaRepository.SORT_BY_LAST_MODIFIED : MediaRepository.SORT_BY_SIZE;
        } else {
            sortOrder = 1;
        }
        if (((RadioGroup) this.owner.view.findViewById(R.id.sortingDialogRadioSortingOrder)).getCheckedRadioButtonId() == R.id.sorting_dialog_radio_descending) {
            // Descending is ORed into the same int, so name ascending stores 1 and name descending
            // stores 1 | SORT_DESCENDING.
            sortOrder |= MediaRepository.SORT_DESCENDING;
        }
        AppConfig appSettings = this.owner.prefs;
        // The two keys keep the directory sort separate from the media sort.
        if (this.owner.showAll) {
            appSettings.prefs.edit().putInt("directory_sort_order", sortOrder).apply();
        } else {
            appSettings.prefs.edit().putInt("sort_order", sortOrder).apply();
        }
        // onDone runs before the dialog is dismissed.
        this.owner.onDone.invoke();
        this.dialog.dismiss();
    }
}
