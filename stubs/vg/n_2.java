// Stand-in for the premium helper's rate dialog (com.zipoapps premium helper, not served): its modes.
package vg;

public final class n_2 {
    public enum b_2 { VALIDATE_INTENT }
}
