/*
 * Drives Appodeal interstitials through the SDK's static state rather than through fields here.
 * init_AppodealAds turns off the location permission check, sets test mode from
 * Edit_Me.testAds_appodeal, initializes the SDK and registers the callbacks. show_AppodealAds
 * shows an interstitial when one is loaded; otherwise it initializes again and moves straight to
 * the next activity. Closing the ad and a failed show also call filemethod.gotoNextActivity, while
 * load results and expiry only show toasts.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.interstitals;

import android.app.Activity;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.fenrolor.tocabuildyourownworld_housedesign3.MenuActivity;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.Edit_Me;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.filemethod;

public class AppodealInterstitals {

    public static void init_AppodealAds(Activity activity) {
        Appodeal.disableLocationPermissionCheck();
        Appodeal.setTesting(Edit_Me.testAds_appodeal);
        load_AppodealAds(activity);
        listener_AppodealAds(activity);
    }

    static void load_AppodealAds(Activity activity) {
        // Also serves as the reload path: show_AppodealAds calls it again whenever no interstitial
        // is loaded.
        Appodeal.initialize(activity, MenuActivity.appodeal_id, 7);
    }

    public static void show_AppodealAds(Activity activity) {

        // Only the interstitial type is checked and shown.
        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            Appodeal.show(activity, Appodeal.INTERSTITIAL);
        } else {
            load_AppodealAds(activity);
            filemethod.gotoNextActivity(activity);
            if (Edit_Me.toast_notification.equals(ConstantFile.trueValue))
                Toast.makeText(activity, "appodeal not yet", Toast.LENGTH_SHORT).show();
        }


    }

    static void listener_AppodealAds(Activity activity) {
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {

            @Override
            public void onInterstitialLoaded(boolean b) {
                if (Edit_Me.toast_notification.equals(ConstantFile.trueValue))
                    Toast.makeText(activity, "appodeal loaded", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onInterstitialFailedToLoad() {
                if (Edit_Me.toast_notification.equals(ConstantFile.trueValue))
                    Toast.makeText(activity, "appodeal failed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onInterstitialShown() {

            }

            @Override
            public void onInterstitialShowFailed() {
                // A failed show sends the user on just as closing the ad does, so the user is not
                // left waiting on a screen with no ad.
                filemethod.gotoNextActivity(activity);
                if (Edit_Me.toast_notification.equals(ConstantFile.trueValue))
                    Toast.makeText(activity, "appodeal Show Failed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onInterstitialClicked() {

            }

            @Override
            public void onInterstitialClosed() {
                // Closing moves on without requesting anything here; the next load comes from the
                // SDK or from show_AppodealAds' fallback.
                filemethod.gotoNextActivity(activity);
            }

            @Override
            public void onInterstitialExpired() {
                // Expiry only shows a toast; no reload is requested here.
                if (Edit_Me.toast_notification.equals(ConstantFile.trueValue))
                    Toast.makeText(activity, "appodeal Expired", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
