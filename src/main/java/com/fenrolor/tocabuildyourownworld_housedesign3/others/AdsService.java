/*
 * Runs a main-thread Handler loop that starts the HouseAds activity and then reschedules itself
 * with the same Edit_Me.backgroundAdsTimer delay. onCreate schedules the first run, so the first
 * ad comes one full interval after start, and onDestroy removes the pending callback to end the
 * loop. onBind returns null, so the service cannot be bound.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.others;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.fenrolor.tocabuildyourownworld_housedesign3.interstitals.HouseAds;

/**
 * Background ads: while started, opens the house ad every Edit_Me.backgroundAdsTimer ms.
 */
public class AdsService extends Service {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable showAd = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(AdsService.this, HouseAds.class);
            // A Service has no activity task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            handler.postDelayed(this, Edit_Me.backgroundAdsTimer);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        handler.postDelayed(showAd, Edit_Me.backgroundAdsTimer);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(showAd);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
