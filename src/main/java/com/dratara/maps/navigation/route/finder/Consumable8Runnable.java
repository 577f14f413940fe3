package com.dratara.maps.navigation.route.finder;

/**
 * Runnable that runs one of two Consumable$8 tasks.
 */
public final class Consumable8Runnable implements Runnable{
    public final int mode;
    public final Consumable$8 target;

    public Consumable8Runnable(Consumable$8 consumable$8, int i) {
        this.mode = i;
        this.target = consumable$8;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Consumable$8 consumable$8 = this.target;
        // Mode 0 runs the primary task. Every other value runs the secondary task.
        switch (i) {
            case 0:
                Consumable$8.runPrimaryTask(consumable$8);
                return;
            default:
                Consumable$8.runSecondaryTask(consumable$8);
                return;
        }
    }
}
