/*
 * Runs the first screen of the app. It applies a saved or system locale, starts consent gathering,
 * initializes Mobile Ads at most once per instance when ads may be requested, logs an analytics
 * event and bumps a launch counter. If the moreapps flag isFirst is false, it opens SpalshCodeNew
 * right away. Otherwise it waits for the Next button, which clears that flag and opens the same
 * screen. The terms and privacy links open in a WebView dialog only when Utils reports
 * connectivity. Helper methods build and request a notification permission list and report the
 * results by toast.
 */
package com.dratara.maps.navigation.route.finder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public class WelcomeActivity extends AppCompatActivity {

    private static final int PERMISSION_REQUEST_CODE = 1;
    public static final int SPLASH_SHOW_TIME = 4000;
    public static final int SPLASH_SHOW_TIME1 = 3000;
    public static Boolean isShowad = false;
    public static int OVERLAY_PERMISSION_REQ_CODE = 1234;
    public static double osVersion;
    public static String pkgName;
    private static int NUM_PAGES = 4;
    private static int currentPage;
    static Boolean isInternetPresent;
    /**
     * Static, and holds the launch count as read in onCreate, before that method stores the
     * incremented value.
     */
    static int posi;
    FirebaseAnalytics firebaseAnalytics;
    Bundle bundle;
    AssetManager assetManager;
    boolean isAdsremoved;
    List<String> permissionsNeeded;
    TextView privacy_policy;
    TextView terms_and_conditions;
    RelativeLayout nxt_lay;
    ProgressDialog progressDialog;
    LottieAnimationView loading;
    RelativeLayout terms;
    Button letsgo;
    ProgressDialog Dialog;
    Activity activity;
    private boolean newdb;
    String systemLanguage;
    String SELECTED_LANGUAGE1 = "language";
    String language = "";
    SharedPreferences app_Preferences;
    SharedPreferences app_Preferences1;
    SharedPreferences.Editor editor1;
    private TextView[] dots;
    private LinearLayout dotsLayout;
    private int[] layouts;
    private PrefManager prefManager;
    TextView skip;
    private ViewPager viewPager;
    PackageInfo manager = null;
    boolean isFbLoaded = false;
    private final int SPLASH_DISPLAY_LENGTH = 4000;

    private FrameLayout adContainerView, load_FB_AdMob_ad;
    private AdView adaptive_adView;
    private Application admobApp;
    RelativeLayout ad_lay;
    boolean isFirst;
    SharedPreferences moreAppsPrefs;
    SharedPreferences.Editor editor;
    private Button btnNext;
    private final int REQUEST_CODE_ASK_PERMISSIONS = 1;
    /**
     * Adds POST_NOTIFICATIONS to permissionsList only while it is ungranted, and requests it with
     * code 1, which onRequestPermissionsResult matches as PERMISSION_REQUEST_CODE.
     * onRequestPermissionsResult sizes its checks by permissionsNeeded, so that list must be set
     * here before a result for code 1 arrives.
     */
    private void insertDummyContactWrapper() {
        permissionsNeeded = new ArrayList<String>();
        List<String> permissionsList = new ArrayList<String>();


        if (!addPermission(permissionsList, Manifest.permission.POST_NOTIFICATIONS)) {
            permissionsNeeded.add("POST_NOTIFICATIONS");
        }
        // If the permission is already granted, the list stays empty and nothing is requested.
        if (permissionsList.size() > 0) {
            if (permissionsNeeded.size() > 0) {
                String message = "You need to grant access to " + permissionsNeeded.get(0);
                for (int i = 1; i < permissionsNeeded.size(); i++)
                    message = message + ", " + permissionsNeeded.get(i);

                ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_PERMISSIONS);
                return;

            }
            ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_PERMISSIONS);
            return;
        }


    }
    /**
     * Adds any ungranted permission to the list, whatever it returns. It returns false only when
     * the permission is ungranted and no rationale should be shown. For example, on a first
     * request, checkSelfPermission reports denied and shouldShowRequestPermissionRationale is
     * false, so the permission is listed and false is returned, and the caller records its
     * readable name.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) !=
                PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
                return false;
        }
        return true;
    }
    private SharedPreferences lanPreferences;
    private boolean isLangSelected;

    /**
     * Shows the given url in a WebView inside an AlertDialog. The Close button only dismisses the
     * dialog.
     */
    public void alertDialog(String url, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(WelcomeActivity.this);
        builder.setTitle(title);
        WebView webView = new WebView(this);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            // Loading the url into the same view and returning true keeps clicked links inside the
            // dialog instead of handing them to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        builder.setView(webView);
        builder.setNeutralButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();

    }
    ///////////////////////////////// CONSENT FORM //////////////////////

    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    private ConsentInformation consentInformation;
    private ConsentForm consentForm;
    private void initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so only the first call sees false and goes on.
        // Later calls, from onCreate or from the consent callback, return early.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


    }
    /**
     * Static bridge to the private handler, used by the gatherConsent lambda in onCreate and by
     * ListenerDispatcher.
     */
    public static void handleConsentResult(WelcomeActivity welcomeActivity, FormError formError) {
        welcomeActivity.applyConsentResult(formError);
    }
    /**
     * A form error is only logged. Ads still start whenever the consent manager reports that
     * requests are allowed, with or without an error.
     */
    private void applyConsentResult(@Nullable FormError formError) {

        if (formError != null) {
            Log.w("TAG", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }

        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeMobileAdsSdk();
        }

        if (googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {

            // Forces the options menu to be rebuilt when privacy options are required.
            invalidateOptionsMenu();
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        consentForm = null;
        consentInformation = null;
    }
    ///////////////////////////////// END /////////////////////////
    public void onNewIntent(Intent intent) {
        // Intents delivered to an existing instance go through the same deep-link handling as the
        // launch intent.
        super.onNewIntent(intent);
        handleIntent(intent);
    }
    private void handleIntent(Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();

        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            String shareImagePath = data.getLastPathSegment();
            Uri shareImageFileUri = Uri.parse("content://com.dratara.maps.navigation.route.finder" + "/splash/")
                    .buildUpon()
                    .appendPath(shareImagePath)
                    .build();
        }
    }

    /**
     * The order matters: the locale is applied before setContentView so the layout inflates with
     * that locale's resources, and consent starts before the views are wired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /************************************Language Preferences*****************************************/

        lanPreferences = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        isLangSelected = lanPreferences.getBoolean("selectedlan", false);
        language = lanPreferences.getString("language", "");
        systemLanguage = Locale.getDefault().getLanguage();
        String selectedLanguage;
        // The saved language is used only when the selected flag is true. For example, saved "hi",
        // system "en" and flag true give "hi". When the flag is false, the system language wins
        // even if a saved value exists.
        if (isLangSelected) {
            if (language.equals(systemLanguage)) {
                selectedLanguage = systemLanguage;
            } else {
                selectedLanguage = language;
            }
        } else {
            selectedLanguage = systemLanguage;
        }
        setAppLocale(selectedLanguage);

        //////////////////////////////////Language Preferences//////////////////////////////////////
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setContentView(R.layout.activity_welcome);
        SpalshCodeNew.isfirstadshown=false;

        AppOpenManager.appOpenAdHandle=false;

        ///////////////////////////////// CONSENT FORM //////////////////////
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        // The consent result arrives later through handleConsentResult, which may call
        // initializeMobileAdsSdk a second time. That call is then a no-op.
        googleMobileAdsConsentManager.gatherConsent(this, error -> {
            WelcomeActivity.handleConsentResult(WelcomeActivity.this, error);
        });

        // This immediate check lets ads start without waiting when canRequestAds already holds at
        // creation.
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeMobileAdsSdk();
        }
        //////////////////////////////- END //////////////////////////////////////////////////////////////////
        loading = findViewById(R.id.loading);
        terms = findViewById(R.id.terms);
        btnNext = findViewById(R.id.btn_next);
        privacy_policy = findViewById(R.id.privacy2);
        terms_and_conditions = findViewById(R.id.terms_and_conditions);

        firebaseAnalytics = FirebaseAnalytics.getInstance(WelcomeActivity.this);
        bundle = new Bundle();
        bundle.putString("Welcomepage", "Welcomepage");
        firebaseAnalytics.logEvent("Welcomepage", bundle);
        // Stores the previous count plus one under "posi". On a first launch, posi reads 0 and 1
        // is written. Any exception is swallowed so that a preference failure does not stop the
        // screen.
        try {
            app_Preferences1 = PreferenceManager.getDefaultSharedPreferences(WelcomeActivity.this);
            posi = app_Preferences1.getInt("posi", 0);
            SharedPreferences.Editor editor = app_Preferences1.edit();
            editor.putInt("posi", posi + 1);
            editor.commit();
        } catch (Exception e) {
        }
        moreAppsPrefs = getSharedPreferences("moreapps", Context.MODE_PRIVATE); // 0 - for private mode
        // isFirst defaults to true, so a fresh install shows the terms layout until Next stores
        // false.
        isFirst = moreAppsPrefs.getBoolean("isFirst", true);
        // On repeat launches the terms are hidden and the loading animation shows while
        // SpalshCodeNew starts. The listener setup below still runs.
        if (!isFirst) {
            terms.setVisibility(View.GONE);
            loading.setVisibility(View.VISIBLE);
            startActivity(new Intent(getApplicationContext(), SpalshCodeNew.class));
        }

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // commit writes the flag synchronously, before the next screen starts, so the
                // following launch skips the terms.
                editor = moreAppsPrefs.edit();
                editor.putBoolean("isFirst", false);
                editor.commit();
                firebaseAnalytics.logEvent("Welcomepage_finish", bundle);

                Intent l = new Intent(getApplicationContext(), SpalshCodeNew.class);
                startActivity(l);

            }
        });
        terms_and_conditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without connectivity, only a toast is shown and no dialog is built.
                if (Utils.isConnectingToInternet(getApplicationContext())) {
                    try {
                        // The url contains no format specifiers, so String.format returns it
                        // unchanged. Any failure while building the dialog is swallowed.
                        alertDialog(String.format("http://terms.example/moreapps/terms-and-conditions.html"), "Terms and Conditions");
                    } catch (Exception e) {
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Please Connect to Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isConnectingToInternet(getApplicationContext())) {
                    try {
                        alertDialog(String.format("https://policies.example/privacy-policy.html"), "Privacy Policy");
                    } catch (Exception e) {
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Please Connect to Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        handleIntent(getIntent());
    }

    /**
     * Returns true for a null or empty array. Otherwise it returns false at the first ungranted
     * permission, so a check of two permissions where the first is denied stops after one call.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    @SuppressLint("MissingSuperCall")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is handled. Other codes are ignored.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                int permissionCount = 0;
                // Grants are counted only when the result length equals permissionsNeeded. A
                // cancelled request returns an empty array, which leaves the count at 0 and
                // triggers the toast below whenever a permission was needed.
                if (grantResults.length == permissionsNeeded.size()) {
                    for (int i = 0; i < permissionsNeeded.size(); i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            permissionCount++;
                        }
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            boolean showreason = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                            // If the user denied the permission and checked "never ask again"
                            if (!showreason) {
                                Toast.makeText(this, "Sorry, Permissions Denied.This app may not work properly with out these permissions. Please go to settings and turn on for Offline Maps app.", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(this, "Required permission are not granted. Please allow the permissions.", Toast.LENGTH_LONG).show();
                            }

                        }
                    }
                }
                // For example, with one needed permission that is denied without a rationale, the
                // settings toast appears first and then this generic toast. With one that is
                // granted, the count is 1 and no toast appears.
                if (permissionCount != permissionsNeeded.size()) {
                    Toast.makeText(this, "Required permissions are not granted", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }
    private void setAppLocale(String localeCode) {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        // The code is lowercased first, so "EN" becomes locale "en". updateConfiguration changes
        // this activity's Resources in place.
        conf.setLocale(new Locale(localeCode.toLowerCase()));
        resources.updateConfiguration(conf, dm);
    }
}
