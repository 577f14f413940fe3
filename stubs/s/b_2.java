/*
 * Stand-in for the Play Billing library, which no registry serves; s, p and d3 are the package names
 * the app uses for it. Plain: it connects and answers product queries from a small local catalogue,
 * and answers unpaid: a launched purchase flow brings no purchase.
 */
package s;

/** Parameters of acknowledging a purchase; b is the purchase token. */
public class b_2 {
    public String b;

    public b_2(int unused1, int unused2) {
    }
}
