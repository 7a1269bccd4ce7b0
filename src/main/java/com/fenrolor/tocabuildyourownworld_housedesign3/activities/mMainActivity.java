/*
 * Shows the list of guide entries fetched as JSON from Edit_Me.file_Link, with a share button, a
 * version toast, a banner chosen from MenuActivity's static settings and an optional CPA link.
 * onCreate binds views and, when filemethod.Network_Checker reports true, starts the banner and
 * the download; the buttons and CPA label are set up in either case. JsonFile.retrieve returns an
 * empty list at once and fills it when the response arrives. load_data hands that same list to the
 * adapter, so the later notifyDataSetChanged shows the new rows.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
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
import com.fenrolor.tocabuildyourownworld_housedesign3.items.items_guide;
import com.fenrolor.tocabuildyourownworld_housedesign3.mAdapter.vAdapter;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.Edit_Me;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.filemethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class mMainActivity extends Activity {

    ListView mListV;
    vAdapter adapter;
    Button shareus,versionapp;
    /**
     * Replaced by the list from JsonFile.retrieve in load_data; stays empty and no adapter is
     * attached when no connection is reported.
     */
    ArrayList<items_guide> arrayList = new ArrayList<>();
    ProgressBar mProgBar;
    LinearLayout cpalayoutx;
    TextView btncpa;

    /**
     * Bound in id_list, but ads_player looks the same frame up again instead of using this field.
     */
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainactivity);
        SharedPreferences shared_ = getSharedPreferences(ConstantFile.shared_pref_file_name,MODE_PRIVATE);
        // Falls back to the literal "default" when no CPA label has been stored.
        String cpa_text = shared_.getString(ConstantFile.string_cpaText,"default");

        id_list();

        if(filemethod.Network_Checker(getApplicationContext())) {
            ads_player();
            load_data();

        } else {
            Toast.makeText(getApplicationContext(),"No Internet",Toast.LENGTH_SHORT).show();
        }
        // Runs whether or not a connection was reported, so the buttons and CPA label are set up
        // offline too.
        button_clicker();
        //**************************FONT
        btncpa.setTypeface(MenuActivity.mfont);
        //**************************TEXT
        btncpa.setText(HtmlCompat.fromHtml("<u><b>"+ cpa_text +"</b></u>", HtmlCompat.FROM_HTML_MODE_COMPACT));


    }
    //====================================================CPA CODE
    private void cpa_viewer() {
        // Reached only from ads_player when the configured network is unrecognised; shows the CPA
        // block only when MenuActivity.cpa_active equals ConstantFile.trueValue.
        if (MenuActivity.cpa_active.equals(ConstantFile.trueValue)) {
            cpalayoutx.setVisibility(View.VISIBLE);
        } else {
            cpalayoutx.setVisibility(View.GONE);
        }
    }

    private void load_data() {
        // The adapter must wrap the very list retrieve returned and be set on the list view before
        // the response callback runs, because that callback reads it back through
        // mListV.getAdapter and casts it to BaseAdapter.
        JsonFile jsonFile = new JsonFile(mMainActivity.this);
        arrayList = jsonFile.retrieve(mListV,mProgBar);
        adapter = new vAdapter(mMainActivity.this,arrayList);
        mListV.setAdapter(adapter);

    }

    /**
     * Each of the three buttons vibrates first; share then calls filemethod.ShareApp_Link, version
     * shows the R.string.version_ text in a toast, and the CPA button calls
     * filemethod.landingPageCpa.
     */
    private void button_clicker() {
        shareus.setOnClickListener(v -> {
            filemethod.vibrat_app(mMainActivity.this);
            filemethod.ShareApp_Link(mMainActivity.this);
        });
        versionapp.setOnClickListener(v -> {
            filemethod.vibrat_app(mMainActivity.this);
            Toast.makeText(mMainActivity.this, R.string.version_,
                    Toast.LENGTH_SHORT).show();
        });
        btncpa.setOnClickListener(v -> {
            filemethod.vibrat_app(mMainActivity.this);
            filemethod.landingPageCpa(mMainActivity.this);
        });
    }

    private void id_list() {
        mListV = findViewById(R.id.myListView);
        mProgBar = findViewById(R.id.justprogr);
        shareus = findViewById(R.id.bshareus);
        versionapp = findViewById(R.id.bversion);
        btncpa = findViewById(R.id.buttoncpalink2);
        cpalayoutx = findViewById(R.id.layoutcpa2);
        frameLayout = findViewById(R.id.AdFrame1);

    }

    /**
     * There is no Appodeal branch here, so an Appodeal setting, like any unrecognised value, falls
     * through to cpa_viewer. Nothing is shown when banners are disabled.
     */
    private void ads_player() {
        if(MenuActivity.enabl_banner.equals(ConstantFile.trueValue)) {



            if(MenuActivity.network_typeFull.equals(ConstantFile.adAdmob)) {//*********************ADMOB
                AdmobBanner.admance(this).framelayout(findViewById(R.id.AdFrame1));
            }
            else if(MenuActivity.network_typeFull.equals(ConstantFile.adFacebook)) {//***************Facebook
                FacebookBanner.fbance(this).framelayout(findViewById(R.id.AdFrame1));
            }
            else if(MenuActivity.network_typeFull.equals(ConstantFile.adStartapp)) {//**************STARTAPP
                StartappBanner.stance(this).framelayout(findViewById(R.id.AdFrame1));
            }
            else {

                cpa_viewer();

            }
        }
    }

    //******************************************Retrieve**********************
    static class JsonFile {

        /**
         * Used as the context for the error toasts shown from the response callbacks.
         */
        final Activity activity;

        JsonFile(Activity activity1) {
            this.activity = activity1;
        }

        // Returns the list immediately; it is filled once the JSON response arrives.
        ArrayList<items_guide> retrieve(ListView mListV,ProgressBar mProgBar) {
            // Filled only from the network callback, so the caller receives it empty.
            ArrayList<items_guide> guideItems = new ArrayList<>();
            //========================ProgressShow==========
            mProgBar.setVisibility(View.VISIBLE);
            // High-priority GET of the guide JSON; the progress bar made visible above is hidden
            // again on success, on a parse error and on a request error.
            AndroidNetworking.get(Edit_Me.file_Link).setPriority(Priority.HIGH).build().getAsJSONObject
                    (new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Parses a copy of the response from its string form; the guide
                                // array must sit under the ConstantFile.var_guideArray key.
                                JSONObject jsonObject = new JSONObject(String.valueOf(response));
                                JSONArray jsonArray = jsonObject.getJSONArray(ConstantFile.var_guideArray);
                                String title,body,body2,image,like,dislike,iconLink;

                                // Each element must carry all seven keys, since getString throws
                                // on a missing one. With three elements where the second lacks the
                                // dislike key, the first item is already added, the loop stops,
                                // and the catch hides the progress bar and shows jError without
                                // notifying the adapter.
                                for(int i=0;i<jsonArray.length();i++) {
                                    final JSONObject details = jsonArray.getJSONObject(i);
                                    title = details.getString(ConstantFile.var_guideTitle);
                                    body = details.getString(ConstantFile.var_guideText);
                                    body2 = details.getString(ConstantFile.var_guideText2);
                                    iconLink = details.getString(ConstantFile.var_guideIcon);
                                    image = details.getString(ConstantFile.var_guideImage);
                                    like = details.getString(ConstantFile.var_guideLike);
                                    dislike = details.getString(ConstantFile.var_guideDisLike);

                                    items_guide item = new items_guide();
                                    item.setName(title);
                                    item.setDescription(body);
                                    item.setDescription_2(body2);
                                    item.setIcon(iconLink);
                                    item.setImage(image);
                                    item.setLikes(like);
                                    item.setDislikes(dislike);
                                    guideItems.add(item);

                                }
                                // Notifying the adapter redraws the list with the rows just added
                                // to the shared list.
                                mProgBar.setVisibility(View.GONE);
                                ((BaseAdapter) mListV.getAdapter()).notifyDataSetChanged();
                            } catch (JSONException e) {
                                mProgBar.setVisibility(View.GONE);
                                Toast.makeText(activity,"jError",Toast.LENGTH_LONG).show();
                            }
                        }
                        @Override
                        public void onError(ANError anError) {
                            mProgBar.setVisibility(View.GONE);
                            Toast.makeText(activity,"Error",Toast.LENGTH_LONG).show();

                        }
                    });
            return guideItems;
        }
    }
}
