// Stand-in for Firebase components' ComponentContainer (firebase-components, not served).
package components;

public interface MediaAdapter {
}
