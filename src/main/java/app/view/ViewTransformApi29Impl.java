package app.view;

/**
 * The level 29 implementation: there the View methods the base classes call are public API, so
 * their fallbacks never trigger.
 */
public class ViewTransformApi29Impl extends ViewTransformApi23Impl {
}
