/*
 * Loads one Facebook native ad into the given NativeAdLayout and builds its view from the
 * native_ads_layout resource. framelayout creates the NativeAd with the id held in MenuActivity,
 * builds the listener, then starts the load. When onAdLoaded reports a loaded ad that is still
 * valid, inflateAd fills the text views and registers the views for clicks. The ad and listener
 * fields are shared by these steps and are replaced on each framelayout call. Toasts appear only
 * when Edit_Me.toast_notification equals ConstantFile.trueValue.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.banners;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.fenrolor.tocabuildyourownworld_housedesign3.MenuActivity;
import com.fenrolor.tocabuildyourownworld_housedesign3.R;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.Edit_Me;

import java.util.ArrayList;
import java.util.List;

public class FacebookNative {
    /**
     * The listener reads this field when the callback fires rather than capturing it, so it always
     * refers to the ad most recently created by framelayout.
     */
    NativeAd nativeAd_face;
    NativeAdListener nativeAdListener_face;

    private final Activity activity;

    public FacebookNative(Activity activity) {
        this.activity = activity;
    }

    /**
     * Static factory that does nothing beyond the constructor; each call gives a separate instance
     * with its own ad fields.
     */
    public static FacebookNative fbNative(Activity activity) {
        return new FacebookNative(activity);
    }

    public void framelayout(NativeAdLayout framelayout) {

        nativeAd_face = new NativeAd(activity, MenuActivity.facebNative_id);
        // Must run before loadAd, because withAdListener reads nativeAdListener_face when the
        // builder chain is evaluated; calling it later would pass the previous listener, or null
        // on the first call.
        fbnat_listener(framelayout);
        nativeAd_face.loadAd(nativeAd_face.buildLoadAdConfig()
                .withAdListener(nativeAdListener_face)
                .build());

    }

    private void fbnat_listener(final NativeAdLayout framelayout) {
        nativeAdListener_face = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                if (Edit_Me.toast_notification.equals(ConstantFile.trueValue)) {
                    Toast.makeText(activity, "fb Native ad finished downloading", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (Edit_Me.toast_notification.equals(ConstantFile.trueValue)) {
                    // A failed load only shows a toast, and nothing is added to the layout, so the
                    // container keeps whatever it already held.
                    Toast.makeText(activity, "fb  Native ad failed\n" + adError.getErrorMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The load is acted on only when the SDK also reports the ad as loaded, so a
                // callback for an ad that is not ready inflates nothing.
                if (nativeAd_face != null && nativeAd_face.isAdLoaded()) {

                    // An invalidated ad is dropped without a toast, and no view is inflated for
                    // it.
                    if (nativeAd_face.isAdInvalidated()) {
                        // Ad expired
                        return;
                    }
                    // Ad is loaded and ready to be displayed
                    if (Edit_Me.toast_notification.equals(ConstantFile.trueValue)) {
                        Toast.makeText(activity, "fb Native ad ready", Toast.LENGTH_SHORT).show();
                    }
                    inflateAd(nativeAd_face, framelayout);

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


    private void inflateAd(NativeAd nativeAd, NativeAdLayout framelayout) {

        // Clears any earlier view registration on this ad before it is bound to the newly inflated
        // views.
        nativeAd.unregisterView();


        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ads_layout, framelayout, false);
        // The view is inflated with attachToRoot false so it takes its layout params from
        // framelayout, then attached here. Each call adds another child and does not replace
        // earlier ones.
        framelayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        // The container is looked up on the whole activity, not on adView, so the first view with
        // that id in the activity's hierarchy is used.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, framelayout);
        // The container is emptied first so that repeated inflations leave a single options view,
        // at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        try {
            // Each field is set in its own try block, so a failure in one still leaves the others
            // set; exceptions are printed and not rethrown.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            nativeAdBody.setText(nativeAd.getAdBodyText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are made clickable; the body, social
        // context and sponsored label are left out of the list.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
}
