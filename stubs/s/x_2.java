/*
 * Stand-in for the Play Billing library, which no registry serves; s, p and d3 are the package names
 * the app uses for it. Plain: it connects and answers product queries from a small local catalogue,
 * and answers unpaid: a launched purchase flow brings no purchase.
 */
package s;

import java.util.List;

/** The products of a product details query. */
public class x_2 {
    final List<w_2> products;

    public x_2(d3.d_2 params) {
        products = params.a;
    }
}
