/*
 * Creates AdMob banner views for an activity and builds the ad request that the other AdMob
 * classes reuse. A caller gets an instance from admance, and framelayout then adds the view
 * returned by load. load attaches a listener that toasts only when Edit_Me.toast_notification
 * equals ConstantFile.trueValue. It requests an ad only when filemethod.Network_Checker reports a
 * connection, and the request's extras depend on the GdprView value in the shared preferences
 * file.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.banners;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.fenrolor.tocabuildyourownworld_housedesign3.MenuActivity;
import com.fenrolor.tocabuildyourownworld_housedesign3.interstitals.AdmobInterstitals;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.Edit_Me;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.filemethod;

/**
 * Shows one AdMob banner inside a FrameLayout. The request is built by adRequest, which
 * AdmobBanner250 and AdmobNative use too.
 */
public class AdmobBanner {

    private final Activity activity;

    public AdmobBanner(Activity activity) {
        this.activity = activity;
    }

    public static AdmobBanner admance(Activity activity) {
        return new AdmobBanner(activity);
    }

    public void framelayout(FrameLayout framelayout) {
        // The unit id is read from MenuActivity.admobBanner_id at call time, and the view is added
        // even when no ad was requested.
        framelayout.addView(load(activity, AdSize.BANNER, MenuActivity.admobBanner_id, "admob banner"));
    }

    /**
     * Builds an AdView with a toasting listener and loads it when the network check passes.
     */
    static AdView load(Activity activity, AdSize adSize, String adUnitId, String name) {
        AdView view = new AdView(activity);
        view.setAdSize(adSize);
        view.setAdUnitId(adUnitId);
        view.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (Edit_Me.toast_notification.equals(ConstantFile.trueValue)) {
                    // name only labels the toast; with "admob banner" the user sees "admob banner
                    // ready".
                    Toast.makeText(activity, name + " ready", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (Edit_Me.toast_notification.equals(ConstantFile.trueValue)) {
                    Toast.makeText(activity, name + " failed\n" + loadAdError.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Offline, the AdView is still returned and added but stays empty, because nothing in this
        // method retries the load.
        if (filemethod.Network_Checker(activity)) {
            view.loadAd(adRequest(activity));
        }
        return view;
    }

    /**
     * Non-personalized extras only when the stored GdprView is "show_Non_Personalized_Ads", as in
     * AdmobInterstitals.
     */
    static AdRequest adRequest(Activity activity) {
        // Reads the same preferences file the rest of the app uses, so a stored consent choice
        // reaches every caller of this method.
        SharedPreferences pref = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        // A missing key reads as "default" and, like any value other than this exact string, gets
        // the plain request below.
        if (pref.getString("GdprView", "default").equals("show_Non_Personalized_Ads")) {
            return new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, AdmobInterstitals.getNonPersonalizedAdsBundle())
                    .build();
        }
        return new AdRequest.Builder().build();
    }
}
