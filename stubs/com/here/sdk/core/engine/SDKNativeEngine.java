/*
 * Stand-in for the HERE SDK (com.here.sdk), which no registry serves: only the members the app
 * calls, written from its callers.
 */
package com.here.sdk.core.engine;

/** The SDK engine shared by its components; this stand-in holds no native resources. */
public class SDKNativeEngine {
    private static SDKNativeEngine sharedInstance;

    public static SDKNativeEngine getSharedInstance() {
        return sharedInstance;
    }

    public static void setSharedInstance(SDKNativeEngine engine) {
        sharedInstance = engine;
    }

    public void dispose() {
    }
}
