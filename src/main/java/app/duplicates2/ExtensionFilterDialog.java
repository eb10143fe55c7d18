package app.duplicates2;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.Arrays;
import java.util.HashMap;

import app.storage.DuplicateFileRemover;

/**
 * The extension filter of a duplicate category screen.
 */
public final class ExtensionFilterDialog {
    /**
     * Lists the extensions the scan found (choices) to tick. Apply keeps the ticks in choices, puts
     * the ticked extensions in the screen's filter (none ticked shows every group), sets the
     * screen's after-filter preference, so that the groups shown are selected again, and reloads.
     */
    public static void show(Activity activity, HashMap<String, Boolean> choices, HashMap<String, Boolean> filter, String afterFilterPref, Runnable reload) {
        String[] extensions = choices.keySet().toArray(new String[0]);
        Arrays.sort(extensions);
        boolean[] ticked = new boolean[extensions.length];
        for (int i = 0; i < extensions.length; i++) {
            ticked[i] = Boolean.TRUE.equals(choices.get(extensions[i]));
        }
        new AlertDialog.Builder(activity)
                .setTitle("Filter")
                .setMultiChoiceItems(extensions, ticked, (dialog, which, checked) -> ticked[which] = checked)
                .setPositiveButton("Apply", (dialog, which) -> {
                    filter.clear();
                    for (int i = 0; i < extensions.length; i++) {
                        choices.put(extensions[i], ticked[i]);
                        if (ticked[i]) {
                            filter.put(extensions[i], Boolean.TRUE);
                        }
                    }
                    DuplicateFileRemover.getPrefs(activity).edit().putBoolean(afterFilterPref, true).apply();
                    reload.run();
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
