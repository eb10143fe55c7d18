// Stand-in for the premium helper's support e-mail pair (com.zipoapps premium helper, not served).
package vg;

public final class k_2 {
    public final String a;
    public final String b;

    public k_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
