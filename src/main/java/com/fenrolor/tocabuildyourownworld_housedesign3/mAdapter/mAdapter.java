/*
 * Feeds a list view with rows built from an ArrayList of items_default, each showing a title, a
 * star rating, a Glide-loaded icon and a button. getView reuses a recycled row when one is passed
 * in and fills it from the item at that position. It starts the icon load only when
 * filemethod.Network_Checker returns true. The button's handler checks the network again at click
 * time, then either opens a market details URI for the item's package or shows a toast.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.mAdapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fenrolor.tocabuildyourownworld_housedesign3.MenuActivity;
import com.fenrolor.tocabuildyourownworld_housedesign3.R;
import com.fenrolor.tocabuildyourownworld_housedesign3.items.items_default;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.filemethod;

import java.util.ArrayList;

public class mAdapter extends BaseAdapter {
    /**
     * The activity supplies the inflater, the Glide lifecycle and the context for toasts and
     * intents. The list is kept by reference, so changes made to it elsewhere show up in later
     * getCount and getView calls.
     */
    Activity activity;
    ArrayList<items_default> arrayList;

    public mAdapter(Activity activity, ArrayList<items_default> arrayList){
        this.activity=activity;
        this.arrayList=arrayList;
    }


    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id names a different item once the list is reordered or shrunk.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;

        // A non-null convertView is an earlier row handed back for reuse, so every field below is
        // set again to overwrite the previous item's values.
        if (view==null){
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            view = layoutInflater.inflate(R.layout.moreapps_item,parent,false);
        }

        final items_default items = (items_default) getItem(position);

        TextView appTitle = view.findViewById(R.id.appTitle);
        ImageView appicon = view.findViewById(R.id.appicon);
        Button appbutton = view.findViewById(R.id.appbutton);
        RatingBar rateStars = view.findViewById(R.id.appStars);

        appTitle.setText(items.getAppname());
        // The stars string must parse as an int, e.g. "4" gives four stars; any other text throws
        // NumberFormatException out of getView.
        rateStars.setNumStars(Integer.parseInt(items.getAppstars()));

        appTitle.setTypeface(MenuActivity.mfont);
        appbutton.setTypeface(MenuActivity.mfont);

        rateStars.getProgressDrawable().setColorFilter(Color.parseColor("#F0F52020"), PorterDuff.Mode.SRC_ATOP);

        // Offline, no load is started and a recycled row's earlier icon is cleared.
        if (filemethod.Network_Checker(activity)){

            RequestOptions options = new RequestOptions()
                    .error(R.drawable.ic_holder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);


            // Both listeners return false, so Glide itself puts the bitmap, or ic_holder on
            // failure, into the row's ImageView.
            Glide.with(activity).asBitmap().load(items.getAppicon()).apply(options).addListener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(appicon);

        } else {
            Glide.with(activity).clear(appicon);
        }


        // A new listener replaces the previous one on every bind, so the lambda always captures
        // the item now shown in this row.
        appbutton.setOnClickListener(view1 -> {
            filemethod.vibrat_app(activity);

            if (filemethod.Network_Checker(activity)){

               Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + items.getApppackage()));
                activity.startActivity(i);
                activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);

            }else {
                Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
            }

        });

        return view;
    }
}
