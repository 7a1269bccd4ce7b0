/*
 * Holds one Facebook interstitial in a static field and uses it to decide between showing an ad
 * and going straight to the next activity. init_facebookAds must run first: it creates the ad,
 * builds the shared listener and schedules the first load on the main thread after 1500 ms.
 * load_facebookAds requests an ad, when online, if none is loaded or the loaded one is
 * invalidated. show_facebookAds shows a valid loaded ad and otherwise starts a load and calls
 * filemethod.gotoNextActivity. Dismissing the ad reloads it and moves on.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.interstitals;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fenrolor.tocabuildyourownworld_housedesign3.MenuActivity;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.Edit_Me;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.filemethod;

public class FacebookInterstitals {

    /**
     * Created once by init_facebookAds and reused for every later load; the other methods
     * dereference it, so calling them before init throws NullPointerException.
     */
    public static InterstitialAd fullAdFb;
    /**
     * Built once and passed to every loadAd, so all loads share the same toast and dismissal
     * handling.
     */
    private static InterstitialAdListener adListener;

    public static void init_facebookAds(Activity activity) {
        fullAdFb = new InterstitialAd(activity, MenuActivity.facebFull_id);
        FacebookInterstitals.listener_facebook(activity);

        // The first load is delayed 1500 ms on the main looper; a show call before then finds no
        // loaded ad and moves on at once.
        new Handler(Looper.getMainLooper()).postDelayed(() -> load_facebookAds(activity), 1500);
    }

    static void load_facebookAds(Activity activity) {
        // When a valid ad is already loaded, this only reports its state. A request is made when
        // no ad is loaded or the loaded one is invalidated.
        if (fullAdFb.isAdLoaded()) {
            if (fullAdFb == null || !fullAdFb.isAdLoaded()) {
                return;
            }
            // An invalidated ad, for example an expired one, is replaced by a new request.
            if (fullAdFb.isAdInvalidated()) {
                if (Edit_Me.toast_notification.equals(ConstantFile.trueValue))
                    Toast.makeText(activity, "facebook ad Invalidated", Toast.LENGTH_SHORT).show();
                // When offline, the invalidated ad is left in place and no request is made.
                if (filemethod.Network_Checker(activity))
                    fullAdFb.loadAd(fullAdFb.buildLoadAdConfig()
                            .withAdListener(adListener).withCacheFlags(CacheFlag.ALL).build());
                return;
            }

            if (Edit_Me.toast_notification.equals(ConstantFile.trueValue))
                Toast.makeText(activity, "facebook ad ready", Toast.LENGTH_SHORT).show();

            // Logged at error level under the tag fbads, whether toasts are on or not.
            Log.e("fbads", "ready");
        } else {
            if (Edit_Me.toast_notification.equals(ConstantFile.trueValue))
                Toast.makeText(activity, "facebook ad not yet", Toast.LENGTH_SHORT).show();

            if (filemethod.Network_Checker(activity)) {
                fullAdFb.loadAd(fullAdFb.buildLoadAdConfig()
                        .withAdListener(adListener).withCacheFlags(CacheFlag.ALL).build());
            }
        }

    }

    public static void show_facebookAds(Activity activity) {

        // With no loaded ad, or an invalidated one, the app moves to the next activity at once and
        // a load starts.
        if (fullAdFb.isAdLoaded()) {
            if (fullAdFb == null || !fullAdFb.isAdLoaded()) {
                return;
            }
            // An invalidated ad is not shown: a new one is requested and the app moves on.
            if (fullAdFb.isAdInvalidated()) {
                if (Edit_Me.toast_notification.equals(ConstantFile.trueValue))
                    Toast.makeText(activity, "facebook isAd Invalidated", Toast.LENGTH_SHORT).show();
                // load_facebookAds sees the same invalidated state and issues the new request,
                // while the user is sent on without waiting.
                load_facebookAds(activity);
                filemethod.gotoNextActivity(activity);
                return;
            }
            // The next activity is not opened here; onInterstitialDismissed does that after the
            // user closes the ad.
            fullAdFb.show();

        } else {
            load_facebookAds(activity);
            filemethod.gotoNextActivity(activity);
            if (Edit_Me.toast_notification.equals(ConstantFile.trueValue))
                Toast.makeText(activity, "facebook not loaded", Toast.LENGTH_SHORT).show();
        }
    }


    static void listener_facebook(Activity activity) {
        adListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // An error only shows a toast, with no retry and no navigation, so recovery waits
                // for the next load or show call.
                if (Edit_Me.toast_notification.equals(ConstantFile.trueValue))
                    Toast.makeText(activity, "facebook onError : " + adError.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (Edit_Me.toast_notification.equals(ConstantFile.trueValue))
                    Toast.makeText(activity, "facebook Loaded", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Starts the next request before opening the next activity, so a new ad can be
                // ready for the following show.
                load_facebookAds(activity);
                filemethod.gotoNextActivity(activity);
            }
        };
    }


}
