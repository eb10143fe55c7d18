/*
 * Shows an image entry passed under "imageItem": a Glide thumbnail loaded from its path, plus
 * name, type, size, resolution, modification time and path. setupViews enables the preview image
 * only when a path exists, so the ZoomClickListener attached in setupListeners can respond only
 * then. onCreate inflates activity_preview_image and then replaces the process-wide StrictMode VM
 * policy. Views are kept in viewCache by findCachedView, and the back icon goes to the debounced
 * onClick.
 */
package sas.gallery.mainduplicate.activity.previewactivities;

import app.startup.WorkDatabaseUtils;

import app.gallery.callbacks.BaseProgressActivity;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import directories.ZoomClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;

import cache.DuplicateCache;

import app.duplicates2.DuplicateEntry;

import sas.gallery.R;
import sas.gallery.mainduplicate.custom.AutoScrollableTextView;

public final class PreviewPhotosActivity extends BaseProgressActivity {

    public final LinkedHashMap viewCache = new LinkedHashMap<>();

    public DuplicateEntry file;

    public String fileName;
    public String fileType;

    public String fileSize;
    public String imageResolution;

    public String modifiedDate;

    public String path;

    @Override
    public final void setupListeners() {
        ((ImageView)this.findCachedView(R.id.zoomableImageView)).setOnClickListener(new ZoomClickListener(this, 1));
        ((ImageView)findCachedView(R.id.backpress_image)).setOnClickListener(this);
    }

    @Override
    public final void setupViews() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The extra must hold a DuplicateEntry; a missing bundle or key leaves file null, and
            // the next line throws NullPointerException.
            file = (DuplicateEntry) extras.getSerializable("imageItem");
        }
        fileName = DuplicateCache.getFileName(file.filePath);
        fileType = DuplicateCache.getFileType(file.filePath);
        fileSize = WorkDatabaseUtils.formatByteSize(file.size);
        // Images read the entry's imageResolution field, whereas the audio and video screens read
        // resolution.
        imageResolution = file.imageResolution;
        modifiedDate = new SimpleDateFormat("MMM dd,yyyy HH:mm:ss ").format(new Date(file.lastModified));
        path = file.filePath;
        // Glide decodes to a 300 by 300 pixel target and shows thumb_small until the load
        // completes; Glide.with(this) ties the request to this activity's lifecycle.
        Glide.with(this).load(path)
                .override(300, 300)
                .placeholder(R.drawable.thumb_small)
                .into((ImageView)this.findCachedView(R.id.zoomableImageView));

        this.findCachedView(R.id.tv_no_preview).setVisibility(View.GONE);
        // A null path leaves the image view disabled and not clickable, so the listener set in
        // setupListeners cannot fire. The no-preview label is hidden in both cases.
        if (path != null) {
            ((ImageView)this.findCachedView(R.id.zoomableImageView)).setEnabled(true);
            ((ImageView)this.findCachedView(R.id.zoomableImageView)).setClickable(true);
        } else {
            ((ImageView)this.findCachedView(R.id.zoomableImageView)).setEnabled(false);
            ((ImageView)this.findCachedView(R.id.zoomableImageView)).setClickable(false);
        }
        ((TextView)this.findCachedView(R.id.fileName)).setText(fileName);
        ((TextView)this.findCachedView(R.id.fileType)).setText(fileType);
        ((TextView)this.findCachedView(R.id.fileSize)).setText(fileSize);
        ((TextView)this.findCachedView(R.id.imageResolution)).setText(imageResolution);
        ((TextView)this.findCachedView(R.id.modifiedDate)).setText(modifiedDate);
        ((AutoScrollableTextView)this.findCachedView(R.id.path)).setText(path);
    }

    @Override
    public void onClick(View view) {
        // Ignore clicks that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - WorkDatabaseUtils.lastClickTime < 1000) {
            return;
        }
        // The stamp goes into the static WorkDatabaseUtils field, so an accepted click here also
        // blocks clicks on other preview screens for the next 1000 ms.
        WorkDatabaseUtils.lastClickTime = SystemClock.elapsedRealtime();
        // backpress_image is the only view given this listener, because the preview image uses
        // ZoomClickListener.
        if (view.getId() == R.id.backpress_image) {
            finish();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Sets fade-in and fade-out animations for the transition into this screen.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        super.onCreate(savedInstanceState);
        // The layout is set before the StrictMode change below. VM policy applies to the whole
        // process, so the empty policy stays in effect for every later activity, even after this
        // one finishes.
        setContentView(R.layout.activity_preview_image);

        // Replace the VM policy with an empty one
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .build());

    }


    @Override
    public final Activity getActivity() {
        return this;
    }

    // Finds a view by id, caching the result
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        // Only non-null results are stored, so a lookup that misses is retried on the next call
        // instead of returning a cached null.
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
