package android.support.v4.media.session;

/**
 * String concatenation the compiler moved out of its callers.
 */
public final class e_2 {
    public static String b(String first, String second, String third) {
        return first + second + third;
    }
}
