package android.support.v4.media.session;

/**
 * String concatenation the compiler moved out of its callers.
 */
public final class StringConcat {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
