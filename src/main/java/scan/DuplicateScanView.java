package scan;

import android.app.Activity;

/**
 * A category screen as its adapters, checkbox listeners and the delete task see it. Callers use
 * two names for the selected-count and size-label updates: a screen implements one name of each
 * pair, and the other passes on to it.
 */
public interface DuplicateScanView {
    Activity getActivity();

    void countDuplicates();

    void setDuplicateCount(int count);

    default void updateSelectedCount(int count) {
        setSelectedCount(count);
    }

    default void setSelectedCount(int count) {
        updateSelectedCount(count);
    }

    default void updateSizeLabel() {
        refreshSizeLabel();
    }

    default void refreshSizeLabel() {
        updateSizeLabel();
    }

    // After a checkbox changed the selection.
    default void refreshSelection() {
        refreshSizeLabel();
    }

    default void onSelectionChanged() {
        refreshSelection();
    }
}
