/*
 * Binds a list of items_guide into rows with a name, like and dislike counts and a Glide-loaded
 * icon. A tap on a row leads either to DetailActivity or to MenuActivity.reskin_showAds. The tap
 * handler first writes the item's fields and two flags into the preferences file named by
 * ConstantFile.shared_pref_file_name. It then picks a branch from MenuActivity.intClicks and the
 * static counter ConstantFile.clickNot, which persists across taps and across adapter instances.
 * When filemethod.Network_Checker returns false, a tap only shows a toast.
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
import com.fenrolor.tocabuildyourownworld_housedesign3.activities.DetailActivity;
import com.fenrolor.tocabuildyourownworld_housedesign3.items.items_guide;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.filemethod;

import java.util.ArrayList;

public class vAdapter extends BaseAdapter {
    ArrayList<items_guide> arrayList;
    Activity activity;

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
        return position;
    }

    public vAdapter(Activity activity, ArrayList<items_guide> arrayList){
        this.activity=activity;
        this.arrayList=arrayList;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;

        if (view==null){
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            view = layoutInflater.inflate(R.layout.itemview,parent,false);
        }

        final items_guide items = (items_guide) getItem(position);

        TextView textView = view.findViewById(R.id.textView1);
        TextView textlike = view.findViewById(R.id.textlike);
        TextView textdislike = view.findViewById(R.id.textdislike);
        ImageView imageView = view.findViewById(R.id.imageView1);

        textView.setText(items.getName());
        textlike.setText(items.getLikes());
        textdislike.setText(items.getDislikes());

        // The one-argument setTextSize uses scaled pixels, so 22 means 22sp and follows the user's
        // font scale.
        textView.setTextSize(22);
        textView.setTypeface(MenuActivity.mfont);

        // Offline, the icon is not requested and a recycled row's earlier image is cleared.
        if(filemethod.Network_Checker(activity)) {
            // Unlike mAdapter, ic_holder is also the placeholder, so a row shows it while its icon
            // is still loading.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.ic_holder)
                    .placeholder(R.drawable.ic_holder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(activity).asBitmap().load(items.getIcon()).apply(options).addListener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(imageView);

        } else {
            Glide.with(activity).clear(imageView);
        }

        // The listener is set on the whole row at each bind, so it always uses the item now at
        // this position.
        view.setOnClickListener(view1 -> {

            filemethod.vibrat_app(activity);

            if (filemethod.Network_Checker(activity)){

                // These two writes and the g_ entries below run on every online tap, including
                // taps that end in the ad branch and open nothing.
                isit_Custom();
                activity_code();

                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a reader started right after already sees the new g_ values.
                SharedPreferences sharedPreferences = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("g_title",items.getName());
                editor.putString("g_discr1",items.getDescription());
                editor.putString("g_discr2",items.getDescription_2());
                editor.putString("g_image",items.getImage());
                editor.apply();

                // With intClicks equal to 1, every tap opens the detail screen and also shows an
                // ad, and clickNot is left untouched.
                if (MenuActivity.intClicks==1){

                    Intent intent = new Intent(activity, DetailActivity.class);
                    intent.putExtra("title",items.getName());
                    intent.putExtra("detail",items.getDescription());
                    intent.putExtra("detail2",items.getDescription_2());
                    intent.putExtra("image",items.getImage());
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);

                    MenuActivity.reskin_showAds();

                }else if (ConstantFile.clickNot<=MenuActivity.intClicks){
                    // Counts opens between ads: with intClicks 4 and clickNot starting at 2, the
                    // first three taps open the detail screen and raise it to 3, 4 and 5.
                    ConstantFile.clickNot++;
                    Intent intent = new Intent(activity, DetailActivity.class);
                    intent.putExtra("title",items.getName());
                    intent.putExtra("detail",items.getDescription());
                    intent.putExtra("detail2",items.getDescription_2());
                    intent.putExtra("image",items.getImage());
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.face_in, R.anim.face_out);

                }else {
                    // The fourth tap in that example finds 5 > 4 and lands here: it shows an ad
                    // and resets the counter to 2 without opening the detail screen. If intClicks
                    // is 0 or below, 2 already exceeds it and every tap lands here.
                    ConstantFile.clickNot=ConstantFile.clickNotx;
                    MenuActivity.reskin_showAds();
                }
            }else {
                Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
            }




        });


        return view;
    }

    /**
     * Stores filemethod.x_guidedetails under the key filemethod.x_value, in the same preferences
     * file as the g_ entries.
     */
    private void activity_code(){

        SharedPreferences sharedPreferences = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(filemethod.x_value,filemethod.x_guidedetails);
        editor.apply();
    }

    /**
     * Stores "no" under filemethod.x_Custom; like activity_code, it is called only from the tap
     * handler, before the g_ entries are written.
     */
    private void isit_Custom(){

        SharedPreferences sharedPreferences = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(filemethod.x_Custom,"no");
        editor.apply();
    }
}
