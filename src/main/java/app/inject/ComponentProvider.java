/*
 * Gives callers a ComponentHost through a single getter.
 */
package app.inject;

public interface ComponentProvider {
    ComponentHost getComponent();
}
