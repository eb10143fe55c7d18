// Stand-in for the premium helper's analytics (com.zipoapps premium helper, not served): the kinds of place
// a premium offer is opened from.
package jg;

public final class a_2 {
    public enum a_3 { PREFERENCE }
}
