// Stand-in for an ad SDK's view state holder (obfuscated le.h_2, not served): the current state g, replaced by a().
package le;

public final class h_2 {
    public m_2 g = new m_2(false, 0, 0, null, null);

    public void a(m_2 state) {
        g = state;
    }
}
