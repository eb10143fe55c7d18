package e0;

/**
 * String concatenation the compiler moved out of its callers.
 */
public final class k_2 {
    public static String a(String text, int number) {
        return text + number;
    }

    public static String b(String first, String second) {
        return first + second;
    }
}
