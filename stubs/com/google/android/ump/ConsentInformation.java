/*
 * Stand-in for the User Messaging Platform consent SDK, which no registry serves. Plain: no consent
 * is required, so every request succeeds and no form shows.
 */
package com.google.android.ump;

import android.app.Activity;

/** The consent information of the app. */
public class ConsentInformation {
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public void requestConsentInfoUpdate(Activity activity, OnConsentInfoUpdateSuccessListener onSuccess,
            OnConsentInfoUpdateFailureListener onFailure) {
        activity.runOnUiThread(onSuccess::onConsentInfoUpdateSuccess);
    }

    public boolean canRequestAds() {
        return true;
    }

    public boolean isPrivacyOptionsRequired() {
        return false;
    }
}
