/*
 * Checks each ad network's interstitial, the house ad and the banner slots, through the screens
 * that AppTest builds. Most cases follow one pattern. menu(...) overrides stored config keys such
 * as the active network, saveGuideItem writes the page to open after the ad, and
 * MenuActivity.reskin_showAds is called statically. The test then checks that no activity starts
 * at once and that DetailActivity opens with the saved title after the looper idles. One case
 * reaches AdmobInterstitals' private static ad through reflection to fire its callback directly.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.fenrolor.tocabuildyourownworld_housedesign3.activities.DetailActivity;
import com.fenrolor.tocabuildyourownworld_housedesign3.interstitals.AdmobInterstitals;
import com.fenrolor.tocabuildyourownworld_housedesign3.interstitals.HouseAds;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.Edit_Me;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.filemethod;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

/** The interstitial of each network, the house ad, and the banner slots. */
public class AdsTest extends AppTest {

    /** What an adapter stores before asking for an ad: the guide page to open once it closes. */
    private void saveGuideItem() {
        // x_Custom "no" and x_value set to the guide-details marker, with the g_ keys holding the
        // page's fields; commit writes synchronously, so the ad code can read them straight away.
        prefs().edit().putString(filemethod.x_Custom, "no").putString(filemethod.x_value, filemethod.x_guidedetails)
                .putString("g_title", "Saved guide").putString("g_discr1", "a").putString("g_discr2", "b")
                .putString("g_image", "none").commit();
    }

