/*
 * Stand-in for the User Messaging Platform consent SDK, which no registry serves; q2 is the package
 * name the app uses for it. Plain: no consent is required, so every request succeeds and no form shows.
 */
package q2;

import android.app.Activity;

/** The consent form; none is ever required here, so it is dismissed at once without an error. */
public class d_2 {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(j_2 error);
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        activity.runOnUiThread(() -> listener.onConsentFormDismissed(null));
    }
}
