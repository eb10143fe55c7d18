package app.view;

/**
 * The level 23 implementation: the calls used here need nothing beyond level 22's.
 */
public class ViewTransformApi23Impl extends ViewLayoutImpl {
}
