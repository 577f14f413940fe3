/*
 * Stand-in for the Play Billing library, which no registry serves; s, p and d3 are the package names
 * the app uses for it. Plain: it connects and answers product queries from a small local catalogue,
 * and answers unpaid: a launched purchase flow brings no purchase.
 */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** A purchase, read from the JSON the store signs: c is that JSON. */
public class Purchase {
    public final JSONObject c;

    public Purchase(String originalJson) throws JSONException {
        c = new JSONObject(originalJson);
    }

    /** The product ids of the purchase. */
    public ArrayList<String> a() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            products.add(ids.optString(i));
        }
        return products;
    }

    /** The purchase token. */
    public String b() {
        return c.optString("purchaseToken", null);
    }
}
