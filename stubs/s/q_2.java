/*
 * Stand-in for the Play Billing library, which no registry serves; s, p and d3 are the package names
 * the app uses for it. Plain: it connects and answers product queries from a small local catalogue,
 * and answers unpaid: a launched purchase flow brings no purchase.
 */
package s;

/** One pricing phase of an offer; a is its formatted price. */
public class q_2 {
    public final String a;

    q_2(String formattedPrice) {
        a = formattedPrice;
    }
}
