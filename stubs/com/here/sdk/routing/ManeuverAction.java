/*
 * Stand-in for the HERE SDK (com.here.sdk), which no registry serves: only the members the app
 * calls, written from its callers.
 */
package com.here.sdk.routing;

public enum ManeuverAction {
    DEPART,
    ARRIVE,
    LEFT_TURN,
    RIGHT_TURN,
    SLIGHT_LEFT_TURN,
    SLIGHT_RIGHT_TURN,
    SHARP_LEFT_TURN,
    SHARP_RIGHT_TURN,
    LEFT_RAMP,
    RIGHT_RAMP,
    RIGHT_U_TURN,
    LEFT_U_TURN,
    CONTINUE_ON
}
