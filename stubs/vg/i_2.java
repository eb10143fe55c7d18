// Stand-in for the premium helper's second rate dialog (com.zipoapps premium helper, not served): a dialog whose
// close button (app.clicks.ViewClickListener kind 3) dismisses it.
package vg;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.clicks.ViewClickListener;

public final class i_2 extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireActivity()).setTitle("Rate us").setNegativeButton("Close", null).create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ViewClickListener(this, 3)));
        return dialog;
    }
}
