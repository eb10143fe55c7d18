// Stand-in for Firebase installations' token result (not served on Maven Central).
package zc;

public final class e_2 {
}
