/*
 * Shows a subscription screen with three plans, loads each plan's discount and button text through
 * billingClient, and starts a purchase flow when a plan is tapped. onCreate applies the saved or
 * device locale, logs an analytics event that depends on the FromBtn extra, builds billingClient
 * with a purchase callback, and then connects. When setup succeeds, the three product queries run.
 * Their callbacks store the returned list and fill the offer views on the UI thread, or swap the
 * layout for a retry view when a list is null or empty. Purchase results go through
 * handlePurchases to verifySubPurchase, and an acknowledged purchase whose product matches
 * sub_product_id starts WelcomeActivity; on a disconnect, retryBillingServiceConnection posts a
 * ContextDispatchRunnable after a delay that doubles each time.
 */
package com.dratara.maps.navigation.route.finder;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.iambedant.text.OutlineTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import s.g_2;
import s.k_2;
import s.m_2;
import s.q_2;
import s.r_2;
import s.s_2;
import s.t_2;
import s.u_2;
import s.v_2;
import s.x_2;

public class SubscriptionActivity extends AppCompatActivity implements u_2 {

    SharedPreferences moreAppsPreferences;
    LinearLayout smon_lay;

    private SharedPreferences lanPreferences;
    private boolean isLangSelected;
    /**
     * Key in the LanguagePref preferences under which the chosen language code is stored.
     */
    String SELECTED_LANGUAGE1 = "language";
    String language = "";
    String deviceLanguage;

    /**
     * Product ids used for the queries, the click handlers and the sub_product_id match: monthly
     * for GetSubPurchases3, six months for GetSubPurchases, and PRODUCT_PREMIUM for
     * GetSubPurchases2 and the yearly view.
     */
    private static String PRODUCT_MONTHLY = "noads_1month_3daystrial";
    private static String PRODUCT_6months = "6months_removeads";
    private static String PRODUCT_PREMIUM = "1year_removeads";
    /**
     * Static, so the doubled delay carries over to later instances of this activity for as long as
     * the process lives; it starts at one second.
     */
    private static long reconnectMilliseconds = 1000L;


    RelativeLayout yearly;
    LottieAnimationView monthly;
    RelativeLayout six_months;
    private TextView inapp_lifetime;
    FirebaseAnalytics firebaseAnalytics;
    Bundle bundle;
    private Purchase purchase;
    private ImageView close_iap, se_year, se_month, se_6months;
    TextView off_text, off_text2, off_txt;
    OutlineTextView buy_text, buy_text2;
    private TextView close;
    TextView price_btn;
    LottieAnimationView no_net_retry;
    LinearLayout full_lay;
    TextView privacy_policy, terms_and_conditions;

    SharedPreferences.Editor editor;
    private s.d_2 billingClient;

    /**
     * Each list is filled by one query callback and stays null until that query answers with a
     * non-empty list; the click handlers check this before launching a purchase.
     */
    List<s_2> year_list, month_list, sixmonths_list;
    /**
     * True when the activity was started with the FromBtn extra set. It picks the opening
     * analytics event and decides whether closing also starts FirstPage.
     */
    boolean From_btn;
    /**
     * Static product id that handleAcknowledgement compares purchased products against. onCreate
     * sets it to the premium id, and each plan click sets it to that plan's id.
     */
    private static String sub_product_id;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale is applied before setContentView so that the inflated layout takes its
        // strings from the chosen language.
        lanPreferences = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        isLangSelected = lanPreferences.getBoolean("selectedlan", false);
        language = lanPreferences.getString(SELECTED_LANGUAGE1, "");
        deviceLanguage = Locale.getDefault().getLanguage();
        // A stored choice wins over the device language. For example, stored "fr" with a device
        // language of "en" gives "fr"; with no stored choice, "en" is used.
        if (isLangSelected) {
            if (language.equals(deviceLanguage)) {
                setAppLocale(deviceLanguage);
            } else {
                setAppLocale(language);
            }
        } else {
            setAppLocale(deviceLanguage);
        }
        setContentView(R.layout.in_app_sub_lay);

        moreAppsPreferences = getSharedPreferences("moreapps", MODE_PRIVATE);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        bundle = new Bundle();
        bundle.putString("VIP_Activity", "VIP_Activity");