    @Test
    public void eachNetworksInterstitialShowsAndThenTheSavedItemOpens() throws Exception {
        // For these four networks the ad shows first, so nothing starts at once; DetailActivity
        // only opens with the saved title after idle(0) runs the main looper.
        for (String network : new String[]{"admob", "facebook", "appodeal", "unity"}) {
            menu(ConstantFile.string_active_AdsNetwork, network);
            saveGuideItem();
            MenuActivity.reskin_showAds();
            assertNull(network, nextStarted());
            idle(0);
            Intent next = nextStarted();
            assertEquals(network, DetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("Saved guide", next.getStringExtra("title"));
        }
        // startapp is checked only for a log line under the StartAppAd tag, and house only for
        // starting HouseAds, with no saved page opening.
        menu(ConstantFile.string_active_AdsNetwork, "startapp");
        MenuActivity.reskin_showAds();
        assertFalse(ShadowLog.getLogsForTag("StartAppAd").isEmpty());
        MenuActivity house = menu(ConstantFile.string_active_AdsNetwork, "house");
        MenuActivity.reskin_showAds();
        follow(house, HouseAds.class);

        // With interstitials disabled, no page opens at all, even after idling.
        menu(ConstantFile.string_enableInterstital, "no");
        saveGuideItem();
        MenuActivity.reskin_showAds();
        idle(0);
        assertNull(nextStarted());
    }

    /** AdMob reports a failed show; the Audience Network ad expires an hour after it loaded. */
    @Test
    public void anAdThatFailsToShowOrHasExpiredIsDroppedAndTheSavedItemOpens() throws Exception {
        menu(ConstantFile.string_active_AdsNetwork, "admob");
        saveGuideItem();
        // fullAd is static, so get(null) reads the loaded AdMob ad; its callback field is read
        // from that ad object to report a failed show without the SDK.
        Field fullAd = AdmobInterstitals.class.getDeclaredField("fullAd");
        fullAd.setAccessible(true);
        Object loaded = fullAd.get(null);
        Field callback = loaded.getClass().getDeclaredField("callback");
        callback.setAccessible(true);
        ((FullScreenContentCallback) callback.get(loaded)).onAdFailedToShowFullScreenContent(new AdError("not shown"));
        // A failed show opens the saved page at once and clears fullAd.
        assertEquals(DetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(fullAd.get(null));

        menu(ConstantFile.string_active_AdsNetwork, "facebook");
        saveGuideItem();
        // Advancing the looper 61 minutes passes the one-hour expiry, so the next reskin_showAds
        // opens the page directly instead of showing the expired ad.
        idle(61 * 60 * 1000);
        MenuActivity.reskin_showAds();
        assertEquals(DetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        // After idling, the same call shows an ad again, and the page waits for the next idle.
        idle(0);
        MenuActivity.reskin_showAds();
        assertNull("a new ad shows", nextStarted());
        idle(0);
        assertEquals(DetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aHouseAdLeftBeforeItsReplyLoadsNothingIntoIt() throws Exception {
        // Resumed but not yet idled, so the reply cannot have been delivered.
        ActivityController<HouseAds> ad = Robolectric.buildActivity(HouseAds.class).create().start().resume();
        // The title view is taken before the activity is torn down so it can still be checked
        // afterwards.
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.app_title);
        ad.pause().stop().destroy();
        // The real sleep gives the background reply time to arrive and idling delivers whatever it
        // posted; the title stays empty because the activity was destroyed first.
        Thread.sleep(1000);
        idle(1000);
        assertEquals("", title.getText().toString());
    }

    @Test
    public void theHouseAdFillsFromTheConfigCountsDownAndInstalls() throws Exception {
        // A value of 2 lets the close countdown end within waitFor's limit; AppTest sets it back
        // to 10 before each test.
        Edit_Me.house_ads_loading = 2;
        HouseAds ad = Robolectric.buildActivity(HouseAds.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.app_title);
        View close = dialog.findViewById(R.id.close_id);
        // The config reply fills the title and description while close is still GONE; once the
        // countdown ends, close turns VISIBLE and closeText is GONE.
        waitFor(() -> "House Helper".equals(title.getText().toString()));
        assertEquals("Plan rooms and furniture in minutes.",
                ((TextView) dialog.findViewById(R.id.app_discrip_txt)).getText().toString());
        assertEquals(View.GONE, close.getVisibility());
        waitFor(() -> close.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dialog.findViewById(R.id.closeText).getVisibility());

        // Tapping the card starts a store intent ending in the configured package id; close
        // dismisses the dialog and finishes the activity.
        dialog.findViewById(R.id.myadcardView).performClick();
        assertTrue(nextStarted().getDataString().endsWith("id=com.example.househelper"));
        close.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void eachNetworkFillsTheRectangleBannerAndNativeSlots() throws Exception {
        // One DetailActivity intent, carrying the extras the page reads, is reused for every
        // network.
        Intent page = new Intent(app, DetailActivity.class).putExtra("title", "t").putExtra("detail", "d")
                .putExtra("detail2", "").putExtra("image", "none");
        for (String network : new String[]{"facebook", "startapp", "appodeal"}) {
            menu(ConstantFile.string_active_AdsNetwork, network);
            activity_1 step = Robolectric.buildActivity(activity_1.class, new Intent(app, activity_1.class)).setup().get();
            idle(1000);
            // Appodeal fills its own appodbanner2 container for both the rectangle and the banner;
            // the other networks fill AdFrame250 on activity_1 and AdFrame2 on the page.
            int rectangle = network.equals("appodeal") ? R.id.appodbanner2 : R.id.AdFrame250;
            assertEquals(network, 1, ((ViewGroup) step.findViewById(rectangle)).getChildCount());
            DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, page).setup().get();
            idle(100);
            int banner = network.equals("appodeal") ? R.id.appodbanner2 : R.id.AdFrame2;
            assertEquals(network, 1, ((ViewGroup) detail.findViewById(banner)).getChildCount());
            // Only facebook fills the native ad layout; startapp and appodeal leave it empty.
            assertEquals(network, network.equals("facebook") ? 1 : 0,
                    ((NativeAdLayout) detail.findViewById(R.id.AdFrame_testfb)).getChildCount());
        }
    }
}
