/*
 * Stand-in for the Play Billing library, which no registry serves; s, p and d3 are the package names
 * the app uses for it. Plain: it connects and answers product queries from a small local catalogue,
 * and answers unpaid: a launched purchase flow brings no purchase.
 */
package s;

/** Builder of a product to query: a is the product id, b the product type. */
public class v_2 {
    public String a;
    public String b;

    public v_2(int unused) {
    }

    public w_2 a() {
        return new w_2(a, b);
    }
}
