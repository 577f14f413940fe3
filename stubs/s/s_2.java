/*
 * Stand-in for the Play Billing library, which no registry serves; s, p and d3 are the package names
 * the app uses for it. Plain: it connects and answers product queries from a small local catalogue,
 * and answers unpaid: a launched purchase flow brings no purchase.
 */
package s;

import java.util.List;

/** Details of a product: h holds its subscription offers, a() its one-time offer (none for subs). */
public class s_2 {
    public final String productId;
    public final List h;

    s_2(String productId, List<r_2> subscriptionOffers) {
        this.productId = productId;
        h = subscriptionOffers;
    }

    public n_2 a() {
        return null;
    }
}
