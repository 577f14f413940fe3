package com.dratara.maps.navigation.route.finder;

/**
 * Preferences of the welcome screen. WelcomeActivity keeps a field of this type and reads the
 * "moreapps" preferences itself, so it has no members of its own.
 */
public class PrefManager {
}
