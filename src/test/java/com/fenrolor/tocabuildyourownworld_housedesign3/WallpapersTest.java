/*
 * Exercises the wallpapers part: wallpaperMain lists the wallpapers from the config that
 * ConfigServer serves, wallpaperDetails shows one, saves it as a PNG to
 * Edit_Me.Wallpapers_SavedPath and stores a favourite in the FOOD table, and wallpaperFavorites
 * lists that table. wallpapers() reaches the list the way a user does, through activity_2, while
 * page() builds a details page straight from its four extras. assertOpens checks those same extras
 * on the intent a list tap starts. Taps in both lists are paced by ConstantFile.clickNot and
 * clickNotx: some taps first show an ad and only open the page after it.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrolor.tocabuildyourownworld_housedesign3.others.ConstantFile;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.Edit_Me;
import com.fenrolor.tocabuildyourownworld_housedesign3.others.SQLiteHelper;
import com.fenrolor.tocabuildyourownworld_housedesign3.wallpapers.wallpaperDetails;
import com.fenrolor.tocabuildyourownworld_housedesign3.wallpapers.wallpaperFavorites;
import com.fenrolor.tocabuildyourownworld_housedesign3.wallpapers.wallpaperMain;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileInputStream;

import stubhost.ConfigServer;

/** The wallpapers list and its tap pacing, the wallpaper page, the favourites. */
public class WallpapersTest extends AppTest {

    /** The wallpapers list as activity_2 opens it, with its rows loaded. */
    private ListView wallpapers() throws Exception {
        menu();
        Intent intent = new Intent(app, activity_2.class).putExtra("GOTOWHERE", "wallpaperwallpaper");
        activity_2 step = Robolectric.buildActivity(activity_2.class, intent).setup().get();
        idle(8000);
        step.findViewById(R.id.button_3).performClick();
        ListView list = follow(step, wallpaperMain.class).findViewById(R.id.wallListView);
        // The rows come from a background load, so the test waits until both are there;
        // populateItems then lays them out so getChildAt returns row views.
        waitFor(() -> list.getAdapter().getCount() == 2);
        shadowOf(list).populateItems();
        return list;
    }

    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * An id of null is expected from the favourites list, which passes no id.
     */
    private static void assertOpens(Intent intent, String id, String name, String image, String buttonview) {
        assertEquals(wallpaperDetails.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
        assertEquals(name, intent.getStringExtra("name"));
        assertEquals(image, intent.getStringExtra("image"));
        assertEquals(buttonview, intent.getStringExtra("buttonview"));
    }

    /**
     * buttonview decides whether the page offers the favourite button; "no" hides it.
     */
    private wallpaperDetails page(String image, String buttonview) {
        Intent intent = new Intent(app, wallpaperDetails.class).putExtra("id", "1").putExtra("name", "Blue house")
                .putExtra("image", image).putExtra("buttonview", buttonview);
        return Robolectric.buildActivity(wallpaperDetails.class, intent).setup().get();
    }

    @Test
    public void listShowsEachConfigWallpaperWithNameAndImage() throws Exception {
        ListView list = wallpapers();
        assertEquals("Blue house", text(list, 0, R.id.txtName));
        assertEquals("Pink garden", text(list, 1, R.id.txtName));
        ImageView image = list.getChildAt(1).findViewById(R.id.imgFood);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        // The loading label of the row is hidden once its bitmap is in place.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.loadtext).getVisibility());
    }

    @Test
    public void listOnlyToastsOnAFailedLoadOrOffline() throws Exception {
        menu();
        Edit_Me.file_Link = ConfigServer.start() + "missing.json";
        wallpaperMain main = Robolectric.buildActivity(wallpaperMain.class).setup().get();
        waitFor(() -> "Error".equals(toast()));
        // A failed load hides the progress bar and only toasts "Error".
        assertEquals(View.GONE, main.findViewById(R.id.wallprogr).getVisibility());
        offline();
        ListView list = Robolectric.buildActivity(wallpaperMain.class).setup().get().findViewById(R.id.wallListView);
        assertEquals("No Internet", toast());
        idle(1000);
        // Offline, the adapter is still empty after 1000 ms, so no load was started later.
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void tapsOpenUntilTheCounterPassesThenOnlyTheAdThenTheTappedOne() throws Exception {
        ListView list = wallpapers();
        String base = ConfigServer.start();
        // The first tap opens the page at once.
        list.getChildAt(0).findViewById(R.id.imgFood).performClick();
        assertOpens(nextStarted(), "1", "Blue house", base + "wall1.png", "yes");
        // The second tap starts nothing at first: ConstantFile.clickNotx has reached
        // ConstantFile.clickNot, and only after idle(100) does the tapped wallpaper open with its
        // own extras.
        list.getChildAt(1).findViewById(R.id.imgFood).performClick();
        assertNull(nextStarted());
        assertEquals(ConstantFile.clickNotx, ConstantFile.clickNot);
        idle(100);
        assertOpens(nextStarted(), "2", "Pink garden", base + "wall2.png", "yes");
        // The third tap opens at once again, so the pacing starts over after each ad.
        list.getChildAt(0).findViewById(R.id.imgFood).performClick();
        assertOpens(nextStarted(), "1", "Blue house", base + "wall1.png", "yes");
    }

    @Test
    public void pageShowsTheWallpaperSavesItAsPngAndAddsAFavourite() throws Exception {
        String image = ConfigServer.start() + "wall1.png";
        wallpaperDetails page = page(image, "yes");
        assertEquals("Blue house", ((TextView) page.findViewById(R.id.wallname)).getText().toString());
        ImageView view = page.findViewById(R.id.wallimage);
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable);

        File saved = new File(Edit_Me.Wallpapers_SavedPath, "Blue house.png");
        // The old file is deleted first so that waitFor(saved::exists) cannot pass on a file left
        // by an earlier run.
        saved.delete();
        page.findViewById(R.id.bsave).performClick();
        waitFor(saved::exists);
        assertEquals("Saved to " + saved.getPath(), toast());
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(saved)) { in.read(head); }
        // Bytes 1 to 3 of every PNG file spell "PNG", so this checks the format, not just that a
        // file exists.
        assertEquals("PNG", new String(head, 1, 3));

        View favourite = page.findViewById(R.id.bfavorite);
        assertEquals(View.VISIBLE, favourite.getVisibility());
        favourite.performClick();
        assertEquals("Added to favourites", toast());
        // A new SQLiteHelper with the same database name and version reads what the page wrote.
        Cursor rows = new SQLiteHelper(app, ConstantFile.DBSqliteWallpaper, null, 1).getData("SELECT name, image FROM FOOD");
        assertTrue(rows.getCount() == 1 && rows.moveToFirst());
        assertEquals("Blue house|" + image, rows.getString(0) + "|" + rows.getString(1));
        rows.close();

        // An image path the server lacks makes the save fail with a toast, and "no" hides the
        // favourite button.
        wallpaperDetails other = page(ConfigServer.start() + "missing.png", "no");
        assertEquals(View.GONE, other.findViewById(R.id.bfavorite).getVisibility());
        other.findViewById(R.id.bsave).performClick();
        waitFor(() -> "Save failed".equals(toast()));
    }

