package com.rendanix.fibonacciclock;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Configure screen that Android opens when the small widget is added. Its options are stored per
 * widget id as the comma list SmallClockWidget reads: numbers shown, spiral frames, opacity
 * percentage, label.
 */
public class small_widget_configure extends AppCompatActivity implements View.OnClickListener {
    private static final String PREFS_NAME = "com.rendanix.fibonacciclock.SmallClockWidget";
    private static final String PREF_PREFIX_KEY = "appwidget_";

    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    Switch switchNo, switchSline;
    SeekBar sBar;
    EditText txtLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Backing out before the button is pressed cancels adding the widget.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.activity_small_widget_configure);

        switchNo = findViewById(R.id.switchNumbers);
        switchSline = findViewById(R.id.switchFrames);
        sBar = findViewById(R.id.seekBarOpacity);
        txtLabel = findViewById(R.id.editLabel);
        findViewById(R.id.btnAddWidget).setOnClickListener(this);

        mAppWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        String pref = switchNo.isChecked() + "," + switchSline.isChecked() + ","
                + sBar.getProgress() + "," + txtLabel.getText();
        getSharedPreferences(PREFS_NAME, 0).edit()
                .putString(PREF_PREFIX_KEY + mAppWidgetId, pref).apply();

        SmallClockWidget.updateAppWidget(this, AppWidgetManager.getInstance(this), mAppWidgetId);

        Intent result = new Intent();
        result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * The widget's saved list, or for a widget not configured yet the defaults of the clock
     * screen: numbers shown, no spiral line, opacity 70, the app's name as label.
     */
    static String loadTitlePref(Context context, int appWidgetId) {
        return context.getSharedPreferences(PREFS_NAME, 0).getString(PREF_PREFIX_KEY + appWidgetId,
                "true,false,70," + context.getString(R.string.app_name));
    }
}
