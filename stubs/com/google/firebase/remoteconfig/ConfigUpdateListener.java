/*
 * Stand-in for Firebase Remote Config, which no registry serves. Values come from the properties file
 * that the system property "remoteconfig.source" names; unknown keys give "".
 */
package com.google.firebase.remoteconfig;

/** Told of config updates from the realtime handler. */
public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
