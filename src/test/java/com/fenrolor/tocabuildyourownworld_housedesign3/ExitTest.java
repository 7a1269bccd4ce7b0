/*
 * Checks what happens when the menu is left. Back opens an exit dialog whose list loads more-apps
 * rows from the config server. Exit cancels that request and starts AdsService only when
 * background ads are enabled, and back while offline finishes at once. The file also drives
 * AdsService's timer, which starts HouseAds once per period, and the guide list's error path for a
 * missing or non-JSON file. The one test that changes a static Edit_Me field not reset by AppTest
 * puts it back in finally.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.fenrolor.tocabuildyourownworld_housedesign3.activities.mMainActivity;
import com.fenrolor.tocabuildyourownworld_housedesign3.interstitals.HouseAds;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.AdsService;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.Edit_Me;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubhost.ConfigServer;

/** The exit dialog with the more-apps list, and the background ads service. */
public class ExitTest extends AppTest {

    @Test
    public void backShowsTheMoreAppsWhoseButtonsOpenTheStoreAndCancelKeepsTheMenu() throws Exception {
        MenuActivity menu = menu();
        menu.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = dialog.findViewById(R.id.myListView);
        boolean[] told = told(list.getAdapter());
        // The server returns two rows, and waitFor gives the network reply time to reach the
        // adapter.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertTrue("the list is told that its rows arrived", told[0]);
        assertEquals(View.GONE, dialog.findViewById(R.id.justprogr).getVisibility());
        // populateItems makes the ListView create its row views so getChildAt can return them.
        shadowOf(list).populateItems();
        View row = list.getChildAt(1);
        assertEquals("Kitchen Plans", ((TextView) row.findViewById(R.id.appTitle)).getText().toString());
        // Each row's star count comes from its data: 4 for the second row, 5 for the first.
        assertEquals(4, ((RatingBar) row.findViewById(R.id.appStars)).getNumStars());
        assertEquals(5, ((RatingBar) list.getChildAt(0).findViewById(R.id.appStars)).getNumStars());
        ImageView icon = row.findViewById(R.id.appicon);
        // The icon loads asynchronously, so the test waits for a drawable before sampling the
        // pixel at (10, 10).
        waitFor(() -> icon.getDrawable() != null);
        // The server's icon, not the grey ic_holder that Glide shows on error.
        assertNotEquals(0xff9e9e9e, ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(10, 10));
        row.findViewById(R.id.appbutton).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.kitchenplans", store.getDataString());

        // Cancel hides the dialog but leaves the menu running.
        dialog.findViewById(R.id.bcancel).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void exitCancelsTheListRequestAndStartsTheAdsServiceOnlyWhenEnabled() throws Exception {
        // The menu stops the background ads service when it starts.
        MenuActivity menu = menu();
        // The menu stops AdsService when it starts, and this record is consumed so that later
        // service checks see only what exit does.
        assertEquals(AdsService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        menu.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The list request carries the tag "mtagg", by which exit can cancel it.
        assertTrue(AndroidNetworking.isRequestRunning("mtagg"));
        dialog.findViewById(R.id.bexit).performClick();
        assertTrue(menu.isFinishing());
        assertFalse(AndroidNetworking.isRequestRunning("mtagg"));
        // The sleep and idle give a late reply its chance; no toast and an empty list show that
        // the cancelled request delivered nothing.
        Thread.sleep(1000);
        idle(1000);
        assertNull(toast());
        assertEquals(0, ((ListView) dialog.findViewById(R.id.myListView)).getAdapter().getCount());
        // Background ads are off by default, so exit starts no service.
        assertNull(shadowOf(app).getNextStartedService());

        // With enableBackgroundAds "yes", exit starts AdsService.
        MenuActivity second = menu(ConstantFile.string_enableBackgroundAds, "yes");
        second.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.bexit).performClick();
        assertTrue(second.isFinishing());
        assertEquals(AdsService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void offlineBackLeavesWithoutTheDialog() throws Exception {
        MenuActivity menu = menu();
        // Going offline after the menu opens means back finishes the activity without building the
        // dialog.
        offline();
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theAdsServiceOpensTheHouseAdEveryTimerPeriodUntilDestroyed() {
        // The timer is static, so its value is saved and restored in finally even when an
        // assertion fails.
        int timer = Edit_Me.backgroundAdsTimer;
        Edit_Me.backgroundAdsTimer = 1000;
        try {
            ServiceController<AdsService> service = Robolectric.buildService(AdsService.class).create();
            // At 999 ms the first 1000 ms period has not elapsed; each further 1000 ms starts
            // exactly one HouseAds.
            idle(999);
            assertNull(nextStarted());
            for (int i = 0; i < 2; i++) {
                idle(1000);
                Intent ad = nextStarted();
                assertEquals(HouseAds.class.getName(), ad.getComponent().getClassName());
                assertNull(nextStarted());
            }
            // After destroy, no further starts appear, even five periods later.
            service.destroy();
            idle(5000);
            assertNull(nextStarted());
        } finally {
            Edit_Me.backgroundAdsTimer = timer;
        }
    }

    @Test
    public void theGuideListToastsErrorWhenTheFileIsMissingOrNotJson() throws Exception {
        menu();
        for (String file : new String[]{"missing.json", "icon.png"}) {
            ShadowToast.reset();
            // file_Link changes only after menu(), so the splash has already loaded the real
            // config; each new mMainActivity reads the changed link.
            Edit_Me.file_Link = ConfigServer.start() + file;
            Activity guide = Robolectric.buildActivity(mMainActivity.class).setup().get();
            waitFor(() -> toast() != null);
            assertEquals("Error", toast());
            assertEquals(View.GONE, guide.findViewById(R.id.justprogr).getVisibility());
            // A missing file and a non-JSON file end the same way: the "Error" toast, the progress
            // view hidden and no rows.
            assertEquals(0, ((ListView) guide.findViewById(R.id.myListView)).getAdapter().getCount());
        }
    }
}
