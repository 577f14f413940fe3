/*
 * Stand-in for the HERE SDK (com.here.sdk), which no registry serves: only the members the app
 * calls, written from its callers.
 */
package com.here.sdk.core;

import java.util.HashMap;
import java.util.Map;

public final class Metadata {
    private final Map<String, CustomMetadataValue> customValues = new HashMap<>();

    public void setCustomValue(String key, CustomMetadataValue value) {
        customValues.put(key, value);
    }

    public CustomMetadataValue getCustomValue(String key) {
        return customValues.get(key);
    }
}
