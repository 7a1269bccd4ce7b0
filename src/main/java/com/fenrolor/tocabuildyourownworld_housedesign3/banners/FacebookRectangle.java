/*
 * Shows a Facebook rectangle banner, 250 high, inside a FrameLayout. framelayout builds the AdView
 * with the id from MenuActivity and creates the listener. It requests an ad only when
 * filemethod.Network_Checker returns true, but adds the view to the container in either case. The
 * listener only shows toasts on load and on error, and it destroys the view when the ad is
 * clicked.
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

public class FacebookRectangle {

    private final Activity activity;
    private AdView adView;
    private AdListener adListener;

    public FacebookRectangle(Activity activity) {
        this.activity = activity;
    }

    public static FacebookRectangle fbrec(Activity activity) {
        return new FacebookRectangle(activity);
    }

    public void framelayout(FrameLayout framelayout) {
        // A new AdView is made on each call and replaces the field; views from earlier calls stay
        // in whichever container they were added to.
        adView = new AdView(activity, MenuActivity.facebRect_id, AdSize.RECTANGLE_HEIGHT_250);

        // Runs before fbRecLoading so that adListener is already set when the load config is
        // built.
        facebook_listener();

        // With no network the view is still added but no request is made, so the container holds
        // an AdView that never loads.
        if (filemethod.Network_Checker(activity)) {
            fbRecLoading();
        }

        // Add the ad view to your activity layout
        framelayout.addView(adView);
    }


    private void fbRecLoading() {
        // Request an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    private void facebook_listener() {
        adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (Edit_Me.toast_notification.equals(ConstantFile.trueValue)) {
                    Toast.makeText(activity, "fb 250 failed", Toast.LENGTH_SHORT).show();
                }


                // Ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (Edit_Me.toast_notification.equals(ConstantFile.trueValue)) {
                    Toast.makeText(activity, "fb 250 ready", Toast.LENGTH_SHORT).show();

                }


                // Ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Destroying the AdView on click releases it, but the view is not removed from
                // framelayout.
                adView.destroy();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
    }


}
