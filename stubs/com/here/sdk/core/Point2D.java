/*
 * Stand-in for the HERE SDK (com.here.sdk), which no registry serves: only the members the app
 * calls, written from its callers.
 */
package com.here.sdk.core;

public final class Point2D {
    public double x;
    public double y;

    public Point2D(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
