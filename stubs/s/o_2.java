/*
 * Stand-in for the Play Billing library, which no registry serves; s, p and d3 are the package names
 * the app uses for it. Plain: it connects and answers product queries from a small local catalogue,
 * and answers unpaid: a launched purchase flow brings no purchase.
 */
package s;

import java.util.List;

/** The pricing phases of an offer, in a. */
public class o_2 {
    public final List<q_2> a;

    o_2(List<q_2> phases) {
        a = phases;
    }
}
