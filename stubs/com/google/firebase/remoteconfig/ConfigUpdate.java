/*
 * Stand-in for Firebase Remote Config, which no registry serves. Values come from the properties file
 * that the system property "remoteconfig.source" names; unknown keys give "".
 */
package com.google.firebase.remoteconfig;

/** A config update; none arrives here, as there is no realtime server. */
public class ConfigUpdate {
}
