// Stand-in for a holder class of the Yandex Mobile Ads SDK (not served): f reads its int, 0 here.
package of;

public class e_2 {
    public static int f(e_2 holder) {
        return 0;
    }
}
