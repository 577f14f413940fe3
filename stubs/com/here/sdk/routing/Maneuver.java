/*
 * Stand-in for the HERE SDK (com.here.sdk), which no registry serves: only the members the app
 * calls, written from its callers.
 */
package com.here.sdk.routing;

/** One step of a route: what to do and how long the stretch after it is. */
public final class Maneuver {
    private final ManeuverAction action;
    private final int lengthInMeters;

    public Maneuver(ManeuverAction action, int lengthInMeters) {
        this.action = action;
        this.lengthInMeters = lengthInMeters;
    }

    public ManeuverAction getAction() {
        return action;
    }

    public int getLengthInMeters() {
        return lengthInMeters;
    }
}