        From_btn = getIntent().getBooleanExtra("FromBtn", false);

        if (From_btn) {
            firebaseAnalytics.logEvent("VIP_Activity_From_btn", bundle);

        } else {
            firebaseAnalytics.logEvent("VIP_Activity_isFirst", bundle);
        }

        // The lambda sends every purchase result to handlePurchases, so the empty
        // onPurchasesUpdated plays no part in handling purchases.
        billingClient = new s.e_2(this, (billingResult, purchases) -> handlePurchases(billingResult, purchases));
        // This default means an acknowledgement that arrives before any plan is clicked is matched
        // against the premium id.
        setSubProductId(PRODUCT_PREMIUM);

        // These two views are looked up before connecting because the query callbacks toggle their
        // visibility; init binds all the other views.
        full_lay = findViewById(R.id.full_lay);
        no_net_retry = findViewById(R.id.retry);
        establishConnection();
        init();


    }

    /**
     * Static bridge so ListenerDispatcher can reach the private handlePurchases.
     */
    public static void onPurchasesResult(SubscriptionActivity activity, m_2 billingResult, List purchases) {
        activity.handlePurchases(billingResult, purchases);
    }

    /**
     * Purchases are processed only when field a of the result is 0 and the list is non-null. Any
     * other code is ignored, and each element is cast to Purchase.
     */
    private void handlePurchases(m_2 a, List arrayList) {
        if (a.a == 0) {
            if (arrayList != null) {
                for (Object purchase : arrayList) {
                    verifySubPurchase((Purchase) purchase);
                }
            }
        }
    }


    @Override
    public void onPurchasesUpdated(@NonNull m_2 a, @Nullable List<Purchase> arrayList) {
    }


    public void verifySubPurchase(Purchase p) {
        // optBoolean with a default of true treats a missing flag as already acknowledged, so only
        // purchases explicitly marked false are acknowledged here.
        if (!p.c.optBoolean("acknowledged", true)) {
            s.d_2 billingClient = this.billingClient;
            String purchaseToken = p.b();
            if (purchaseToken == null) {
                // The exception is thrown before any parameters are built and goes back up through
                // handlePurchases.
                throw new IllegalArgumentException("Purchase token must be set");
            }
            // The token is copied into field b. The result arrives later in handleAcknowledgement
            // together with the same purchase.
            s.b_2 acknowledgePurchaseParams = new s.b_2(0, 0);
            acknowledgePurchaseParams.b = purchaseToken;
            billingClient.a(acknowledgePurchaseParams, billingResult -> handleAcknowledgement(p, billingResult));
        }
    }




    /**
     * Each product string is compared to sub_product_id, ignoring case. Every match posts a
     * restart, so the same id listed twice would start WelcomeActivity twice.
     */
    private void handleAcknowledgement(Purchase purchase, m_2 billingResult) {
        if (billingResult.a == 0) {
            for (String s : (ArrayList<String>) purchase.a()) {
                if (s.equalsIgnoreCase(sub_product_id)) {
                    Log.d("TAG", "Purchase is successful".concat(s));
                   // Posted with runOnUiThread because it shows a Toast and starts an activity.
                   runOnUiThread(() -> restartAppWithMessage());
                }
            }
        }
    }

    /**
     * No-op runnable that LaunchSubPurchase posts to the UI thread.
     */
    private static void doNothing() {
    }


    /**
     * Queries the six-month plan as type "subs". GetSubPurchases2 and GetSubPurchases3 have the
     * same shape and differ only in the list field they fill and the offer method they call.
     */
    public void GetSubPurchases(String pid) {
        ArrayList subProductList = new ArrayList<>();
        // product id and product type of the queried subscription
        v_2 productBuilder = new v_2(0);
        productBuilder.a = pid;
        productBuilder.b = "subs";
        subProductList.add(productBuilder.a());
        t_2 listener = new t_2() {
            @Override
            public void onProductDetailsResponse(@NonNull m_2 billingResult,
                                                 @NonNull List<s_2> list) {
                // Success is judged only by a non-empty list, not by billingResult. When the list
                // is empty, the plan layout is hidden and the retry view is shown so the user can
                // query again.
                if (list != null && list.size() > 0) {
                    sixmonths_list = list;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            applySixMonthOffer(list);
                        }

                    });
                } else {
                    full_lay.setVisibility(View.GONE);
                    no_net_retry.setVisibility(View.VISIBLE);
                }
            }
        };

        d3.d_2 params = new d3.d_2(3, (Object) null);
        params.y(subProductList);
        x_2 queryProductDetailsParams = new x_2(params);
        billingClient.c(queryProductDetailsParams, listener);
    }

    public void GetSubPurchases2(String pid) {
        ArrayList subProductList = new ArrayList<>();
        // product id and product type of the queried subscription
        v_2 productBuilder = new v_2(0);
        productBuilder.a = pid;
        productBuilder.b = "subs";
        subProductList.add(productBuilder.a());
        t_2 listener = new t_2() {
            @Override
            public void onProductDetailsResponse(@NonNull m_2 billingResult,
                                                 @NonNull List<s_2> list) {
                if (list != null && list.size() > 0) {
                    year_list = list;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            applyYearlyOffer(list);
                        }

                    });
                } else {
                    full_lay.setVisibility(View.GONE);
                    no_net_retry.setVisibility(View.VISIBLE);
                }
            }
        };

        d3.d_2 params = new d3.d_2(3, (Object) null);
        params.y(subProductList);
        x_2 queryProductDetailsParams = new x_2(params);
        billingClient.c(queryProductDetailsParams, listener);
    }

    public void GetSubPurchases3(String pid) {
        ArrayList subProductList = new ArrayList<>();
        // product id and product type of the queried subscription
        v_2 productBuilder = new v_2(0);
        productBuilder.a = pid;
        productBuilder.b = "subs";
        subProductList.add(productBuilder.a());
        t_2 listener = new t_2() {
            @Override
            public void onProductDetailsResponse(@NonNull m_2 billingResult,
                                                 @NonNull List<s_2> list) {
                if (list != null && list.size() > 0) {
                    month_list = list;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            applyMonthlyOffer(list);
                        }

                    });
                } else {
                    full_lay.setVisibility(View.GONE);
                    no_net_retry.setVisibility(View.VISIBLE);
                }
            }
        };

        d3.d_2 params = new d3.d_2(3, (Object) null);
        params.y(subProductList);
        x_2 queryProductDetailsParams = new x_2(params);
        billingClient.c(queryProductDetailsParams, listener);
    }

    private void applySixMonthOffer(List<s_2> list) {

        // The discount is taken from the last two characters of this value's string form. For
        // example, a string ending in "30" gives "30% " followed by the off string; a string
        // shorter than two characters leaves off_value null.
        String str = String.valueOf(((r_2) list.get(0).h.get(0)).c.get(0).toString());

        String off_value = null;

        if (str.length() >= 2) {
            off_value = str.substring(str.length() - 2);
        }
        full_lay.setVisibility(View.VISIBLE);
        no_net_retry.setVisibility(View.GONE);
        off_text.setText(off_value + "% " + getResources().getString(R.string.off));

        // The button shows the buy string, " - ", and field a of the first q_2 held in b.a of the
        // product's first entry in h.
        buy_text.setText(getResources().getString(R.string.buy) + " - " + ((q_2) ((r_2) list.get(0).h.get(0)).b.a.get(0)).a);

    }

    /**
     * Same steps as applySixMonthOffer, but the results go to off_text2 and buy_text2 for the
     * yearly plan.
     */
    private void applyYearlyOffer(List<s_2> list) {

        String str = String.valueOf(((r_2) list.get(0).h.get(0)).c.get(0).toString());

        String off_value = null;

        if (str.length() >= 2) {
            off_value = str.substring(str.length() - 2);
        }

        full_lay.setVisibility(View.VISIBLE);
        no_net_retry.setVisibility(View.GONE);
        off_text2.setText(off_value + "% " + getResources().getString(R.string.off));
        buy_text2.setText(getResources().getString(R.string.buy) + " - " + ((q_2) ((r_2) list.get(0).h.get(0)).b.a.get(0)).a);

    }

    private void applyMonthlyOffer(List<s_2> list) {

        String str = String.valueOf(((r_2) list.get(0).h.get(0)).c.get(0).toString());

        String off_value = null;

        // The monthly plan keeps only the last character, so a string ending in "7" shows "7%",
        // with no off string added.
        if (str.length() >= 1) {
            off_value = str.substring(str.length() - 1);
        }
        off_txt.setText(off_value + "%");
        full_lay.setVisibility(View.VISIBLE);
        no_net_retry.setVisibility(View.GONE);

        // price_btn gets field a on its own, without the buy prefix.
        price_btn.setText(((q_2) ((r_2) list.get(0).h.get(0)).b.a.get(0)).a);

    }

    /**
     * Builds a one-element parameter list from sku and an offer token, then starts the flow
     * through billingClient.b with this activity. sku.h must hold at least one element, or the
     * get(0) call throws.
     */
    public void LaunchSubPurchase(s_2 sku) {

        ArrayList productDetailsParamsList = new ArrayList<>();
        runOnUiThread(SubscriptionActivity::doNothing);
        p.b_2 productDetailsParamsBuilder = new p.b_2();
        productDetailsParamsBuilder.i = sku;
        // offer token of the product's one-time offer, if it has one
        if (sku.a() != null) {
            productDetailsParamsBuilder.j = sku.a().b;
        }
        // replaced by the token of the first subscription offer
        productDetailsParamsBuilder.j = ((r_2) sku.h.get(0)).a;
        // Both checks run on values that are already set; since j always comes from the first h
        // entry, the second check fails only when that entry's a is null.
        zzm.zzc((s_2) productDetailsParamsBuilder.i, "ProductDetails is required for constructing ProductDetailsParams.");
        zzm.zzc((String) productDetailsParamsBuilder.j, "offerToken is required for constructing ProductDetailsParams.");
        productDetailsParamsList.add(new s.h_2(productDetailsParamsBuilder));

        g_2 billingFlowParamsBuilder = new g_2();
        billingFlowParamsBuilder.d = new ArrayList<>(productDetailsParamsList);
        k_2 billingFlowParams = billingFlowParamsBuilder.b();

        // Launch the billing flow
        billingClient.b(SubscriptionActivity.this, billingFlowParams);

    }

    /**
     * The code is lowercased first, so "FR" becomes "fr". updateConfiguration changes the
     * activity's own resources.
     */
    private void setAppLocale(String codeLang) {
        Resources resources = getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(codeLang.toLowerCase()));
        resources.updateConfiguration(configuration, metrics);
    }

    /**
     * Starts WelcomeActivity without finishing this activity or changing the back stack.
     */
    private void restartAppWithMessage() {
        Toast.makeText(getApplicationContext(), "Restarting App.", Toast.LENGTH_SHORT).show();
        Intent i = new Intent(this, WelcomeActivity.class);
        startActivity(i);
    }

    private void retryBillingServiceConnection() {
        // The delay is doubled after posting, so attempts wait 1000, 2000, then 4000 ms, and so
        // on.
        new Handler().postDelayed(new ContextDispatchRunnable(this, 0), reconnectMilliseconds);
        // Update number of milliseconds until the next reconnection attempt.
        reconnectMilliseconds *= 2;
    }


    /**
     * Shows the page in a WebView inside a dialog. The client loads every clicked link in the same
     * WebView and returns true, so links do not leave the dialog.
     */
    public void alertDialog(String url, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        WebView wv = new WebView(this);
        wv.loadUrl(url);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return true;
            }
        });
        builder.setView(wv);
        builder.setNeutralButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public static String getProduct6months() {
        return PRODUCT_6months;
    }

    public static String getProductMonthly() {
        return PRODUCT_MONTHLY;
    }

    public static String getProductPremium() {
        return PRODUCT_PREMIUM;
    }

    /**
     * Static, so the value is shared by all instances and outlives this activity.
     */
    public static void setSubProductId(String id) {
        sub_product_id = id;
    }


    /**
     * Back goes through closeActivity, so it logs an event and may open FirstPage instead of just
     * finishing.
     */
    @Override
    public void onBackPressed() {
        closeActivity("VIP_onBack_btn");
    }

    /**
     * When the screen was not opened from a button, FirstPage is started before finishing, so the
     * user moves on rather than back. From a button, the screen just closes.
     */
    public void closeActivity(String analyticKey) {
        firebaseAnalytics.logEvent(analyticKey, bundle);
        if (!From_btn) {
            startActivity(new Intent(getApplicationContext(), FirstPage.class));
        }
        finish();
    }

    public void establishConnection() {
        // The setup outcome arrives through this listener. Both branches post a
        // Consumable8Runnable to the UI thread, with mode 0 for success and mode 1 for a
        // disconnect.
        billingClient.d(new s.f_2() {
            @Override
            public void onBillingSetupFinished(@NonNull m_2 billingResult) {
                // response code 0: setup succeeded
                if (billingResult.a == 0) {
                    runOnUiThread(new Consumable8Runnable(SubscriptionActivity.this, 0));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                runOnUiThread(new Consumable8Runnable(SubscriptionActivity.this, 1));
            }
        });

    }

    /**
     * The setup listener's success branch, run by Consumable8Runnable mode 0: queries the three
     * plans.
     */
    public static void runPrimaryTask(SubscriptionActivity activity) {
        activity.GetSubPurchases(getProduct6months());
        activity.GetSubPurchases2(getProductPremium());
        activity.GetSubPurchases3(getProductMonthly());
    }

    /**
     * The setup listener's disconnect branch, run by Consumable8Runnable mode 1: reconnects after a
     * delay that doubles with each attempt.
     */
    public static void runSecondaryTask(SubscriptionActivity activity) {
        Log.d("TAG", "Connection NOT Established");
        activity.retryBillingServiceConnection();
    }

    /**
     * Binds views and listeners, so it must run after setContentView; onCreate calls it after
     * establishConnection.
     */
    public void init() {

        yearly = findViewById(R.id.one_year);
        monthly = findViewById(R.id.one_month);
        six_months = findViewById(R.id.six_months);
        close_iap = findViewById(R.id.close);
        off_text = findViewById(R.id.offer_text);
        buy_text = findViewById(R.id.buy_text);
        off_text2 = findViewById(R.id.offer_text2);
        buy_text2 = findViewById(R.id.buy_text2);
        price_btn = findViewById(R.id.mon_btn);
        off_txt = findViewById(R.id.mon_off);
        smon_lay = findViewById(R.id.smon);
        privacy_policy = findViewById(R.id.privacy_sub);
        terms_and_conditions = findViewById(R.id.terms_sub);
        close = findViewById(R.id.conti_ads);

        // Retry runs the three queries again over the existing billingClient without calling
        // establishConnection.
        no_net_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                GetSubPurchases(getProduct6months());
                GetSubPurchases2(getProductPremium());
                GetSubPurchases3(getProductMonthly());

            }
        });

        terms_and_conditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only when Utils reports a connection, and any exception it
                // throws is swallowed.
                if (Utils.isConnectingToInternet(getApplicationContext())) {
                    try {
                        alertDialog(String.format("http://cdn.example/legal/terms-and-conditions.html"), "Terms and Conditions");
                    } catch (Exception ex) {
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
                    } catch (Exception ex) {
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Connect to Internet", Toast.LENGTH_LONG).show();
                }

            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity("VIP_continue_withAds");
            }
        });
        close_iap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity("VIP_Activity_close_btn");
            }
        });

        // Each plan click logs its event and sets sub_product_id before launching, so a later
        // acknowledgement matches that plan. If that plan's list has not loaded yet, the click
        // only logs.
        yearly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firebaseAnalytics.logEvent("VIP_oneyear", bundle);
                setSubProductId(getProductPremium());
                if (year_list != null && year_list.size() > 0) {
                    LaunchSubPurchase(year_list.get(0));
                }
            }
        });

        monthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firebaseAnalytics.logEvent("VIP_monthly", bundle);
                setSubProductId(getProductMonthly());
                if (month_list != null && month_list.size() > 0) {
                    LaunchSubPurchase(month_list.get(0));
                }
            }
        });

        six_months.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firebaseAnalytics.logEvent("VIP_six_months", bundle);
                setSubProductId(getProduct6months());
                if (sixmonths_list != null && sixmonths_list.size() > 0) {
                    LaunchSubPurchase(sixmonths_list.get(0));
                }

            }
        });

    }
}
