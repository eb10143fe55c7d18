// Stand-in for a Google Analytics for Firebase (measurement) flag supplier interface (not served).
package v9;

public interface l1_2 {
    Object zza_2();
}
