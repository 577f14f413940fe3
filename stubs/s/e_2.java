/*
 * Stand-in for the Play Billing library, which no registry serves; s, p and d3 are the package names
 * the app uses for it. Plain: it connects and answers product queries from a small local catalogue,
 * and answers unpaid: a launched purchase flow brings no purchase.
 */
package s;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The billing client over the local catalogue. Without a network the store can't be reached, so
 * product queries come back empty with SERVICE_UNAVAILABLE. Answers arrive on the main thread.
 */
public class e_2 extends d_2 {
    /** Product id, formatted price, offer token and first offer tag (ending in the discount figure). */
    private static final String[][] CATALOGUE = {
            {"noads_1month_3daystrial", "$1.99", "offer-monthly", "trial-5"},
            {"6months_removeads", "$7.99", "offer-6months", "save-35"},
            {"1year_removeads", "$11.99", "offer-yearly", "save-50"},
    };

    private final Context context;
    private final u_2 purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public e_2(Context context, u_2 purchasesUpdatedListener) {
        this.context = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    @Override
    public void a(b_2 params, c_2 listener) {
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(new m_2(0, "")));
    }

    @Override
    public m_2 b(Activity activity, k_2 params) {
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new m_2(1, "User canceled."), null));
        return new m_2(0, "");
    }

    @Override
    public void c(x_2 params, t_2 listener) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            mainHandler.post(() -> listener.onProductDetailsResponse(new m_2(2, "Service unavailable."), new ArrayList<>()));
            return;
        }
        List<s_2> found = new ArrayList<>();
        for (w_2 product : params.products) {
            for (String[] entry : CATALOGUE) {
                if (entry[0].equals(product.productId) && "subs".equals(product.productType)) {
                    List<q_2> phases = Collections.singletonList(new q_2(entry[1]));
                    r_2 offer = new r_2(entry[2], new o_2(phases), Collections.singletonList(entry[3]));
                    found.add(new s_2(entry[0], Collections.singletonList(offer)));
                }
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(new m_2(0, ""), found));
    }

    @Override
    public void d(f_2 listener) {
        mainHandler.post(() -> listener.onBillingSetupFinished(new m_2(0, "")));
    }
}
