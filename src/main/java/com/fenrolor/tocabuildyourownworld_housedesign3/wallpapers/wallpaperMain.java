/*
 * Shows the remote wallpaper list with one banner ad and links to favourites and a CPA offer.
 * onCreate reads the CPA text, binds views and attaches ListViewAdapter to arrayList. Only with a
 * connection does it place the ad and start the download; the buttons and CPA label are set up
 * either way. load_data fetches the JSON at Edit_Me.file_Link, appends one items_wallpaper per
 * array element and notifies the adapter. ads_player picks the banner class from
 * MenuActivity.network_typeFull when banners are enabled, and sets the CPA row for any other
 * network type.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.wallpapers;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.fenrolor.tocabuildyourownworld_housedesign3.MenuActivity;
import com.fenrolor.tocabuildyourownworld_housedesign3.R;
import com.fenrolor.tocabuildyourownworld_housedesign3.banners.AdmobBanner;
import com.fenrolor.tocabuildyourownworld_housedesign3.banners.FacebookBanner;
import com.fenrolor.tocabuildyourownworld_housedesign3.banners.StartappBanner;
import com.fenrolor.tocabuildyourownworld_housedesign3.items.items_wallpaper;
import com.fenrolor.tocabuildyourownworld_housedesign3.mAdapter.ListViewAdapter;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.Edit_Me;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.filemethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class wallpaperMain extends Activity {

    ListView mListV;
    ListViewAdapter adapter;
    ArrayList<items_wallpaper> arrayList = new ArrayList<>();
    ProgressBar mProgBar;
    Button bfavorites;
    LinearLayout cpalayoutx;
    TextView btncpa;
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpapermain);
        SharedPreferences shared_ = getSharedPreferences(ConstantFile.shared_pref_file_name, MODE_PRIVATE);
        // A missing text falls back to the literal "default", which is then shown as the label.
        String cpa_text = shared_.getString(ConstantFile.string_cpaText, "default");

        id_list();
        // The adapter is bound to the still-empty arrayList, and load_data fills that same list,
        // so a notify refreshes the view without a new adapter.
        adapter = new ListViewAdapter(wallpaperMain.this, arrayList);
        mListV.setAdapter(adapter);

        if (filemethod.Network_Checker(getApplicationContext())) {
            ads_player();
            load_data();
        } else {
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }
        button_clicker();
        // The stored text is wrapped in underline and bold tags and parsed with HtmlCompat, so the
        // label renders styled.
        btncpa.setText(HtmlCompat.fromHtml("<u><b>" + cpa_text + "</b></u>", HtmlCompat.FROM_HTML_MODE_COMPACT));
    }

    private void id_list() {
        mListV = findViewById(R.id.wallListView);
        mProgBar = findViewById(R.id.wallprogr);
        bfavorites = findViewById(R.id.bfavorites);
        btncpa = findViewById(R.id.buttoncpalink2);
        cpalayoutx = findViewById(R.id.layoutcpa2);
        frameLayout = findViewById(R.id.AdFrame1);
    }

    private void button_clicker() {
        bfavorites.setOnClickListener(v -> {
            filemethod.vibrat_app(wallpaperMain.this);
            startActivity(new Intent(wallpaperMain.this, wallpaperFavorites.class));
        });
        btncpa.setOnClickListener(v -> {
            filemethod.vibrat_app(wallpaperMain.this);
            filemethod.landingPageCpa(wallpaperMain.this);
        });
    }

    private void ads_player() {
        // With banners disabled nothing is added here, and the CPA row keeps its layout
        // visibility.
        if (MenuActivity.enabl_banner.equals(ConstantFile.trueValue)) {
            if (MenuActivity.network_typeFull.equals(ConstantFile.adAdmob)) {
                AdmobBanner.admance(this).framelayout(frameLayout);
            } else if (MenuActivity.network_typeFull.equals(ConstantFile.adFacebook)) {
                FacebookBanner.fbance(this).framelayout(frameLayout);
            } else if (MenuActivity.network_typeFull.equals(ConstantFile.adStartapp)) {
                StartappBanner.stance(this).framelayout(frameLayout);
            } else {
                // Reached only when network_typeFull matches none of the three networks; the row
                // then shows only if MenuActivity.cpa_active equals ConstantFile.trueValue.
                cpalayoutx.setVisibility(MenuActivity.cpa_active.equals(ConstantFile.trueValue)
                        ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void load_data() {
        // The progress bar stays visible until a response or an error arrives, and every path
        // below hides it.
        mProgBar.setVisibility(View.VISIBLE);
        AndroidNetworking.get(Edit_Me.file_Link).setPriority(Priority.HIGH).build().getAsJSONObject
                (new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing array key throws JSONException here, so no item is added.
                            JSONArray jsonArray = response.getJSONArray(ConstantFile.var_wallpaperArray);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element needs all three keys, and the first missing one
                                // ends the loop at that element.
                                JSONObject details = jsonArray.getJSONObject(i);
                                items_wallpaper item = new items_wallpaper();
                                item.setId(details.getString(ConstantFile.var_wallpaperId));
                                item.setName(details.getString(ConstantFile.var_wallpaperName));
                                item.setImageURL(details.getString(ConstantFile.var_wallpaperImage));
                                // Items are appended rather than replaced, so a second call to
                                // load_data would add the same rows again.
                                arrayList.add(item);
                            }
                            mProgBar.setVisibility(View.GONE);
                        } catch (JSONException e) {
                            mProgBar.setVisibility(View.GONE);
                            // "jError" marks a parse failure, distinct from the "Error" toast for
                            // a failed request.
                            Toast.makeText(wallpaperMain.this, "jError", Toast.LENGTH_LONG).show();
                        }
                        // Items added before a parse error are shown too.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On a failed request arrayList stays empty and the adapter is not
                        // notified, so the list keeps showing nothing.
                        mProgBar.setVisibility(View.GONE);
                        Toast.makeText(wallpaperMain.this, "Error", Toast.LENGTH_LONG).show();
                    }
                });
    }
}
