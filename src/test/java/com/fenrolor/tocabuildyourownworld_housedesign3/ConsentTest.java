/*
 * Checks the GDPR consent flow through the menu. With gdprActivate "yes", the menu labels its
 * share button "Gdpr Form" and shows the consent dialog. The choice is stored under GdprView, and
 * AdMob's next request turns it into the npa extra. admobRequest reads AdmobInterstitals' private
 * static request by reflection to check those extras. The second test uses a non-EEA debug
 * geography, then checks that a menu without GDPR shares the app instead.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.fenrolor.tocabuildyourownworld_housedesign3.interstitals.AdmobInterstitals;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.DebugGeography;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

/** The consent form, the stored choice and AdMob's non-personalised requests. */
public class ConsentTest extends AppTest {

    private static AdRequest admobRequest() throws Exception {
        // adRequest is static, so get(null) reads it without an instance; it is rebuilt when ads
        // are requested, so it must be read after reskin_showAds to see a new choice.
        Field field = AdmobInterstitals.class.getDeclaredField("adRequest");
        field.setAccessible(true);
        return (AdRequest) field.get(null);
    }

    @Test
    public void theMenuShowsTheFormAndANonPersonalisedChoiceReachesAdmobsNextRequest() throws Exception {
        MenuActivity menu = menu(ConstantFile.string_gdprActivate, "yes");
        TextView share = menu.findViewById(R.id.textv1_);
        assertEquals("Gdpr Form", share.getText().toString());
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        // Before any choice, the request carries no AdMob extras bundle.
        assertNull(admobRequest().getNetworkExtrasBundle(AdMobAdapter.class));

        // The negative button is the non-personalised choice, as the stored value then shows.
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertEquals("show_Non_Personalized_Ads", prefs().getString("GdprView", null));
        MenuActivity.reskin_showAds();
        idle(100);
        // npa "1" is the AdMob network extra that requests non-personalised ads.
        assertEquals("1", admobRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));

        // Tapping the relabelled button builds a new form rather than reshowing the first one.
        share.performClick();
        idle(100);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(form, again);
        assertTrue(again.isShowing());
    }

    @Test
    public void outsideTheEeaTheShareButtonOnlyToastsAndWithoutGdprItShares() throws Exception {
        // Outside the EEA no form appears and the non-personalised value is stored anyway; the
        // button only toasts.
        ConsentInformation.getInstance(app).setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA);
        MenuActivity menu = menu(ConstantFile.string_gdprActivate, "yes");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("show_Non_Personalized_Ads", prefs().getString("GdprView", null));
        menu.findViewById(R.id.textv1_).performClick();
        assertEquals("European Users Only.", toast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(nextStarted());

        // A second menu without the override shows the plain share button, whose tap starts a
        // chooser wrapping an ACTION_SEND intent.
        TextView share = menu().findViewById(R.id.textv1_);
        assertEquals("Share App!", share.getText().toString());
        share.performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
    }
}
