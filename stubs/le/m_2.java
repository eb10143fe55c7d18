// Stand-in for an ad SDK's view state value (obfuscated le.m_2, not served): a copyable state whose copy
// with a mask keeps the fields the mask names (Kotlin data-class copy$default shape).
package le;

public final class m_2 {
    public final boolean closed;
    public final int first;
    public final int second;
    public final Object third;
    public final Object fourth;

    public m_2(boolean closed, int first, int second, Object third, Object fourth) {
        this.closed = closed;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /** copy$default: bits 1..4 of mask keep closed's followers (first, second, third, fourth) from state. */
    public static m_2 a(m_2 state, boolean closed, int first, int second, Object third, Object fourth, int mask) {
        return new m_2(closed,
                (mask & 2) != 0 ? state.first : first,
                (mask & 4) != 0 ? state.second : second,
                (mask & 8) != 0 ? state.third : third,
                (mask & 16) != 0 ? state.fourth : fourth);
    }
}
