/*
 * Splash screen that applies the saved app language, shows a loading animation and tries to show a
 * full-screen interstitial ad before opening FirstPage. onCreate starts the ad load and a
 * 14.8-second timer together. Whichever acts first while the static isfirstadshown flag is false
 * shows the ad. The ad's dismissal or failed show, a failed load, or a timer with no ad all end in
 * callFirstPage. Pausing sets the flag, so after the user leaves and comes back, onRestart and
 * onResume go to FirstPage. Each creation also bumps a launch counter in the default preferences
 * and logs analytics events.
 */
package com.dratara.maps.navigation.route.finder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

public class SpalshCode extends Activity {
    /**
     * Holds the loaded ad so the timer can show it if it arrived before the timer fired; onDestroy
     * drops the reference.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * These flags are static, so they are shared by every instance and keep their values for the
     * life of the process; onCreate clears isfirstadshown for each new pass.
     */
    public static boolean isAdmobADShowing = false;
    public static boolean isfirstadshown = false;
    private ProgressDialog dialog_ad;
    LottieAnimationView progress_ad;
    TextView load_txt;
    Handler handler;
    int counter;
    SharedPreferences app_Preferences1;
    Application app;
    SharedPreferences.Editor editor;
    SharedPreferences.Editor editor1;
    SharedPreferences.Editor editor2;
    SharedPreferences sp;
    Bundle bundle;
    FirebaseAnalytics firebaseAnalytics;
    boolean isFirst;
    private boolean isLangSelected;
    private SharedPreferences lanPreferences;
    String SELECTED_LANGUAGE1 = "language";
    String language = "";
    String defaultLanguage;
    String native_ad_size = "small";
    private Application admobApp;
    Handler test;
    s.d_2 billingClient;
    private AdView adaptive_adView;
    private FrameLayout adContainerView;
    private FrameLayout load_FB_AdMob_ad;

    private void setAppLocale(String localeCode) {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale(localeCode.toLowerCase()));
        res.updateConfiguration(conf, dm);
    }

    /**
     * Single exit to FirstPage. Setting isfirstadshown and clearing the handler stop a pending
     * timer or a late ad load from showing an ad or navigating again, and a splash that has
     * already left returns at once. finish removes the splash from the back stack.
     */
    public void callFirstPage() {
        if (isFinishing() || isDestroyed()) return;
        // Set true on leaving, replacing the false written by onPause.
        AppOpenManager.appOpenAdHandle = true;
        startActivity(new Intent(this, FirstPage.class));
        firebaseAnalytics.logEvent("SC_intent_FP_noads", bundle);
        isfirstadshown = true;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        finish();
    }

    public void createWallAd() {
        // Cleared before loading; onAdShowedFullScreenContent sets it true once the ad is actually
        // on screen.
        SpalshCode.isAdmobADShowing = false;
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id is read from a string resource. The callback runs later, possibly after
        // the timer has fired or the screen has been paused.
        InterstitialAd.load(this, getResources().getString(R.string.admob_application_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                stopAnim();
                // If the timer or a pause has already set the flag, the ad is only kept. Setting
                // the flag after show stops the timer from showing the same ad a second time.
                if (isfirstadshown == false) {
                    mInterstitialAd.show(SpalshCode.this);
                    isfirstadshown = true;
                }
                // Dismissal and a failed show both leave through callFirstPage, so a shown ad ends
                // at FirstPage either way.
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

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        SpalshCode.isAdmobADShowing = true;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load leaves at once instead of waiting for the timer; callFirstPage
                // removes the pending timer.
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


        lanPreferences = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        isLangSelected = lanPreferences.getBoolean("selectedlan", false);
        language = lanPreferences.getString("language", "");
        defaultLanguage = Locale.getDefault().getLanguage();
        // Same rule as the settings screen: the stored language when selectedlan is true, the
        // device language otherwise.
        String languageToLoad = (isLangSelected) ? (language.equals(defaultLanguage)) ? defaultLanguage : language : defaultLanguage; // your language
        // Applied before setContentView so the layout's strings use the chosen language.
        setAppLocale(languageToLoad);

        setContentView(R.layout.splashcodelay);
        admobApp = (Application) getApplicationContext();
        sp = getSharedPreferences("moreapps", Context.MODE_PRIVATE);
        isFirst = sp.getBoolean("isFirst", true);

        handler = new Handler();
        progress_ad = (LottieAnimationView) findViewById(R.id.ll_library1);
        load_txt = (TextView) findViewById(R.id.loadi);
        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        bundle = new Bundle();
        bundle.putString("SlashCode", "SplashCode");
        firebaseAnalytics.logEvent("SlashCode", bundle);

        // Reset because the static flag is still true from any earlier splash in this process;
        // without the reset, neither the ad load nor the timer would act.
        isfirstadshown = false;
        // Load and timer start together, and the first to run with the flag false shows the ad or
        // navigates.
        createWallAd();
        proganim();

        app_Preferences1 = PreferenceManager.getDefaultSharedPreferences(SpalshCode.this);
        editor2 = app_Preferences1.edit();
        // The stored count plus one. A missing key reads as 0, so the first launch stores 1;
        // commit writes it synchronously before the checks below.
        counter = app_Preferences1.getInt("counter", 0) + 1;
        editor2.putInt("counter", counter);
        editor2.commit();

        // Only the second and third creations log a count event; other counts log nothing.
        if (counter == 2) {
            Bundle bundle7 = new Bundle();
            bundle7.putString("Splash_Ad_Code", "Splash_Ad_Code");
            firebaseAnalytics.logEvent("App_Open_count_2", bundle7);
        }

        if (counter == 3) {
            Bundle bundle7 = new Bundle();
            bundle7.putString("Splash_Ad_Code", "Splash_Ad_Code");
            firebaseAnalytics.logEvent("App_Open_count_3", bundle7);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppOpenManager.appOpenAdHandle=false;
        // Any pause, including one caused by the interstitial covering the screen, marks the ad as
        // handled, so neither the timer nor a late load shows an ad afterwards.
        isfirstadshown=true;
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // Returning after a stop goes straight to FirstPage. The onResume call that follows
        // returns at once because the activity is already finishing.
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

        // After 14.8 s, if nothing has shown an ad yet, this shows an ad that has already loaded
        // or else leaves. Showing the ad pauses the splash, and onPause then sets the flag.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                stopAnim();
                if (isfirstadshown == false) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(SpalshCode.this);
                    } else {
                        callFirstPage();
                    }
                }
            }
        }, 14800);
    }

    /**
     * Shorter 3-second variant that only navigates and never shows an ad.
     */
    public void proganim1() {
        startAnim();

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                stopAnim();
                if (isfirstadshown == false) {
                    callFirstPage();
                }
            }
        }, 3000);
    }


    public void startAnim() {
        progress_ad.setVisibility(View.VISIBLE);
    }

    public void stopAnim() {
        // Hides the loading text as well as the animation; startAnim brings back only the
        // animation.
        load_txt.setVisibility(View.GONE);
        progress_ad.setVisibility(View.GONE);
    }
}
