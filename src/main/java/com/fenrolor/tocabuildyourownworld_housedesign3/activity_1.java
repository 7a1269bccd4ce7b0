/*
 * Shows a gender-choice screen whose continue button stays hidden behind an uncancellable loading
 * dialog for about eight seconds while a rectangle ad slot is filled, then passes the GOTOWHERE
 * extra on to activity_2. Timed steps run on one main-thread handler that onDestroy clears. A tap
 * on the button records x_Custom, requires one of two exclusive checkboxes, and goes through
 * if_one_clicks. That method uses the static counter ConstantFile.cust_clickNot, which activity_2
 * also uses, to decide whether MenuActivity.reskin_showAds runs with the navigation.
 * go_to_activity writes x_value before leaving and releases the Appodeal banner.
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
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.appodeal.ads.Appodeal;
import com.fenrolor.tocabuildyourownworld_housedesign3.banners.AdmobBanner250;
import com.fenrolor.tocabuildyourownworld_housedesign3.banners.FacebookRectangle;
import com.fenrolor.tocabuildyourownworld_housedesign3.banners.StartappBannerMrec;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.filemethod;

public class activity_1 extends AppCompatActivity {
    Button button_next;
    private String whereName;
    ProgressDialog pd;
    // Holds the loading steps, so that a screen destroyed while loading drops them.
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__1);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        button_next = findViewById(R.id.buttonnext);

        CheckBox checkBox_man = findViewById(R.id.checkBox_man);
        CheckBox checkBox_woman = findViewById(R.id.checkBox_woman);

        // May be null if the launching intent lacks the extra; it is passed on unchanged, and only
        // activity_2 acts on it.
        whereName = getIntent().getStringExtra("GOTOWHERE");


        pd = new ProgressDialog(this);
        pd.setMessage("Loading Please Wait..."); // Setting Message
        pd.setCancelable(false);
        // The dialog cannot be cancelled, so only the delayed task in start_loader closes it,
        // about 8 seconds after onCreate (1000 ms here plus 7000 ms there), or onDestroy.
        pd.show();


        // Hidden until start_loader shows it, so the user cannot move on before the loading period
        // ends.
        button_next.setVisibility(View.INVISIBLE);

        // The one-second delay runs display_Rectangle after the layout is in place, and
        // start_loader's 7000 ms count starts only then.
        handler.postDelayed(() -> {


            display_Rectangle();
            start_loader();


        }, 1000);


        // The two boxes act as a radio pair: ticking one clears the other, so at most one is
        // checked when the button is read. Clicking a ticked box unticks it, which leaves neither
        // checked.
        checkBox_man.setOnClickListener(v -> {

            filemethod.vibrat_launcher(getApplicationContext());
            if (checkBox_woman.isChecked())
                checkBox_woman.setChecked(false);

        });
        checkBox_woman.setOnClickListener(v -> {


            filemethod.vibrat_launcher(getApplicationContext());
            if (checkBox_man.isChecked())
                checkBox_man.setChecked(false);

        });


        button_next.setTypeface(MenuActivity.mfont);
        button_next.setOnClickListener(v -> {
            filemethod.vibrat_launcher(getApplicationContext());


            // Runs before the gender check, so x_Custom becomes "yes" even when the tap only shows
            // the toast.
            isit_Custom();

            // Both choices lead to the same call; the selected gender is neither stored nor passed
            // on.
            if (checkBox_man.isChecked()) {

                if_one_clicks();

            } else if (checkBox_woman.isChecked()) {

                if_one_clicks();

            } else {

                Toast.makeText(this, "Please Select Your Gender", Toast.LENGTH_SHORT).show();
            }

        });

    }


    private void start_loader() {
        handler.postDelayed(() -> {

            button_next.setVisibility(View.VISIBLE);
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
            // Finishing and then starting getIntent() reloads this screen with the same GOTOWHERE
            // extra, which reruns the dialog, the delays and the ad request.
            finish();
            startActivity(getIntent());
            return true;


        }


        return super.onOptionsItemSelected(item);


    }


    private void go_to_activity() {

        activity_code(); //counter


        // Forwards the original GOTOWHERE value so that activity_2 can choose the final
        // destination.
        Intent intent = new Intent(getApplicationContext(), activity_2.class);
        intent.putExtra("GOTOWHERE", whereName);
        startActivity(intent);
        finish();

        // Runs after finish() and has an effect only when network_typeFull is the Appodeal value.
        destroyappodeal();


    }

    /**
     * Stores "setazero" under filemethod.x_value each time the user moves forward; apply() writes
     * to disk asynchronously.
     */
    private void activity_code() {

        SharedPreferences sharedPreferences = getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);


        SharedPreferences.Editor editor = sharedPreferences.edit();


        editor.putString(filemethod.x_value, "setazero");


        editor.apply();

    }


    private void if_one_clicks() {
        // A setting of 1 shows the background ad on every move forward; any other value hands the
        // decision to the counter in if_more_clicks.
        if (MenuActivity.custom_2activity_click == 1) {

            go_to_activity();
            overridePendingTransition(R.anim.face_in, R.anim.face_out);


            MenuActivity.reskin_showAds(); //Background Ad

        } else
            if_more_clicks(); // any other click setting


    }


    private void if_more_clicks() {
        // The counter is static and shared with activity_2, so taps on both screens advance it.
        // For example, with custom_2activity_click at 3 and the counter at 1, taps move it to 2, 3
        // and 4 without an ad. The next tap finds 4 > 3, resets it to cust_clickNotx and shows the
        // ad.
        if (ConstantFile.cust_clickNot <= MenuActivity.custom_2activity_click) {
            ConstantFile.cust_clickNot++;
            //click count has not passed custom_2activity_click yet

            go_to_activity();
            overridePendingTransition(R.anim.face_in, R.anim.face_out);


        } else {


            ConstantFile.cust_clickNot = ConstantFile.cust_clickNotx;
            //reset the count and start again

            go_to_activity();
            overridePendingTransition(R.anim.face_in, R.anim.face_out);
            MenuActivity.reskin_showAds(); //Background Ad


        }


    }


    private void display_Rectangle() {
        // The slot is filled only when enabl_rectangle equals trueValue. Any network_typeFull
        // other than the four listed leaves it empty.
        if (MenuActivity.enabl_rectangle.equals(ConstantFile.trueValue)) {


            if (MenuActivity.network_typeFull.equals(ConstantFile.adFacebook))
                FacebookRectangle.fbrec(this).framelayout(findViewById(R.id.AdFrame250));


            else if (MenuActivity.network_typeFull.equals(ConstantFile.adAdmob))
                AdmobBanner250.banner250(this).framelayout(findViewById(R.id.AdFrame250));


            else if (MenuActivity.network_typeFull.equals(ConstantFile.adStartapp))
                StartappBannerMrec.mrec(this).framelayout(findViewById(R.id.AdFrame250));


            else if (MenuActivity.network_typeFull.equals(ConstantFile.adAppodeal)) {

                // Appodeal draws into its own view, appodbanner2, rather than AdFrame250, and
                // destroyappodeal later tears it down.
                Appodeal.setBannerViewId(R.id.appodbanner2);
                Appodeal.show(this, Appodeal.BANNER_VIEW);


            }


        }


    }


    @Override
    public void onBackPressed() {

        // Leaves without writing x_value and without showing an ad.
        destroyappodeal();
        finish();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending delayed steps so that start_loader cannot touch this finished screen; the
        // dismiss below closes a dialog that is still showing.
        handler.removeCallbacksAndMessages(null);
        pd.dismiss();
    }

    /**
     * Only an Appodeal banner gets an explicit teardown here; the other networks' views get no
     * cleanup in this class.
     */
    private void destroyappodeal() {
        if (MenuActivity.network_typeFull.equals(ConstantFile.adAppodeal)) {
            Appodeal.destroy(Appodeal.BANNER_VIEW);
        }
    }

    /**
     * Marks x_Custom as "yes" on every tap of the button, whatever happens next.
     */
    private void isit_Custom() {

        SharedPreferences sharedPreferences = getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);


        SharedPreferences.Editor editor = sharedPreferences.edit();


        editor.putString(filemethod.x_Custom, "yes");


        editor.apply();

    }


}
