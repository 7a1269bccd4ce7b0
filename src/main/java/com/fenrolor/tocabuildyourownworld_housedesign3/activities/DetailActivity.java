/*
 * Shows one guide entry (a title, two body texts and an image passed as intent extras), together
 * with a banner or native ad chosen from MenuActivity's static settings and an optional CPA
 * promotion block. onCreate reads the CPA label and image link from shared preferences and binds
 * views. Only when filemethod.Network_Checker reports true does it run the ad, image, text and
 * native-ad setup; otherwise it shows a toast and the texts stay empty. The CPA image load starts
 * only after the main image request finishes, whether it succeeds or fails. The toolbar menu
 * reloads the screen by relaunching it with its own intent.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.activities;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;

import com.appodeal.ads.Appodeal;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fenrolor.tocabuildyourownworld_housedesign3.MenuActivity;
import com.fenrolor.tocabuildyourownworld_housedesign3.R;
import com.fenrolor.tocabuildyourownworld_housedesign3.banners.AdmobBanner;
import com.fenrolor.tocabuildyourownworld_housedesign3.banners.AdmobNative;
import com.fenrolor.tocabuildyourownworld_housedesign3.banners.FacebookBanner;
import com.fenrolor.tocabuildyourownworld_housedesign3.banners.FacebookNative;
import com.fenrolor.tocabuildyourownworld_housedesign3.banners.StartappBanner;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.filemethod;

public class DetailActivity extends AppCompatActivity {

    Toolbar toolbar;
    String stitle;
    String sbody;
    String simage;
    String sbody2;
    ImageView imageView;
    TextView textV,textV2;
    Button btitle;
    ImageView imag_cpa;
    LinearLayout layout_cpa,layout_cpa2;
    TextView btncpa,btncpa2;

    /**
     * Label and image link for the CPA block, read from shared preferences; each falls back to the
     * literal "default" when its key is absent.
     */
    String cpa_text,cpa_imagelink;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailactivity);
         toolbar =  findViewById(R.id.mtoolbar);
        setSupportActionBar(toolbar);

        SharedPreferences shared_ = getSharedPreferences(ConstantFile.shared_pref_file_name,MODE_PRIVATE);
        cpa_text = shared_.getString(ConstantFile.string_cpaText,"default");
        cpa_imagelink = shared_.getString(ConstantFile.string_cpaImage,"default");

        // Extras supplied by the launching screen; hideText calls equals on the detail2 value, so
        // that extra must be present.
        stitle = getIntent().getStringExtra("title");
        sbody = getIntent().getStringExtra("detail");
        sbody2 = getIntent().getStringExtra("detail2");
        simage = getIntent().getStringExtra("image");

        // Views must be bound before any of the setup calls below, since every one of them touches
        // these fields.
        ids_list();

        // Everything in this branch, including setting the texts, is skipped when no connection is
        // reported, so the title and bodies are filled only online.
        if(filemethod.Network_Checker(getApplicationContext())) {
            ads_player();
            display_Image();
            hideText();
            button_clicker();
            set_fontsText();
            native_Display();

        } else {
            Toast.makeText(getApplicationContext(),"No Internet",Toast.LENGTH_SHORT).show();
        }

        // Runs whatever the network state: the large CPA block is hidden unless
        // MenuActivity.cpa_active equals ConstantFile.trueValue.
        if(!MenuActivity.cpa_active.equals(ConstantFile.trueValue)){
            layout_cpa.setVisibility(View.GONE);
        }

    }

    /**
     * Hides the second body only for an exactly empty string; any other value, even whitespace,
     * keeps it visible.
     */
    private void hideText() {
        if (sbody2.equals("")) {
            textV2.setVisibility(View.GONE);
        }
    }

    /**
     * Both CPA buttons share the same action: a vibration followed by filemethod.landingPageCpa.
     */
    private void button_clicker() {
        btncpa.setOnClickListener(v -> {
            filemethod.vibrat_app(DetailActivity.this);
            filemethod.landingPageCpa(DetailActivity.this);
        });

        btncpa2.setOnClickListener(v -> {
            filemethod.vibrat_app(DetailActivity.this);
            filemethod.landingPageCpa(DetailActivity.this);
        });

    }

    /**
     * The CPA label is wrapped in underline and bold tags and parsed as HTML, so markup inside the
     * stored text is interpreted too; a stored label of Free coins shows as Free coins underlined
     * and bold, and with no stored label the buttons show default. All five views take the shared
     * font MenuActivity.mfont.
     */
    private void set_fontsText() {
        btitle.setText(stitle);
        textV.setText(sbody);
        textV2.setText(sbody2);
        btncpa.setText(HtmlCompat.fromHtml("<u><b>"+ cpa_text +"</b></u>", HtmlCompat.FROM_HTML_MODE_COMPACT));
        btncpa2.setText(HtmlCompat.fromHtml("<u><b>"+ cpa_text +"</b></u>", HtmlCompat.FROM_HTML_MODE_COMPACT));
        btitle.setTypeface(MenuActivity.mfont);
        textV.setTypeface(MenuActivity.mfont);
        textV2.setTypeface(MenuActivity.mfont);
        btncpa.setTypeface(MenuActivity.mfont);
        btncpa2.setTypeface(MenuActivity.mfont);
    }

    /**
     * The big CPA block (layout_cpa, btncpa, imag_cpa) and the small one (layout_cpa2, btncpa2)
     * come from separate layout ids.
     */
    private void ids_list() {
        //===CPA
        btncpa = findViewById(R.id.txtcpa_linkbig);
        layout_cpa = findViewById(R.id.layoutcpabig);
        imag_cpa = findViewById(R.id.img_cpabig);

        btncpa2 = findViewById(R.id.buttoncpalink2);
        imageView = findViewById(R.id.imageweb);
        textV = findViewById(R.id.webVi);
        textV2 = findViewById(R.id.webVi2);
        layout_cpa2 = findViewById(R.id.layoutcpa2);
        btitle = findViewById(R.id.btxtbtxt);
    }

    /**
     * Loads the image extra with Glide, caching both original and transformed data on disk.
     */
    private void display_Image() {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(this)
                .asBitmap()
                .load(simage)
                .apply(requestOptions)
                .addListener(new RequestListener<Bitmap>() {
                    // On failure the image view is hidden, but the CPA image is still requested;
                    // returning false leaves Glide's own failure handling in place.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<Bitmap> target,boolean isFirstResource) {
                        imageView.setVisibility(View.GONE);
                        cpa_loader();
                        return false;
                    }

                    // Returning false lets Glide set the bitmap into imageView as usual; the CPA
                    // image load starts from here so it follows the main image.
                    @Override
                    public boolean onResourceReady(Bitmap resource,
                                                   Object model, Target<Bitmap> target,
                                                   DataSource dataSource,boolean isFirstResource) {
                        cpa_loader();
                        return false;
                    }
                })

                .into(imageView);
    }

    /**
     * Picks one banner network from MenuActivity.network_typeFull: Appodeal shows into the
     * appodbanner2 view, and AdMob, Facebook and StartApp fill the AdFrame2 frame. Nothing happens
     * when banners are disabled.
     */
    private void ads_player() {
        if(MenuActivity.enabl_banner.equals(ConstantFile.trueValue)) {

            if(MenuActivity.network_typeFull.equals(ConstantFile.adAppodeal)) {//************************Appodeal
                Appodeal.setBannerViewId(R.id.appodbanner2);
                Appodeal.show(this, Appodeal.BANNER_VIEW);

            }
            else if(MenuActivity.network_typeFull.equals(ConstantFile.adAdmob)) {//*****************ADMOB
                AdmobBanner.admance(this).framelayout(findViewById(R.id.AdFrame2));
            }
            else if(MenuActivity.network_typeFull.equals(ConstantFile.adFacebook)) {//*****************Facebook
                FacebookBanner.fbance(this).framelayout(findViewById(R.id.AdFrame2));
            }
            else if(MenuActivity.network_typeFull.equals(ConstantFile.adStartapp)) {//**************STARTAPP
                StartappBanner.stance(this).framelayout(findViewById(R.id.AdFrame2));

            }
            else {

                // A network value matching none of the four constants shows the small CPA block
                // instead of an ad, subject to cpa_active.
                cpa_viewer();

            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.detail_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The reload item finishes this screen and starts it again with the same intent, so the
        // same extras come back and onCreate reloads ads and images from scratch.
        if(item.getItemId() == R.id.reloader) {
            filemethod.vibrat_launcher(getApplicationContext());
            finish();
            startActivity(getIntent());
            return true;
        } return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // Destroys the Appodeal banner before closing when that network is configured; finish is
        // called directly instead of the superclass handler.
        if(MenuActivity.network_typeFull.equals(ConstantFile.adAppodeal)) {
            Appodeal.destroy(Appodeal.BANNER_VIEW);
        }
        finish();
    }
//**************************************big CPA CODE**********************
    private void cpa_viewer() {
        // Toggles the small CPA block; reached only from ads_player when the configured network is
        // unrecognised.
        if (MenuActivity.cpa_active.equals(ConstantFile.trueValue)) {
            layout_cpa2.setVisibility(View.VISIBLE);

        } else {
            layout_cpa2.setVisibility(View.GONE);

        }
    }

    /**
     * Called from both image callbacks, so the CPA image is requested once the main image settles,
     * and only when the CPA feature is on.
     */
    private void cpa_loader() {
        if (MenuActivity.cpa_active.equals(ConstantFile.trueValue)) {
            display_ImageCpa();
        }
    }

    /**
     * Uses the same disk caching as the main image, but checks the connection again before
     * requesting the CPA link.
     */
    private void display_ImageCpa() {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if(filemethod.Network_Checker(getApplicationContext())) {
            // Tied to this screen, so the load is cleared when the screen is destroyed.
            Glide.with(this)
                    .asBitmap()
                    .load(cpa_imagelink)
                    .apply(requestOptions)
                    .addListener(new RequestListener<Bitmap>() {
                        // Both callbacks return false, so Glide applies its default handling to
                        // the result.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model,
                                                    Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource,
                                                       Object model, Target<Bitmap> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(imag_cpa);

        }
    }

    /**
     * Native ads exist only for Facebook and AdMob, each in its own frame; any other network shows
     * no native ad.
     */
    private void native_Display() {
        if(MenuActivity.enabl_native.equals(ConstantFile.trueValue)) {
            if(MenuActivity.network_typeFull.equals(ConstantFile.adFacebook)) {//*****************Facebook
                FacebookNative.fbNative(this).framelayout(findViewById(R.id.AdFrame_testfb));
            } else if(MenuActivity.network_typeFull.equals(ConstantFile.adAdmob)) {//*****************ADMOB Native
                AdmobNative.mNative(this).framelayout(findViewById(R.id.AdFrame250));
            }
        }
    }

}
