// Stand-in for the Appodeal SDK: an interstitial that loads at once and a labelled banner view.
package com.appodeal.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class Appodeal {

    public static final int INTERSTITIAL = 1;
    public static final int BANNER_VIEW = 64;

    private static boolean interstitialLoaded;
    private static InterstitialCallbacks interstitialCallbacks;
    private static int bannerViewId;
    private static TextView bannerView;

    public static void disableLocationPermissionCheck() {
    }

    /**
     * The flag is ignored in this stub; in Appodeal, setting it to true switches to test ads.
     */
    public static void setTesting(boolean testing) {
    }

    /**
     * The interstitial counts as loaded at once, with no request, and onInterstitialLoaded is
     * posted to the main looper; Appodeal loads ads in the background, and a load there can fail.
     */
    public static void initialize(Activity activity, String appKey, int adTypes) {
        if ((adTypes & INTERSTITIAL) != 0) {
            interstitialLoaded = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (interstitialCallbacks != null) interstitialCallbacks.onInterstitialLoaded(true);
            });
        }
    }

    public static boolean isLoaded(int adTypes) {
        return (adTypes & INTERSTITIAL) != 0 && interstitialLoaded;
    }

    public static boolean show(Activity activity, int adTypes) {
        if (adTypes == INTERSTITIAL) {
            if (!interstitialLoaded) return false;
            interstitialLoaded = false;
            InterstitialCallbacks callbacks = interstitialCallbacks;
            if (callbacks != null) {
                callbacks.onInterstitialShown();
                new Handler(Looper.getMainLooper()).post(callbacks::onInterstitialClosed);
            }
            return true;
        }
        if (adTypes == BANNER_VIEW) {
            ViewGroup container = activity.findViewById(bannerViewId);
            if (container == null) return false;
            destroy(BANNER_VIEW);
            bannerView = new TextView(activity);
            bannerView.setText("Ad");
            bannerView.setGravity(Gravity.CENTER);
            bannerView.setBackgroundColor(Color.rgb(225, 190, 231));
            int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
            container.addView(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            container.setVisibility(ViewGroup.VISIBLE);
            return true;
        }
        return false;
    }

    public static void setBannerViewId(int id) {
        bannerViewId = id;
    }

    public static void destroy(int adTypes) {
        if ((adTypes & BANNER_VIEW) != 0 && bannerView != null) {
            ViewGroup parent = (ViewGroup) bannerView.getParent();
            if (parent != null) parent.removeView(bannerView);
            bannerView = null;
        }
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }
}
