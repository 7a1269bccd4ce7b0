/*
 * Adds a Facebook Audience Network banner to a frame for the given activity. framelayout builds
 * the AdView with MenuActivity.facebBanner_id and adds it in every case, but loads it only when
 * the network check passes. The load config carries the listener from facebook_listener, which
 * toasts on load and on error when Edit_Me.toast_notification equals ConstantFile.trueValue and
 * ignores clicks and impressions.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.banners;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.fenrolor.tocabuildyourownworld_housedesign3.MenuActivity;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.Edit_Me;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.filemethod;

/**
 * Shows one Facebook banner, 50 high, inside a FrameLayout.
 */
public class FacebookBanner {

    private final Activity activity;

    public FacebookBanner(Activity activity) {
        this.activity = activity;
    }

    public static FacebookBanner fbance(Activity activity) {
        return new FacebookBanner(activity);
    }

    public void framelayout(FrameLayout framelayout) {
        AdView adView = new AdView(activity, MenuActivity.facebBanner_id, AdSize.BANNER_HEIGHT_50);
        // Offline, the view is added without a load, so the listener is never attached and no
        // toast appears.
        if (filemethod.Network_Checker(activity)) {
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(facebook_listener()).build());
        }
        framelayout.addView(adView);
    }

    private AdListener facebook_listener() {
        return new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (Edit_Me.toast_notification.equals(ConstantFile.trueValue)) {
                    // The error detail in adError is not included, unlike the AdMob failure
                    // toasts.
                    Toast.makeText(activity, "fb banner failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (Edit_Me.toast_notification.equals(ConstantFile.trueValue)) {
                    Toast.makeText(activity, "fb banner ready", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
    }
}
