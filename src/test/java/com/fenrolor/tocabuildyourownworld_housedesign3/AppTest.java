/*
 * Base class for the Robolectric tests. resetApp runs before each test: it points the config link
 * at the local config server, sets Edit_Me's switches and the click counters to fixed values, and
 * clears consent state. menu() reaches the menu as the app does. It builds the launcher, waits for
 * it to start the menu, writes preference overrides, then builds the menu from that intent and
 * idles through its loading delay. The remaining helpers wrap Robolectric shadows for the main
 * looper, toasts, started activities and connectivity.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Adapter;

import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.Edit_Me;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubhost.ConfigServer;

/** Shared set-up: the local config server, fresh static state, and the app's own way into a screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public void resetApp() throws Exception {
        // The application instance Robolectric built from the manifest for this test.
        app = RuntimeEnvironment.getApplication();
        Edit_Me.file_Link = ConfigServer.start() + "config.json";
        Edit_Me.animation_snow = "no";
        Edit_Me.toast_notification = "no";
        Edit_Me.house_ads_loading = 10;
        // The click counters start from their paired x fields, so tap pacing begins the same way
        // in each test.
        ConstantFile.clickNot = ConstantFile.clickNotx;
        ConstantFile.cust_clickNot = ConstantFile.cust_clickNotx;
        // With consent unknown and no debug geography, tests that need a region must set it
        // themselves, as ConsentTest does.
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.UNKNOWN);
        ConsentInformation.getInstance(app).setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_DISABLED);
    }

    protected SharedPreferences prefs() {
        return app.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
    }

    protected void offline() {
        // A null active network is what the app treats as offline; tests then expect "No Internet"
        // or leaving without the exit dialog.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    protected static void idle(long ms) {
        // Runs main-looper tasks due within ms of simulated time; idle(0) runs only those already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected Intent nextStarted() {
        // Each call consumes one intent from the application's record, so successive calls return
        // later starts and then null.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * The splash loads the config, then the menu is started from the splash's intent; the
     * overrides (key, value pairs under their stored "str" names) change the stored config first.
     */
    protected MenuActivity menu(String... overrides) throws Exception {
        // The splash runs first so the config is loaded and stored before the overrides are
        // written over it.
        Activity splash = Robolectric.buildActivity(launcher_.class).setup().get();
        Intent toMenu = AppStart.waitForStart(splash);
        SharedPreferences.Editor editor = prefs().edit();
        // Overrides are read in pairs, key then value; an odd count reads past the end of the
        // array and throws.
        for (int i = 0; i < overrides.length; i += 2) editor.putString(overrides[i], overrides[i + 1]);
        // The commit comes before the menu is built, so the menu reads the overridden values.
        editor.commit();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, toMenu).setup().get();
        idle(Edit_Me.menu_screen_loading);
        return menu;
    }

    /** Starts the screen that the given activity started last, as Android would. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The test fails here if a different screen was started.
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Its first element turns true once the adapter tells its list that the rows changed. */
    protected static boolean[] told(Adapter adapter) {
        boolean[] told = {false};
        // The observer fires on notifyDataSetChanged, so it must be registered before the rows
        // arrive to see that call.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                told[0] = true;
            }
        });
        return told;
    }

    protected static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        AppStart.waitFor(done);
    }
}
