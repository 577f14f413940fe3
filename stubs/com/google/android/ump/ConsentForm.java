/*
 * Stand-in for the User Messaging Platform consent SDK, which no registry serves. Plain: no consent
 * is required, so every request succeeds and no form shows.
 */
package com.google.android.ump;

/** The consent form; none is ever required here. */
public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
