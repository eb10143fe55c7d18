/*
 * Shows the details of a document entry passed under "documentFile": name, type, formatted size,
 * modification time and path, with no resolution row. setupViews reads the entry and fills views
 * found through the memoising findCachedView. setupListeners gives the preview image a
 * MultiActionClickListener and the backpress_audio icon this activity's onClick. Clicks are
 * checked against a timestamp shared across screens, so one accepted anywhere blocks the others
 * for a second.
 */
package sas.gallery.mainduplicate.activity.previewactivities;

import app.startup.WorkDatabaseUtils;

import app.gallery.callbacks.BaseProgressActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialogs.MultiActionClickListener;

import locale.LocaleHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;

import cache.DuplicateCache;

import app.duplicates2.DuplicateEntry;

import sas.gallery.R;
import sas.gallery.mainduplicate.custom.AutoScrollableTextView;

public final class PreviewDocumentActivity extends BaseProgressActivity {

    /**
     * Raw map from boxed view id to View, filled lazily by findCachedView and kept for the
     * activity's lifetime.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap<>();
    public DuplicateEntry file;
    public String fileName;

    public String fileType;
    public String fileSize;

    public String modifiedDate;

    public String path;

    @Override
    public final void setupListeners() {
        ((ImageView)this.findCachedView(R.id.zoomableImageView)).setOnClickListener(new MultiActionClickListener(this, 1));
        ((ImageView)this.findCachedView(R.id.backpress_audio)).setOnClickListener(this);

    }

    @Override
    public final void setupViews() {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without this extra, file stays null and reading file.filePath on the next line
            // throws NullPointerException.
            file = (DuplicateEntry) extras.getSerializable("documentFile");
        }


        fileName = DuplicateCache.getFileName(file.filePath);
        fileType = DuplicateCache.getFileType(file.filePath);
        fileSize = WorkDatabaseUtils.formatByteSize(file.size);
        // The entry's epoch milliseconds are shown in local time with the default locale; a new
        // formatter is built on each call.
        modifiedDate = new SimpleDateFormat("MMM dd,yyyy HH:mm:ss ").format(new Date(file.lastModified));

        path = file.filePath;

        ((TextView) findCachedView(R.id.fileName1)).setText(fileName);
        ((TextView) findCachedView(R.id.fileName)).setText(fileName);
        ((TextView) findCachedView(R.id.fileType)).setText(fileType);
        ((TextView) findCachedView(R.id.fileSize)).setText(fileSize);
        ((TextView) findCachedView(R.id.modifiedDate)).setText(modifiedDate);
        ((AutoScrollableTextView) findCachedView(R.id.path)).setText(path);


    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The wrapped context becomes the base context before anything else in the activity
        // resolves resources.
        super.attachBaseContext(LocaleHelper.Wrapper.wrap(newBase));
    }

    @Override
    public void onClick(View view) {
        // Ignore clicks that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - WorkDatabaseUtils.lastClickTime < 1000) {
            return;
        }
        // The time is stamped only when a click passes, so a rapid series of taps is always
        // measured from the last accepted one, not the last tap.
        WorkDatabaseUtils.lastClickTime = SystemClock.elapsedRealtime();
        // backpress_audio is the only view given this listener in setupListeners.
        if (view.getId() == R.id.backpress_audio) {
            finish();
        }


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        super.onCreate(savedInstanceState);
        // findCachedView finds nothing until this layout is set, and because misses are not
        // cached, calls made earlier do not block later lookups.
        setContentView(R.layout.activity_preview_document);
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    // Finds a view by id, caching the result
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        // A cached entry is returned directly, and a found view is stored under its id for later
        // calls.
        View view = (View) cache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(Integer.valueOf(id), view);
            } else {
                view = null;
            }
        }
        return view;
    }

}
