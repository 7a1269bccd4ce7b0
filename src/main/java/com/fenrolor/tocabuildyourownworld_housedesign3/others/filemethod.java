/*
 * Static helpers that take the caller's Context or Activity and keep no fields of their own.
 * Several read their inputs from the ConstantFile.shared_pref_file_name preferences rather than
 * from parameters, so their behaviour follows values that other screens wrote. The store links go
 * through openStore, which falls back from the market scheme to the web page. gotoNextActivity
 * rebuilds an Intent from values an adapter saved before an interstitial, and the service pair
 * only starts or stops AdsService.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.others;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;

import androidx.appcompat.app.AlertDialog;

import com.fenrolor.tocabuildyourownworld_housedesign3.MenuActivity;
import com.fenrolor.tocabuildyourownworld_housedesign3.R;
import com.fenrolor.tocabuildyourownworld_housedesign3.activities.DetailActivity;
import com.fenrolor.tocabuildyourownworld_housedesign3.wallpapers.wallpaperDetails;

/**
 * Static helpers shared by the screens, adapters and interstitial classes: network check,
 * vibration, share/rate/update dialogs, the CPA link, the background ads service, and the screen
 * opened after an interstitial.
 */
public class filemethod {

    // Preference keys written by the adapters and activity_1/activity_2
    public static final String x_value = "x_value";
    /**
     * gotoNextActivity opens the saved item itself only when this key holds "no", and a missing
     * key reads as "yes".
     */
    public static final String x_Custom = "x_Custom";
    // Values stored under x_value
    public static final String x_walldetails = "x_walldetails";
    public static final String x_guidedetails = "x_guidedetails";

    public static boolean Network_Checker(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so that case reports false
        // instead of throwing.
        return info != null && info.isConnected();
    }

    public static void vibrat_launcher(Context context) {
        vibrate(context, 40);
    }

    public static void vibrat_app(Context context) {
        vibrate(context, 25);
    }

    private static void vibrate(Context context, long ms) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Devices without a vibrator are skipped, and the one-argument vibrate call takes the
        // length in milliseconds.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(ms);
        }
    }

    public static void ShareApp_Link(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text points to the store page of the installed package, so it follows the
        // application id.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static void rateDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Rate Us")
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setPositiveButton("Rate", (dialog, which) -> openStore(activity, activity.getPackageName()))
                .setNegativeButton("Later", (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static void UpdateDialog(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        // A missing title falls back to "New Version" and a missing message to empty. A missing
        // package falls back to this app, so the Update button then opens this app's own page.
        String title = pref.getString(ConstantFile.string_newAppTitle, "New Version");
        String message = pref.getString(ConstantFile.string_newAppMessage, "");
        String newPackage = pref.getString(ConstantFile.string_newAppPackage, activity.getPackageName());
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Update", (dialog, which) -> openStore(activity, newPackage))
                .show();
    }

    /**
     * Shows UpdateDialog when the package stored as live is not this one.
     */
    public static void handasa_checker(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        String livePackage = pref.getString(ConstantFile.string_livePackageName, activity.getPackageName());
        // Example: with no stored live package the default is this package, the names match and no
        // dialog appears; only a stored name that differs shows it.
        if (!livePackage.equals(activity.getPackageName())) {
            UpdateDialog(activity);
        }
    }

    public static void landingPageCpa(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        // Without a stored URL, the link opens the general store page.
        String url = pref.getString(ConstantFile.string_cpaUrl, "https://play.google.com/store");
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void openStore(Activity activity, String appPackage) {
        try {
            // The market scheme targets a store app; when none can handle it, the catch opens the
            // same package on the web store page.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
        }
    }

    /**
     * Called once an interstitial is closed or could not show. When x_Custom is "no", opens the
     * item an adapter saved in preferences; otherwise, or when intClicks is 1 and the adapter
     * opened the item before the ad, the caller has navigated already.
     */
    public static void gotoNextActivity(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        // A missing x_Custom reads as "yes", so nothing opens here until an adapter has stored
        // "no".
        if (MenuActivity.intClicks == 1 || !pref.getString(x_Custom, "yes").equals("no")) {
            return;
        }
        // A missing x_value reads as "default", which matches neither branch, so the final else
        // returns without opening anything.
        String value = pref.getString(x_value, "default");
        Intent intent;
        if (value.equals(x_walldetails)) {
            intent = new Intent(activity, wallpaperDetails.class);
            intent.putExtra("id", pref.getString("w_id", null));
            intent.putExtra("name", pref.getString("w_name", null));
            intent.putExtra("image", pref.getString("w_image", null));
            // Missing wallpaper keys become null extras, except buttonview, which falls back to
            // "no" and so hides the favourite button in wallpaperDetails.
            intent.putExtra("buttonview", pref.getString("w_buttonview", "no"));
        } else if (value.equals(x_guidedetails)) {
            intent = new Intent(activity, DetailActivity.class);
            intent.putExtra("title", pref.getString("g_title", null));
            intent.putExtra("detail", pref.getString("g_discr1", null));
            intent.putExtra("detail2", pref.getString("g_discr2", null));
            intent.putExtra("image", pref.getString("g_image", null));
        } else {
            return;
        }
        activity.startActivity(intent);
        // The transition must follow startActivity directly to apply to this switch.
        activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
    }

    public static void serviceAdsStart(Activity activity) {
        // Starting a service that is already running does not create it again, so
        // AdsService.onCreate and its timer run once per start-stop cycle.
        activity.startService(new Intent(activity, AdsService.class));
    }

    public static void serviceAdsStop(Activity activity) {
        activity.stopService(new Intent(activity, AdsService.class));
    }
}
