/*
 * Stand-in for the Play Billing library, which no registry serves; s, p and d3 are the package names
 * the app uses for it. Plain: it connects and answers product queries from a small local catalogue,
 * and answers unpaid: a launched purchase flow brings no purchase.
 */
package p;

/** Builder of the parameters of one product in a billing flow: i the product details, j the offer token. */
public class b_2 {
    public Object i;
    public Object j;
}
