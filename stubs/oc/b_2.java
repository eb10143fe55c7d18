// Stand-in for Firebase components' Provider (not served).
package oc;

public interface b_2 {
    Object get();
}
