/*
 * Stand-in for the User Messaging Platform consent SDK, which no registry serves. Plain: no consent
 * is required, so every request succeeds and no form shows.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/** Gives the consent information and shows the consent form when one is required. */
public class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    /** No form is required, so it is dismissed at once without an error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        activity.runOnUiThread(() -> listener.onConsentFormDismissed(null));
    }
}
