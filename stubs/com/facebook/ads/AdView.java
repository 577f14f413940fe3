/*
 * Stand-in for the Facebook Audience Network banner (com.facebook.ads.AdView), which no registry
 * serves. The app only declares fields of this type, so it is a plain type.
 */
package com.facebook.ads;

public class AdView {
}
