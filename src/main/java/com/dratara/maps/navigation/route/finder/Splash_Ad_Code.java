/*
 * Shows a splash screen with a loading indicator, tries to load and show a full-screen
 * interstitial ad, then opens FirstPage, and also sets up Firebase Remote Config fetching and
 * real-time updates. onCreate starts the ad load and a 14.8-second timer side by side. Whichever
 * ends first leads to callFirstPage, which cancels the timer and finishes the splash: the ad being
 * dismissed or failing to show, the timer firing, or a return from the background. The static
 * isfirstadshown flag is the shared gate between these paths: onPause and callFirstPage set it,
 * and once it is set neither the timer nor a late ad acts. startAnim and stopAnim drive the
 * indicator's show and hide fields directly with 500 ms timings.
 */
package com.dratara.maps.navigation.route.finder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHandler;
import com.wang.avi.AVLoadingIndicatorView;

public class Splash_Ad_Code extends Activity {
    /**
     * Holds the 14.8 s timer; callFirstPage clears every callback on it, so the timer cannot fire
     * after the splash has left.
     */
    Handler handler;
    /**
     * Static, so it outlives this instance; onCreate clears it for each new pass. Once true, the
     * timer and a late-loading ad no longer navigate or show.
     */
    public static boolean isfirstadshown = false;
    AVLoadingIndicatorView progress_ad;
    public FirebaseRemoteConfig mFirebaseRemoteConfig;
    ConfigUpdateListener updateListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_ad_code);
        handler = new Handler();
        progress_ad = findViewById(R.id.avi_ad);

        // Reset is needed because the static value survives a previous splash that left it true;
        // without it, the onResume that follows onCreate would jump straight to FirstPage without
        // showing an ad.
        isfirstadshown = false;
        // The ad load starts before the timer, so the two race from the same moment.
        createWallAd();
        proganim();

        // Get Config
        mFirebaseRemoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent.class).getDefault();

        // Apply the config settings on the config's executor
        final FirebaseRemoteConfigSettings.Builder configSettingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        final FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(configSettingsBuilder);

        // The settings come from an untouched builder, so default values are applied; this call
        // and fetchAndActivate are both asynchronous.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.ensureInitialized();

        // The listener is bound to this activity and ignores the result, so a failed fetch changes
        // nothing here.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
            }
        });

        // Update Listener
        updateListener = new ConfigUpdateListener() {
            @Override
            public void onUpdate(@NonNull ConfigUpdate update) {
                // Each real-time update is activated at once, and the outcome is not checked.
                mFirebaseRemoteConfig.activate().addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(@NonNull Task task) {
                    }
                });
            }

            @Override
            public void onError(FirebaseRemoteConfigException error) {
            }
        };
        // Registration adds straight to the handler's listener set and then starts listening;
        // onDestroy removes this same listener instance.
        ConfigRealtimeHandler realtimeHandler = mFirebaseRemoteConfig.realtimeHandler;
        // The add and the call to startListening() run under the same lock as the listener set.
        synchronized (realtimeHandler) {
            realtimeHandler.listeners.add(updateListener);
            realtimeHandler.startListening();
        }
    }

    public void startAnim() {
        // Clears the dismissed state, resets startTime to -1, and cancels a pending hide; the show
        // is posted 500 ms later only if one is not already posted, so repeated calls do not stack
        // posts.
        progress_ad.dismissed = false;
        progress_ad.startTime = -1;
        progress_ad.removeCallbacks(progress_ad.delayedHide);
        if (!progress_ad.postedShow) {
            progress_ad.postDelayed(progress_ad.delayedShow, 500);
            progress_ad.postedShow = true;
        }
    }

    public void stopAnim() {
        progress_ad.dismissed = true;
        progress_ad.removeCallbacks(progress_ad.delayedShow);
        // Hides at once if startTime is -1 or 500 ms have passed. Otherwise it waits out the rest: after
        // 200 ms it posts a 300 ms delay.
        long diff = System.currentTimeMillis() - progress_ad.startTime;
        if (diff >= 500 || progress_ad.startTime == -1) {
            progress_ad.setVisibility(View.GONE);
        } else {
            // postedHide keeps a second stopAnim from posting another hide.
            if (!progress_ad.postedHide) {
                progress_ad.postDelayed(progress_ad.delayedHide, 500 - diff);
                progress_ad.postedHide = true;
            }
        }
    }

    public void callFirstPage() {
        // A splash that has already left, for example through onRestart before the ad's dismissal
        // callback, does not open FirstPage again.
        if (isFinishing() || isDestroyed()) return;
        startActivity(new Intent(this, FirstPage.class));
        // Set after FirstPage starts so that onResume, the timer and a late-loading ad all treat
        // the splash as done.
        isfirstadshown = true;
        if (handler != null) {
            // A null token removes every pending callback and message, including the timer.
            handler.removeCallbacksAndMessages(null);
        }
        finish();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // A pause that did not stop the splash never reaches onRestart, so it goes on from here.
        if (isfirstadshown) callFirstPage();
    }

    public void proganim() {
        progress_ad.setVisibility(View.VISIBLE);
        startAnim();

        // After 14,800 ms the indicator stops and FirstPage opens only if the flag is still false;
        // if the ad is on screen, onPause has already set the flag, so dismissal navigates
        // instead.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopAnim();
                if (!isfirstadshown) {
                    callFirstPage();
                }
            }
        }, 14800);
    }

    public void createWallAd() {
        final AdRequest adRequest = new AdRequest.Builder().build();
        // Both full-screen callbacks end in callFirstPage, so an ad that closes, or fails to show,
        // still leads on.
        InterstitialAd.load(this, getResources().getString(R.string.admob_application_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                mInterstitialAd = null;
                                callFirstPage();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                mInterstitialAd = null;
                                callFirstPage();
                            }
                        });
                        stopAnim();
                        // When the timer has fired or the splash has paused, the loaded ad is kept
                        // but not shown.
                        if (!isfirstadshown)
                            mInterstitialAd.show(Splash_Ad_Code.this);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // After a load failure, only the timer or a return to the splash can
                        // navigate.
                        mInterstitialAd = null;
                    }
                });
    }

    public InterstitialAd mInterstitialAd;

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning after the splash was stopped goes straight to FirstPage; the onResume that
        // follows finds the activity finishing and returns early.
        callFirstPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
        // Uses the same lock that was held when the listener was added.
        synchronized (mFirebaseRemoteConfig.realtimeHandler) {
            mFirebaseRemoteConfig.realtimeHandler.listeners.remove(updateListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets the shared appOpenAdHandle flag each time the splash pauses.
        AppOpenManager.appOpenAdHandle = false;
        // Blocks showing an ad or timer navigation while in the background; onRestart or onResume
        // handles the return.
        isfirstadshown = true;
    }
}
