// Stand-in for Firebase components' ComponentFactory (firebase-components, not served).
package components;

public interface ObservableList {
    Object getComponent(MediaAdapter container);
}
