package app.vault.ui;

/**
 * The answer to ConfirmUnfavouriteDialog: Done reports yes.
 */
@FunctionalInterface
public interface UnfavouriteCallback {
    void onDone(boolean isPositive);

    default void onDone() {
        onDone(true);
    }
}
