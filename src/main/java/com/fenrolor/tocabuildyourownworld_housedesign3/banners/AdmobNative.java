/*
 * Requests one native AdMob ad and, once it arrives, swaps the frame's children for a small view
 * built from the ad's headline and body. framelayout returns at once without a connection.
 * Otherwise it builds an AdLoader for MenuActivity.admobnative_id and loads it with the request
 * from AdmobBanner.adRequest. nativeView wraps a vertical LinearLayout in a NativeAdView and
 * registers both text views before binding the ad.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.banners;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.fenrolor.tocabuildyourownworld_housedesign3.MenuActivity;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.Edit_Me;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.filemethod;

/**
 * Loads one AdMob native ad and shows its headline and body inside a FrameLayout, replacing what
 * the frame held.
 */
public class AdmobNative {

    private final Activity activity;

    public AdmobNative(Activity activity) {
        this.activity = activity;
    }

    public static AdmobNative mNative(Activity activity) {
        return new AdmobNative(activity);
    }

    public void framelayout(FrameLayout framelayout) {
        // Unlike the banner classes, nothing is added to the frame when offline, so whatever it
        // already holds stays visible.
        if (!filemethod.Network_Checker(activity)) {
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(activity, MenuActivity.admobnative_id)
                .forNativeAd(nativeAd -> {
                    // Clearing first leaves the ad view as the only child, even if the frame held
                    // other views.
                    framelayout.removeAllViews();
                    framelayout.addView(nativeView(nativeAd));
                    if (Edit_Me.toast_notification.equals(ConstantFile.trueValue)) {
                        Toast.makeText(activity, "admob native ready", Toast.LENGTH_SHORT).show();
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        if (Edit_Me.toast_notification.equals(ConstantFile.trueValue)) {
                            Toast.makeText(activity, "admob native failed\n" + loadAdError.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .build();
        adLoader.loadAd(AdmobBanner.adRequest(activity));
    }

    private NativeAdView nativeView(NativeAd nativeAd) {
        NativeAdView adView = new NativeAdView(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView headline = new TextView(activity);
        TextView body = new TextView(activity);
        headline.setText(nativeAd.getHeadline());
        // getBody can return null for an ad, and setText then shows an empty line.
        body.setText(nativeAd.getBody());
        layout.addView(headline);
        layout.addView(body);
        adView.addView(layout);
        // The asset views are registered before setNativeAd, which binds the ad to the views
        // already set on this NativeAdView.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setNativeAd(nativeAd);
        return adView;
    }
}
