/*
 * Stand-in for the Play Billing library, which no registry serves; s, p and d3 are the package names
 * the app uses for it. Plain: it connects and answers product queries from a small local catalogue,
 * and answers unpaid: a launched purchase flow brings no purchase.
 */
package d3;

import java.util.List;

/** Builder of a product details query; y sets the products, kept in a. */
public class d_2 {
    public List a;

    public d_2(int unused1, Object unused2) {
    }

    public void y(List products) {
        a = products;
    }
}
