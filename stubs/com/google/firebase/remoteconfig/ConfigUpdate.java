/*
 * Stand-in for Firebase Remote Config, which no registry serves. Values come from the properties file
 * that the system property "remoteconfig.source" names; unknown keys give "".
 */
package com.google.firebase.remoteconfig;

import java.util.Set;

/** The keys a config update changed. */
public class ConfigUpdate {
    public final Set<String> updatedKeys;

    public ConfigUpdate(Set<String> updatedKeys) {
        this.updatedKeys = updatedKeys;
    }
}
