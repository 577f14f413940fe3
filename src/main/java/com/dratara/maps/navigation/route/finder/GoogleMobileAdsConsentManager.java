package com.dratara.maps.navigation.route.finder;

import android.app.Activity;
import android.content.Context;

import q2.d_2;
import q2.h_2;
import q2.j_2;

/**
 * Gathers the user's ad consent: it updates the consent information and shows the consent form when
 * one is required, then tells the listener, with the form error if there was one.
 */
public class GoogleMobileAdsConsentManager {
    private static GoogleMobileAdsConsentManager instance;
    private final h_2 consentInformation;

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(j_2 error);
    }

    private GoogleMobileAdsConsentManager(Context context) {
        consentInformation = h_2.getConsentInformation(context);
    }

    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }
        return instance;
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public boolean isPrivacyOptionsRequired() {
        return consentInformation.isPrivacyOptionsRequired();
    }

    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        // A failed update reaches the listener through ListenerDispatcher and onConsentFailed.
        consentInformation.requestConsentInfoUpdate(activity,
                () -> d_2.loadAndShowConsentFormIfRequired(activity, listener::consentGatheringComplete),
                new ListenerDispatcher(listener, 0));
    }

    public static void onConsentFailed(OnConsentGatheringCompleteListener listener, j_2 error) {
        listener.consentGatheringComplete(error);
    }
}
