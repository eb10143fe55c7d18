package duplicates;

/**
 * The images screen's name for app.duplicates.DuplicateMenuHelper.
 */
public final class MenuTitleHelper extends app.duplicates.DuplicateMenuHelper {
}
