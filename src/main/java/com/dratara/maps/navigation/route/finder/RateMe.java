/*
 * Shows a full-screen rating dialog and acts on the chosen stars. The rating bar stores the value
 * in the static ratefinal and swaps the heading for one of two panels. The submit image then asks
 * for a rating at 0, thanks the user and closes at 4 or below, and otherwise opens the app's store
 * page and records "isRated" in "myPrefs". Closing, going back and a low rating reset ratefinal to
 * 0, and the activity finishes itself whenever it is paused.
 */
package com.dratara.maps.navigation.route.finder;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class RateMe extends AppCompatActivity {
    AnimationDrawable frameAnimation, frameAnimationtoast;

    /**
     * Static, so the device name, rating and labels stay in the process after this activity ends
     * and other classes can read them.
     */
    public static String model, manufacturer, ratinge, DeviceName, applicationName;
    public static int currentVer;
    public static float ratefinal;
    RatingBar ratingBar;
    LinearLayout rate3, rate4;

    TextView sub_heading_toast, heading_toast;
    ImageView imag2, closeUninstalledView;
    TextView headingText;

    Context context;

    /**
     * These defaults remain if the package lookup in getVersionInfo fails.
     */
    public static int versionCode = -1;
    public static String versionName = "";

    SharedPreferences app_Preferences;
    SharedPreferences.Editor editor;
    private static Context appContext;
    private SharedPreferences lanPreferences;
    private boolean isLangSelected;
    String localeCode;
    String SELECTED_LANGUAGE1 = "language";
    String language = "";
    Toast toast;

    public RateMe() {
    }

    public RateMe(Context context) {
        // Stores the context in a static field that all instances share.
        appContext = context;
    }

    /**
     * Uppercases the first letter of the string and the first letter after each whitespace.
     * Non-letters leave the flag pending, so "maker m2" gives "Maker M2" and "1st run" gives "1St
     * Run". Null or empty input comes back as is.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;

        String phrase = "";
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }

        return phrase;
    }

    public static String getDeviceName() {
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        // Avoids naming the manufacturer twice: manufacturer "maker" with model "maker m2" gives
        // "Maker M2", and with model "Z5" gives "Maker Z5". The prefix test is case-sensitive.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private void getVersionInfo() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void setAppLocale(String language) {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale(language.toLowerCase()));
        res.updateConfiguration(conf, dm);
    }


    public String applicationLabel(Context context, ApplicationInfo applicationInfo) {
        PackageManager packageManager = context.getPackageManager();
        String stringOfApplicationLabel = packageManager.getApplicationLabel(applicationInfo).toString();
        return stringOfApplicationLabel;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The rating is static, so it is reset to keep a later instance from starting with the old
        // value.
        ratefinal = 0;
        AppOpenManager.appOpenAdHandle = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Remove notification bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window feature and flags are set before the content view, because
        // requestWindowFeature is rejected once content exists.
        setContentView(R.layout.rateme);

        Utils.clicks++;

        ratingBar = findViewById(R.id.ratingBar2);
        closeUninstalledView = findViewById(R.id.closeUninstall_uninstalled);
        imag2 = findViewById(R.id.clean_now_uninstalled);
        rate3 = findViewById(R.id.rate3);
        rate4 = findViewById(R.id.rate4);
        headingText = findViewById(R.id.text_heading);


        currentVer = Build.VERSION.SDK_INT;

        app_Preferences = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        editor = app_Preferences.edit();
        // The counter is shared; when this screen's increment brings it to 2, "isRated" is stored
        // true even without a rating.
        if (Utils.clicks == 2) {
            editor.putBoolean("isRated", true);
            editor.commit();
        }

        DeviceName = getDeviceName();
        getVersionInfo();

        closeUninstalledView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ratefinal = 0;

                AppOpenManager.appOpenAdHandle = true;
                finish();
            }
        });

        final PackageManager pm = getApplicationContext().getPackageManager();
        ApplicationInfo ai;
        try {
            ai = pm.getApplicationInfo(this.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            ai = null;
        }
        // Falls back to "(unknown)" when the package's own info cannot be found.
        applicationName = (String) (ai != null ? pm.getApplicationLabel(ai) : "(unknown)");


        imag2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 means no star has been chosen yet. A rating of 3.5 or exactly 4.0 thanks the
                // user and closes the screen, while 4.5 or 5.0 opens the store page.
                if (ratefinal == 0)
                    Toast.makeText(getApplicationContext(), "Please give us your valuble feedback", Toast.LENGTH_LONG).show();
                else if (ratefinal <= 4.0) {
                    Toast.makeText(getApplicationContext(), "Thanks for your valuable feedback.We will look into this.", Toast.LENGTH_LONG).show();
                    ratefinal = 0;
                    finish();
                } else {
                    try {
                        // The shared flag is set false before leaving for the store page, the
                        // opposite of the close and back paths.
                        AppOpenManager.appOpenAdHandle = false;
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                        editor.putBoolean("isRated", true);
                        editor.commit();
                    } catch (ActivityNotFoundException anfe) {
                        AppOpenManager.appOpenAdHandle = false;
                        Toast.makeText(getApplicationContext(), "No app can open the store page.", Toast.LENGTH_LONG).show();
                        editor.putBoolean("isRated", true);
                        editor.commit();
                    }
                }
            }
        });

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // ratefinal keeps the number and ratinge its text form, for example "4.5".
                ratefinal = rating;
                ratinge = String.valueOf(ratingBar.getRating());

                // Uses the same 4.0 threshold as the submit button: 4.0 shows rate3 and 4.5 shows
                // rate4. The first change hides the heading; later changes hide the other panel
                // instead.
                if (rating <= 4.0) {
                    if (headingText.getVisibility() == View.VISIBLE) {
                        headingText.setVisibility(View.GONE);
                    } else if (rate4.getVisibility() == View.VISIBLE) {
                        rate4.setVisibility(View.GONE);
                    }
                    rate3.setVisibility(View.VISIBLE);
                } else {
                    if (headingText.getVisibility() == View.VISIBLE) {
                        headingText.setVisibility(View.GONE);
                    } else if (rate3.getVisibility() == View.VISIBLE) {
                        rate3.setVisibility(View.GONE);
                    }
                    rate4.setVisibility(View.VISIBLE);
                }
            }
        });


    }


    @Override
    public void onPause() {
        super.onPause();
        // Finishing on pause closes this screen whenever the user leaves it, including when the
        // store page opens, so it does not stay in the back stack.
        finish();


    }

}
