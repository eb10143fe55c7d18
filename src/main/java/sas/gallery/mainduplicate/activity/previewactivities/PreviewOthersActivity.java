/*
 * Shows the name, type, size, modified time and path of one duplicate entry taken from the
 * launching Intent. setupViews reads the entry and fills the text views. setupListeners hands the
 * icon to ClickActionListener and the back button to onClick, and onClick drops taps that follow
 * the last recorded tap too closely.
 */
package sas.gallery.mainduplicate.activity.previewactivities;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.duplicates2.DuplicateEntry;
import app.gallery.callbacks.BaseProgressActivity;
import app.gallery.callbacks.ClickActionListener;
import app.startup.WorkDatabaseUtils;
import cache.DuplicateCache;
import sas.gallery.R;
import sas.gallery.mainduplicate.custom.AutoScrollableTextView;

/**
 * Details of one file of an other-type duplicate group (extra "otherFiles"); its icon opens the file
 * in another app (ClickActionListener).
 */
public final class PreviewOthersActivity extends BaseProgressActivity {
    public DuplicateEntry file;
    public String filePath;

    @Override
    public void onCreate(Bundle bundle) {
        // Called before super.onCreate so the screen opens with a fade instead of the default
        // transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        super.onCreate(bundle);
        setContentView(R.layout.activity_preview_others);
    }

    @Override
    public void setupViews() {
        // The Intent must carry a DuplicateEntry under otherFiles; its path feeds the name, type
        // and path fields.
        file = (DuplicateEntry) getIntent().getSerializableExtra("otherFiles");
        filePath = file.filePath;
        ((TextView) findViewById(R.id.fileName)).setText(DuplicateCache.getFileName(filePath));
        ((TextView) findViewById(R.id.fileType)).setText(DuplicateCache.getFileType(filePath));
        ((TextView) findViewById(R.id.fileSize)).setText(WorkDatabaseUtils.formatByteSize(file.size));
        ((TextView) findViewById(R.id.modifiedDate)).setText(new SimpleDateFormat("MMM dd,yyyy HH:mm:ss ").format(new Date(file.lastModified)));
        ((AutoScrollableTextView) findViewById(R.id.path)).setText(filePath);
    }

    @Override
    public void setupListeners() {
        findViewById(R.id.zoomableImageView).setOnClickListener(new ClickActionListener(this, 1));
        findViewById(R.id.ivBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // lastClickTime is a static field of WorkDatabaseUtils, so a tap within one second of any
        // tap that updated it is dropped, whichever screen that was on.
        if (SystemClock.elapsedRealtime() - WorkDatabaseUtils.lastClickTime < 1000) {
            return;
        }
        WorkDatabaseUtils.lastClickTime = SystemClock.elapsedRealtime();
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
