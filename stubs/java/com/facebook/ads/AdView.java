// Stand-in for the Facebook Audience Network banner: a plain view that shows a labelled box once loaded.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {

    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        // Always reports a load after drawing a fixed coloured box, and the placement ID is
        // ignored; the real SDK requests an ad over the network and can call onError instead.
        new Handler(Looper.getMainLooper()).post(() -> {
            setMinimumHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
            setBackgroundColor(Color.rgb(66, 103, 178));
            TextView label = new TextView(getContext());
            label.setText("Facebook Ad");
            label.setTextColor(Color.WHITE);
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            config.listener.onAdLoaded(this);
        });
    }

    public void destroy() {
        removeAllViews();
    }

    public static class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }

    public static class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
