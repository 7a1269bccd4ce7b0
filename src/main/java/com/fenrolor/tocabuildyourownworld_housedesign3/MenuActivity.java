/*
 * Runs the app's main menu: it copies ad settings from shared preferences into static fields,
 * parses the click counters, loads fonts, binds the menu buttons, and, only when a network is
 * available, reveals the menu after a delay, starts the configured ad network and runs the GDPR
 * consent check. id_list must run before setfont, button_clicker and gdpr_textview, because all
 * three use the views it looks up. Interstitials go through a hidden FloatingActionButton whose
 * click handler picks the network by the stored name. Back press either opens an exit dialog with
 * an app list fetched as JSON, or exits straight away.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.fenrolor.tocabuildyourownworld_housedesign3.interstitals.AdmobInterstitals;
import com.fenrolor.tocabuildyourownworld_housedesign3.interstitals.AppodealInterstitals;
import com.fenrolor.tocabuildyourownworld_housedesign3.interstitals.FacebookInterstitals;
import com.fenrolor.tocabuildyourownworld_housedesign3.interstitals.HouseAds;
import com.fenrolor.tocabuildyourownworld_housedesign3.interstitals.UnityInterstitals;
import com.fenrolor.tocabuildyourownworld_housedesign3.items.items_default;
import com.fenrolor.tocabuildyourownworld_housedesign3.mAdapter.mAdapter;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.Edit_Me;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.bubbles;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.filemethod;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile.*;

public class MenuActivity extends Activity {
    /**
     * Loaded once in onCreate from assets and kept static, so they stay null until this activity
     * has been created at least once.
     */
    public static Typeface mfontrandom, mfont, mfontbtn;
    ScrollView scrollView;
    ProgressBar progressBar;
    TextView t_wallpaper, t_start,
            t_shareapp, t_rateapp, textView;
    private bubbles animatsrc;
    /**
     * Built in id_list and never added to a layout; it only carries the click listener that
     * display_fullscreenAd hangs on, so performClick is the way to trigger an interstitial.
     */
    static FloatingActionButton buttonadmob;

    /*Id###########################*/
    public static String enabl_interstitial;
    public static String facebNative_id;
    public static String countClicks;
    public static String enabl_native;
    public static String startap_id;
    public static String admobFull_id;
    public static String admobBanner_id;
    public static String network_typeFull;
    public static String gdpr_active;
    public static String customClick;
    public static String unity_id;
    public static String appodeal_id;
    public static String admob250_id;
    public static String cpa_active;
    public static String gdpr_id;
    public static String enabl_banner;
    public static String facebFull_id;
    public static String facebBanner_id;
    public static String admobnative_id;
    public static String enabl_rectangle;
    public static String facebRect_id;
    /**
     * Integer copies of countClicks and customClick, parsed in onCreate; with the stored defaults
     * "2" both become 2.
     */
    public static int custom_2activity_click, intClicks;
    ImageView gdprimageView;
    String Enable_bgAds;
    private ConsentForm form;
    /**
     * Replaced in moreDialog by the list that JsonFile.retrieve returns, so after the exit dialog
     * opens it holds that (initially empty) list.
     */
    ArrayList<items_default> arrayList = new ArrayList<>();

    /**
     * Static entry point for showing an interstitial; buttonadmob is null until onCreate has run
     * id_list, so calling this earlier throws NullPointerException.
     */
    public static void reskin_showAds() {
        buttonadmob.performClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menuactivity);
        // Every ad setting is read from the same private preferences file; a missing key falls
        // back to the literal default, for example "no" for each enable flag, so nothing is
        // enabled until a value equal to trueValue is stored.
        SharedPreferences mPrf_admob = getSharedPreferences(ConstantFile.shared_pref_file_name, Activity.MODE_PRIVATE);
        network_typeFull = (mPrf_admob.getString(string_active_AdsNetwork, "default"));
        admobFull_id = (mPrf_admob.getString(string_admob_interstitial_id, "0000"));
        admobBanner_id = (mPrf_admob.getString(string_admob_banner_id, "0000"));
        admobnative_id = (mPrf_admob.getString(string_admob_native, "0000"));
        admob250_id = (mPrf_admob.getString(string_admob_250_id, "0000"));//rectangle
        facebFull_id = (mPrf_admob.getString(string_facebook_interstitial_id, "0000"));
        facebBanner_id = (mPrf_admob.getString(string_facebook_banner_id, "0000"));
        facebNative_id = (mPrf_admob.getString(string_facebook_native_id, "0000"));
        facebRect_id = (mPrf_admob.getString(string_facebook_rectangle, "000"));//rectangle
        unity_id = (mPrf_admob.getString(string_unity_id, "0000"));
        appodeal_id = (mPrf_admob.getString(string_appodeal_id, "0000"));
        startap_id = (mPrf_admob.getString(string_startapp_id, "0000"));
        countClicks = mPrf_admob.getString(string_adsCounter, "2");
        customClick = mPrf_admob.getString(string_2activities_click, "2");
        gdpr_active = mPrf_admob.getString(string_gdprActivate, "no");
        gdpr_id = mPrf_admob.getString(string_gdprId, "pub-3940256099942544");
        cpa_active = mPrf_admob.getString(string_cpaActivate, "no");
        enabl_interstitial = (mPrf_admob.getString(string_enableInterstital, "no"));
        enabl_banner = (mPrf_admob.getString(string_enableBanner, "no"));
        enabl_native = (mPrf_admob.getString(string_enableNative, "no"));
        enabl_rectangle = (mPrf_admob.getString(string_enableRectangle, "no"));
        Enable_bgAds = (mPrf_admob.getString(string_enableBackgroundAds, "no"));

        /*adsCounter & customClick*/
        AndroidNetworking.enableLogging();
        // Both stored counters must be decimal integer strings; any other text makes parseInt
        // throw NumberFormatException and onCreate stops here.
        intClicks = Integer.parseInt(countClicks);
        custom_2activity_click = Integer.parseInt(customClick);
        /*adsCounter & customClick*/

        /*Font###########################*/
        mfontrandom = Typeface.createFromAsset(getAssets(), "knightquest.ttf");
        mfont = Typeface.createFromAsset(getAssets(), "harmat.ttf");
        mfontbtn = Typeface.createFromAsset(getAssets(), "nightwar.ttf");
        /*Font###########################*/

        /*callings Method###########################*/
        filemethod.serviceAdsStop(this);
        id_list();
        setfont();
        button_clicker();
        gdpr_textview();
        // The menu stays hidden until initialize_splash shows it, so when there is no network only
        // the toast appears and the menu is never revealed.
        scrollView.setVisibility(View.INVISIBLE);
        // The network is checked once, here; ads, the delayed reveal and the consent check are all
        // skipped when offline, and nothing retries them later in this activity.
        if (!filemethod.Network_Checker(getApplicationContext())) {
            Toast.makeText(MenuActivity.this, "No Internet", Toast.LENGTH_LONG).show();
        } else {
            initialize_splash();
            initialise_ads();
            formGdpr();
        }
    }

    private void gdpr_textview() {
        // The share slot doubles as the consent button: when GDPR is active it gets the protection
        // icon and the "Gdpr Form" label, and its click handler changes to match.
        if (gdpr_active.equals(trueValue)) {
            gdprimageView.setImageResource(R.drawable.ic_protection);
            t_shareapp.setText("Gdpr Form");
        } else {
            gdprimageView.setImageResource(R.drawable.cliparts);
            t_shareapp.setText("Share App!");
        }
    }

    private void gdpr_reload() {
        // The consent form is offered only when the consent SDK places the request in the EEA or
        // cannot tell; everyone else gets a toast.
        if (ConsentInformation.getInstance(MenuActivity.this.getBaseContext()).isRequestLocationInEeaOrUnknown()) {
            requestConsent();
        } else {
            Toast.makeText(getApplicationContext(), "European Users Only.", Toast.LENGTH_SHORT).show();
        }
    }

    private void button_clicker() {
        // Both navigation buttons check connectivity on every click, not only the one done in
        // onCreate, so a lost connection blocks navigation with a toast.
        t_start.setOnClickListener(v -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            if (!filemethod.Network_Checker(getApplicationContext()))
                Toast.makeText(MenuActivity.this, "No Internet", Toast.LENGTH_SHORT).show();
            else {
                activity_guide();
            }
        });
        t_wallpaper.setOnClickListener(v -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            if (!filemethod.Network_Checker(getApplicationContext()))
                Toast.makeText(MenuActivity.this, "No Internet", Toast.LENGTH_SHORT).show();
            else {
                activity_wallpaper();
            }
        });
        t_shareapp.setOnClickListener(v -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            // Same flag test as gdpr_textview, so the action always matches the label set there.
            if (gdpr_active.equals(ConstantFile.trueValue)) {
                gdpr_reload();
            } else {
                filemethod.ShareApp_Link(this);
            }
        });
        t_rateapp.setOnClickListener(v -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            filemethod.rateDialog(MenuActivity.this);
        });
        // Shows nothing when offline; otherwise display_fullscreenAd still checks the interstitial
        // flag and the network name.
        buttonadmob.setOnClickListener(v -> {// Display Ads..
            if (filemethod.Network_Checker(getApplicationContext())) {

                display_fullscreenAd();
            }
        });
    }

    private void initialise_ads() {
        // Each branch compares the single stored network name, so only the SDK whose constant
        // equals that name is initialized; a name matching no constant initializes nothing.
        if (network_typeFull.equals(ConstantFile.adStartapp)) {
            StartAppSDK.init(this, startap_id, false);
            StartAppAd.disableSplash();// Disable Splash Ad
            Log.e("TAGGER", "contain = " + ConstantFile.adStartapp);
        }
        if (network_typeFull.equals(ConstantFile.adFacebook)) {
            FacebookInterstitals.init_facebookAds(this);
            Log.e("TAGGER", "contain = " + ConstantFile.adFacebook);
        }
        if (network_typeFull.equals(ConstantFile.adAdmob)) {
            AdmobInterstitals.init_AdmobAds(this);
            Log.e("TAGGER", "contain = " + ConstantFile.adAdmob);
        }
        if (network_typeFull.equals(ConstantFile.adAppodeal)) {
            AppodealInterstitals.init_AppodealAds(this);
            Log.e("TAGGER", "contain = " + ConstantFile.adAppodeal);
        }
        if (network_typeFull.equals(ConstantFile.adUnity)) {
            UnityInterstitals.init_UnityAds(getApplicationContext());
            Log.e("TAGGER", "contain = " + ConstantFile.adUnity);
        }
    }

    private void activity_guide() {
        SharedPreferences mPrf_admob = getSharedPreferences(ConstantFile.shared_pref_file_name, Activity.MODE_PRIVATE);
        // The suspend flag is read again on every click rather than cached in onCreate, so a value
        // written to preferences later takes effect without restarting the menu.
        String suspend_status = mPrf_admob.getString(string_suspendApp, "no");
        if (suspend_status.equals(ConstantFile.trueValue)) {
            filemethod.UpdateDialog(MenuActivity.this);
        } else {
            Intent intent = new Intent(getApplicationContext(), activity_1.class);
            // Both menu paths open activity_1 and differ only in this extra, which selects the
            // guide or the wallpaper content.
            intent.putExtra("GOTOWHERE", "guideguide");
            startActivity(intent);
            overridePendingTransition(R.anim.face_in, R.anim.face_out);
        }
    }

    private void activity_wallpaper() {
        SharedPreferences mPrf_admob = getSharedPreferences(ConstantFile.shared_pref_file_name, Activity.MODE_PRIVATE);
        String suspend_status = mPrf_admob.getString(string_suspendApp, "no");
        if (suspend_status.equals(ConstantFile.trueValue)) {
            filemethod.UpdateDialog(MenuActivity.this);
        } else {
            Intent intent = new Intent(getApplicationContext(), activity_1.class);
            intent.putExtra("GOTOWHERE", "wallpaperwallpaper");
            startActivity(intent);
            overridePendingTransition(R.anim.face_in, R.anim.face_out);
        }
    }

    private void initialize_splash() {
        // Posted to the main looper so the views can be touched; after Edit_Me.menu_screen_loading
        // milliseconds the progress bar goes away, the menu appears and handasa_checker runs.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            filemethod.handasa_checker(MenuActivity.this);
        }, Edit_Me.menu_screen_loading);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause and onDestroy, which both pause the particle view, so the animation
        // runs only while the menu is in the foreground.
        animation_start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        animation_pause();
    }

    @Override
    protected void onPause() {
        super.onPause();
        animation_pause();
    }

    private void animation_start() {
        // The particle view is shown and driven only when the snow setting is exactly "yes"; any
        // other value leaves the view as the layout defines it.
        if (Edit_Me.animation_snow.equals("yes")) {
            animatsrc.setVisibility(View.VISIBLE);
            animatsrc.resume();
        }
    }

    private void animation_pause() {
        if (Edit_Me.animation_snow.equals("yes")) {
            animatsrc.pause();
        }
    }

    private void id_list() {
        textView = findViewById(R.id.tttttttttt);
        t_wallpaper = findViewById(R.id.textv1);
        t_start = findViewById(R.id.textv2);
        t_shareapp = findViewById(R.id.textv1_);
        t_rateapp = findViewById(R.id.textv2_);
        animatsrc = findViewById(R.id.particles);
        progressBar = findViewById(R.id.progressBar1);
        scrollView = findViewById(R.id.scollview);
        gdprimageView = findViewById(R.id.imagegdpr);
        // Created in code instead of found in the layout, which keeps it invisible while still
        // accepting performClick.
        buttonadmob = new FloatingActionButton(this);

    }

    private void setfont() {
        textView.setTypeface(mfontrandom);
        t_wallpaper.setTypeface(mfontbtn);
        t_start.setTypeface(mfontbtn);
        t_shareapp.setTypeface(mfontbtn);
        t_rateapp.setTypeface(mfontbtn);
    }

    private void display_fullscreenAd() {
        // Nothing is shown unless interstitials are enabled; the first network constant equal to
        // network_typeFull wins, and the house-ads case opens an activity instead of calling an
        // SDK.
        if (enabl_interstitial.equals(ConstantFile.trueValue)) {
            if (network_typeFull.equals(ConstantFile.adAdmob))
                AdmobInterstitals.show_AdmobAds(this);
            else if (network_typeFull.equals(ConstantFile.adFacebook))
                FacebookInterstitals.show_facebookAds(this);
            else if (network_typeFull.equals(ConstantFile.adUnity))
                UnityInterstitals.show_UnityAds(this);
            else if (network_typeFull.equals(ConstantFile.adAppodeal))
                AppodealInterstitals.show_AppodealAds(this);
            else if (network_typeFull.equals(ConstantFile.adStartapp))
                StartAppAd.showAd(getApplicationContext());
            else if (network_typeFull.equals(ConstantFile.adHouseAds))
                startActivity(new Intent(getApplicationContext(), HouseAds.class));
        }
    }

    @Override
    public void onBackPressed() {
        // With a connection the back key opens the exit dialog; without one it goes straight to
        // killOrwait, because the dialog's app list would have to be downloaded.
        if (filemethod.Network_Checker(getApplicationContext())) {
            moreDialog();
        } else {
            killOrwait();
        }
    }

    public void moreDialog() {
        View promptView = LayoutInflater.from(this).inflate(R.layout.exit_dialog, null);
        // Applied to the activity before the builder is created, so the dialog built from this
        // context picks up MainTheme.
        setTheme(R.style.MainTheme);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(promptView);
        alertDialogBuilder.setCancelable(false);
        // The dialog is shown before its window attributes are changed; the current attributes are
        // copied, only the gravity is set to center, and a transparent background lets the custom
        // layout's own shape show.
        final AlertDialog alert = alertDialogBuilder.create();
        alert.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(alert.getWindow().getAttributes());
        lp.gravity = Gravity.CENTER;
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.getWindow().setAttributes(lp);
        // Paused while the dialog is up; cancel restarts the animation, while exit finishes the
        // activity instead.
        animation_pause(); /*Animation OFF*/
        TextView txtpopup = promptView.findViewById(R.id.txtpopup);
        Button bcancel = promptView.findViewById(R.id.bcancel);
        Button bexit = promptView.findViewById(R.id.bexit);

        /*Listview METHODS*/
        ListView listView = promptView.findViewById(R.id.myListView);
        ProgressBar mBar = promptView.findViewById(R.id.justprogr);
        JsonFile jsonFile = new JsonFile(MenuActivity.this);
        // retrieve returns at once with an empty list that its network callback fills later; the
        // callback reaches the adapter through listView.getAdapter(), so it relies on the adapter
        // being set on the next line.
        arrayList = jsonFile.retrieve(listView, mBar);
        listView.setAdapter(new mAdapter(this, arrayList));

        bcancel.setOnClickListener(v -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            alert.cancel();
            animation_start();
        });

        bexit.setOnClickListener(v -> {
            filemethod.vibrat_launcher(MenuActivity.this);
            killOrwait();
        });//Exit Button*/

        /*Set fonts ALL*/
        txtpopup.setTypeface(mfontrandom);
        bcancel.setTypeface(mfontbtn);
        bexit.setTypeface(mfontbtn);
    }


    /**
     * The default here is "default" rather than "no". Both differ from trueValue, so the effect
     * is the same.
     */
    private void formGdpr() {
        // The consent check runs only when the stored GDPR flag equals trueValue, and formGdpr
        // itself is called only from the online branch of onCreate.
        SharedPreferences mPrf_admob = getSharedPreferences(ConstantFile.shared_pref_file_name, Activity.MODE_PRIVATE);
        String get_Gdpr_status = mPrf_admob.getString(string_gdprActivate, "default");
        if (get_Gdpr_status.equals(ConstantFile.trueValue)) {
            checkForConsent();
        }
    }

    private void checkForConsent() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        // The update is keyed by the stored publisher id gdpr_id; the outcome arrives later in one
        // of the two listener methods.
        consentInformation.requestConsentInfoUpdate(new String[]{gdpr_id}, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // The personalized and non-personalized results are saved through
                // showPersonalizedAds or showNonPersonalizedAds; UNKNOWN asks the user only when
                // the request is in the EEA or its location is unknown, and otherwise saves
                // non-personalized.
                switch (consentStatus) {
                    case PERSONALIZED:
                        Toast.makeText(getApplicationContext(), "Showing Personalized ads", Toast.LENGTH_SHORT).show();
                        showPersonalizedAds();
                        break;
                    case NON_PERSONALIZED:
                        Toast.makeText(getApplicationContext(), "Showing Non Personalized ads", Toast.LENGTH_SHORT).show();
                        showNonPersonalizedAds();
                        break;
                    case UNKNOWN:
                        Toast.makeText(getApplicationContext(), "Unknown", Toast.LENGTH_SHORT).show();
                        if (ConsentInformation.getInstance(MenuActivity.this.getBaseContext()).isRequestLocationInEeaOrUnknown()) {
                            requestConsent();
                        } else {
                            showNonPersonalizedAds();
                        }
                        break;
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // Only a toast is shown on failure; no preference is written, so any earlier
                // "GdprView" value stays in place.
                Toast.makeText(getApplicationContext(), "Error to update the form", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void requestConsent() {
        URL privacyUrl = null;
        try {
            // The privacy policy address comes from Edit_Me.GdprPolicy; if it is not a valid URL
            // the exception is printed and privacyUrl stays null when it is passed to the builder.
            privacyUrl = new URL(Edit_Me.GdprPolicy);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // The form is stored in a field before load is called, because the load callback shows it
        // through showForm, which reads that field.
        form = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        showForm();
                    }

                    @Override
                    public void onConsentFormOpened() {
                        // Consent form was displayed.

                    }

                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // When the user picks the ad-free option only a log line is written and no
                        // "GdprView" value is saved; otherwise UNKNOWN is treated like
                        // non-personalized.
                        if (userPrefersAdFree) {
                            Log.e("buy", "Subscribe");
                        } else {
                            switch (consentStatus) {
                                case PERSONALIZED:
                                    showPersonalizedAds();
                                    Toast.makeText(getApplicationContext(), "Personalized", Toast.LENGTH_SHORT).show();
                                    break;
                                case NON_PERSONALIZED:
                                    showNonPersonalizedAds();
                                    Toast.makeText(getApplicationContext(), "Non Personalized", Toast.LENGTH_SHORT).show();

                                    break;
                                case UNKNOWN:
                                    showNonPersonalizedAds();
                                    Toast.makeText(getApplicationContext(), "UNKNOWN", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {

                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();

        // Loading is asynchronous; the form appears only when onConsentFormLoaded fires, and a
        // load error is ignored by the empty onConsentFormError.
        form.load();
    }

    private void showPersonalizedAds() {
        SharedPreferences mPrefs = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        // The consent result is stored as a string under "GdprView" in the shared preferences
        // file, overwriting any earlier choice.
        prefsEditor.putString("GdprView", "show_Personalized_Ads");
        prefsEditor.apply();
    }

    private void showNonPersonalizedAds() {
        SharedPreferences mPrefs = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putString("GdprView", "show_Non_Personalized_Ads");
        prefsEditor.apply();
    }

    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        // "npa" set to "1" is the extras key that AdMob reads to serve non-personalized ads.
        extras.putString("npa", "1");
        return extras;
    }

    private void showForm() {
        // form is assigned in requestConsent before load, so a null here is only logged and
        // nothing is shown.
        if (form == null) {
            Log.e("form", "null");
        }
        if (form != null) {
            form.show();
        }
    }

    private void killOrwait() {
        // The exit dialog's download is tagged "mtagg", so leaving cancels a request that is still
        // in flight.
        if (AndroidNetworking.isRequestRunning("mtagg")) {
            AndroidNetworking.cancel("mtagg");
        }
        // Either way the activity finishes; the background ad service is started first only when
        // the stored flag is exactly "yes".
        if (Enable_bgAds.equals("yes")) {
            filemethod.serviceAdsStart(MenuActivity.this);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Downloads the app list shown in the exit dialog; the activity is kept only for the error
     * toasts.
     */
    private static class JsonFile {
        final Activity activity;

        JsonFile(Activity act) {
            activity = act;
        }

        //retrieve the Json File
        ArrayList<items_default> retrieve(ListView listView, ProgressBar mProgressBar) {

            // The list returned to the caller is filled only inside the response callback, so it
            // is empty when the method returns and grows once the download succeeds.
            final ArrayList<items_default> mData = new ArrayList<>();
            mProgressBar.setVisibility(View.VISIBLE);//Show Progressbar
            // Tagged "mtagg" so killOrwait can cancel it, and sent with high priority.
            AndroidNetworking.get(Edit_Me.file_Link)
                    .setTag("mtagg")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // The response is parsed again from its string form, then the
                                // array named by var_rateArray is read.
                                JSONObject mRoot = new JSONObject(String.valueOf(response));
                                JSONArray jsonArray = mRoot.getJSONArray(var_rateArray);//Array name
                                // Each element needs all four keys; a missing one makes getString
                                // throw, so for a three-element array whose second entry has no
                                // icon, mData keeps one item and the adapter is not notified.
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String apppackage = jsonObject.getString(var_ratepackage);
                                    String appname = jsonObject.getString(var_rateName);
                                    String appicon = jsonObject.getString(var_rateIcon);
                                    String appstars = jsonObject.getString(var_rateStars);
                                    items_default item = new items_default();
                                    item.setApppackage(apppackage);
                                    item.setAppname(appname);
                                    item.setAppicon(appicon);
                                    item.setAppstars(appstars);
                                    mData.add(item);
                                }
                                // The adapter is notified only after the whole array parsed, so
                                // the list view shows the new items in one step.
                                mProgressBar.setVisibility(View.GONE);  //Hide ProgressBar
                                ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
                            } catch (JSONException e) {
                                mProgressBar.setVisibility(View.GONE);  //Hide ProgressBar
                                Toast.makeText(activity, "jError", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // On network failure the progress bar is hidden and the list stays
                            // empty.
                            mProgressBar.setVisibility(View.GONE);  //Hide ProgressBar
                            Toast.makeText(activity, "Error", Toast.LENGTH_LONG).show();

                        }
                    });
            return mData;
        }
    }

}
