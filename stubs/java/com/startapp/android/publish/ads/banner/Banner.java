// Stand-in for the StartApp banner: a plain view that shows a labelled box and reports it received.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Banner extends FrameLayout {

    public Banner(Context context) {
        this(context, null, 50);
    }

    public Banner(Context context, BannerListener listener) {
        this(context, listener, 50);
    }

    Banner(Context context, BannerListener listener, int heightDp) {
        super(context);
        // Always shows a fixed box and reports it received, never failure; the real banner fetches
        // an ad first.
        new Handler(Looper.getMainLooper()).post(() -> {
            setMinimumHeight((int) (heightDp * getResources().getDisplayMetrics().density));
            setBackgroundColor(Color.rgb(200, 230, 201));
            TextView label = new TextView(getContext());
            label.setText("StartApp Ad");
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            if (listener != null) listener.onReceiveAd(this);
        });
    }
}
