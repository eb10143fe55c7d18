package adapters;

import locale.LocaleHelper;

/**
 * The images screen's name for locale.LocaleHelper's wrapper.
 */
public final class DuplicateGroupAdapter {
    public static final class ContextWrapperHelper extends LocaleHelper.Wrapper {
    }
}
