/*
 * Binds a SubscriptionActivity to a mode number so that one of the activity's two static tasks can
 * be handed around as a Runnable and run later.
 */
package com.dratara.maps.navigation.route.finder;

/**
 * Runnable that runs one of the two SubscriptionActivity setup-listener tasks.
 */
public final class Consumable8Runnable implements Runnable{
    public final int mode;
    public final SubscriptionActivity target;

    public Consumable8Runnable(SubscriptionActivity activity, int i) {
        this.mode = i;
        this.target = activity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        SubscriptionActivity activity = this.target;
        // Mode 0 selects runPrimaryTask. Every other value, negative ones included, falls to
        // runSecondaryTask.
        switch (i) {
            case 0:
                SubscriptionActivity.runPrimaryTask(activity);
                return;
            default:
                SubscriptionActivity.runSecondaryTask(activity);
                return;
        }
    }
}
