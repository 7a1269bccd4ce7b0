// Stand-in for the StartApp medium rectangle: the banner stand-in at 250 dp high.
package com.startapp.android.publish.ads.banner;

import android.content.Context;

public class Mrec extends Banner {

    public Mrec(Context context) {
        super(context, null, 250);
    }

    public Mrec(Context context, BannerListener listener) {
        super(context, listener, 250);
    }
}
