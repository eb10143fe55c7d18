/*
 * Waits for all-files access, runs a FileScanTask for checkType and relays its progress into two
 * text views, then opens the matching duplicate screen. If access is missing, a dialog asks for
 * it, and onResume starts the scan once openedSettings is set and access has been granted.
 */
package sas.gallery.mainduplicate.activity.scanningactivities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.gallery.callbacks.BaseProgressActivity;
import app.gallery.callbacks.DialogActionListener;
import app.gallery.callbacks.FinishDialogListener;
import app.storage.DuplicateFileRemover;
import duplicates.FileScanTask;
import listener.ScanListener;
import sas.gallery.R;
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateAudiosActivity;
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateDocumentsActivity;
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateImageActivity;
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateOthersActivity;
import sas.gallery.mainduplicate.activity.duplicateactivities.DuplicateVideosActivity;

/**
 * Scans the storage for copies of the type in the extra "IsCheckType" ("Image", "Video", "Audio",
 * "Document" or "Other") and then opens that type's screen. Back or Stop stops the scan.
 */
public final class ScanningActivity extends BaseProgressActivity implements ScanListener {
    // Set while the app's settings are open for the storage permission.
    public boolean openedSettings;
    public String checkType;
    public FileScanTask scanTask;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scanning);
    }

    @Override
    public void setupViews() {
        checkType = getIntent().getStringExtra("IsCheckType");
        // With access granted the scan starts at once; otherwise only the dialog shows and the
        // scan waits for onResume.
        if (isAllFilesAccessGranted()) {
            startScan();
        } else {
            // Not cancelable, so the dialog closes only through Settings or Cancel.
            new AlertDialog.Builder(this)
                    .setTitle("Permissions Required")
                    .setMessage("Allow access to all files to find duplicate files.")
                    .setCancelable(false)
                    .setPositiveButton("Settings", new DialogActionListener(this, 4))
                    .setNegativeButton("Cancel", new FinishDialogListener(this, 1))
                    .show();
        }
    }

    @Override
    public void setupListeners() {
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.btn_stop).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The back icon and the Stop button both land here and act like the system back key.
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // openedSettings keeps ordinary resumes, including the first one after onCreate, from
        // starting a scan; clearing it before startScan stops a later resume from starting a
        // second one.
        if (openedSettings && isAllFilesAccessGranted()) {
            openedSettings = false;
            startScan();
        }
    }

    @Override
    public void onBackPressed() {
        // The stop flag is set before the default back handling finishes the screen.
        DuplicateFileRemover.setScanningStopped(this, true);
        super.onBackPressed();
    }

    public final void startScan() {
        // Each call makes a new task and drops the reference to any earlier one.
        scanTask = new FileScanTask(this, this, checkType);
        scanTask.execute();
    }

    /**
     * progress[0] goes to the status text and progress[1] to the count text, so the array needs at
     * least two entries.
     */
    @Override
    public void onProgress(String[] progress) {
        // The scan also reports from its worker thread.
        runOnUiThread(() -> {
            ((TextView) findViewById(R.id.tv_scan_status)).setText(progress[0]);
            ((TextView) findViewById(R.id.tv_scan_count)).setText(progress[1]);
        });
    }

    @Override
    public void onScanFinished() {
        Class<? extends Activity> screen;
        // The String switch compares with equals; any value other than the four listed, including
        // Other, opens DuplicateOthersActivity.
        switch (checkType) {
            case "Image":
                screen = DuplicateImageActivity.class;
                break;
            case "Video":
                screen = DuplicateVideosActivity.class;
                break;
            case "Audio":
                screen = DuplicateAudiosActivity.class;
                break;
            case "Document":
                screen = DuplicateDocumentsActivity.class;
                break;
            default:
                screen = DuplicateOthersActivity.class;
                break;
        }
        startActivity(new Intent(this, screen));
        // Finishing keeps this screen out of the back stack behind the result screen.
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
