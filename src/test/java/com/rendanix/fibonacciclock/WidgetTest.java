/*
 * Tests both home-screen widgets through Robolectric's ShadowAppWidgetManager, which creates a
 * widget from a provider and a layout and gives back a View of what the provider drew. The clock
 * widget's code text must match its square colours. The small widget is configured through
 * small_widget_configure, whose comma list per widget id SmallClockWidget reads back on each
 * redraw. For both widgets, assertFiveSquareRefreshes checks that a tap on the 5-square broadcasts
 * an update for that one id.
 */
package com.rendanix.fibonacciclock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;

/** The clock widget and the small widget with its configure screen. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    /**
     * JUnit builds a new instance for each test method, so these fields are set up again for every
     * test.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    /**
     * Needs a plain ColorDrawable background; any other drawable throws ClassCastException.
     */
    static int background(View view, int id) {
        return ((ColorDrawable) view.findViewById(id).getBackground()).getColor();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the 5-square and checks that it asks the provider to redraw this one widget. */
    void assertFiveSquareRefreshes(View view, int id, Class<?> provider) {
        view.findViewById(R.id.tvFive).performClick();
        // Idling runs the work the click queued, so the broadcast is recorded before the list is
        // read; only the last broadcast is checked.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent refresh = sent.get(sent.size() - 1);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, refresh.getAction());
        assertEquals(provider.getName(), refresh.getComponent().getClassName());
        assertArrayEquals(new int[] {id}, refresh.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
    }

    @Test
    public void clockWidgetShowsTheCodeTheTimeAndTheSquares() {
        int id = widgets.createWidget(ClockWidget.class, R.layout.clock_widget);
        View view = widgets.getViewFor(id);
        String code = text(view, R.id.TxtTimeCode);
        // Five letters from RGBW separated by commas, such as R,W,B,G,W, and a time line such as
        // Current Time: 3:07:45 12hrs format.
        assertTrue(code, code.matches("[RGBW](,[RGBW]){4}"));
        assertTrue(text(view, R.id.TxtTime).matches("Current Time: \\d{1,2}:\\d{1,2}:\\d{1,2} 12hrs format"));
        String letters = "RGBW";
        int[] colors = {R.color.colorRed, R.color.colorGreen, R.color.colorBlue, R.color.colorWhite};
        String[] squares = code.split(",");
        // letters.indexOf maps R, G, B and W to colorRed, colorGreen, colorBlue and colorWhite,
        // the widget's own colour set rather than the clock screen's cRed set.
        for (int i = 0; i < squares.length; i++) {
            assertEquals(app.getColor(colors[letters.indexOf(squares[i])]),
                    background(view, MainActivityTest.SQUARES[i]));
        }
        assertFiveSquareRefreshes(view, id, ClockWidget.class);
    }

    @Test
    public void smallWidgetDrawsTheOptionsConfiguredForIt() {
        // Without an appwidget id extra, the screen finishes at once with the canceled result it
        // set before inflating.
        small_widget_configure none = Robolectric.buildActivity(small_widget_configure.class).setup().get();
        assertTrue(none.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(none).getResultCode());

        int id = widgets.createWidget(SmallClockWidget.class, R.layout.small_clock_widget);
        // A second widget that is never configured shows that options are kept per id.
        int other = widgets.createWidget(SmallClockWidget.class, R.layout.small_clock_widget);
        small_widget_configure configure = Robolectric.buildActivity(small_widget_configure.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        configure.switchNo.setChecked(false);
        configure.switchSline.setChecked(true);
        // The progress is stored as the opacity percentage itself, the third field of the list.
        configure.sBar.setProgress(50);
        configure.txtLabel.setText("Kitchen");
        configure.findViewById(R.id.btnAddWidget).performClick();
        assertTrue(configure.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
        assertEquals(id, shadowOf(configure).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));

        int[] frames = {R.drawable.rounded_corner1, R.drawable.rounded_corner2, R.drawable.rounded_corner4,
                R.drawable.rounded_corner3, R.drawable.rounded_corner1};
        View view = widgets.getViewFor(id);
        assertEquals("Kitchen", text(view, R.id.txtWidget));
        for (int i = 0; i < frames.length; i++) {
            ImageView square = view.findViewById(MainActivityTest.SQUARES[i]);
            // With numbers off, the labels here are INVISIBLE, not GONE as on the clock screen.
            assertEquals(View.INVISIBLE, view.findViewById(MainActivityTest.LABELS[i]).getVisibility());
            assertEquals(frames[i], shadowOf(square.getDrawable()).getCreatedFromResId());
            // alpha 127 of 50 %; ColorDrawable scales 255 by 127 / 256, and by 179 / 256 for the 178 of 70 %
            assertEquals(126, Color.alpha(background(view, MainActivityTest.SQUARES[i])));
        }

        // redrawn, each widget keeps its own options; the unconfigured one has the defaults
        new SmallClockWidget().onUpdate(app, AppWidgetManager.getInstance(app), new int[] {id, other});
        view = widgets.getViewFor(id);
        View fresh = widgets.getViewFor(other);
        assertEquals("Kitchen", text(view, R.id.txtWidget));
        // The defaults from loadTitlePref: the app name as label, numbers shown and 70 % opacity.
        assertEquals(app.getString(R.string.app_name), text(fresh, R.id.txtWidget));
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.tvOne1txt).getVisibility());
        assertEquals(178, Color.alpha(background(fresh, R.id.tvOne1)));
        assertFiveSquareRefreshes(view, id, SmallClockWidget.class);

        // a list without its label field shows the exception text instead
        configure = Robolectric.buildActivity(small_widget_configure.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, other)).setup().get();
        // An empty label leaves the stored list ending in a comma with nothing after it, and the
        // exception shows that the fourth field is missing when the list is read.
        configure.txtLabel.setText("");
        configure.findViewById(R.id.btnAddWidget).performClick();
        assertTrue(text(widgets.getViewFor(other), R.id.txtWidget).startsWith("java.lang.ArrayIndexOutOfBoundsException"));
    }
}
