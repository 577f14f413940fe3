/*
 * Stand-in for the Play Billing library, which no registry serves; s, p and d3 are the package names
 * the app uses for it. Plain: it connects and answers product queries from a small local catalogue,
 * and answers unpaid: a launched purchase flow brings no purchase.
 */
package s;

import java.util.List;

/** Parameters of a billing flow. */
public class k_2 {
    final List<h_2> products;

    k_2(List<h_2> products) {
        this.products = products;
    }
}
