/*
 * Stand-in for the Play Billing library, which no registry serves; s, p and d3 are the package names
 * the app uses for it. Plain: it connects and answers product queries from a small local catalogue,
 * and answers unpaid: a launched purchase flow brings no purchase.
 */
package s;

import java.util.List;

/** A subscription offer: a is its offer token, b its pricing phases, c its offer tags. */
public class r_2 {
    public final String a;
    public final o_2 b;
    public final List<String> c;

    r_2(String offerToken, o_2 pricingPhases, List<String> offerTags) {
        a = offerToken;
        b = pricingPhases;
        c = offerTags;
    }
}
