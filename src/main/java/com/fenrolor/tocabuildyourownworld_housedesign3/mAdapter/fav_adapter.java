/*
 * Binds saved favorites to rows whose layout the caller chooses, caching each row's views in a
 * ViewHolder stored as the row's tag. Each bind sets the name label to preview, loads the image
 * with Glide when a network is available and attaches a click handler to that label. A click saves
 * the name, the image URL, a no flag and two navigation markers to shared preferences. It then
 * opens wallpaperDetails or shows an ad, according to the click counter ConstantFile.clickNot,
 * which the wallpaper list adapter also advances.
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
import com.fenrolor.tocabuildyourownworld_housedesign3.items.items_favorit;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.filemethod;
import com.fenrolor.tocabuildyourownworld_housedesign3.wallpapers.wallpaperDetails;

import java.util.ArrayList;

/**
 * Favorites adapter. Each row's image URL is loaded into the image and also shown as text in
 * txtPrice.
 */
public class fav_adapter extends BaseAdapter {
    /**
     * The activity is the context for inflation, Glide, preferences and navigation.
     */
    private final Activity activity;
    private final int layout;
    private final ArrayList<items_favorit> arrayList;
    public fav_adapter(Activity activity, int layout, ArrayList<items_favorit> favorites) {
        this.activity = activity;
        this.layout = layout;
        this.arrayList = favorites;
    }
    @Override
    public int getCount() {
        return arrayList.size();
    }
    @Override
    public Object getItem(int i) {
        return arrayList.get(i);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if(view == null){
            LayoutInflater inflater = (LayoutInflater)
                    activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Because the parent passed here is null, layout parameters on the layout's root are
            // not applied to the row.
            view = inflater.inflate(layout,null);
            // The holder is built once for each new row; a recycled row skips the lookups and
            // reads the holder back from its tag.
            holder = new ViewHolder();
            holder.txtName = view.findViewById(R.id.txtName);
            holder.txtPrice = view.findViewById(R.id.txtPrice);
            holder.imageView = view.findViewById(R.id.imgFood);
            holder.progBar = view.findViewById(R.id.progressBar_wall_grid);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        items_favorit favorite = arrayList.get(i);
        String image=favorite.getImage();
        // Clicks are taken on the name label, not on the image. Unlike the wallpaper list, no id
        // is written or passed, and buttonview is no.
        holder.txtName.setOnClickListener(view12 -> {
            filemethod.vibrat_launcher(activity);
            isit_Custom();
            activity_code();
            SharedPreferences.Editor editor = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE).edit();
            editor.putString("w_name", favorite.getName());
            editor.putString("w_image", image);
            editor.putString("w_buttonview", "no");
            editor.apply();
            // Same counter rule as the wallpaper list. With intClicks at 1, each click opens the
            // details and shows an ad. Otherwise clicks open the details while clickNot is at most
            // intClicks, and the next click resets it to clickNotx and only shows an ad.
            if (MenuActivity.intClicks == 1) {
                Intent intent = new Intent(activity, wallpaperDetails.class);
                intent.putExtra("name", favorite.getName());
                intent.putExtra("image", image);
                intent.putExtra("buttonview", "no");
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
                MenuActivity.reskin_showAds();
            } else {
                if (ConstantFile.clickNot <= MenuActivity.intClicks) {
                    ConstantFile.clickNot++;
                    Intent intent = new Intent(activity, wallpaperDetails.class);
                    intent.putExtra("name", favorite.getName());
                    intent.putExtra("image", image);
                    intent.putExtra("buttonview", "no");
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);
                } else {
                    ConstantFile.clickNot = ConstantFile.clickNotx;
                    MenuActivity.reskin_showAds();
                }
            }
        });
        // Setting preview on each bind also undoes a -- left on this recycled row by an earlier
        // failed load.
        holder.txtName.setText("preview");
        holder.txtPrice.setText(image);
        RequestOptions requestOptions = new RequestOptions().error(R.drawable.ic_holder).diskCacheStrategy(DiskCacheStrategy.ALL);
        // The progress bar is only ever hidden, never shown again. A recycled row, or an offline
        // bind, keeps its earlier visibility; offline, the row's earlier image is cleared.
        if (filemethod.Network_Checker(activity)) {
            ViewHolder finalHolder = holder;
            // Returning false from both callbacks lets Glide still put the bitmap, or the
            // ic_holder error drawable, into the image view.
            Glide.with(activity).asBitmap().load(image).apply(requestOptions).addListener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    finalHolder.txtName.setText("--");
                    finalHolder.progBar.setVisibility(View.GONE);
                    return false;
                }
                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    finalHolder.progBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(holder.imageView);
        } else {
            Glide.with(activity).clear(holder.imageView);
        }
        return view;
    }
    /**
     * Records filemethod.x_walldetails under the key filemethod.x_value; the wallpaper list
     * adapter makes the same write.
     */
    private void activity_code(){
        SharedPreferences.Editor editor = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE).edit();
        editor.putString(filemethod.x_value, filemethod.x_walldetails);
        editor.apply();
    }
    /**
     * Stores no under filemethod.x_Custom, using its own editor, which is applied in the
     * background.
     */
    private void isit_Custom(){
        SharedPreferences.Editor editor = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE).edit();
        editor.putString(filemethod.x_Custom,"no");
        editor.apply();
    }
    /**
     * Holds one row's looked-up views, so rebinding a recycled row needs no findViewById calls.
     */
    private static class ViewHolder{
        TextView txtName, txtPrice;
        ImageView imageView;
        ProgressBar progBar;
    }
}
