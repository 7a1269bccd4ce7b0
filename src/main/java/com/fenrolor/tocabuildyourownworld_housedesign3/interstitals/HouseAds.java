/*
 * Shows a full-screen promotion for another app inside a non-cancelable dialog over an otherwise
 * empty activity. onCreate builds the dialog, and its views are filled later from a JSON document
 * fetched from Edit_Me.file_Link, with Glide loading the banner and the icon. The install card
 * opens the promoted package's store page. Meanwhile a background thread counts down from
 * Edit_Me.house_ads_loading and, through a main-thread Handler, reveals the close button at zero.
 * Closing dismisses the dialog and finishes the activity, and onDestroy then cancels the pending
 * request by its activity tag.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.interstitals;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fenrolor.tocabuildyourownworld_housedesign3.MenuActivity;
import com.fenrolor.tocabuildyourownworld_housedesign3.R;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.Edit_Me;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.filemethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HouseAds extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShowMyHouseAd(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A reply after this point would load images into a destroyed activity.
        AndroidNetworking.cancel(this);
    }
    private void ShowMyHouseAd(Activity activity) {
        // Views may only be touched on the main thread, so the countdown thread below posts its
        // view updates through this handler.
        Handler handler = new Handler(Looper.getMainLooper());
        Dialog dialog = new Dialog(activity,R.style.CustomAdStyle);
        dialog.setContentView(R.layout.goto_house_ad);
        // Back presses and outside taps do not dismiss the dialog; the close button, once
        // revealed, is how the user leaves it.
        dialog.setCancelable(false);
        TextView v_app_title = dialog.findViewById(R.id.app_title);
        TextView app_discri = dialog.findViewById(R.id.app_discrip_txt);
        ImageView ad_image_screen = dialog.findViewById(R.id.ad_image);
        ImageView ad_image_icon = dialog.findViewById(R.id.appicon);
        ImageView close = dialog.findViewById(R.id.close_id);
        CardView install = dialog.findViewById(R.id.myadcardView);
        TextView close_txt = dialog.findViewById(R.id.closeText);
        // Every entry in Json_Data writes to the same views and the same install listener, so the
        // last entry is what the user sees. An empty array leaves the views untouched but still
        // toasts "Completed".
        // Tagged with this activity, so that onDestroy cancels only its own request.
        AndroidNetworking.get(Edit_Me.file_Link).setTag(activity).setPriority(Priority.HIGH).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The response is turned back into text and parsed again into a separate
                    // JSONObject. A missing Json_Data array, or a missing key in any entry, throws
                    // JSONException and ends in the Unknown Error toast. Views already filled from
                    // earlier entries keep their values, and Completed is not shown.
                    JSONObject json = new JSONObject(String.valueOf(response));
                    JSONArray jsonArray = json.getJSONArray("Json_Data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String h_package = jsonObject.getString("HouseAds_package");
                        String h_name = jsonObject.getString("HouseAds_title");
                        String h_app_text = jsonObject.getString("HouseAds_discripton");
                        String h_image = jsonObject.getString("HouseAds_image");
                        String h_icon = jsonObject.getString("HouseAds_icon");
                        v_app_title.setText(h_name);
                        app_discri.setText(h_app_text);
                        app_discri.setTypeface(MenuActivity.mfont);
                        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_holder).diskCacheStrategy(DiskCacheStrategy.ALL);
                        // Both listeners return false, so Glide still updates the view itself
                        // after the callback; each failed image adds its own Error toast.
                        Glide.with(activity).asBitmap().load(h_image).apply(requestOptions).addListener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
                                return false;
                            }
                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(ad_image_screen);
                        Glide.with(activity).asBitmap().load(h_icon).apply(requestOptions).addListener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
                                return false;
                            }
                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(ad_image_icon);
                        install.setOnClickListener(v -> {
                            filemethod.vibrat_launcher(activity);
                            try {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + h_package)));
                            } catch (ActivityNotFoundException e) {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + h_package)));
                            }
                        });
                    }
                    Toast.makeText(activity, "Completed", Toast.LENGTH_SHORT).show();
                } catch (JSONException jsonException) {
                    Toast.makeText(activity, "Unknown Error", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onError(ANError anError) {
                Toast.makeText(activity, "Error  ", Toast.LENGTH_SHORT).show();
            }
        });
        close.setOnClickListener(view -> {
            filemethod.vibrat_launcher(activity);
            dialog.dismiss();
            // Finishing the activity leads to onDestroy, which cancels the JSON request if it is
            // still running.
            activity.finish();
        });
        // counts down once per second, then reveals the close button
        new Thread(new Runnable() {
            // Seconds left, kept as a field of the anonymous Runnable so that the loop can
            // decrement it. Starting at 3, the loop posts updates after decrementing to 2, 1 and
            // 0, sleeping a second after each. A starting value of zero or below posts nothing, so
            // the close button and its text keep what the layout gives them.
            int close_after = Edit_Me.house_ads_loading;
            @Override
            public void run() {
                while (close_after>0){
                    --close_after;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The posted runnable reads close_after when it runs on the main
                            // thread, not when it was posted, so it shows the count at that
                            // moment.
                            close_txt.setText("close after : "+ close_after+"s");
                            if (close_after==0) {
                                close.setVisibility(View.VISIBLE);
                                close_txt.setVisibility(View.GONE);
                            }
                        }
                    });
                    try {
                        // An interruption only cuts this second short; the loop keeps counting.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }).start();
        // The dialog appears at once with the layout's own content; the network reply fills it in
        // later.
        dialog.show();
    }
}
