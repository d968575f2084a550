/*
 * Tests the clock screen: its squares and label against the current time, the two-step back exit,
 * the end of the timer thread with the activity, the settings round trip and the four info
 * screens. SQUARES, LABELS and VALUES line up by index, pairing square i with its number label and
 * its Fibonacci value, and readSquares turns colours back into sums; the other test classes reuse
 * all of them.
 */
package com.rendanix.fibonacciclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

/** The clock screen, its display options and the four screens its buttons open. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Ordered like the five positions of a colour code: the two 1-squares, then 2, 3 and 5,
     * matching VALUES.
     */
    static final int[] SQUARES = {R.id.tvOne1, R.id.tvOne2, R.id.tvTwo, R.id.tvThree, R.id.tvFive};
    static final int[] LABELS = {R.id.tvOne1txt, R.id.tvOne2txt, R.id.tvTwotxt, R.id.tvThreetxt, R.id.tvFivetxt};
    static final int[] VALUES = {1, 1, 2, 3, 5};

    /** The hour (red and blue) and the minute steps (green and blue) that the squares show. */
    static int[] readSquares(Activity activity) {
        // Blue counts toward both sums, while white or any other colour counts toward neither; red
        // 1, white 1, blue 2, green 3, white 5 gives [3, 5].
        int[] sums = new int[2];
        for (int i = 0; i < SQUARES.length; i++) {
            int color = ((ColorDrawable) activity.findViewById(SQUARES[i]).getBackground()).getColor();
            if (color == activity.getColor(R.color.cRed) || color == activity.getColor(R.color.cBlue)) {
                sums[0] += VALUES[i];
            }
            if (color == activity.getColor(R.color.cGreen) || color == activity.getColor(R.color.cBlue)) {
                sums[1] += VALUES[i];
            }
        }
        return sums;
    }

    @Test
    public void clockShowsTheCurrentTimeAndLeavesOnTheSecondBack() {
        // Moves the default zone to one that is in daylight time now, so the clock is checked
        // where local time differs from the raw offset; finally restores the saved zone even if a
        // check fails.
        TimeZone saved = TimeZone.getDefault();
        HashSet<Integer> offsets = new HashSet<>();
        for (String id : TimeZone.getAvailableIDs()) { // the first zone of its offset, in daylight time now
            TimeZone zone = TimeZone.getTimeZone(id);
            // offsets.add returns false for a raw offset already seen, so only the first zone of
            // each offset is tried; if no zone qualifies, the default stays as it was and the
            // assert below fails.
            if (offsets.add(zone.getRawOffset()) && zone.inDaylightTime(new Date())) {
                TimeZone.setDefault(zone);
                break;
            }
        }
        assertTrue(TimeZone.getDefault().inDaylightTime(new Date()));
        try {
            showsTheCurrentTimeAndLeavesOnTheSecondBack();
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    private void showsTheCurrentTimeAndLeavesOnTheSecondBack() {
        MainActivity main;
        int hour;
        int steps;
        do { // again if a five-minute step begins meanwhile
            Calendar before = Calendar.getInstance();
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The steps are read before the build and compared after it; 10:59 before and 11:00
            // after give steps 11 and 0, so the loop builds the activity again.
            hour = before.get(Calendar.HOUR_OF_DAY);
            steps = before.get(Calendar.MINUTE) / 5;
        } while (Calendar.getInstance().get(Calendar.MINUTE) / 5 != steps);
        // Folds 13 to 23 into 1 to 11, while 0 and 12 stay, so midnight is expected as hour 0.
        hour = hour > 12 ? hour - 12 : hour;

        int[] sums = readSquares(main);
        assertEquals(hour, sums[0]);
        assertEquals(steps, sums[1]);
        assertEquals(hour + "h : " + steps * 5 + "m", main.txtTime.getText().toString());

        // The first back only shows a toast; the second starts the home screen instead of just
        // finishing.
        main.onBackPressed();
        assertEquals("Press again to exit.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        main.onBackPressed();
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void theTimerStopsWithTheScreen() throws InterruptedException {
        // Threads that exist before setup are recorded so that the new timer can be told apart;
        // the loop spins until a new thread whose stack mentions MainActivity appears.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Thread timer = null;
        while (timer == null) {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (!before.contains(thread) && Arrays.toString(thread.getStackTrace()).contains("MainActivity")) {
                    timer = thread;
                }
            }
        }
        // Pause, stop and destroy must end the thread; the 20 s join outlasts one full sleep, so a
        // thread that checks after waking has time to exit.
        controller.pause().stop().destroy();
        timer.join(20000); // it sleeps 15 s between repaints
        assertFalse(timer.isAlive());
    }

    @Test
    public void settingsApplyNumbersLineAndTransparency() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0.7f, main.tv5.getAlpha(), 0.001f);
        main.findViewById(R.id.setting).performClick();
        Intent toSettings = shadowOf(main).getNextStartedActivity();

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, toSettings).setup().get();
        SeekBar seekBar = settings.findViewById(R.id.seekBar);
        // The bar counts transparency in tenths: 3 matches alpha 0.7, and 5 shows 50 % and gives
        // alpha 0.5, so alpha is 1 - progress / 10.
        assertEquals(3, seekBar.getProgress());
        assertTrue(((Switch) settings.findViewById(R.id.switch1)).isChecked());
        assertFalse(((Switch) settings.findViewById(R.id.switch2)).isChecked());
        ((Switch) settings.findViewById(R.id.switch1)).setChecked(false);
        ((Switch) settings.findViewById(R.id.switch2)).setChecked(true);
        seekBar.setProgress(5);
        assertEquals("Transparency      50%", ((TextView) settings.findViewById(R.id.tvTranLevel)).getText().toString());
        settings.findViewById(R.id.btnApply).performClick();
        Intent applied = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), applied.getComponent().getClassName());

        // The settings reach the clock only through the intent that Apply starts, so the new
        // screen is built from it.
        MainActivity changed = Robolectric.buildActivity(MainActivity.class, applied).setup().get();
        // With the line on, each square shows a frame: rounded_corner1 for the first 1-square and
        // the 5-square, and rounded_corner2, rounded_corner4 and rounded_corner3 for the second
        // 1-square, the 2 and the 3; with numbers off, the labels are GONE.
        int[] frames = {R.drawable.rounded_corner1, R.drawable.rounded_corner2, R.drawable.rounded_corner4,
                R.drawable.rounded_corner3, R.drawable.rounded_corner1};
        for (int i = 0; i < SQUARES.length; i++) {
            ImageView square = changed.findViewById(SQUARES[i]);
            assertEquals(View.GONE, changed.findViewById(LABELS[i]).getVisibility());
            assertEquals(frames[i], shadowOf(square.getDrawable()).getCreatedFromResId());
            assertEquals(0.5f, square.getAlpha(), 0.001f);
        }
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The three arrays line up by index: a button, the screen it opens, and a string that must
        // appear exactly once in that screen.
        int[] buttons = {R.id.about, R.id.aboutdev, R.id.help, R.id.btn_flower};
        Class<?>[] screens = {abt_fib_ser.class, AboutUs.class, fibclock.class, SunflowerActivity.class};
        int[] texts = {R.string.about_fib_series, R.string.about_us, R.string.help, R.string.sunflower};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            ArrayList<View> found = new ArrayList<>();
            screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(texts[i]),
                    View.FIND_VIEWS_WITH_TEXT);
            // findViewsWithText matches case-insensitively on any text that contains the string,
            // so a second view holding it would fail this check.
            assertEquals(1, found.size());
        }
    }
}
