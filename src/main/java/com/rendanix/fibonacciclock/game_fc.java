/*
 * Runs one round of a color-reading game. onCreate picks a random hour from 1 to 12 and a minute
 * step from 1 to 11, asks FibonacciClock for a comma-separated five-letter color code for them,
 * and paints the five tiles from that code. The player then sets a 12-hour TimePicker, and
 * setTimePickerInterval cuts its minute wheel to five-minute steps. onClick builds both times as
 * "Hh : Mm" strings, compares them, and passes both strings, the "1"/"0" result and the color code
 * to game_fc2. The fields hour, minutes and TimeInColor carry the round from onCreate to onClick,
 * and FindViewsbyids must run before any tile or the picker is used.
 */
package com.rendanix.fibonacciclock;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class game_fc extends AppCompatActivity implements View.OnClickListener {
    TextView tvResult, tvTitle, textView1, textView2;
    NumberPicker minutePicker;
    /**
     * Round hour, 1 to 12, compared as is against the player's folded picker hour in onClick.
     */
    private int hour;
    /**
     * Round minute step, 1 to 11. onClick multiplies it by 5, so the round time runs from 5 to 55
     * minutes and never lands exactly on the hour.
     */
    private int minutes;
    /**
     * Labels for the minute wheel. This is filled only when the reflection lookup in
     * setTimePickerInterval succeeds.
     */
    List<String> displayedValues;
    /**
     * Color code for the round, one letter per tile. onCreate reads it to paint the tiles, and
     * onClick passes it on as str_right_time.
     */
    String TimeInColor;//"R,R,W,G,R"
    /**
     * The minute picker shows 60 / TIME_PICKER_INTERVAL entries. With 5 that is 12 entries, "00"
     * to "55". onClick multiplies the selected index by it to get the minutes back.
     */
    private int TIME_PICKER_INTERVAL = 5;
    TimePicker timePicker;
    ImageView tv1, tv2, tv3, tv5, tv11;
    Button btnConfirm;
    NumberPicker hourPicker;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_fc);

        //************************* MobileAds ***********************************
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // This must run before the picker and tiles are touched below, because it fills those
        // fields and sets all five tiles to white.
        FindViewsbyids();

        View view;

        timePicker.setIs24HourView(false); //12H system
        // Hour 0 in 24-hour terms shows as 12 AM in the 12-hour view, and onClick maps a picked 0
        // back to 12.
        timePicker.setCurrentHour(00);
        timePicker.setCurrentMinute(00);
        // This runs after setCurrentMinute(0), so wheel index 0 then shows as "00".
        setTimePickerInterval(timePicker);
        view = findViewById(R.id.tv6);
        // The tv6 view gets a framed layer-list shape. The casts below need that drawable to be a
        // LayerDrawable whose two layer ids hold GradientDrawables.
        Drawable shape = this.getResources().getDrawable(R.drawable.cutom_shap);

        LayerDrawable layerDrawable = (LayerDrawable) shape;
        GradientDrawable gradientDrawable2 = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.outerRectangle);
        GradientDrawable gradientDrawable1 = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.InnerRectangle);
        // The inner rectangle is transparent, so only the outer rectangle's color shows.
        gradientDrawable1.setColor(Color.TRANSPARENT);
        // The alpha byte is FF, so the frame color is fully opaque.
        gradientDrawable2.setColor(0xFF009999);
        view.setBackground(shape);
        FibonacciClock fibonacciClock = new FibonacciClock();
        Random random = new Random();
        // nextInt(12) yields 0 to 11, so the hour is 1 to 12.
        hour = random.nextInt(12) + 1;
        // nextInt(11) yields 0 to 10, so minutes is 1 to 11. For example, 4 becomes 20 minutes in
        // onClick.
        minutes = random.nextInt(11) + 1;
        TimeInColor = fibonacciClock.getRandomTime(hour, minutes);

        // Any exception here is swallowed, for example a code with fewer than five parts. Tiles
        // not yet reached stay white from FindViewsbyids, and the hidden labels are not set.
        try {
            String[] strArray = TimeInColor.split(",");

            /*Set first color*/
            switch (strArray[0]) {
                case "R":
                    tv1.setBackgroundColor(getResources().getColor(R.color.cRed));
                    break;
                case "W":
                    tv1.setBackgroundColor(getResources().getColor(R.color.cWhite));
                    break;
                case "G":
                    tv1.setBackgroundColor(getResources().getColor(R.color.cGreen));
                    break;
                case "B":
                    tv1.setBackgroundColor(getResources().getColor(R.color.cBlue));
                    break;
            }

            /*Set Second Color*/
            switch (strArray[1]) {
                case "R":
                    tv11.setBackgroundColor(getResources().getColor(R.color.cRed));
                    break;
                case "W":
                    tv11.setBackgroundColor(getResources().getColor(R.color.cWhite));
                    break;
                case "G":
                    tv11.setBackgroundColor(getResources().getColor(R.color.cGreen));
                    break;
                case "B":
                    tv11.setBackgroundColor(getResources().getColor(R.color.cBlue));
                    break;
            }
            /*Set 3rd Color*/
            switch (strArray[2]) {
                case "R":
                    tv2.setBackgroundColor(getResources().getColor(R.color.cRed));
                    break;
                case "W":
                    tv2.setBackgroundColor(getResources().getColor(R.color.cWhite));
                    break;
                case "G":
                    tv2.setBackgroundColor(getResources().getColor(R.color.cGreen));
                    break;
                case "B":
                    tv2.setBackgroundColor(getResources().getColor(R.color.cBlue));
                    break;
            }
            /*Set 4th Color*/
            switch (strArray[3]) {
                case "R":
                    tv3.setBackgroundColor(getResources().getColor(R.color.cRed));
                    break;
                case "W":
                    tv3.setBackgroundColor(getResources().getColor(R.color.cWhite));
                    break;
                case "G":
                    tv3.setBackgroundColor(getResources().getColor(R.color.cGreen));
                    break;
                case "B":
                    tv3.setBackgroundColor(getResources().getColor(R.color.cBlue));
                    break;
            }
            /*Set 5th Color*/
            switch (strArray[4]) {
                case "R":
                    tv5.setBackgroundColor(getResources().getColor(R.color.cRed));
                    break;
                case "W":
                    tv5.setBackgroundColor(getResources().getColor(R.color.cWhite));
                    break;
                case "G":
                    tv5.setBackgroundColor(getResources().getColor(R.color.cGreen));
                    break;
                case "B":
                    tv5.setBackgroundColor(getResources().getColor(R.color.cBlue));
                    break;
            }

            // Both labels get text and are then hidden. textView2 reads the picker at creation
            // time, so it holds 0:0.
            textView1.setText(Integer.toString(hour) + ":" + Integer.toString(minutes));
            textView2.setText(timePicker.getCurrentHour() + ":" + timePicker.getCurrentMinute());

            textView1.setVisibility(View.GONE);
            textView2.setVisibility(View.GONE);
        } catch (Exception ex) {
        }
        // This is attached outside the try, so the confirm button works even if painting the tiles
        // failed.
        btnConfirm.setOnClickListener(this);
    }

    /**
     * After this runs, the wheel shows index i as i * TIME_PICKER_INTERVAL zero-padded, so
     * getCurrentMinute returns the index and not minutes.
     */
    private void setTimePickerInterval(TimePicker timePicker) {
        try {
            // The picker's internal minute NumberPicker is looked up by the framework's internal
            // id through reflection. If the lookup fails, the stack trace is printed and the
            // picker keeps its normal 0-59 wheel. In that case onClick would scale a real minute
            // value by the interval.
            Class<?> classForID = Class.forName("com.android.internal.R$id");
            Field field = classForID.getField("minute");
            minutePicker = timePicker.findViewById(field.getInt(null));
            minutePicker.setMinValue(0);
            // 60 / 5 - 1 = 11 is the last index, which matches the 12 labels built below.
            // NumberPicker needs at least max - min + 1 displayed values.
            minutePicker.setMaxValue((60 / TIME_PICKER_INTERVAL) - 1);
            displayedValues = new ArrayList<>();
            // This yields 0, 5, ..., 55, formatted as "00" to "55".
            for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
                displayedValues.add(String.format("%02d", i));
            }
            minutePicker.setDisplayedValues(displayedValues.toArray(new String[0]));
            minutePicker.setWrapSelectorWheel(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get a color value with the specified alpha value
     *
     * @param baseColor the color
     * @param alpha     a opacity value with range of 0.0f to 1.0f
     * @return new color
     */
    public static int getColorWithAlpha(int baseColor, float alpha) {
        // The existing alpha is scaled rather than replaced. Base alpha 255 with alpha 0.5 gives
        // round(127.5) = 128, while red, green and blue stay unchanged.
        int a = Math.round(Color.alpha(baseColor) * alpha);
        int r = Color.red(baseColor);
        int g = Color.green(baseColor);
        int b = Color.blue(baseColor);
        return Color.argb(a, r, g, b);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(getApplicationContext(), game_fc2.class);
        Bundle bundle = new Bundle();
        // getCurrentHour returns 0 to 23 even in the 12-hour view. Hours 13 to 23 drop by 12 and 0
        // becomes 12, so 15 turns into 3 and midnight into 12, matching the 1-to-12 round hour.
        int h = timePicker.getCurrentHour();
        if (h > 12) {
            h = h - 12;
        }
        h = h == 0 ? 12 : h; //ternary operator
        // getCurrentMinute is a wheel index here, so multiplying it by the interval of 5 turns it
        // back into minutes. For example, index 3 becomes 15.
        String USER_TIME = h + "h : " + timePicker.getCurrentMinute() * TIME_PICKER_INTERVAL + "m";

        // This uses the same "Hh : Mm" shape with no zero padding, so equals can compare text.
        // Hour 3 with minutes 4 gives "3h : 20m", which matches a picker at 3 PM with minute index
        // 4.
        String G_TIME = Integer.toString(hour) + "h : " + Integer.toString(minutes * 5) + "m";

        String game_result;
        // AM and PM are not compared, because the picker hour was already folded into 1 to 12.
        if (G_TIME.equals(USER_TIME))
            game_result = "1";
        else
            game_result = "0";

        // game_fc2 reads these four keys back with getCharSequence.
        bundle.putString("g_time", G_TIME);
        bundle.putString("u_time", USER_TIME);
        bundle.putString("game_result", game_result);
        bundle.putString("str_right_time", TimeInColor);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Binds the views and sets all five tiles to white, so any tile the color code never reaches
     * stays white.
     */
    public void FindViewsbyids() {
        timePicker = findViewById(R.id.timePicker1);
        tv1 = findViewById(R.id.tvOne1);
        tv11 = findViewById(R.id.tvOne2);
        tv2 = findViewById(R.id.tvTwo);
        tv3 = findViewById(R.id.tvThree);
        tv5 = findViewById(R.id.tvFive);
        tv1.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        tv11.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        tv2.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        tv3.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        tv5.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        btnConfirm = findViewById(R.id.button);
        textView1 = findViewById(R.id.textView1);
        textView2 = findViewById(R.id.textView2);
    }

    /**
     * This applies the same recolor that onCreate does for tv6, but to any view and resource. shap
     * must name a layer-list with both rectangle ids as GradientDrawables, or the casts or
     * setColor calls throw.
     */
    public void SetDrawableOnView(ImageView view, int shap, int color) {
        Drawable shape = this.getResources().getDrawable(shap, null);

        LayerDrawable layerDrawable = (LayerDrawable) shape;
        GradientDrawable gradientDrawable2 = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.outerRectangle);
        GradientDrawable gradientDrawable1 = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.InnerRectangle);
        // The inner layer is made transparent, and only the outer layer gets the given color.
        gradientDrawable1.setColor(Color.TRANSPARENT);
        gradientDrawable2.setColor(color);
        view.setBackground(shape);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
