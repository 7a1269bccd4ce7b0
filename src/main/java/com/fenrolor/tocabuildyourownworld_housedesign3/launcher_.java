/*
 * Runs a splash screen that downloads a remote JSON configuration when a network connection is
 * found, copies its fields into the app's shared preferences, and then either opens MenuActivity
 * or shows an error toast. The gate is the stored json check value: finishActivity reads it and
 * proceeds only when it equals "dont_change_this". A static particle view resumes in onResume,
 * pauses in onPause and onDestroy, and is cleared on destroy; it runs only when
 * Edit_Me.animation_snow is "yes". JsonFile makes the request with AndroidNetworking, and each of
 * its callbacks ends in finishActivity.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.fenrolor.tocabuildyourownworld_housedesign3.items.items_default;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.Edit_Me;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.bubbles;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.filemethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class launcher_ extends AppCompatActivity {
    static ArrayList<items_default> arrayList = new ArrayList<>();
    /**
     * Static so that the static helpers can reach it. It is set in each onCreate and set to null
     * in onDestroy.
     */
    private static bubbles animatsrc;

    /**
     * Reads the check value when it is called, not when the delayed step runs, so a later write
     * cannot change this decision. After 1500 ms a match opens MenuActivity and finishes the
     * splash. Any other value, including the "default" returned for a missing key, leaves the user
     * on the splash with a toast and no retry.
     */
    private static void finishActivity(final Activity context) {
        SharedPreferences shre = context.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        String retvalue = shre.getString(ConstantFile.string_json_check, "default");

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (retvalue.equals("dont_change_this")) {

                animation_pause();

                context.startActivity(new Intent(context, MenuActivity.class));

                context.finish();

            } else
                Toast.makeText(context, "Error, Please try again with Internet", Toast.LENGTH_SHORT).show();

        }, 1500);

    }


    private static void animation_start() {
        // Only the "yes" setting shows and resumes the particles; otherwise the view keeps the
        // visibility set in the layout.
        if (Edit_Me.animation_snow.equals("yes")) {
            animatsrc.setVisibility(View.VISIBLE);
            animatsrc.resume();
        }
    }

    private static void animation_pause() {

        // animatsrc is null after onDestroy, and a pending step of a recreated splash may still
        // call this.
        if (Edit_Me.animation_snow.equals("yes") && animatsrc != null) {
            animatsrc.pause();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher__);


        animatsrc = findViewById(R.id.particles);
        // When offline, only a toast appears: no request is made, finishActivity never runs, and
        // the splash stays until the user backs out.
        if (filemethod.Network_Checker(getApplicationContext())) {
            Handler handler = new Handler(Looper.getMainLooper());
            // Waits 800 ms before the request. The application context goes to JsonFile for
            // preferences and toasts, and the activity goes to it for finishing.
            handler.postDelayed(() -> {

                JsonFile jsonFile = new JsonFile(getApplicationContext(), launcher_.this);
                arrayList = jsonFile.retrieve();

            }, 800);
        } else
            Toast.makeText(this, "No Internet", Toast.LENGTH_LONG).show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes on every return to the foreground, paired with the pause in onPause.
        animation_start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        animation_pause();
        // Released so that the static field does not keep this finished screen alive.
        animatsrc = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        animation_pause();
    }

    @Override
    public void onBackPressed() {

        finish();
        // Ends the whole process rather than only this screen.
        System.exit(0);
    }


    /**
     * Holds the application context for preferences and toasts, and the activity that
     * finishActivity finishes.
     */
    static class JsonFile {


        Activity activity;
        private final Context context;

        JsonFile(Context context, Activity activity) {
            this.context = context;
            this.activity = activity;


        }

        /**
         * Starts an asynchronous GET of Edit_Me.file_Link at high priority and returns at once,
         * before any callback runs. The results reach the rest of the app only through the
         * preferences written in onResponse, and control then passes to finishActivity.
         */
        ArrayList<items_default> retrieve() {

            AndroidNetworking.get(Edit_Me.file_Link)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {

                                // Parses a new object from the response's text, then reads the
                                // array named by var_controlArray. A missing array throws
                                // JSONException and goes to the catch block.
                                JSONObject jsonObject = new JSONObject(String.valueOf(response));

                                JSONArray jsonArray = jsonObject.getJSONArray(ConstantFile.var_controlArray);

                                // Every element writes to the same keys, so with several elements
                                // the last one's values remain. With an empty array nothing is
                                // written, and the values stored earlier stay.
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject Jobject = jsonArray.getJSONObject(i);


                                    // getString throws JSONException when a key is absent, which
                                    // abandons this element and any later ones; values applied for
                                    // earlier elements stay stored.
                                    String admobinterstitial = Jobject.getString(ConstantFile.Constant_admob_interstitial_id);
                                    String admobBanner = Jobject.getString(ConstantFile.Constant_admob_banner_id);
                                    String admob_native = Jobject.getString(ConstantFile.Constant_admob_native);

                                    String admob_250 = Jobject.getString(ConstantFile.Constant_admob_250_id);


                                    String facebookinterstitial = Jobject.getString(ConstantFile.Constant_facebook_interstitial_id);

                                    String facebookBanner = Jobject.getString(ConstantFile.Constant_facebook_banner_id);

                                    String facebook_native = Jobject.getString(ConstantFile.Constant_facebook_native_id);


                                    String facebook_rectangle = Jobject.getString(ConstantFile.Constant_facebook_rectangle);

                                    String appodeal_id = Jobject.getString(ConstantFile.Constant_appodeal_id);

                                    String unity_id = Jobject.getString(ConstantFile.Constant_unity_id);
                                    String startapp_id = Jobject.getString(ConstantFile.Constant_startapp_id);
                                    String which_network = Jobject.getString(ConstantFile.Constant_active_AdsNetwork);
                                    String ads_counter = Jobject.getString(ConstantFile.Constant_adsCounter);


                                    String suspend_app = Jobject.getString(ConstantFile.Constant_suspendApp);
                                    String newAppPackage = Jobject.getString(ConstantFile.Constant_newAppPackage);
                                    String newAppTitle = Jobject.getString(ConstantFile.Constant_newAppTitle);
                                    String newAppMessage = Jobject.getString(ConstantFile.Constant_newAppMessage);


                                    String gdpractivate = Jobject.getString(ConstantFile.Constant_gdprActivate);
                                    String gdpr_id = Jobject.getString(ConstantFile.Constant_gdprId);

                                    String cpaActivate = Jobject.getString(ConstantFile.Constant_cpaActivate);
                                    String cpa_url = Jobject.getString(ConstantFile.Constant_cpaUrl);
                                    String cpa_title = Jobject.getString(ConstantFile.Constant_cpaText);
                                    String cpa_img = Jobject.getString(ConstantFile.Constant_cpaImage);


                                    String livePackageName = Jobject.getString(ConstantFile.Constant_livePackageName);


                                    String jsonCheck = Jobject.getString(ConstantFile.Constant_json_check);


                                    String enable_interstitial = Jobject.getString(ConstantFile.Constant_enableInterstital);
                                    String enable_banner = Jobject.getString(ConstantFile.Constant_enableBanner);
                                    String enable_native = Jobject.getString(ConstantFile.Constant_enableNative);
                                    String enable_rectangle = Jobject.getString(ConstantFile.Constant_enableRectangle);
                                    String enable_backgroundAds = Jobject.getString(ConstantFile.Constant_enableBackgroundAds);
                                    String x_2ActivityClick = Jobject.getString(ConstantFile.Constant_2activities_click);


                                    // Keys read from the JSON (Constant_*) and keys written to
                                    // preferences (string_*) are separate constants, so the stored
                                    // names need not match the remote ones.
                                    SharedPreferences sharedPreferences = context.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);


                                    SharedPreferences.Editor editor = sharedPreferences.edit();


                                    editor.putString(ConstantFile.string_admob_interstitial_id, admobinterstitial);
                                    editor.putString(ConstantFile.string_admob_banner_id, admobBanner);

                                    editor.putString(ConstantFile.string_admob_250_id, admob_250);

                                    editor.putString(ConstantFile.string_admob_native, admob_native);

                                    editor.putString(ConstantFile.string_facebook_interstitial_id, facebookinterstitial);
                                    editor.putString(ConstantFile.string_facebook_banner_id, facebookBanner);


                                    editor.putString(ConstantFile.string_facebook_native_id, facebook_native);
                                    editor.putString(ConstantFile.string_facebook_rectangle, facebook_rectangle);


                                    editor.putString(ConstantFile.string_appodeal_id, appodeal_id);


                                    editor.putString(ConstantFile.string_unity_id, unity_id);
                                    editor.putString(ConstantFile.string_startapp_id, startapp_id);
                                    editor.putString(ConstantFile.string_active_AdsNetwork, which_network);
                                    editor.putString(ConstantFile.string_adsCounter, ads_counter);


                                    editor.putString(ConstantFile.string_suspendApp, suspend_app);
                                    editor.putString(ConstantFile.string_newAppPackage, newAppPackage);
                                    editor.putString(ConstantFile.string_newAppTitle, newAppTitle);
                                    editor.putString(ConstantFile.string_newAppMessage, newAppMessage);


                                    editor.putString(ConstantFile.string_gdprActivate, gdpractivate);
                                    editor.putString(ConstantFile.string_gdprId, gdpr_id);

                                    editor.putString(ConstantFile.string_cpaActivate, cpaActivate);
                                    editor.putString(ConstantFile.string_cpaUrl, cpa_url);
                                    editor.putString(ConstantFile.string_cpaText, cpa_title);
                                    editor.putString(ConstantFile.string_cpaImage, cpa_img);


                                    editor.putString(ConstantFile.string_livePackageName, livePackageName);
                                    // finishActivity compares this value with "dont_change_this",
                                    // so the remote file decides whether the app opens.
                                    editor.putString(ConstantFile.string_json_check, jsonCheck);


                                    editor.putString(ConstantFile.string_enableInterstital, enable_interstitial);
                                    editor.putString(ConstantFile.string_enableBanner, enable_banner);
                                    editor.putString(ConstantFile.string_enableBackgroundAds, enable_backgroundAds);

                                    editor.putString(ConstantFile.string_enableNative, enable_native);

                                    editor.putString(ConstantFile.string_enableRectangle, enable_rectangle);
                                    editor.putString(ConstantFile.string_2activities_click, x_2ActivityClick);


                                    // apply() writes to disk asynchronously but updates memory at
                                    // once, which finishActivity depends on.
                                    editor.apply();

                                }

                                // Toasts appear only when toast_notification equals trueValue.
                                if (Edit_Me.toast_notification.equals(ConstantFile.trueValue))
                                    Toast.makeText(context, "Completed ", Toast.LENGTH_SHORT).show();


                                // finishActivity runs after success, parse failure and network
                                // failure alike. After a failure, a check value stored by an
                                // earlier successful run can still let the app through.
                                finishActivity(activity);


                            } catch (JSONException e) {


                                // Parse errors show their detail only when toast notifications are
                                // enabled; otherwise the user sees only the outcome of
                                // finishActivity.
                                if (Edit_Me.toast_notification.equals(ConstantFile.trueValue))
                                    Toast.makeText(context, "JSONException " + e.getMessage(), Toast.LENGTH_LONG).show();


                                finishActivity(activity);

                            }


                        }

                        @Override
                        public void onError(ANError anError) {

                            // The error detail also appears only when toast notifications are
                            // enabled; the stored check value alone decides what follows.
                            if (Edit_Me.toast_notification.equals(ConstantFile.trueValue))
                                Toast.makeText(context, "anError" + anError.getMessage(), Toast.LENGTH_LONG).show();


                            finishActivity(activity);
                        }
                    });








            // The returned list is null, so callers get nothing from it; the callbacks above run
            // later.
            return null;


        }


    }
}
