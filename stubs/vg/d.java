// Stand-in for the premium helper's rate dialog (com.zipoapps premium helper, not served): its Rate button
// (app.clicks.TabClickListener case 2) opens the app's page in the store, Later closes it.
package vg;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.clicks.TabClickListener;

public final class d extends DialogFragment {
    /** The dialog's arguments ("rate_source"). */
    public Bundle i;
    /** Set once Rate was chosen. */
    public boolean q0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        i = getArguments();
        return new AlertDialog.Builder(requireActivity())
                .setTitle("Rate us")
                .setPositiveButton("Rate", null)
                .setNegativeButton("Later", null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((AlertDialog) requireDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new TabClickListener(this, 2));
    }

    public FragmentActivity S() {
        return requireActivity();
    }

    /** Tells the helper how the dialog ended; the stand-in keeps no record of it. */
    public void t0(int result, String source) {
    }

    public void n0() {
        dismiss();
    }
}
