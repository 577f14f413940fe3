/*
 * Stand-in for the HERE SDK (com.here.sdk), which no registry serves: only the members the app
 * calls, written from its callers.
 */
package com.here.sdk.search;

public final class Address {
    public String addressText;

    public Address(String addressText) {
        this.addressText = addressText;
    }
}
