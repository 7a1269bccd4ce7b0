// Stand-in for the Facebook Audience Network interstitial: loads at once and is invalidated an hour after;
// show reports displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.EnumSet;

public class InterstitialAd implements Ad {

    private static final long EXPIRY_MS = 60 * 60 * 1000;
    private boolean loaded;
    private long loadedAt;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            loadedAt = SystemClock.elapsedRealtime();
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return loaded && SystemClock.elapsedRealtime() - loadedAt > EXPIRY_MS;
    }

    /**
     * No screen is shown here: displayed fires at once and dismissed on the next main-thread turn,
     * whereas the real SDK waits for the user to close the ad.
     */
    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        InterstitialAdListener shown = listener;
        shown.onInterstitialDisplayed(this);
        new Handler(Looper.getMainLooper()).post(() -> shown.onInterstitialDismissed(this));
        return true;
    }

    public static class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Cache flags are ignored here.
         */
        public InterstitialAdLoadConfigBuilder withCacheFlags(EnumSet<CacheFlag> cacheFlags) {
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
