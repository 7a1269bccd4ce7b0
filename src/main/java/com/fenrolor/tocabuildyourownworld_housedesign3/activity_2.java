/*
 * Shows a screen with a Facebook banner and, after a one-second delay, a rectangle ad, with its
 * single button hidden under an uncancellable loading dialog for about eight seconds. Tapping the
 * button marks x_Custom and then runs the same click-count logic as activity_1 on the shared
 * static ConstantFile.cust_clickNot. go_to_activity then picks the destination from the GOTOWHERE
 * extra. Delayed steps live on one main-thread handler that onDestroy clears.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.appodeal.ads.Appodeal;
import com.fenrolor.tocabuildyourownworld_housedesign3.activities.mMainActivity;
import com.fenrolor.tocabuildyourownworld_housedesign3.banners.AdmobBanner250;
import com.fenrolor.tocabuildyourownworld_housedesign3.banners.FacebookBanner;
import com.fenrolor.tocabuildyourownworld_housedesign3.banners.FacebookRectangle;
import com.fenrolor.tocabuildyourownworld_housedesign3.banners.StartappBannerMrec;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.filemethod;
import com.fenrolor.tocabuildyourownworld_housedesign3.wallpapers.wallpaperMain;

public class activity_2 extends AppCompatActivity {
    Button buttonad;
    private String whereName2;
    ProgressDialog pd;
    // Holds the loading steps, so that a screen destroyed while loading drops them.
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__2);


        // Loaded at once and for every network setting, unlike the rectangle, which waits for the
        // delay and depends on network_typeFull.
        FacebookBanner.fbance(this)
                .framelayout(findViewById(R.id.AdFramew));


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        buttonad = findViewById(R.id.button_3);


        // Read here and used only in go_to_activity, where its value selects the next screen.
        whereName2 = getIntent().getStringExtra("GOTOWHERE");


        pd = new ProgressDialog(this);
        pd.setMessage("Loading Please Wait..."); // Setting Message
        pd.setCancelable(false);
        // The dialog cannot be cancelled, so only start_loader closes it, about 8 seconds after
        // onCreate, or onDestroy.
        pd.show();


        buttonad.setTypeface(MenuActivity.mfont);
        // Stays hidden until the 7000 ms step in start_loader, which itself starts one second
        // after onCreate.
        buttonad.setVisibility(View.INVISIBLE);


        handler.postDelayed(() -> {


            display_Rectangle();
            start_loader();


        }, 1000);

        buttonad.setOnClickListener(v -> {

            filemethod.vibrat_launcher(getApplicationContext());


            // Recorded before navigation. Unlike activity_1, this screen has no choice to
            // validate, so every tap moves on.
            isit_Custom();

            if_one_clicks();
        });
    }

    private void activity_code() {

        SharedPreferences sharedPreferences = getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);


        SharedPreferences.Editor editor = sharedPreferences.edit();


        // The same value that activity_1 writes, so the key holds "setazero" after the user leaves
        // either screen going forward.
        editor.putString(filemethod.x_value, "setazero");


        editor.apply();


    }

    private void start_loader() {
        handler.postDelayed(() -> {

            buttonad.setVisibility(View.VISIBLE);
            pd.dismiss();


        }, 7000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.detail_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.reloader) {
            filemethod.vibrat_launcher(getApplicationContext());
            finish();
            // Restarting with getIntent() keeps the GOTOWHERE extra, so the reloaded screen still
            // knows its destination.
            startActivity(getIntent());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void display_Rectangle() {
        // Mirrors activity_1: enabl_rectangle gates the slot, and network_typeFull picks the
        // provider that fills AdFrame250 or the Appodeal view.
        if (MenuActivity.enabl_rectangle.equals(ConstantFile.trueValue)) {


            if (MenuActivity.network_typeFull.equals(ConstantFile.adFacebook))
                FacebookRectangle.fbrec(this).framelayout(findViewById(R.id.AdFrame250));


            else if (MenuActivity.network_typeFull.equals(ConstantFile.adAdmob))
                AdmobBanner250.banner250(this).framelayout(findViewById(R.id.AdFrame250));


            else if (MenuActivity.network_typeFull.equals(ConstantFile.adStartapp))
                StartappBannerMrec.mrec(this).framelayout(findViewById(R.id.AdFrame250));


            else if (MenuActivity.network_typeFull.equals(ConstantFile.adAppodeal)) {

                Appodeal.setBannerViewId(R.id.appodbanner2);
                Appodeal.show(this, Appodeal.BANNER_VIEW);


            }

        }


    }

    private void go_to_activity() {

        activity_code(); //counter


        // Only "guideguide" and "wallpaperwallpaper" navigate. Any other value leaves this screen
        // open, but activity_code has already written, and the caller still applies the transition
        // and possibly the ad.
        if (whereName2.equals("guideguide")) {
            Intent intent = new Intent(getApplicationContext(), mMainActivity.class);

            startActivity(intent);

            finish();


        } else if (whereName2.equals("wallpaperwallpaper")) {
            Intent intent = new Intent(getApplicationContext(), wallpaperMain.class);
            startActivity(intent);
            finish();


        }


    }

    private void if_one_clicks() {
        // A value of 1 pairs every navigation with the background ad and leaves the shared counter
        // untouched.
        if (MenuActivity.custom_2activity_click == 1) {
            go_to_activity();
            overridePendingTransition(R.anim.face_in, R.anim.face_out);


            MenuActivity.reskin_showAds(); //Background Ad

        } else if_more_clicks(); // any other click setting


    }

    private void if_more_clicks() {
        // Taps here and in activity_1 count together toward the threshold. For example, with a
        // threshold of 2 and the counter at 2, this tap makes it 3 without an ad; the next tap
        // resets it to cust_clickNotx and shows the ad.
        if (ConstantFile.cust_clickNot <= MenuActivity.custom_2activity_click) {
            ConstantFile.cust_clickNot++;





            /* click count has not passed custom_2activity_click yet */
            go_to_activity();
            overridePendingTransition(R.anim.face_in, R.anim.face_out);


        } else {


            ConstantFile.cust_clickNot = ConstantFile.cust_clickNotx;



            /* reset the count and start again */

            go_to_activity();
            overridePendingTransition(R.anim.face_in, R.anim.face_out);
            MenuActivity.reskin_showAds(); //Background Ad


        }


    }

    @Override
    public void onBackPressed() {
        // Tears down an Appodeal banner before leaving; forward navigation through go_to_activity
        // does not call this.
        destroyappodeal();
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending steps so that start_loader cannot run against a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        pd.dismiss();
    }

    private void destroyappodeal() {
        if (MenuActivity.network_typeFull.equals(ConstantFile.adAppodeal)) {
            Appodeal.destroy(Appodeal.BANNER_VIEW);
        }
    }

    private void isit_Custom() {

        SharedPreferences sharedPreferences = getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);


        SharedPreferences.Editor editor = sharedPreferences.edit();


        editor.putString(filemethod.x_Custom, "yes");


        editor.apply();

    }
}
