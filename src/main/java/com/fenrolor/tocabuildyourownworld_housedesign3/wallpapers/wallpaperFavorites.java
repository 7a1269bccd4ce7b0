/*
 * Lists the saved favourite wallpapers from the FOOD table and deletes one on a long press.
 * onCreate opens the same database as wallpaperDetails, creates the table if needed, binds
 * fav_adapter to the shared list and fills it. After each delete the whole list is reloaded, so
 * positions line up with the rows just read.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.wallpapers;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.fenrolor.tocabuildyourownworld_housedesign3.R;
import com.fenrolor.tocabuildyourownworld_housedesign3.items.items_favorit;
import com.fenrolor.tocabuildyourownworld_housedesign3.mAdapter.fav_adapter;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.SQLiteHelper;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.filemethod;

import java.util.ArrayList;

public class wallpaperFavorites extends Activity {

    ListView listView;
    fav_adapter adapter;
    ArrayList<items_favorit> list = new ArrayList<>();
    SQLiteHelper sqLiteHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaperfavorites);
        listView = findViewById(R.id.favListView);
        // The empty view shows whenever the adapter has no rows, including a brand-new table.
        listView.setEmptyView(findViewById(R.id.favempty));

        sqLiteHelper = new SQLiteHelper(this, ConstantFile.DBSqliteWallpaper, null, 1);
        // Creating the table here lets the SELECT in load_rows succeed before any favourite has
        // been added.
        sqLiteHelper.queryData(wallpaperDetails.CREATE_TABLE);

        adapter = new fav_adapter(this, R.layout.wallpaperfavitem, list);
        listView.setAdapter(adapter);
        load_rows();

        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            filemethod.vibrat_app(wallpaperFavorites.this);
            // Deletes by the row's database id rather than its position, so the reload below is
            // what removes the row from view.
            sqLiteHelper.deleteData(list.get(position).getId());
            Toast.makeText(wallpaperFavorites.this, "Removed", Toast.LENGTH_SHORT).show();
            load_rows();
            // Returning true consumes the long press, so no normal item click follows it.
            return true;
        });
    }

    private void load_rows() {
        // The list is cleared and refilled in place because the adapter holds this same list
        // object.
        list.clear();
        Cursor cursor = sqLiteHelper.getData("SELECT * FROM FOOD");
        while (cursor.moveToNext()) {
            // Columns are read by index in table order: 0 is id, 1 is name and 2 is image, and
            // price is skipped.
            list.add(new items_favorit(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        adapter.notifyDataSetChanged();
    }
}
