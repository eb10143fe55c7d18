package fh;

/**
 * The documents screen's name for locale.LocaleHelper.
 */
public final class LocaleManager extends locale.LocaleHelper {
}
