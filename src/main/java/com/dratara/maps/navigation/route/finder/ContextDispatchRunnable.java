package com.dratara.maps.navigation.route.finder;

import android.content.Context;

/**
 * Runnable that picks its target by mode.
 */
public final class ContextDispatchRunnable implements Runnable{
    public final int mode;
    public final Context context;

    public ContextDispatchRunnable(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        // Mode 0 needs context to be a SubscriptionActivity, otherwise the cast fails: it reconnects
        // billing. Every other mode initializes mobile ads.
        switch (mode) {
            case 0:
                ((SubscriptionActivity) context).establishConnection();
                return;
            default:
                MobileAdsInitializer.initializeMobileAds(context);
                return;
        }
    }
}
