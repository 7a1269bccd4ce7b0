/*
 * At process start, initializes Facebook Audience Network and OneSignal when
 * filemethod.Network_Checker reports a connection; otherwise it shows a toast and leaves both
 * uninitialized.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3;

import android.app.Application;
import android.widget.Toast;

import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.OneSignal;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.filemethod;

public class mApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        if (filemethod.Network_Checker(getApplicationContext())) {
            AudienceNetworkAds.initialize(getApplicationContext());

            initialize_OneSignal();
        } else
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();

    }

    private void initialize_OneSignal() {

        // Shows pushes that arrive while the app is open as notifications, and unsubscribes when
        // the user disables notifications.
        OneSignal.startInit(getApplicationContext())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();


    }

}
