/*
 * Runs the app's start the way a launcher does: it resolves the launcher activity from the package
 * manager's launch intent instead of naming a class, builds it, and waits in real time for the
 * splash's own thread to finish it and hand an intent to MainActivity. The clock is then built
 * from that intent and checked for its time label and for one of the four clock colours on every
 * square, and both screens are drawn to PNG files by screenshot. The only thing passed from the
 * splash step to the clock step is that intent.
 */
package com.rendanix.fibonacciclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start, as a launcher does it: the manifest's launcher activity, its own 3 s thread,
 * then the MainActivity it starts. Run alone, it is the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void splashOpensTheClock() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName with asSubclass turns the manifest's class name into a buildable Activity
        // type, so the test follows whichever activity the manifest marks as launcher.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Taken before setup so that the later check of at least 2900 ms counts the splash's whole
        // wait, including its creation.
        long start = System.currentTimeMillis();
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // let the splash's animations play; a draw by hand has no frame time, so Android's
        // clearing of ended animations is done here, else they show their first frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        for (int id : new int[] {R.id.title, R.id.tv_descrption, R.id.tv_version, R.id.divider1}) {
            splash.findViewById(id).clearAnimation();
        }
        screenshot(splash, "splash.png");

        // the splash's thread starts the clock, then finishes the splash
        while (!splash.isFinishing() && System.currentTimeMillis() - start < 10000) {
            // Polls in real time because the hand-over happens on the splash's own thread; the 10
            // s cap ends the loop if that thread never finishes the splash, and the asserts below
            // then fail.
            Thread.sleep(100);
        }
        System.out.println("splash handed over after " + (System.currentTimeMillis() - start) + " ms");
        // 2900 rather than 3000 leaves 100 ms of slack below the 3 s wait.
        assertTrue(System.currentTimeMillis() - start >= 2900);
        assertTrue(splash.isFinishing());
        // Robolectric records the intent the splash passed to startActivity without starting it,
        // so the clock is built from that intent by hand below.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        String label = ((TextView) main.findViewById(R.id.TxtView2)).getText().toString();
        System.out.println("clock label: " + label);
        // One or two digits per part, such as 9h : 45m or 12h : 5m; the label is also the failure
        // message, so a mismatch shows what was drawn.
        assertTrue(label, label.matches("\\d{1,2}h : \\d{1,2}m"));
        int[] colors = {R.color.cRed, R.color.cGreen, R.color.cBlue, R.color.cWhite};
        String[] names = {"red", "green", "blue", "white"};
        StringBuilder squares = new StringBuilder();
        for (int i = 0; i < MainActivityTest.SQUARES.length; i++) {
            // Each background is compared with all four colour resources; no match leaves name
            // null and fails that square, and the printed line reads like 1=red 1=white 2=green
            // 3=blue 5=white.
            int color = ((ColorDrawable) main.findViewById(MainActivityTest.SQUARES[i]).getBackground()).getColor();
            String name = null;
            for (int c = 0; c < colors.length; c++) {
                if (context.getColor(colors[c]) == color) {
                    name = names[c];
                }
            }
            assertTrue("square " + i + " has no clock colour", name != null);
            squares.append(MainActivityTest.VALUES[i]).append('=').append(name).append(' ');
        }
        System.out.println("squares: " + squares.toString().trim());
        screenshot(main, "clock.png");
    }

    /**
     * Measures and lays out the decor view at a fixed 480 by 800 pixels, then draws it into an
     * ARGB bitmap, so the picture does not depend on the test device's screen size; the NATIVE
     * graphics mode is what gives the draw real pixels. The file goes to the screenshot.dir system
     * property or to target/screenshots, created if absent, and PNG, being lossless, ignores the
     * quality of 100.
     */
    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + new File(dir, name));
    }
}
