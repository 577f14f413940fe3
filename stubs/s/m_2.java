/*
 * Stand-in for the Play Billing library, which no registry serves; s, p and d3 are the package names
 * the app uses for it. Plain: it connects and answers product queries from a small local catalogue,
 * and answers unpaid: a launched purchase flow brings no purchase.
 */
package s;

/** A billing result: a is the response code (0 OK, 1 user canceled), b the debug message. */
public class m_2 {
    public final int a;
    public final String b;

    public m_2(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }
}
