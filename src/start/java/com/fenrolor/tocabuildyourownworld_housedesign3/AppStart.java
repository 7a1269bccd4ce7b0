/*
 * Drives the app under Robolectric from its launcher to its menu, without any assertions, and
 * records what each screen shows. start points the config link at the local config server and
 * builds the launcher. waitForStart then idles the main looper until the launcher asks for another
 * activity, and the menu is built from that same intent. waitFor is the polling loop that the test
 * base class also uses, and texts and show turn a window into a line of text and a 480×800 PNG.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrolor.tocabuildyourownworld_housedesign3.others.Edit_Me;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubhost.ConfigServer;

/**
 * The start, not a test: Robolectric plays the host, creating the manifest's application and then
 * the launcher, with the config link pointed at the local config server from stubs/. It runs until
 * the menu shows, printing each screen and saving it as target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The link is a static field, so it must be set before the launcher is created; the
        // server's returned base is prefixed to the file name.
        Edit_Me.file_Link = ConfigServer.start() + "config.json";
        Activity splash = Robolectric.buildActivity(launcher_.class).setup().get();
        show(splash);
        // Building the menu from the intent the launcher really started means any extras it
        // carries reach the menu as on a device.
        Intent next = waitForStart(splash);
        Activity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        // Advancing the looper by the menu's configured loading delay lets the menu's timed work
        // run before its screen is captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Edit_Me.menu_screen_loading));
        show(menu);
    }

    /** Idles the main looper while background work runs, until the activity starts another. */
    public static Intent waitForStart(Activity activity) throws InterruptedException {
        // A one-element array lets the lambda hand back the intent it found, since a lambda can
        // only read effectively final locals.
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so the assignment keeps it rather
        // than polling again.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds, each advancing looper time 100 ms and sleeping 25 ms of real time: the
        // wait gives up after 20 s of looper time, or about 5 s of wall time plus the checks.
        for (int i = 0; i < 200; i++) {
            if (done.getAsBoolean()) return;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep lets background threads such as network replies progress; idling
            // alone only runs work posted to the main thread.
            Thread.sleep(25);
        }
        // An AssertionError makes JUnit report the timeout as a test failure.
        throw new AssertionError("timed out");
    }

    /** The texts that the window shows, in layout order. */
    public static String texts(View view) {
        // Hidden or gone views contribute nothing, and neither do their subtrees.
        if (view.getVisibility() != View.VISIBLE) return "";
        // A TextView is treated as a leaf: its text is returned with a " | " separator, and
        // buttons count too since they extend TextView.
        if (view instanceof TextView) return ((TextView) view).getText() + " | ";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println(name + ": " + texts(root));
        // Measuring and laying out at a fixed 480×800 keeps the drawing independent of
        // Robolectric's display size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The file takes the activity's simple class name, so a later screen of the same class
        // overwrites an earlier one.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
