/*
 * Stand-in for the Play Billing library, which no registry serves; s, p and d3 are the package names
 * the app uses for it. Plain: it connects and answers product queries from a small local catalogue,
 * and answers unpaid: a launched purchase flow brings no purchase.
 */
package s;

import android.app.Activity;

/** The billing client. */
public abstract class d_2 {
    /** Acknowledges a purchase. */
    public abstract void a(b_2 params, c_2 listener);

    /** Launches the purchase flow. */
    public abstract m_2 b(Activity activity, k_2 params);

    /** Queries product details. */
    public abstract void c(x_2 params, t_2 listener);

    /** Connects to the billing service. */
    public abstract void d(f_2 listener);
}
