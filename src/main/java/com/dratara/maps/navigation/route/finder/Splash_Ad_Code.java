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
import com.google.android.gms.tasks.Tasks;
import com.wang.avi.AVLoadingIndicatorView;

import h4.j_2;
import h4.m_2;

import i4.l_2;

import t2.g_2;

/**
 * Splash screen that shows one interstitial ad and then opens FirstPage, whether the ad shows,
 * fails or never loads.
 */
public class Splash_Ad_Code extends Activity {
    Handler handler;
    /**
     * Static, so it outlives this instance; onCreate clears it for each new pass. Once true, the
     * timer and a late-loading ad no longer navigate or show.
     */
    public static boolean isfirstadshown = false;
    AVLoadingIndicatorView progress_ad;
    public h4.e_2 mFirebaseRemoteConfig;
    h4.c_2 updateListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_ad_code);
        handler = new Handler();
        progress_ad = findViewById(R.id.avi_ad);

        isfirstadshown = false;
        createWallAd();
        proganim();

        // Get Config
        mFirebaseRemoteConfig = ((m_2) g_2.c().b(m_2.class)).c();

        // Apply the config settings on the config's executor
        final d1.f_2 mConfigCallback = new d1.f_2();
        final j_2 listener = new j_2(mConfigCallback);

        e4.i_2 customFetch = new e4.i_2(1, mFirebaseRemoteConfig, listener);

        Tasks.call(mFirebaseRemoteConfig.c, customFetch);
        mFirebaseRemoteConfig.e();

        mFirebaseRemoteConfig.b().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
            }
        });

        // Update Listener
        updateListener = new h4.c_2() {
            @Override
            public void onUpdate(@NonNull h4.b_2 update) {
                mFirebaseRemoteConfig.a().addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(@NonNull Task task) {
                    }
                });
            }

            @Override
            public void onError(h4.g_2 error) {
            }
        };
        l_2 updateListeners = mFirebaseRemoteConfig.j;
        // The add and the call to a() run under the same lock as the listener set.
        synchronized (updateListeners) {
            updateListeners.a.add(updateListener);
            updateListeners.a();
        }
    }

    public void startAnim() {
        progress_ad.k = false;
        progress_ad.h = -1;
        progress_ad.removeCallbacks(progress_ad.l);
        if (!progress_ad.j) {
            // The indicator appears only after 500 ms, so a quick load never shows it.
            progress_ad.postDelayed(progress_ad.m, 500);
            progress_ad.j = true;
        }
    }

    public void stopAnim() {
        progress_ad.k = true;
        progress_ad.removeCallbacks(progress_ad.m);
        // Hides at once if h is -1 or 500 ms have passed. Otherwise it waits out the rest: after
        // 200 ms it posts a 300 ms delay.
        long diff = System.currentTimeMillis() - progress_ad.h;
        if (diff >= 500 || progress_ad.h == -1) {
            progress_ad.setVisibility(View.GONE);
        } else {
            if (!progress_ad.i) {
                progress_ad.postDelayed(progress_ad.l, 500 - diff);
                progress_ad.i = true;
            }
        }
    }

    public void callFirstPage() {
        // A splash that has already left, for example through onRestart before the ad's dismissal
        // callback, does not open FirstPage again.
        if (isFinishing() || isDestroyed()) return;
        startActivity(new Intent(this, FirstPage.class));
        isfirstadshown = true;
        if (handler != null) {
            // Drops the pending 14.8 s fallback so it cannot fire after finish().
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

        // Fallback: if no ad has been shown or dismissed within 14.8 s, go on to FirstPage.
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
                        // An ad that loads after the timer has already navigated, or after
                        // onPause, is not shown.
                        if (!isfirstadshown)
                            mInterstitialAd.show(Splash_Ad_Code.this);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // No navigation here; the 14.8 s timer is the only way forward.
                        mInterstitialAd = null;
                    }
                });
    }

    public InterstitialAd mInterstitialAd;

    @Override
    public void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example after leaving during the ad, goes straight to
        // FirstPage.
        callFirstPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
        synchronized (mFirebaseRemoteConfig.j) {
            mFirebaseRemoteConfig.j.a.remove(updateListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppOpenManager.appOpenAdHandle = false;
        // Blocks showing an ad or timer navigation while in the background; onRestart or onResume
        // handles the return.
        isfirstadshown = true;
    }
}
