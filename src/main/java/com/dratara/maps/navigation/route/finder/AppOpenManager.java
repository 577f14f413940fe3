package com.dratara.maps.navigation.route.finder;

/**
 * App-open ad state. The screens set appOpenAdHandle to false while a full-screen ad or another app
 * is in front, and back to true when the user returns to the app.
 */
public class AppOpenManager {
    public static boolean appOpenAdHandle = false;
}
