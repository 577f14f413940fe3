/*
 * Stand-in for the Play Billing library, which no registry serves; s, p and d3 are the package names
 * the app uses for it. Plain: it connects and answers product queries from a small local catalogue,
 * and answers unpaid: a launched purchase flow brings no purchase.
 */
package s;

import java.util.ArrayList;

/** Builder of billing flow parameters; d holds the products to buy. */
public class g_2 {
    public ArrayList d = new ArrayList<>();

    public k_2 b() {
        return new k_2(new ArrayList<h_2>(d));
    }
}
