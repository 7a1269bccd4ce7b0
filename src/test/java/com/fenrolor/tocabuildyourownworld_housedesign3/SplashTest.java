/*
 * Covers the application's SDK setup and the launcher_ splash, which loads the config from
 * Edit_Me.file_Link, stores its fields in the preferences, then starts MenuActivity and finishes.
 * The failure tests point the link at a file the test server lacks, or go offline, and check that
 * the splash stays put, toasts, and stores nothing.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.AudienceNetworkAds;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.Edit_Me;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import stubhost.ConfigServer;

/** The process start and the splash's config load. */
public class SplashTest extends AppTest {

    @Test
    public void processStartInitialisesTheSdksOnlineAndOnlyToastsOffline() {
        // onCreate is not called here, so this initialisation happened when the test application
        // was created.
        assertTrue(AudienceNetworkAds.isInitialized(app));
        assertTrue(ShadowLog.getLogsForTag("OneSignal").stream().anyMatch(log -> log.msg.contains("initialised")));
        // Clearing the log lets the check below see only what the second onCreate writes.
        ShadowLog.clear();
        offline();
        app.onCreate();
        assertEquals("No Internet", toast());
        assertTrue(ShadowLog.getLogsForTag("OneSignal").isEmpty());
    }

    @Test
    public void splashStoresEveryConfigFieldAndOpensTheMenu() throws Exception {
        Activity splash = Robolectric.buildActivity(launcher_.class).setup().get();
        Intent next = AppStart.waitForStart(splash);
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The count must equal the number of fields the splash stores; adding or dropping a stored
        // field means changing it.
        assertEquals(31, prefs().getAll().size());
        assertEquals("dont_change_this", prefs().getString(ConstantFile.string_json_check, null));
        assertEquals("sample-admob-banner", prefs().getString(ConstantFile.string_admob_banner_id, null));
        assertEquals("2", prefs().getString(ConstantFile.string_2activities_click, null));
    }

    @Test
    public void aFailedLoadShowsTheErrorUnlessAnEarlierRunStoredTheCheck() throws Exception {
        // missing.json is a path ConfigServer does not serve, so the load ends in an error.
        Edit_Me.file_Link = ConfigServer.start() + "missing.json";
        Activity splash = Robolectric.buildActivity(launcher_.class).setup().get();
        // The error toast arrives after a background request, so the test polls for it instead of
        // asserting at once.
        waitFor(() -> "Error, Please try again with Internet".equals(toast()));
        assertFalse(splash.isFinishing());
        assertNull(nextStarted());

        // With the check value already stored by an earlier run, the same failed load still opens
        // the menu.
        prefs().edit().putString(ConstantFile.string_json_check, "dont_change_this").commit();
        Activity again = Robolectric.buildActivity(launcher_.class).setup().get();
        assertEquals(MenuActivity.class.getName(), AppStart.waitForStart(again).getComponent().getClassName());
    }

    @Test
    public void offlineTheSplashOnlyToasts() {
        offline();
        Robolectric.buildActivity(launcher_.class).setup();
        // Even after 5000 ms offline, nothing is started, so the splash does not retry its way
        // into the menu.
        idle(5000);
        assertEquals("No Internet", toast());
        assertNull(nextStarted());
        assertTrue(prefs().getAll().isEmpty());
    }
}
