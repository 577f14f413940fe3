/*
 * Adapts one owner object to several callback interfaces: billing purchase updates, Play update
 * lookups, consent-info failures, consent-gathering completion and map taps. This lets a single
 * small class be registered with each of those APIs. Each callback casts the stored owner to the
 * type it expects and passes its arguments to a static method on that type. No state changes here.
 * An instance only works for callbacks that match its owner's type, because any other callback
 * throws ClassCastException at the cast.
 */
package com.dratara.maps.navigation.route.finder;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.here.sdk.core.Point2D;
import com.here.sdk.gestures.TapListener;

import java.util.List;

import s.m_2;
import s.u_2;

public final class ListenerDispatcher implements u_2, OnSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener, TapListener,
        GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
    public final int mode;
    public final Object owner;

    /**
     * owner stays untyped. Whichever callback the API invokes decides which cast is applied.
     */
    public ListenerDispatcher(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Does the same forwarding as onPurchasesUpdated, without consulting mode.
     */
    public final void forwardPurchases(m_2 m_2Var, List list) {
        SubscriptionActivity.onPurchasesResult((SubscriptionActivity) this.owner, m_2Var, list);
    }

    @Override
    public final void consentGatheringComplete(FormError formError) {
        WelcomeActivity.handleConsentResult((WelcomeActivity) this.owner, formError);
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        // Unlike the other callbacks, this casts to the listener interface rather than to an
        // activity, so any consent-completion listener can serve as owner.
        GoogleMobileAdsConsentManager.onConsentFailed((GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener) this.owner, formError);
    }

    @Override
    public final void onPurchasesUpdated(m_2 m_2Var, List list) {
        int i = this.mode;
        Object obj = this.owner;
        // mode is read only here. Every mode routes to SubscriptionActivity, the billing screen.
        switch (i) {
            case 1:
                SubscriptionActivity.onPurchasesResult((SubscriptionActivity) obj, m_2Var, list);
                return;
            default:
                SubscriptionActivity.onPurchasesResult((SubscriptionActivity) obj, m_2Var, list);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result object is cast to AppUpdateInfo before it is forwarded.
        FirstPage.handleUpdateResult((FirstPage) this.owner, (AppUpdateInfo) obj);
    }

    @Override
    public final void onTap(Point2D point2D) {
        ListMapActivity.forwardTap((ListMapActivity) this.owner, point2D);
    }
}
