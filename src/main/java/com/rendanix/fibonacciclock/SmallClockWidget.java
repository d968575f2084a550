/*
 * Renders a home-screen widget that shows the current time as five colored tiles. onUpdate hands
 * each widget id to updateAppWidget. That method reads the widget's saved comma-separated
 * settings, sets label visibility, tile images and an opacity level, then colors each tile from
 * the letter string returned by FibonacciClock and pushes the result to AppWidgetManager. Tapping
 * the tvFive tile broadcasts an update for that one widget, so the same path runs again and
 * redraws the current time.
 */
package com.rendanix.fibonacciclock;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

public class SmallClockWidget extends AppWidgetProvider {

    TextView tv1txt,
             tv2txt,
             tv3txt,
             tv5txt,
             tv11txt;

    /**
     * Builds a fresh RemoteViews for one widget on each call, and updateAppWidget replaces the
     * whole displayed view with it, so every setting must be applied again here rather than
     * relying on the previous update.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {


        // The saved preference is a comma-separated record read by position: field 0 controls the
        // text labels, field 1 the tile images, field 2 the opacity percent and field 3 the
        // caption text.
        String widgetText = small_widget_configure.loadTitlePref(context, appWidgetId);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.small_clock_widget);
        // Shows the raw record first; later steps overwrite it with field 3 or with an exception
        // text.
        views.setTextViewText(R.id.txtWidget, widgetText);

        String[] arr = widgetText.split(",");
        // Only the exact text false hides the labels; any other value, including an empty field,
        // shows them.
        if(arr[0].equals("false"))
        {
            views.setInt(R.id.tvOne1txt, "setVisibility", View.INVISIBLE);
            views.setInt(R.id.tvOne2txt, "setVisibility", View.INVISIBLE);
            views.setInt(R.id.tvTwotxt, "setVisibility", View.INVISIBLE);
            views.setInt(R.id.tvThreetxt, "setVisibility", View.INVISIBLE);
            views.setInt(R.id.tvFivetxt, "setVisibility", View.INVISIBLE);
        }
        else
        {
            views.setInt(R.id.tvOne1txt, "setVisibility", View.VISIBLE);
            views.setInt(R.id.tvOne2txt, "setVisibility", View.VISIBLE);
            views.setInt(R.id.tvTwotxt, "setVisibility", View.VISIBLE);
            views.setInt(R.id.tvThreetxt, "setVisibility", View.VISIBLE);
            views.setInt(R.id.tvFivetxt, "setVisibility", View.VISIBLE);
        }

        // A record with fewer than two fields throws here; the catch puts the exception text in
        // the caption instead of failing the update, and the tile images keep their layout
        // defaults.
        try {
            // The value true gives the tiles their separate images; any other value puts the same
            // image on all five tiles.
            if(arr[1].equals("true"))
            {
                views.setImageViewResource(R.id.tvOne1, R.drawable.rounded_corner1);
                views.setImageViewResource(R.id.tvOne2, R.drawable.rounded_corner2);
                views.setImageViewResource(R.id.tvTwo, R.drawable.rounded_corner4);
                views.setImageViewResource(R.id.tvThree, R.drawable.rounded_corner3);
                views.setImageViewResource(R.id.tvFive, R.drawable.rounded_corner1);
            }
            else {
                views.setImageViewResource(R.id.tvOne1, R.drawable.rounded_corner0);
                views.setImageViewResource(R.id.tvOne2, R.drawable.rounded_corner0);
                views.setImageViewResource(R.id.tvTwo, R.drawable.rounded_corner0);
                views.setImageViewResource(R.id.tvThree, R.drawable.rounded_corner0);
                views.setImageViewResource(R.id.tvFive, R.drawable.rounded_corner0);
            }

        }catch (Exception e){views.setTextViewText(R.id.txtWidget, e.toString());}

        FibonacciClock clock = new FibonacciClock();
        // Needs at least five comma-separated entries, one per tile in the order the switches
        // below read them, each a single letter R, G, B or W.
        String[] str = clock.getTimeInFibonacciClock().split(",");

        // Fallback opacity used when field 2 is missing or not a number.
        int alpha = 30;
        try {
            float input = Float.parseFloat(arr[2]);
            // Field 2 is a percent scaled to the 0 to 255 alpha range: for 50, 50/100*255 = 127.5,
            // truncated to 127.
            alpha = (int) (input/100*255);
            // Reached only if field 2 parsed; if field 3 is then missing, alpha keeps the parsed
            // value and the caption shows the exception text.
            views.setTextViewText(R.id.txtWidget, arr[3]);
        }catch (Exception e){views.setTextViewText(R.id.txtWidget, e.toString());}

        // Each drawable exists only to combine a base color with the chosen alpha; getColor below
        // returns that combined ARGB value for setBackgroundColor.
        ColorDrawable rdrawable = new ColorDrawable(Color.RED);
        rdrawable.setAlpha(alpha);

        ColorDrawable gdrawable = new ColorDrawable(Color.GREEN);
        gdrawable.setAlpha(alpha);

        ColorDrawable bdrawable = new ColorDrawable(Color.BLUE);
        bdrawable.setAlpha(alpha);

        ColorDrawable wdrawable = new ColorDrawable(Color.WHITE);
        wdrawable.setAlpha(alpha);

        // A letter outside R, G, B and W matches no case and leaves that tile's background as the
        // layout defines it; the four switches below follow the same rule for the other tiles.
        switch (str[0])
        {
            case "R":
                views.setInt(R.id.tvOne1, "setBackgroundColor", rdrawable.getColor());
                break;
            case "G":
                views.setInt(R.id.tvOne1, "setBackgroundColor", gdrawable.getColor());
                break;
            case "B":
                views.setInt(R.id.tvOne1, "setBackgroundColor", bdrawable.getColor());
                break;
            case "W":
                views.setInt(R.id.tvOne1, "setBackgroundColor", wdrawable.getColor());
                break;
        }

        switch (str[1])
        {
            case "R":
                views.setInt(R.id.tvOne2, "setBackgroundColor", rdrawable.getColor());
                break;
            case "G":
                views.setInt(R.id.tvOne2, "setBackgroundColor", gdrawable.getColor());
                break;
            case "B":
                views.setInt(R.id.tvOne2, "setBackgroundColor", bdrawable.getColor());
                break;
            case "W":
                views.setInt(R.id.tvOne2, "setBackgroundColor", wdrawable.getColor());
                break;
        }

        switch (str[2])
        {
            case "R":
                views.setInt(R.id.tvTwo, "setBackgroundColor", rdrawable.getColor());
                break;
            case "G":
                views.setInt(R.id.tvTwo, "setBackgroundColor", gdrawable.getColor());
                break;
            case "B":
                views.setInt(R.id.tvTwo, "setBackgroundColor", bdrawable.getColor());
                break;
            case "W":
                views.setInt(R.id.tvTwo, "setBackgroundColor", wdrawable.getColor());
                break;
        }

        switch (str[3])
        {
            case "R":
                views.setInt(R.id.tvThree, "setBackgroundColor", rdrawable.getColor());
                break;
            case "G":
                views.setInt(R.id.tvThree, "setBackgroundColor", gdrawable.getColor());
                break;
            case "B":
                views.setInt(R.id.tvThree, "setBackgroundColor", bdrawable.getColor());
                break;
            case "W":
                views.setInt(R.id.tvThree, "setBackgroundColor", wdrawable.getColor());
                break;
        }

        switch (str[4])
        {
            case "R":
                views.setInt(R.id.tvFive, "setBackgroundColor", rdrawable.getColor());
                break;
            case "G":
                views.setInt(R.id.tvFive, "setBackgroundColor", gdrawable.getColor());
                break;
            case "B":
                views.setInt(R.id.tvFive, "setBackgroundColor", bdrawable.getColor());
                break;
            case "W":
                views.setInt(R.id.tvFive, "setBackgroundColor", wdrawable.getColor());
                break;
        }

        Intent clickIntent = new Intent(context, SmallClockWidget.class);
        clickIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                new int[] { appWidgetId });

        // Using the widget id as request code keeps one PendingIntent per widget, and
        // FLAG_UPDATE_CURRENT refreshes its extras, so taps on different widgets do not share an
        // intent.
        PendingIntent refresh = PendingIntent.getBroadcast(context, appWidgetId,
                clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Only the tvFive tile is clickable; a tap sends the update broadcast for this widget id,
        // which reaches onUpdate and redraws the time.
        views.setOnClickPendingIntent(R.id.tvFive, refresh);

        appWidgetManager.updateAppWidget(appWidgetId, views);

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);

    }

    /**
     * These lifecycle callbacks add nothing beyond the base class behavior.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }
}
