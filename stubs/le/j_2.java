// Stand-in for an ad SDK's view (obfuscated le.j_2, not served): the owner of a state holder.
package le;

public final class j_2 {
    public final h_2 d_3 = new h_2();
}
