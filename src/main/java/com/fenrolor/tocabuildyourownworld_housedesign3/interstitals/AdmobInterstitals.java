/*
 * Keeps one AdMob interstitial in a static field and uses it to control moving to the next
 * activity. init_AdmobAds starts the SDK and loads once initialization completes. load_AdmobAds
 * builds a request, non-personalized when the saved GdprView preference says so, and
 * listener_AdmobAds stores the loaded ad and attaches its full-screen callbacks. show_AdmobAds
 * either shows the stored ad or, when none is stored, starts a load and calls
 * filemethod.gotoNextActivity at once. The field is cleared when the ad shows or fails to show, so
 * a loaded ad is shown at most once.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.interstitals;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.fenrolor.tocabuildyourownworld_housedesign3.MenuActivity;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.Edit_Me;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.filemethod;

public class AdmobInterstitals {


    /**
     * Null until a load succeeds, and null again after the ad shows or fails to load or show;
     * show_AdmobAds treats null as nothing ready.
     */
    private static InterstitialAd fullAd;
    /**
     * Holds the last request built; it is overwritten on every load.
     */
    static AdRequest adRequest;

    public static void init_AdmobAds(Activity activity) {
        MobileAds.initialize(activity, initializationStatus -> {
            AdmobInterstitals.load_AdmobAds(activity);
            if (Edit_Me.toast_notification.equals(ConstantFile.trueValue))
                Toast.makeText(activity, "initialize Complete", Toast.LENGTH_SHORT).show();
        });
    }

    static void load_AdmobAds(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        // A missing preference yields "default", which takes the personalized branch; only the
        // exact string show_Non_Personalized_Ads adds the npa extras.
        String status = pref.getString("GdprView", "default");

        // With no network nothing is requested, and fullAd keeps its current value.
        if (filemethod.Network_Checker(activity)) {
            if (status.equals("show_Non_Personalized_Ads")) {
                adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                        .build();
                AdmobInterstitals.listener_AdmobAds(activity, adRequest);
            } else {
                adRequest = new AdRequest.Builder().build();
                AdmobInterstitals.listener_AdmobAds(activity, adRequest);
            }
        }
    }

    public static void show_AdmobAds(Activity activity) {
        if (fullAd != null) {
            fullAd.show(activity);
        } else {
            // The load is only started here; the user is sent on without waiting for it.
            load_AdmobAds(activity);
            filemethod.gotoNextActivity(activity);

            if (Edit_Me.toast_notification.equals(ConstantFile.trueValue))
                Toast.makeText(activity, "admob not yet", Toast.LENGTH_SHORT).show();
        }
    }

    static void listener_AdmobAds(Activity activity, AdRequest adRequest) {

        InterstitialAd.load(activity, MenuActivity.admobFull_id, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Stored before callback_AdmobAds runs, because that method sets the
                        // callback on fullAd.
                        fullAd = interstitialAd;

                        if (Edit_Me.toast_notification.equals(ConstantFile.trueValue))
                            Toast.makeText(activity, " admob Loaded", Toast.LENGTH_SHORT).show();

                        callback_AdmobAds(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        fullAd = null;
                        if (Edit_Me.toast_notification.equals(ConstantFile.trueValue))
                            Toast.makeText(activity, " admob Failed To Load\n" + loadAdError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    static void callback_AdmobAds(Activity activity) {
        fullAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The reload starts before navigation, so a new request is already underway while
                // the next activity opens.
                AdmobInterstitals.load_AdmobAds(activity);
                filemethod.gotoNextActivity(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // The ad that failed is dropped, so the next show loads a new one, and the user
                // moves on as if it had closed.
                fullAd = null;
                filemethod.gotoNextActivity(activity);
                if (Edit_Me.toast_notification.equals(ConstantFile.trueValue))
                    Toast.makeText(activity, " admob failed to show", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Cleared as soon as the ad appears, so a second show call cannot reuse it; the
                // reload happens later, when the ad is dismissed.
                fullAd = null;
            }
        });
    }

    public static Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        // Sets the npa extra to "1", the AdMob network extra that asks for non-personalized ads.
        extras.putString("npa", "1");
        return extras;
    }

}
