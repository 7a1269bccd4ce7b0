/*
 * Follows the steps between the menu and the content: activity_1 asks for a gender, and activity_2
 * opens mMainActivity for "guideguide" or wallpaperMain for "wallpaperwallpaper". The GOTOWHERE
 * extra is carried unchanged through each started intent. The tests check when the ad slots fill
 * and the next button appears, that leaving a step mid-load closes its dialog and cancels the
 * delayed ad, and that a click counter shared by both steps decides when the interstitial loads.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.fenrolor.tocabuildyourownworld_housedesign3.activities.mMainActivity;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.Edit_Me;
import com.fenrolor.tocabuildyourownworld_housedesign3.wallpapers.wallpaperMain;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The two steps before the guide or the wallpapers, and their shared click counter. */
public class StepsTest extends AppTest {

    @Test
    public void theFirstStepNeedsOneGenderThenPassesTheDestinationOn() throws Exception {
        MenuActivity menu = menu();
        menu.findViewById(R.id.textv2).performClick();
        activity_1 step = follow(menu, activity_1.class);
        Button next = step.findViewById(R.id.buttonnext);
        // Timeline: the next button starts invisible, the 250 ad slot has its one child by 1000
        // ms, and by 8000 ms in all the button shows.
        assertEquals(View.INVISIBLE, next.getVisibility());
        idle(1000);
        assertEquals(1, ((FrameLayout) step.findViewById(R.id.AdFrame250)).getChildCount());
        idle(7000);
        assertEquals(View.VISIBLE, next.getVisibility());

        next.performClick();
        // With no box checked, the click only toasts.
        assertEquals("Please Select Your Gender", toast());
        assertNull(nextStarted());
        CheckBox man = step.findViewById(R.id.checkBox_man);
        CheckBox woman = step.findViewById(R.id.checkBox_woman);
        // The boxes act as a pair: checking woman after man leaves man unchecked, so one gender is
        // chosen at most.
        man.performClick();
        woman.performClick();
        assertFalse(man.isChecked());
        assertTrue(woman.isChecked());
        next.performClick();
        Intent second = nextStarted();
        assertEquals(activity_2.class.getName(), second.getComponent().getClassName());
        assertEquals("guideguide", second.getStringExtra("GOTOWHERE"));
        // The step finishes as it moves on, so back from activity_2 does not return to it.
        assertTrue(step.isFinishing());

        // A second activity_1 built from the same intent; the reloader menu item restarts it with
        // the same destination and finishes the current copy.
        activity_1 again = Robolectric.buildActivity(activity_1.class, step.getIntent()).setup().get();
        shadowOf(again).clickMenuItem(R.id.reloader);
        assertEquals("guideguide", nextStarted().getStringExtra("GOTOWHERE"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void theSecondStepShowsItsAdsAndOpensTheWallpapers() throws Exception {
        menu();
        Intent fromFirst = new Intent(app, activity_2.class).putExtra("GOTOWHERE", "wallpaperwallpaper");
        activity_2 step = Robolectric.buildActivity(activity_2.class, fromFirst).setup().get();
        // The AdFramew slot is filled at once; AdFrame250 only after the delay.
        assertEquals(1, ((FrameLayout) step.findViewById(R.id.AdFramew)).getChildCount());
        idle(8000);
        assertEquals(1, ((FrameLayout) step.findViewById(R.id.AdFrame250)).getChildCount());
        step.findViewById(R.id.button_3).performClick();
        assertEquals(wallpaperMain.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(step.isFinishing());
    }

    @Test
    public void aStepLeftWhileLoadingClosesItsDialogAndFillsNoAdSlot() throws Exception {
        menu();
        for (Class<? extends Activity> type : List.of(activity_1.class, activity_2.class)) {
            var step = Robolectric.buildActivity(type, new Intent(app, type).putExtra("GOTOWHERE", "guideguide")).setup();
            Dialog loading = ShadowDialog.getLatestDialog();
            FrameLayout slot = step.get().findViewById(R.id.AdFrame250);
            // The step is destroyed while its loading dialog is up; the idle(8000) afterwards
            // shows that the delayed ad fill did not run into the destroyed step's slot.
            step.pause().stop().destroy();
            assertFalse(type.getName(), loading.isShowing());
            idle(8000);
            assertEquals(type.getName(), 0, slot.getChildCount());
        }
    }

    /** The counter is shared by both steps: the second transition passes the setting of 2 and shows the ad. */
    @Test
    public void theSharedCounterShowsTheAdOnTheTransitionPastTheSettingAndNavigatesOnce() throws Exception {
        menu();
        // With toast notifications on, a loaded interstitial shows a " admob Loaded" toast, which
        // is how this test detects the ad.
        Edit_Me.toast_notification = "yes";
        activity_1 first = Robolectric.buildActivity(activity_1.class, new Intent(app, activity_1.class)
                .putExtra("GOTOWHERE", "guideguide")).setup().get();
        idle(8000);
        ((CheckBox) first.findViewById(R.id.checkBox_man)).performClick();
        // Resetting here means only toasts raised by the next click are counted.
        ShadowToast.reset();
        first.findViewById(R.id.buttonnext).performClick();
        idle(100);
        // The first transition leaves the shared counter below the setting, so no ad loads.
        assertFalse(ShadowToast.showedToast(" admob Loaded"));
        activity_2 second = follow(first, activity_2.class);
        idle(8000);
        second.findViewById(R.id.button_3).performClick();
        // Navigation happens at once on the second transition, and the ad loads only afterwards.
        assertEquals(mMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        idle(100);
        assertTrue(ShadowToast.showedToast(" admob Loaded"));
        // After the ad there is no second start, so the activity is opened only once.
        assertNull(nextStarted());
    }
}
