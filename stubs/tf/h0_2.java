// Stand-in for a DivKit div2 schema class as built into the Yandex Mobile Ads SDK (not served): the constant a
// validator of com.applovin.exoplayer2.a.s_2 reads.
package tf;

public final class h0_2 {
    public static qf.b_2<Long> d;
}
