package app.duplicates2;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.storage.DuplicateFileRemover;
import duplicates.DeleteDuplicatesTask;
import scan.DuplicateScanView;

/**
 * The confirmation before the selected copies of a category are deleted, and the summary after.
 */
public final class DeleteDialog {
    public final Context context;
    public final Activity activity;

    public DeleteDialog(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    // category is the delete task's ("Photo", "Video", "Audio", "Document", "Other").
    public final void show(String category, String message, String progressMessage, ArrayList<DuplicateEntry> items, long size, ArrayList groups, DuplicateScanView scanView) {
        new AlertDialog.Builder(activity)
                .setTitle("Delete")
                .setMessage(message)
                .setPositiveButton("Delete", (dialog, which) -> new DeleteDuplicatesTask(category, context, activity, scanView, progressMessage, items, size, groups).execute())
                .setNegativeButton("Cancel", null)
                .show();
    }

    public final void showDialog(String category, String message, String progressMessage, ArrayList<DuplicateEntry> items, long size, ArrayList groups, DuplicateScanView scanView) {
        show(category, message, progressMessage, items, size, groups, scanView);
    }

    // What a delete cleaned: message counts the files, freeSpace tells the space freed.
    public final void show(String category, String message, String freeSpace, DuplicateScanView scanView, int count) {
        DuplicateFileRemover.setFilesCleaned(activity, count);
        scanView.countDuplicates();
        new AlertDialog.Builder(activity)
                .setTitle(message)
                .setMessage(freeSpace)
                .setPositiveButton("OK", null)
                .show();
    }

    public static final class GroupSorter {
        // Orders the files of each group so that the one kept comes first.
        public static void sort(List<DuplicateGroup> groups) {
            for (DuplicateGroup group : groups) {
                Collections.sort(group.files, new ItemComparator());
            }
        }
    }
}
