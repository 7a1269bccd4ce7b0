/*
 * Drives MenuActivity through Robolectric, reaching it either from the intent the launcher
 * actually starts or through the base class's menu() helper, some tests with one config key
 * overridden. Each test clicks one menu control or waits out the loading delay, then checks a
 * visible result: view visibility, the intent started, a toast, or the dialog raised. Edit_Me
 * fields are set before the activities are built, so they are already in place when the activity
 * sets itself up.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.Edit_Me;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The menu, its Start and Wallpapers buttons, rate and the new-app check. */
public class MenuTest extends AppTest {

    @Test
    public void theMenuShowsAfterItsLoadingTimeWithItsFonts() throws Exception {
        // Snow is switched on first, which is what lets the particles view be asserted visible
        // below.
        Edit_Me.animation_snow = "yes";
        // The intent from waitForStart is the one the splash really started, so MenuActivity gets
        // the same extras it would get in the app.
        Intent toMenu = AppStart.waitForStart(Robolectric.buildActivity(launcher_.class).setup().get());
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, toMenu).setup().get();
        View scroll = menu.findViewById(R.id.scollview);
        // Until Edit_Me.menu_screen_loading has passed, the scroll view is only invisible, so it
        // keeps its layout space.
        assertEquals(View.INVISIBLE, scroll.getVisibility());
        idle(Edit_Me.menu_screen_loading);
        assertEquals(View.VISIBLE, scroll.getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.progressBar1).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.particles).getVisibility());
        assertSame(MenuActivity.mfontbtn, ((TextView) menu.findViewById(R.id.textv2)).getTypeface());
        // The 2 and "admob" come from the served config (SplashTest sees string_2activities_click
        // stored as "2"), so these check that the splash's values reached MenuActivity's static
        // fields.
        assertEquals(2, MenuActivity.intClicks);
        assertEquals("admob", MenuActivity.network_typeFull);
        // With the default config, neither the suspend dialog nor the update dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void startAndWallpapersOpenTheFirstStepWithTheirDestination() throws Exception {
        MenuActivity menu = menu();
        menu.findViewById(R.id.textv2).performClick();
        Intent start = nextStarted();
        assertEquals(activity_1.class.getName(), start.getComponent().getClassName());
        assertEquals("guideguide", start.getStringExtra("GOTOWHERE"));
        menu.findViewById(R.id.textv1).performClick();
        assertEquals("wallpaperwallpaper", nextStarted().getStringExtra("GOTOWHERE"));

        // Offline, the same click only toasts and starts nothing, so the connection check runs
        // before any navigation.
        offline();
        menu.findViewById(R.id.textv2).performClick();
        assertEquals("No Internet", toast());
        assertNull(nextStarted());
    }

    @Test
    public void aSuspendedAppOffersTheNewAppInsteadOfNavigating() throws Exception {
        // With the suspend key set to "yes", a menu button raises the install dialog instead of
        // starting activity_1.
        MenuActivity menu = menu(ConstantFile.string_suspendApp, "yes");
        menu.findViewById(R.id.textv1).performClick();
        assertNull(nextStarted());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please install the new app to keep using the guide.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle(0) runs the work posted by the button click, so the store intent is started before
        // it is read.
        idle(0);
        // The store link names the package from the config, not this app's own package as in the
        // rate test.
        assertEquals("market://details?id=com.example.newhouseapp", nextStarted().getDataString());
    }

    @Test
    public void anotherLivePackageShowsTheUpdateDialogOnceTheMenuShows() throws Exception {
        // No click is needed: the update dialog is already showing when menu() returns.
        menu(ConstantFile.string_livePackageName, "com.example.newhouseapp");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("A new version is out", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
    }

    @Test
    public void rateOpensTheAppsOwnStorePage() throws Exception {
        MenuActivity menu = menu();
        menu.findViewById(R.id.textv2_).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // Rate links to menu.getPackageName(), the app's own store page.
        assertEquals("market://details?id=" + menu.getPackageName(), nextStarted().getDataString());
    }
}
