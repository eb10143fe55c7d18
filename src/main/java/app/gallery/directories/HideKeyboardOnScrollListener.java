/*
 * Scroll listener that reacts only when a drag starts while the activity's search field is
 * visible. The etSearch view is looked up afresh through requireActivity on every call.
 */
package app.gallery.directories;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.startup.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import sas.gallery.R;

// Hides the keyboard and clears the search field's focus once the user starts dragging the list.
public final class HideKeyboardOnScrollListener extends RecyclerView.OnScrollListener {
    public final AlbumFragment fragment;

    public HideKeyboardOnScrollListener(AlbumFragment albumFragment) {
        this.fragment = albumFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Only SCROLL_STATE_DRAGGING reacts, so a settling fling or a programmatic scroll leaves
        // the keyboard alone.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            AlbumFragment albumFragment = this.fragment;
            // A hidden or gone search field is skipped. requireActivity throws
            // IllegalStateException if the fragment is detached.
            if (((EditText) albumFragment.requireActivity().findViewById(R.id.etSearch)).getVisibility() == View.VISIBLE) {
                FragmentActivity activity = albumFragment.requireActivity();
                View searchField = albumFragment.requireActivity().findViewById(R.id.etSearch);
                Intrinsics.checkNotNullExpressionValue(searchField, "requireActivity().findVi\u2026<EditText>(R.id.etSearch)");
                // The keyboard is hidden using the field itself as the anchor, and focus is
                // cleared on the following line.
                ViewUtils.hideKeyboard(activity, searchField);
                ((EditText) albumFragment.requireActivity().findViewById(R.id.etSearch)).clearFocus();
            }
        }
    }

}
