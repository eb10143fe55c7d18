/*
 * Routes a click to one of three actions, casting target to the type that action needs. With kind
 * 0, target is a DuplicateFinderActivity and the click acts as a back press. With kind 1, target
 * is a GalleryEngine and its view model's selected media are returned. Any other kind hands target
 * and the clicked view to ClickableComponent.onComponentClick.
 */
package app.gallery.callbacks;

import android.view.View;

import androidx.activity.ComponentActivity;

import java.util.List;

import app.ui.ClickableComponent;
import models.Media;
import sas.gallery.activity.DuplicateFinderActivity;
import sas.gallery.vaultgallery.ui.GalleryEngine;

// Shared click listener; kind selects which action runs on target.
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * target must match the type that kind selects; a mismatch only shows up as a
     * ClassCastException when the view is clicked.
     */
    public ClickHandler(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ComponentActivity activity = (DuplicateFinderActivity) target;
                activity.onBackPressed();
                return;
            }
            case 1: {
                GalleryEngine engine = (GalleryEngine) target;
                List<Media> list = engine.getViewModel().selectedMedia.getValue();
                // When the selection holds no value, getValue returns null and the click does
                // nothing.
                if (list != null) {
                    engine.returnSelectedMedia(list);
                }
                return;
            }
            default:
                ClickableComponent.onComponentClick((ClickableComponent) target, view);
                return;
        }
    }

}
