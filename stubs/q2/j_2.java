/*
 * Stand-in for the User Messaging Platform consent SDK, which no registry serves; q2 is the package
 * name the app uses for it. Plain: no consent is required, so every request succeeds and no form shows.
 */
package q2;

/** A consent form error: a is its code, b its message. */
public class j_2 {
    public final int a;
    public final String b;

    public j_2(int code, String message) {
        a = code;
        b = message;
    }
}
