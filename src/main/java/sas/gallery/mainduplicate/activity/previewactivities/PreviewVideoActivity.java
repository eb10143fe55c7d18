package sas.gallery.mainduplicate.activity.previewactivities;

import app.startup.WorkDatabaseUtils;

import app.gallery.callbacks.BaseProgressActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;

import cache.DuplicateCache;

import app.duplicates2.DuplicateEntry;

import app.compat.ThemeHelper;

import sas.gallery.R;
import sas.gallery.mainduplicate.custom.AutoScrollableTextView;

public final class PreviewVideoActivity extends BaseProgressActivity {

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
        ((ImageView)findCachedView(R.id.playVideo)).setOnClickListener(new OpenVideoClickListener());
        ((ImageView)findCachedView(R.id.zoomableImageView)).setOnClickListener(new OpenVideoClickListener());
        ((ImageView)findCachedView(R.id.backpress_home)).setOnClickListener(this);

    }

    @Override
    public final void setupViews() {

        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // A missing bundle or key leaves file null, and the next line then throws
            // NullPointerException.
            file = (DuplicateEntry) extras.getSerializable("videoItem");
        }
        fileName = DuplicateCache.getFileName(file.filePath);
        fileType = DuplicateCache.getFileType(file.filePath);
        fileSize = WorkDatabaseUtils.formatByteSize(file.size);
        imageResolution = file.resolution;
        modifiedDate = new SimpleDateFormat("MMM dd,yyyy HH:mm:ss ").format(new Date(file.lastModified));
        path = file.filePath;
        ((TextView)this.findCachedView(R.id.fileName)).setText(fileName);
        ((TextView)this.findCachedView(R.id.fileType)).setText(fileType);
        ((TextView)this.findCachedView(R.id.fileSize)).setText(fileSize);
        ((TextView)this.findCachedView(R.id.imageResolution)).setText(imageResolution);

        // Any value other than exactly "NA", including null, takes the Glide branch; "NA" shows
        // thumb_small directly, and any other string loads a frame from the file.
        if (!"NA".equals(imageResolution)) {

            RequestManager requestManager = Glide.with(this);
            // Glide gets a file Uri built from the raw path and center-crops the result into the
            // image view, showing thumb_small while it loads.
            Uri uri = Uri.fromFile(new File(path));
            RequestBuilder request = requestManager.asDrawable()
                    .load(uri)
                    .centerCrop()
                    .placeholder(R.drawable.thumb_small);

            request.into((ImageView) findCachedView(R.id.zoomableImageView));

        } else {


            ImageView imageView = (ImageView) findCachedView(R.id.zoomableImageView);
            // The placeholder is set directly, without Glide, so entries marked "NA" make no load
            // request.
            imageView.setImageDrawable(ThemeHelper.Drawables.getDrawable(getContext(), R.drawable.thumb_small));

        }

        ((TextView)findCachedView(R.id.modifiedDate)).setText(modifiedDate);
        ((AutoScrollableTextView)findCachedView(R.id.path)).setText(path);

    }

    @Override
    public void onClick(View view) {
        // Ignore clicks that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - WorkDatabaseUtils.lastClickTime < 1000) {
            return;
        }
        // The time is set only for accepted clicks; OpenVideoClickListener reads and writes the
        // same static field.
        WorkDatabaseUtils.lastClickTime = SystemClock.elapsedRealtime();
        if (view.getId() == R.id.backpress_home) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_video);
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    // Finds a view by id, caching the result
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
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

    /**
     * As an inner class it reads the activity's path field at click time and uses the activity's
     * context and startActivity.
     */
    public final class OpenVideoClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {

            // Ignore clicks that come within a second of the previous one
            if (SystemClock.elapsedRealtime() - WorkDatabaseUtils.lastClickTime < 1000) {
                return;
            }
            WorkDatabaseUtils.lastClickTime = SystemClock.elapsedRealtime();


            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // The authority is the package name plus ".fileprovider" and must match a FileProvider
            // declared for this app, and the file must lie in a path that provider exposes;
            // otherwise getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(getContext(), getApplicationContext().getPackageName() + ".fileprovider", new File(path));
            // Grants the receiving player temporary read access to this content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "video/*");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

}
