/*
 * Stand-in for the Play Billing library, which no registry serves; s, p and d3 are the package names
 * the app uses for it. Plain: it connects and answers product queries from a small local catalogue,
 * and answers unpaid: a launched purchase flow brings no purchase.
 */
package s;

/** One product of a billing flow, with the offer to buy. */
public class h_2 {
    final s_2 productDetails;
    final String offerToken;

    public h_2(p.b_2 builder) {
        productDetails = (s_2) builder.i;
        offerToken = (String) builder.j;
    }
}
