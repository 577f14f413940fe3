/*
 * Stand-in for the User Messaging Platform consent SDK, which no registry serves; q2 is the package
 * name the app uses for it. Plain: no consent is required, so every request succeeds and no form shows.
 */
package q2;

import android.app.Activity;
import android.content.Context;

/** The consent information of the app. */
public class h_2 {
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    private static h_2 instance;

    public static synchronized h_2 getConsentInformation(Context context) {
        if (instance == null) {
            instance = new h_2();
        }
        return instance;
    }

    public void requestConsentInfoUpdate(Activity activity, OnConsentInfoUpdateSuccessListener onSuccess, e_2 onFailure) {
        activity.runOnUiThread(onSuccess::onConsentInfoUpdateSuccess);
    }

    public boolean canRequestAds() {
        return true;
    }

    public boolean isPrivacyOptionsRequired() {
        return false;
    }
}
