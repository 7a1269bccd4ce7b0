/*
 * Binds a list of wallpapers to rows, each showing the name and a Glide-loaded image, with a
 * progress bar and status text until the load ends. Tapping the image saves the wallpaper's id,
 * name, image URL and a yes flag to shared preferences, along with two navigation markers from the
 * helper methods. It then either opens wallpaperDetails with the same values as extras or shows an
 * ad instead. Which of those happens depends on the click counter ConstantFile.clickNot, which the
 * favorites adapter shares, compared against MenuActivity.intClicks.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.mAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fenrolor.tocabuildyourownworld_housedesign3.MenuActivity;
import com.fenrolor.tocabuildyourownworld_housedesign3.R;
import com.fenrolor.tocabuildyourownworld_housedesign3.items.items_wallpaper;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.filemethod;
import com.fenrolor.tocabuildyourownworld_housedesign3.wallpapers.wallpaperDetails;

import java.util.ArrayList;

public class ListViewAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<items_wallpaper> wallpapers;
    public ListViewAdapter(Activity activity, ArrayList<items_wallpaper> wallpapers) {
        this.activity = activity;
        this.wallpapers = wallpapers;
    }
    @Override
    public int getCount() {
        // The constructor keeps the caller's list itself, so changes the caller makes show up
        // after notifyDataSetChanged.
        return wallpapers.size();
    }
    @Override
    public Object getItem(int i) {
        return wallpapers.get(i);
    }
    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an item's id changes when the list changes.
        return i;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused as is; its child views are looked up again on every bind, since
        // no holder is kept.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.wallpaperfavitem, viewGroup, false);
        }
        TextView txtName= view.findViewById(R.id.txtName);
        ImageView img_view= view.findViewById(R.id.imgFood);
        ProgressBar progBar = view.findViewById(R.id.progressBar_wall_grid);
        TextView loadtext = view.findViewById(R.id.loadtext);
        // A recycled row may have this hidden from an earlier successful load, or show the dashes
        // of an earlier failed one.
        loadtext.setVisibility(View.VISIBLE);
        loadtext.setText("Loading...");
        items_wallpaper wallpaper = wallpapers.get(i);
        txtName.setText(wallpaper.getName());
        String image= wallpaper.getImageURL();
        RequestOptions requestOptions = new RequestOptions().error(R.drawable.ic_holder).diskCacheStrategy(DiskCacheStrategy.ALL);
        // Offline, no load is started and a recycled row's earlier load and bitmap are cleared.
        if (filemethod.Network_Checker(activity)) {
            // Both callbacks return false, so Glide still sets the bitmap or the ic_holder error
            // drawable on the view. The progress bar is hidden on either outcome and never made
            // visible again here, so a recycled row keeps it hidden.
            Glide.with(activity).asBitmap().load(image).apply(requestOptions).addListener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                    progBar.setVisibility(View.GONE);
                    loadtext.setText("----");
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                    progBar.setVisibility(View.GONE);
                    loadtext.setVisibility(View.GONE);
                    return false;
                }
            }).into(img_view);
        } else {
            Glide.with(activity).clear(img_view);
        }
        // The listener captures this position's wallpaper and image, and it replaces any listener
        // left from the row's earlier binding.
        img_view.setOnClickListener(view1 -> {
            filemethod.vibrat_launcher(activity);
            isit_Custom();
            activity_code();
            // These preference values are written before the choice below, so they are saved even
            // on a click that only shows an ad.
            SharedPreferences.Editor editor = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE).edit();
            editor.putString("w_id", wallpaper.getId());
            editor.putString("w_name", wallpaper.getName());
            editor.putString("w_image", image);
            editor.putString("w_buttonview", "yes");
            editor.apply();
            // With intClicks at 1, every click opens the details and also shows an ad. Otherwise,
            // take clickNot starting at 1 and intClicks at 3: clicks open the details while
            // clickNot goes 1→2, 2→3 and 3→4. The fourth click finds 4 above 3, resets clickNot to
            // clickNotx and only shows an ad, so this screen stays open.
            if (MenuActivity.intClicks==1) {
                Intent intent = new Intent(activity, wallpaperDetails.class);
                intent.putExtra("id", wallpaper.getId());
                intent.putExtra("name", wallpaper.getName());
                intent.putExtra("image", image);
                intent.putExtra("buttonview", "yes");
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
                MenuActivity.reskin_showAds();
            } else {
                if (ConstantFile.clickNot <= MenuActivity.intClicks) {
                    ConstantFile.clickNot++;
                    Intent intent = new Intent(activity, wallpaperDetails.class);
                    intent.putExtra("id", wallpaper.getId());
                    intent.putExtra("name", wallpaper.getName());
                    intent.putExtra("image", image);
                    intent.putExtra("buttonview", "yes");
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
                } else {
                    ConstantFile.clickNot = ConstantFile.clickNotx;
                    MenuActivity.reskin_showAds();
                }
            }
        });
        return view;
    }
    /**
     * Each helper commits its own editor with apply, which writes to disk in the background.
     */
    private void activity_code(){
        SharedPreferences.Editor editor = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE).edit();
        editor.putString(filemethod.x_value, filemethod.x_walldetails);
        editor.apply();
    }
    private void isit_Custom(){
        SharedPreferences.Editor editor = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE).edit();
        editor.putString(filemethod.x_Custom,"no");
        editor.apply();
    }
}
