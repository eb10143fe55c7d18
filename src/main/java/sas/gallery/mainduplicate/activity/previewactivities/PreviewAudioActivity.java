/*
 * Shows the details of one duplicate-scan entry passed in the launching intent under "audioFile":
 * name, type, formatted size, resolution, modification time and path. Views come from
 * activity_preview_audio and are found through findCachedView, which keeps each found view in
 * viewCache. setupViews reads the entry and fills the text views. setupListeners gives the preview
 * image an ActionClickListener and the back icon this activity's onClick, which finishes the
 * screen unless the click falls inside the shared one-second debounce window.
 */
package sas.gallery.mainduplicate.activity.previewactivities;

import app.startup.WorkDatabaseUtils;

import app.clicks.ActionClickListener;

import app.gallery.callbacks.BaseProgressActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import locale.LocaleHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;

import cache.DuplicateCache;

import app.duplicates2.DuplicateEntry;

import sas.gallery.R;
import sas.gallery.mainduplicate.custom.AutoScrollableTextView;

public final class PreviewAudioActivity extends BaseProgressActivity {


    public DuplicateEntry file;
    public String fileName;

    public String fileType;
    public String fileSize;

    public String imageResolution;
    public String modifiedDate;

    public String path;

    public final LinkedHashMap viewCache = new LinkedHashMap<>();


    @Override
    public final void setupListeners() {
        ((ImageView) findCachedView(R.id.zoomableImageView)).setOnClickListener(new ActionClickListener(this, 3));
        ((ImageView) findCachedView(R.id.ivBack)).setOnClickListener(this);

    }

    @Override
    public final void setupViews() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // The intent must carry a DuplicateEntry under this key; if it does not, file stays
            // null and the first dereference below throws NullPointerException.
            this.file = (DuplicateEntry) extras.getSerializable("audioFile");

        }

        fileName = DuplicateCache.getFileName(file.filePath);
        fileType = DuplicateCache.getFileType(file.filePath);
        fileSize = WorkDatabaseUtils.formatByteSize(file.size);
        imageResolution = file.resolution;
        // Uses the default locale and time zone; the pattern gives a three-letter month, the day,
        // a comma with no space before the year, 24-hour time and a trailing space.
        modifiedDate = new SimpleDateFormat("MMM dd,yyyy HH:mm:ss ").format(new Date(file.lastModified));

        path = file.filePath;

        ((TextView)findCachedView(R.id.fileName1)).setText(fileName);
        ((TextView) findCachedView(R.id.fileName)).setText(fileName);
        ((TextView) findCachedView(R.id.fileType)).setText(fileType);
        ((TextView) findCachedView(R.id.fileSize)).setText(fileSize);
        ((TextView) findCachedView(R.id.imageResolution)).setText(imageResolution);
        ((TextView) findCachedView(R.id.modifiedDate)).setText(modifiedDate);
        ((AutoScrollableTextView) findCachedView(R.id.path)).setText(path);


    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Whatever context LocaleHelper.Wrapper.wrap returns becomes this activity's base context,
        // so resources and strings are resolved through it.
        super.attachBaseContext(LocaleHelper.Wrapper.wrap(newBase));
    }

    @Override
    public void onClick(View view) {
        // Ignore clicks that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - WorkDatabaseUtils.lastClickTime < 1000) {
            return;
        }
        // lastClickTime is a static field shared with every screen that uses this check, and it is
        // set only for accepted clicks: after a click accepted at 5000 ms, one at 5600 ms is
        // dropped (600 < 1000) and one at 6000 ms passes (1000 is not below 1000).
        WorkDatabaseUtils.lastClickTime = SystemClock.elapsedRealtime();
        // In setupListeners, only ivBack is given this activity as its listener.
        if (view.getId() == R.id.ivBack) {
            finish();
        }


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_audio);
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    // Finds a view by id, caching the result
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        // Keys are boxed view ids. A miss falls back to findViewById, and a null result is not
        // stored, so a view that is not yet in the layout is searched for again on the next call.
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
