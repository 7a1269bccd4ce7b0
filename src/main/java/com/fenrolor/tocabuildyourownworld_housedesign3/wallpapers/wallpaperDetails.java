/*
 * Shows one wallpaper passed in Intent extras and lets the user save it as a PNG or add it to the
 * favourites database. onCreate reads id, name, image and buttonview, binds the views and hides
 * the favourite button unless buttonview is "yes". It loads the image with Glide only when a
 * network is available, then wires the buttons. Saving fetches the image again as a Bitmap and
 * writes it under Edit_Me.Wallpapers_SavedPath. Adding a favourite creates the FOOD table if
 * needed and inserts the name and image; CREATE_TABLE is public so wallpaperFavorites creates the
 * same schema.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.wallpapers;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenrolor.tocabuildyourownworld_housedesign3.R;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.Edit_Me;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.SQLiteHelper;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.filemethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class wallpaperDetails extends AppCompatActivity {

    // Four columns; SQLiteHelper.insertData fills name and image and leaves price NULL.
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS FOOD(id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR, image VARCHAR, price VARCHAR)";

    Toolbar toolbar;
    String sid, sname, simage, sbuttonview;
    TextView txtname;
    ImageView imageView;
    Button bsave, bfavorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaperdetails);
        toolbar = findViewById(R.id.wtoolbar);
        setSupportActionBar(toolbar);

        sid = getIntent().getStringExtra("id");
        sname = getIntent().getStringExtra("name");
        simage = getIntent().getStringExtra("image");
        sbuttonview = getIntent().getStringExtra("buttonview");

        // ids_list must run before the views are used below, since these fields are null until it
        // does.
        ids_list();
        txtname.setText(sname);
        // Calling equals on the literal makes a null buttonview count as not "yes", which hides
        // the button.
        bfavorite.setVisibility("yes".equals(sbuttonview) ? View.VISIBLE : View.GONE);

        if (filemethod.Network_Checker(getApplicationContext())) {
            // On failure Glide shows ic_holder, and DiskCacheStrategy.ALL keeps both the source
            // and the transformed image on disk.
            Glide.with(this).load(simage)
                    .apply(new RequestOptions().error(R.drawable.ic_holder).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView);
        } else {
            // Offline, only the toast appears and the image view keeps its layout default; the
            // buttons are still wired below.
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }
        button_clicker();
    }

    private void ids_list() {
        txtname = findViewById(R.id.wallname);
        imageView = findViewById(R.id.wallimage);
        bsave = findViewById(R.id.bsave);
        bfavorite = findViewById(R.id.bfavorite);
    }

    private void button_clicker() {
        bsave.setOnClickListener(v -> {
            filemethod.vibrat_app(wallpaperDetails.this);
            save_wallpaper();
        });
        bfavorite.setOnClickListener(v -> {
            filemethod.vibrat_app(wallpaperDetails.this);
            // The helper is opened with version 1 on each tap, and CREATE_TABLE runs first so the
            // insert finds a table even if the favourites screen was never opened.
            SQLiteHelper sqLiteHelper = new SQLiteHelper(this, ConstantFile.DBSqliteWallpaper, null, 1);
            sqLiteHelper.queryData(CREATE_TABLE);
            // CREATE_TABLE has no unique constraint on name or image, so the table itself does not
            // reject a wallpaper added twice.
            sqLiteHelper.insertData(sname, simage);
            Toast.makeText(this, "Added to favourites", Toast.LENGTH_SHORT).show();
        });
    }

    private void save_wallpaper() {
        // The image is fetched again from simage as a Bitmap rather than taken from imageView; the
        // file write below runs inside the callback Glide delivers.
        Glide.with(this).asBitmap().load(simage).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                File dir = new File(Edit_Me.Wallpapers_SavedPath);
                // mkdirs returns false when the folder already exists, which is harmless here; a
                // folder that cannot be created surfaces as the IOException below.
                dir.mkdirs();
                // Example: a null or empty name with id "12" saves as 12.png. Otherwise the name
                // is used, so two wallpapers with the same name write to the same file.
                String fname = (sname == null || sname.isEmpty()) ? sid : sname;
                File file = new File(dir, fname + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality argument of 100 has no effect;
                    // try-with-resources closes the stream on both paths.
                    resource.compress(Bitmap.CompressFormat.PNG, 100, out);
                    Toast.makeText(wallpaperDetails.this, "Saved to " + file.getPath(), Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    Toast.makeText(wallpaperDetails.this, "Save failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Toast.makeText(wallpaperDetails.this, "Save failed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
