/*
 * Stand-in for Firebase Remote Config, which no registry serves. Values come from the properties file
 * that the system property "remoteconfig.source" names; unknown keys give "".
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHandler;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * A remote config: fetchAndActivate() fetches the values of the local source and activates them,
 * activate() activates what was fetched, getString reads the active values.
 */
public class FirebaseRemoteConfig {
    public final ConfigRealtimeHandler realtimeHandler = new ConfigRealtimeHandler();
    private Properties fetched = new Properties();
    private Properties active = new Properties();

    /** The local source is read in full on every fetch, so no setting changes anything here. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Ensures the config is ready to be read; nothing is cached on disk here, so it always is. */
    public Task<Void> ensureInitialized() {
        return Tasks.forResult(null);
    }

    private synchronized void fetch() throws FirebaseRemoteConfigException {
        String source = System.getProperty("remoteconfig.source");
        Properties values = new Properties();
        if (source != null) {
            try (InputStream in = new FileInputStream(source)) {
                values.load(in);
            } catch (IOException e) {
                throw new FirebaseRemoteConfigException("Fetch failed: " + source, e);
            }
        }
        fetched = values;
    }

    public synchronized Task<Boolean> activate() {
        boolean changed = !fetched.equals(active);
        active = fetched;
        return Tasks.forResult(changed);
    }

    public Task<Boolean> fetchAndActivate() {
        try {
            fetch();
        } catch (FirebaseRemoteConfigException e) {
            return Tasks.forException(e);
        }
        return activate();
    }

    public synchronized String getString(String key) {
        return active.getProperty(key, "");
    }
}
