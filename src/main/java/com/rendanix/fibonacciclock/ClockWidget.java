/*
 * Renders a home-screen widget that shows the current time as text and as five coloured squares.
 * updateAppWidget reads the clock, gets a comma-separated colour code from FibonacciClock, paints
 * each square from one code entry, makes the tvFive square send a refresh broadcast, and then
 * pushes the views to the AppWidgetManager. onUpdate runs that for every widget id the system
 * passes in. Tapping the square comes back through onUpdate for just that widget, so each refresh
 * rebuilds the views from the current time and keeps no state between calls.
 */
package com.rendanix.fibonacciclock;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import java.util.Calendar;

/**
 * Holds no fields, so each system update request starts from scratch and nothing carries over
 * between widgets or between refreshes.
 */
public class ClockWidget extends AppWidgetProvider {


    /**
     * Builds a new RemoteViews from the clock_widget layout each call, fills it in, and hands it
     * to the manager for this one widget id.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.clock_widget);
        // The Calendar uses the device's default time zone, so the text follows local time.
        Calendar c = Calendar.getInstance();
        int Hrs, Min,Sec;
        Hrs = c.get(Calendar.HOUR_OF_DAY);
        Min = c.get(Calendar.MINUTE);
        Sec = c.get(Calendar.SECOND);
        // Converts to 12-hour form only above noon: 13 becomes 1 and 23 becomes 11, while 12 and 0
        // stay as they are.
        if(Hrs > 12)
            Hrs -= 12;
        // Fields are not zero-padded, so 9:05:07 appears as "9:5:7".
        String strTime = "Current Time: "+Hrs+":"+Min+":"+Sec+" 12hrs format";

        FibonacciClock obj = new FibonacciClock();
        // The same returned string fills the code text view and sets the square colours below.
        String fCodeText = obj.getTimeInFibonacciClock();

        views.setTextViewText(R.id.TxtTimeCode, fCodeText);
        views.setTextViewText(R.id.TxtTime, strTime);

        // Entries are read by position, with index 0 to 4 feeding tvOne1, tvOne2, tvTwo, tvThree
        // and tvFive. The code must therefore hold at least five comma-separated entries or the
        // lookups below throw ArrayIndexOutOfBoundsException. Matches are exact, so an entry such
        // as " R" with a space hits no case.
        String Circles[] = fCodeText.split(",");

        // Each code letter (R, G, B, W) sets the colour of its square; other values leave it unchanged
        switch(Circles[0]){
            case "R":
                views.setInt(R.id.tvOne1, "setBackgroundColor", ContextCompat.getColor(context, R.color.colorRed));
                break;
            case "G":
                views.setInt(R.id.tvOne1, "setBackgroundColor", ContextCompat.getColor(context, R.color.colorGreen));
                break;
            case "B":
                views.setInt(R.id.tvOne1, "setBackgroundColor", ContextCompat.getColor(context, R.color.colorBlue));
                break;
            case "W":
                views.setInt(R.id.tvOne1, "setBackgroundColor", ContextCompat.getColor(context, R.color.colorWhite));
                break;
        }
        switch(Circles[1]){
            case "R":
                views.setInt(R.id.tvOne2, "setBackgroundColor", ContextCompat.getColor(context, R.color.colorRed));
                break;
            case "G":
                views.setInt(R.id.tvOne2, "setBackgroundColor", ContextCompat.getColor(context, R.color.colorGreen));
                break;
            case "B":
                views.setInt(R.id.tvOne2, "setBackgroundColor", ContextCompat.getColor(context, R.color.colorBlue));
                break;
            case "W":
                views.setInt(R.id.tvOne2, "setBackgroundColor", ContextCompat.getColor(context, R.color.colorWhite));
                break;
        }
        switch(Circles[2]){
            case "R":
                views.setInt(R.id.tvTwo, "setBackgroundColor", ContextCompat.getColor(context, R.color.colorRed));
                break;
            case "G":
                views.setInt(R.id.tvTwo, "setBackgroundColor", ContextCompat.getColor(context, R.color.colorGreen));
                break;
            case "B":
                views.setInt(R.id.tvTwo, "setBackgroundColor", ContextCompat.getColor(context, R.color.colorBlue));
                break;
            case "W":
                views.setInt(R.id.tvTwo, "setBackgroundColor", ContextCompat.getColor(context, R.color.colorWhite));
                break;
        }
        switch(Circles[3]){
            case "R":
                views.setInt(R.id.tvThree, "setBackgroundColor", ContextCompat.getColor(context, R.color.colorRed));
                break;
            case "G":
                views.setInt(R.id.tvThree, "setBackgroundColor", ContextCompat.getColor(context, R.color.colorGreen));
                break;
            case "B":
                views.setInt(R.id.tvThree, "setBackgroundColor", ContextCompat.getColor(context, R.color.colorBlue));
                break;
            case "W":
                views.setInt(R.id.tvThree, "setBackgroundColor", ContextCompat.getColor(context, R.color.colorWhite));
                break;
        }
        switch(Circles[4]){
            case "R":
                views.setInt(R.id.tvFive, "setBackgroundColor", ContextCompat.getColor(context, R.color.colorRed));
                break;
            case "G":
                views.setInt(R.id.tvFive, "setBackgroundColor", ContextCompat.getColor(context, R.color.colorGreen));
                break;
            case "B":
                views.setInt(R.id.tvFive, "setBackgroundColor", ContextCompat.getColor(context, R.color.colorBlue));
                break;
            case "W":
                views.setInt(R.id.tvFive, "setBackgroundColor", ContextCompat.getColor(context, R.color.colorWhite));
                break;
        }

        // Addresses the update broadcast back to this provider and carries only this widget's id,
        // so a tap refreshes this instance and not the others.
        Intent intent = new Intent(context, ClockWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        int ids[] = new int[] {appWidgetId};
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        // Using appWidgetId as the request code keeps one PendingIntent per widget. With a shared
        // code, intents that differ only in extras would resolve to the same PendingIntent, and
        // FLAG_UPDATE_CURRENT would overwrite its id so every tap refreshed the same widget.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, appWidgetId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Only the tvFive square is clickable, and its tap reaches onUpdate with this single id.
        views.setOnClickPendingIntent(R.id.tvFive, pendingIntent);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Each id is redrawn independently, so an empty array simply updates nothing.
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
