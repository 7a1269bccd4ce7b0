// Stand-in for the Google Mobile Ads native ad view: a plain frame marked with an "Ad" badge once given its ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setNativeAd(NativeAd nativeAd) {
        setBackgroundColor(Color.rgb(255, 236, 179));
        TextView badge = new TextView(getContext());
        badge.setText("Ad");
        badge.setTextColor(Color.WHITE);
        badge.setBackgroundColor(Color.rgb(255, 160, 0));
        addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}