    @Test
    public void favouritesListTheTableOpenARowWithPacingAndLongPressRemoves() throws Exception {
        menu();
        String base = ConfigServer.start();
        SQLiteHelper db = new SQLiteHelper(app, ConstantFile.DBSqliteWallpaper, null, 1);
        // The test fills the table without visiting a details page, so it creates it first with
        // the page's own CREATE_TABLE.
        db.queryData(wallpaperDetails.CREATE_TABLE);
        db.insertData("Blue house", base + "wall1.png");
        db.insertData("Pink garden", base + "wall2.png");
        wallpaperMain main = Robolectric.buildActivity(wallpaperMain.class).setup().get();
        main.findViewById(R.id.bfavorites).performClick();
        ListView list = follow(main, wallpaperFavorites.class).findViewById(R.id.favListView);
        shadowOf(list).populateItems();
        assertEquals(2, list.getAdapter().getCount());
        // The txtPrice field of each row shows the stored image URL.
        assertEquals(base + "wall1.png", text(list, 0, R.id.txtPrice));
        assertEquals(base + "wall2.png", text(list, 1, R.id.txtPrice));
        ImageView image = list.getChildAt(0).findViewById(R.id.imgFood);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);

        list.getChildAt(0).findViewById(R.id.txtName).performClick();
        // Opening from the favourites passes no id and "no", so the page there offers no favourite
        // button.
        assertOpens(nextStarted(), null, "Blue house", base + "wall1.png", "no");
        list.getChildAt(1).findViewById(R.id.txtName).performClick();
        // The second tap is paced by an ad, as in the main list.
        assertNull(nextStarted());
        idle(100);
        Intent afterAd = nextStarted();
        assertEquals("Pink garden", afterAd.getStringExtra("name"));
        assertEquals("no", afterAd.getStringExtra("buttonview"));

        // The long press returns true and deletes the row from the table and from the adapter;
        // repopulating shows the row that remains moved up to position 0.
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0));
        assertEquals("Removed", toast());
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).populateItems();
        assertEquals(base + "wall2.png", text(list, 0, R.id.txtPrice));
        Cursor rows = db.getData("SELECT name FROM FOOD");
        assertEquals(1, rows.getCount());
        rows.close();
    }
}
