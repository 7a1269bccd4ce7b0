/*
 * Adds a StartApp medium rectangle (Mrec) to a FrameLayout only when filemethod.Network_Checker
 * reports a connection; otherwise nothing is added. Its listener shows a toast on failure when
 * notifications are enabled and ignores receipt and clicks. Each call builds a fresh Mrec and
 * appends it to the container.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.banners;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.ads.banner.Mrec;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.Edit_Me;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.filemethod;

public class StartappBannerMrec {

    Mrec banner;
    private final Activity activity;

    public StartappBannerMrec(Activity activity) {
        this.activity = activity;
    }

    public static StartappBannerMrec mrec(Activity activity) {
        return new StartappBannerMrec(activity);
    }

    public void framelayout(FrameLayout linearLayout) {
        if (filemethod.Network_Checker(activity)) {
            banner = new Mrec(activity);
            // This second Mrec, with the listener, overwrites the one created on the previous
            // line, and it is the only one placed in the layout.
            banner = new Mrec(activity, new BannerListener() {
                @Override
                public void onReceiveAd(View view) {
                }

                @Override
                public void onFailedToReceiveAd(View view) {
                    if (Edit_Me.toast_notification.equals(ConstantFile.trueValue)) {
                        Toast.makeText(activity, "startapp 250 failed", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onClick(View view) {
                }
            });

            // Appended without clearing the container, so calling framelayout again adds another
            // Mrec next to the first.
            linearLayout.addView(banner);
        }
    }
}
