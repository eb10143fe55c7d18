// Stand-in for the premium helper's rate dialog style (com.zipoapps premium helper, not served).
package vg;

public final class j_2 {
    public final int buttonColor;

    public j_2(int buttonColor, Integer a, Integer b, Integer c, Integer d, Integer e) {
        this.buttonColor = buttonColor;
    }
}
