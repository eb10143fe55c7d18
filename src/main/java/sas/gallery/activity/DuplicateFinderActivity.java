/*
 * Lets the user pick a kind of file and opens ScanningActivity to look for its duplicates, passing
 * the kind as the IsCheckType extra; the activity itself listens to the category buttons.
 */
package sas.gallery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.gallery.callbacks.ClickHandler;

import app.gallery.callbacks.BaseProgressActivity;
import sas.gallery.R;
import sas.gallery.mainduplicate.activity.scanningactivities.ScanningActivity;

/**
 * The duplicate finder's start: one button per kind of file to scan for copies.
 */
public final class DuplicateFinderActivity extends BaseProgressActivity {
    // The buttons and the scan type each starts.
    public static final int[] CATEGORY_IDS = {R.id.ll_images, R.id.ll_videos, R.id.ll_audios, R.id.ll_documents, R.id.ll_others};
    /**
     * Index-aligned with CATEGORY_IDS, so both arrays must keep the same length and order.
     */
    public static final String[] CATEGORY_TYPES = {"Image", "Video", "Audio", "Document", "Other"};

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_duplicate_finder);
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void setupListeners() {
        findViewById(R.id.ivBack).setOnClickListener(new ClickHandler(this, 0));
        for (int id : CATEGORY_IDS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Example: a tap on ll_videos matches index 1 and sends "Video".
        for (int i = 0; i < CATEGORY_IDS.length; i++) {
            if (view.getId() == CATEGORY_IDS[i]) {
                startActivity(new Intent(this, ScanningActivity.class).putExtra("IsCheckType", CATEGORY_TYPES[i]));
                return;
            }
        }
        // Any other view id goes back.
        onBackPressed();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
