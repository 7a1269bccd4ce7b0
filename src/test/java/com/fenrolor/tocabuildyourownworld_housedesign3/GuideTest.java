/*
 * Checks the guide list and its pages. mMainActivity loads two rows from the config and shows a
 * banner or a CPA fallback. A tapped row opens DetailActivity, past the click count only after an
 * interstitial. guideList waits for both rows and makes the ListView create their views so tests
 * can click them. Tap pacing is checked by counting started intents before and after the looper
 * idles.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrolor.tocabuildyourownworld_housedesign3.activities.DetailActivity;
import com.fenrolor.tocabuildyourownworld_housedesign3.activities.mMainActivity;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The guide list, its pages and the tap pacing. */
public class GuideTest extends AppTest {

    private ListView guideList(mMainActivity list) throws Exception {
        ListView rows = list.findViewById(R.id.myListView);
        // Polls until the adapter holds the two configured rows, then creates the row views for
        // getChildAt.
        waitFor(() -> rows.getAdapter().getCount() == 2);
        shadowOf(rows).populateItems();
        return rows;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theGuideListShowsTheConfigRowsItsBannerAndButtons() throws Exception {
        menu();
        // The activity is only created here, so the observer is registered on its adapter before
        // the remaining lifecycle steps and any reply run.
        ActivityController<mMainActivity> opening = Robolectric.buildActivity(mMainActivity.class).create();
        boolean[] told = told(((ListView) opening.get().findViewById(R.id.myListView)).getAdapter());
        mMainActivity list = opening.start().postCreate(null).resume().visible().get();
        View row = guideList(list).getChildAt(0);
        assertTrue("the list is told that its rows arrived", told[0]);
        assertEquals("Build the walls", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
        // Like and dislike counts come from the config row, shown as text.
        assertEquals("120", ((TextView) row.findViewById(R.id.textlike)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.textdislike)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.justprogr).getVisibility());
        // The default network fills AdFrame1 with one banner view and leaves the CPA block
        // layoutcpa2 hidden.
        assertEquals(1, ((FrameLayout) list.findViewById(R.id.AdFrame1)).getChildCount());
        assertEquals(View.GONE, list.findViewById(R.id.layoutcpa2).getVisibility());

        // The version button toasts, share builds a chooser whose text ends with the app's own
        // package id, and the CPA button opens a link ending in /offer.html.
        list.findViewById(R.id.bversion).performClick();
        assertEquals("Version 1.0", toast());
        list.findViewById(R.id.bshareus).performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("id=" + app.getPackageName()));
        list.findViewById(R.id.buttoncpalink2).performClick();
        assertTrue(nextStarted().getDataString().endsWith("/offer.html"));
    }

    @Test
    public void withoutABannerNetworkTheListShowsTheCpaFallback() throws Exception {
        // Unity gives the list no banner, so AdFrame1 stays empty and the CPA block shows instead.
        menu(ConstantFile.string_active_AdsNetwork, "unity");
        mMainActivity list = Robolectric.buildActivity(mMainActivity.class).setup().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.layoutcpa2).getVisibility());
        assertEquals(0, ((FrameLayout) list.findViewById(R.id.AdFrame1)).getChildCount());
    }

    @Test
    public void aGuidePageShowsItsTextsImagesAndAds() throws Exception {
        menu();
        mMainActivity list = Robolectric.buildActivity(mMainActivity.class).setup().get();
        // The first tap is within the click count, so the page opens directly.
        guideList(list).getChildAt(0).performClick();
        DetailActivity page = follow(list, DetailActivity.class);
        assertEquals("Build the walls", text(page, R.id.btxtbtxt));
        assertEquals("Start with a square base and raise four walls.", text(page, R.id.webVi));
        assertEquals("Leave room for the door and two windows.", text(page, R.id.webVi2));
        assertEquals("Get the full house pack", text(page, R.id.txtcpa_linkbig));
        ImageView image = page.findViewById(R.id.imageweb);
        ImageView cpa = page.findViewById(R.id.img_cpabig);
        // Both images load asynchronously; BitmapDrawables in both views mean the server's images
        // arrived.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable && cpa.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layoutcpabig).getVisibility());
        assertEquals(1, ((FrameLayout) page.findViewById(R.id.AdFrame2)).getChildCount());
        assertEquals(1, ((FrameLayout) page.findViewById(R.id.AdFrame250)).getChildCount());

        // The reloader menu item starts the page again with the same title and finishes the
        // current one.
        shadowOf(page).clickMenuItem(R.id.reloader);
        assertEquals("Build the walls", nextStarted().getStringExtra("title"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void pastTheClickCountOnlyTheAdShowsThenTheTappedGuideOpens() throws Exception {
        menu();
        mMainActivity list = Robolectric.buildActivity(mMainActivity.class).setup().get();
        ListView rows = guideList(list);
        // The second tap is past the click count, so the ad shows first and the page opens only
        // after idle(0).
        rows.getChildAt(0).performClick();
        assertEquals("Build the walls", nextStarted().getStringExtra("title"));
        rows.getChildAt(1).performClick();
        assertNull(nextStarted());
        idle(0);
        DetailActivity page = follow(list, DetailActivity.class);
        assertEquals("Furnish the rooms", text(page, R.id.btxtbtxt));
        // The second row has no second text, so webVi2 is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.webVi2).getVisibility());

        // With adsCounter "1" applied through a new menu, a tap on the existing list opens the
        // page at once, and idling adds no second start.
        menu(ConstantFile.string_adsCounter, "1");
        rows.getChildAt(0).performClick();
        assertEquals("Build the walls", nextStarted().getStringExtra("title"));
        idle(0);
        assertNull("one tap opens one page", nextStarted());

        // Offline, a tap only toasts "No Internet" and opens nothing.
        offline();
        rows.getChildAt(0).performClick();
        assertEquals("No Internet", toast());
        assertNull(nextStarted());
    }
}
