/*
 * Adds a StartApp banner to a FrameLayout only when filemethod.Network_Checker reports a
 * connection; otherwise the container is left untouched. The banner's listener shows a toast on
 * failure when notifications are enabled and ignores receipt and clicks. Each call creates a new
 * banner and adds it.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.banners;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.Edit_Me;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.filemethod;

public class StartappBanner {

    Banner banner;
    private final Activity activity;

    public StartappBanner(Activity activity) {
        this.activity = activity;
    }

    public static StartappBanner stance(Activity activity) {
        return new StartappBanner(activity);
    }

    public void framelayout(FrameLayout framelayout) {
        if (filemethod.Network_Checker(activity)) {
            banner = new Banner(activity);
            // This listener-bearing Banner replaces the one built just above in the field; only
            // this second instance is added to the layout.
            banner = new Banner(activity, new BannerListener() {
                @Override
                public void onReceiveAd(View view) {
                }

                @Override
                public void onFailedToReceiveAd(View view) {
                    if (Edit_Me.toast_notification.equals(ConstantFile.trueValue)) {
                        Toast.makeText(activity, "startapp banner failed", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onClick(View view) {
                }
            });

            // No views are removed first, so repeated calls stack banners in framelayout.
            framelayout.addView(banner);
        }
    }

}
