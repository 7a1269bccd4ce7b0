/*
 * Puts a 300x250 AdMob ad into a frame by passing MenuActivity.admob250_id to AdmobBanner.load, so
 * it shares that method's toasts, network check and consent-based request.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.banners;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.fenrolor.tocabuildyourownworld_housedesign3.MenuActivity;

/**
 * Shows one AdMob medium rectangle (300x250) inside a FrameLayout.
 */
public class AdmobBanner250 {

    private final Activity activity;

    public AdmobBanner250(Activity activity) {
        this.activity = activity;
    }

    public static AdmobBanner250 banner250(Activity activity) {
        return new AdmobBanner250(activity);
    }

    public void framelayout(FrameLayout framelayout) {
        framelayout.addView(AdmobBanner.load(activity, AdSize.MEDIUM_RECTANGLE, MenuActivity.admob250_id, "admob 250"));
    }
}
