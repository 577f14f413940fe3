/*
 * Stand-in for the Play Billing library, which no registry serves; s, p and d3 are the package names
 * the app uses for it. Plain: it connects and answers product queries from a small local catalogue,
 * and answers unpaid: a launched purchase flow brings no purchase.
 */
package s;

/** The offer of a one-time product; b is its offer token. */
public class n_2 {
    public final String b;

    n_2(String offerToken) {
        b = offerToken;
    }
}
