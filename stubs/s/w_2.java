/*
 * Stand-in for the Play Billing library, which no registry serves; s, p and d3 are the package names
 * the app uses for it. Plain: it connects and answers product queries from a small local catalogue,
 * and answers unpaid: a launched purchase flow brings no purchase.
 */
package s;

/** A product to query: its id and type ("subs" or "inapp"). */
public class w_2 {
    public final String productId;
    public final String productType;

    w_2(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
