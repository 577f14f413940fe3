/*
 * Stand-in for Firebase Remote Config, which no registry serves. Values come from the properties file
 * that the system property "remoteconfig.source" names; unknown keys give "".
 */
package com.google.firebase;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

/** The default Firebase app, handing out its components. */
public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();
    private final RemoteConfigComponent remoteConfigComponent = new RemoteConfigComponent();

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    public <T> T get(Class<T> component) {
        if (component == RemoteConfigComponent.class) {
            return component.cast(remoteConfigComponent);
        }
        throw new IllegalArgumentException("No component " + component.getName());
    }
}
