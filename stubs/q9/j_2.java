// Stand-in for the consent SDK's consent-form load callback (not served in this form).
package q9;

public interface j_2 {
    void a(Object error);
}
