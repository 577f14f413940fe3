/*
 * Splash screen, set up for Hilt injection, that lets Firebase Remote Config decide whether an
 * interstitial ad is shown before FirstPage. onCreate clears the static isfirstadshown flag and
 * calls newFireFetch. When the fetch succeeds and isSplashAdShow is yes, the ad load and a
 * 14.8-second timer start; otherwise the screen goes straight to FirstPage, and a failed fetch
 * does the same. A loaded ad is shown only while the flag is false, and its dismissal or failed
 * show, a failed load, or the timer ends in callFirstPage. A realtime listener that activates
 * config updates is added during the fetch and removed in onDestroy.
 */
package com.dratara.maps.navigation.route.finder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHandler;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class SpalshCodeNew extends Hilt_SpalshCodeNew {

    /**
     * Public and static, so the activated config stays reachable after this activity is destroyed;
     * assigned in newFireFetch.
     */
    public static FirebaseRemoteConfig mFirebaseRemoteConfig;
    public static String show_fullscreen = "no";
    public static String tut_lang_lay_align = "top";
    /**
     * Overwritten with the Native_Ad_Size config value after a successful fetch; "reverse" stays
     * when the fetch does not succeed.
     */
    public static String native_ad_size = "reverse";
    private ProgressDialog dialog_ad;
    private ProgressDialog dialog;
    Handler handler;
    Handler test;
    boolean isAdsremoved;
    LottieAnimationView progressDialog;
    SharedPreferences sp;
    Application app;
    SharedPreferences.Editor editor;
    private FirebaseAnalytics firebaseAnalytics;
    private Bundle bundle;
    public static String isHomeSearchFullLess = "yes";
    // Cleared in onCreate, so each new pass of the splash can show its ad and navigate.
    public static boolean isfirstadshown = false;
    /**
     * Static, so an ad loaded here outlives the activity unless onDestroy clears it.
     */
    public static InterstitialAd mInterstitialAd, interstitial_splash, interstitial_splash_low;

    FirebaseRemoteConfigSettings configSettings;
    ConfigUpdateListener configUpdateListener;

    /**
     * Settings come from an unmodified builder, so the library defaults apply. The activity passed
     * in scopes both task listeners, which are removed when it stops, so they do not call back
     * into a stopped splash.
     */
    public void newFireFetch(Activity activity) {
        mFirebaseRemoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent.class).getDefault();
        FirebaseRemoteConfigSettings.Builder configSettingsBuilder = new FirebaseRemoteConfigSettings.Builder();

        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(configSettingsBuilder);

        mFirebaseRemoteConfig.ensureInitialized();
        // apply the settings on the config's executor
        mFirebaseRemoteConfig.setConfigSettingsAsync(settings);

        // On success, an isSplashAdShow value of "yes" in any letter case starts the ad load and
        // timer; any other value skips the ad. An unsuccessful task does nothing in this listener.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                if (task.isSuccessful()) {
                    native_ad_size = mFirebaseRemoteConfig.getString("Native_Ad_Size");
                    // Fetch successful. Parameter-values fetched from the server.
                    if (mFirebaseRemoteConfig.getString("isSplashAdShow").equalsIgnoreCase("yes")) {
                        createWallAd();
                        proganim();
                    } else {
                        callFirstPage();
                    }
                }
            }
        });
        // The failure listener sits on a second fetchAndActivate call; if that call fails, the
        // splash leaves without an ad.
        mFirebaseRemoteConfig.fetchAndActivate().addOnFailureListener(activity, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                callFirstPage();
            }
        });
        // On each realtime update the fetched values are activated, so later getString calls
        // return them; errors are ignored.
        configUpdateListener = new ConfigUpdateListener() {
            @Override
            public void onUpdate(ConfigUpdate configUpdate) {
                mFirebaseRemoteConfig.activate()
                        .addOnCompleteListener(new OnCompleteListener() {
                            @Override
                            public void onComplete(@NonNull Task task) {
                            }
                        });
            }

            @Override
            public void onError(FirebaseRemoteConfigException error) {
            }
        };
        // register the listener with the realtime handler and start listening
        ConfigRealtimeHandler realtimeHandler = mFirebaseRemoteConfig.realtimeHandler;
        // Listeners are added and removed while holding the handler's lock, matching the removal
        // in onDestroy.
        synchronized (realtimeHandler) {
            realtimeHandler.listeners.add(configUpdateListener);
            realtimeHandler.startListening();
        }
    }

    /**
     * Only a VIEW intent carrying a data URI is handled: its last path segment is appended to this
     * app's splashadcode content URI.
     */
    private void handleIntent(Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();

        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            String recipeId = data.getLastPathSegment();
            Uri appData = Uri.parse("content://com.dratara.maps.navigation.route.finder/splashadcode/").buildUpon()
                    .appendPath(recipeId).build();
        }
    }

    /**
     * Unlike SpalshCode, this exit neither changes AppOpenManager.appOpenAdHandle nor logs an
     * event. A splash that has already left does not open FirstPage again.
     */
    public void callFirstPage() {
        if (isFinishing() || isDestroyed()) return;
        startActivity(new Intent(this, FirstPage.class));
        // Setting the flag makes a later ad load skip show and the timer skip navigation.
        isfirstadshown = true;
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        finish();
    }

    public void createWallAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Unlike SpalshCode, onAdLoaded does not set the flag after showing. The interstitial
        // covers the screen, and onPause then sets it.
        InterstitialAd.load(this, getResources().getString(R.string.admob_application_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                stopAnim();
                if (isfirstadshown == false) {
                    mInterstitialAd.show(SpalshCodeNew.this);
                }
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        callFirstPage();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError e) {
                        callFirstPage();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load leaves at once; callFirstPage also removes the pending timer.
                mInterstitialAd = null;
                stopAnim();
                callFirstPage();
            }
        });
    }

    @Override
    public void onBackPressed() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashcodelay);
        app = (Application) getApplication();
        // Cleared before the fetch, since the static flag keeps its true value from an earlier
        // pass in this process.
        isfirstadshown = false;
        newFireFetch(this);
        // The fetch callbacks run later on the main thread, so handler and progressDialog are set
        // by the time proganim or stopAnim use them.
        handler = new Handler();
        progressDialog = (LottieAnimationView) findViewById(R.id.ll_library1);
        sp = getSharedPreferences("moreapps", Context.MODE_PRIVATE);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Splash_AD");
        firebaseAnalytics.logEvent("SAC", bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears at most one static ad reference: the first non-null of the three, checked in this
        // order.
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        } else if (interstitial_splash != null) {
            interstitial_splash = null;
        } else if (interstitial_splash_low != null) {
            interstitial_splash_low = null;
        }
        // Removes the realtime listener added in newFireFetch, under the same lock; this needs
        // newFireFetch to have set mFirebaseRemoteConfig.
        synchronized (mFirebaseRemoteConfig.realtimeHandler) {
            mFirebaseRemoteConfig.realtimeHandler.listeners.remove(configUpdateListener);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new VIEW intent delivered to this running activity goes through handleIntent.
        handleIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppOpenManager.appOpenAdHandle=false;
        // A pause marks the ad as handled, so a late load keeps the ad without showing it and the
        // timer does not navigate; onResume then leads to FirstPage.
        isfirstadshown = true;
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // Coming back after a stop opens FirstPage. The onResume call that follows returns at once
        // because the activity is finishing.
        callFirstPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from a pause that did not stop the splash also goes on to FirstPage.
        if (isfirstadshown) callFirstPage();
    }


    public void proganim() {
        startAnim();
        // After 14.8 s the splash leaves if no pause or exit has set the flag. Unlike SpalshCode,
        // this timer never shows a loaded ad.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                stopAnim();
                if (isfirstadshown == false) {
                    callFirstPage();
                }
            }
        }, 14800);
    }

    public void proganim1() {
        startAnim();
        // One-second variant with the same flag check.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                stopAnim();
                if (isfirstadshown == false) {
                    callFirstPage();
                }
            }
        }, 1000);
    }


    public void startAnim() {
        // Skips showing the animation once the activity is finishing.
        if (!isFinishing()) {
            progressDialog.setVisibility(View.VISIBLE);
        }
    }

    public void stopAnim() {
        progressDialog.setVisibility(View.GONE);
    }
}
