/*
 * Shows the current time as a Fibonacci clock of five coloured squares and links to the app's
 * other screens. onCreate hides the status bar, reads display options from the launching Intent,
 * binds the views, loads the palette, paints the squares once and writes the hour and rounded
 * minute into a label. Painting must come after findViewsByIds and colorScheme, because it reads
 * the view fields and the cRed/cGreen/cBlue/cWhite values those calls fill. A background thread
 * started by timer() then repaints the squares on the main thread every 15 seconds. The settings
 * button passes the current options to SettingsActivity, which starts a fresh MainActivity with
 * the changed extras.
 */
package com.rendanix.fibonacciclock;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Calendar;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private AdView mAdView;

    /**
     * The five squares, in the order FibonacciClockLogic fills them from the comma-separated
     * result: tv1, tv11, tv2, tv3, tv5.
     */
    ImageView tv1, tv11, tv2, tv3, tv5;
    ImageButton btnAbout, btnAbtDev, btnHelp, btnPlay, btnSetting, btnPlayFibSer, btnSunFlawer;
    /**
     * Counts back presses: the first press only shows a toast; any press after that goes to the
     * home screen.
     */
    int backButtonCount = 0;
    TextView tv1txt, tv11txt, tv2txt, tv3txt, tv5txt, txtTimer, txtTime;
    boolean ShowNo, ShowLine;
    /**
     * Opacity as a percentage (0–100); FibonacciClockLogic divides it by 100 for setAlpha.
     */
    float TranValue;
    float alphaVal;
    /**
     * Palette filled by colorScheme; these stay 0 until it runs, so painting before colorScheme
     * would use colour value 0.
     */
    int cRed, cGreen, cBlue, cWhite;
    /**
     * Loop condition for the timer thread; onDestroy sets it to false.
     */
    volatile boolean run = true;
    /**
     * Created during construction on the main thread, so runnables posted from the timer thread
     * run on the UI thread, where views may be touched.
     */
    Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad for the view.
        mAdView.loadAd(adRequest);

        try {
            // Below API 16 the window flag hides the status bar; from 16 on the decor view's
            // system UI flag does it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                View decorView = getWindow().getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN; // hide status bar
                decorView.setSystemUiVisibility(uiOptions);
            }

            // Applies the immersive sticky flags right away, without waiting for a focus change
            // event.
            onWindowFocusChanged(hasWindowFocus());
            Calendar calendar = Calendar.getInstance();
            // HOUR_OF_DAY gives 0–23, unlike Calendar.HOUR used in timer().
            int hour = calendar.get(Calendar.HOUR_OF_DAY);

            int mins = calendar.get(Calendar.MINUTE);
            // daylight saving needs no adjustment: HOUR_OF_DAY already includes it
            // Converts to a 12-hour value for display: 15 gives 3, 12 stays 12, and 0 stays 0.
            int hourInt = hour > 12 ? hour - 12 : hour;

            Intent intent = getIntent();
            // Defaults apply when MainActivity is launched without extras: numbers shown, spiral
            // line hidden, opacity 70.
            ShowNo = intent.getBooleanExtra("ShowNo", true);
            ShowLine = intent.getBooleanExtra("ShowSline", false);
            // Read as an int because SettingsActivity puts TransValue with putInt; the same key
            // arrives at SettingsActivity as a float.
            TranValue = intent.getIntExtra("TransValue", 70);

            // Must run first: the calls below and the click listeners dereference the view fields
            // it assigns.
            findViewsByIds();
            ShowHideValues(ShowNo);
            ShowSprialLine(ShowLine);
            colorScheme(1);
            FibonacciClockLogic();


            String htext = Integer.toString(hourInt);
            // Integer division rounds the minute down to a multiple of five: 37 / 5 = 7, times 5
            // gives 35.
            String mtext = Integer.toString(mins / 5 * 5);
            // This label is set only here; the timer refreshes the squares but not this text.
            txtTime.setText(htext + "h : " + mtext + "m");

            btnAbout.setOnClickListener(this);
            btnAbtDev.setOnClickListener(this);
            btnHelp.setOnClickListener(this);
            btnPlay.setOnClickListener(this);
            btnSetting.setOnClickListener(this);
            btnPlayFibSer.setOnClickListener(this);
            btnSunFlawer.setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during setup is shown as the exception text in the time label instead of
            // the time.
            txtTime.setText(e.toString());
        }

        // Outside the try, so the repaint thread starts even when setup threw.
        timer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        run = false;
    }

    @Override
    public void onClick(View view) {
        try {
            // Every button opens another activity; SettingsActivity is the only one that receives
            // the current options as extras.
            switch (view.getId()) {
                case R.id.about:
                    startActivity(new Intent(this, abt_fib_ser.class));
                    break;
                case R.id.aboutdev:
                    startActivity(new Intent(this, AboutUs.class));
                    break;
                case R.id.help:
                    startActivity(new Intent(this, fibclock.class));
                    break;
                case R.id.play:
                    startActivity(new Intent(this, game_fc.class));
                    break;
                case R.id.setting:
                    Intent i = new Intent(this, SettingsActivity.class);
                    Bundle b = new Bundle();
                    b.putBoolean("ShowNo", ShowNo);
                    b.putBoolean("ShowSline", ShowLine);
                    // SettingsActivity works in transparency, so opacity is inverted before
                    // sending: TranValue 70 goes out as 30.0f.
                    b.putFloat("TransValue", (100 - TranValue));
                    i.putExtras(b);

                    startActivity(i);
                    break;
                case R.id.playfibseries:
                    startActivity(new Intent(this, FibSeries.class));
                    break;
                case R.id.btn_flower:
                    startActivity(new Intent(this, SunflowerActivity.class));
                    break;
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        try {
            super.onWindowFocusChanged(hasFocus);
            View decorView = getWindow().getDecorView();
            // Reapplied each time focus returns, since the fullscreen flag can be cleared when
            // other UI takes focus.
            if (hasFocus) {
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void findViewsByIds() {
        // Find the views whose value we want to update
        tv1 = findViewById(R.id.tvOne1);
        tv11 = findViewById(R.id.tvOne2);
        tv2 = findViewById(R.id.tvTwo);
        tv3 = findViewById(R.id.tvThree);
        tv5 = findViewById(R.id.tvFive);

        tv1txt = findViewById(R.id.tvOne1txt);
        tv11txt = findViewById(R.id.tvOne2txt);
        tv2txt = findViewById(R.id.tvTwotxt);
        tv3txt = findViewById(R.id.tvThreetxt);
        tv5txt = findViewById(R.id.tvFivetxt);

        btnAbout = findViewById(R.id.about);
        btnAbtDev = findViewById(R.id.aboutdev);
        btnHelp = findViewById(R.id.help);
        btnPlay = findViewById(R.id.play);
        btnSetting = findViewById(R.id.setting);
        btnPlayFibSer = findViewById(R.id.playfibseries);
        btnSunFlawer = findViewById(R.id.btn_flower);

        txtTime = findViewById(R.id.TxtView2);
        txtTimer = findViewById(R.id.TxtView1);
    }

    /**
     * The number labels are shown when ShowNo is true and removed from layout (GONE) when false.
     */
    public void ShowHideValues(boolean ShowNo) {
        if (!ShowNo) {
            tv1txt.setVisibility(View.GONE);
            tv11txt.setVisibility(View.GONE);
            tv2txt.setVisibility(View.GONE);
            tv3txt.setVisibility(View.GONE);
            tv5txt.setVisibility(View.GONE);
        } else {
            tv1txt.setVisibility(View.VISIBLE);
            tv11txt.setVisibility(View.VISIBLE);
            tv2txt.setVisibility(View.VISIBLE);
            tv3txt.setVisibility(View.VISIBLE);
            tv5txt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With the line on, each square gets its own rounded_corner drawable; with it off, all five
     * get rounded_corner0.
     */
    public void ShowSprialLine(boolean ShowLine) {
        if (ShowLine) {
            tv1.setImageDrawable(getResources().getDrawable(R.drawable.rounded_corner1));
            tv11.setImageDrawable(getResources().getDrawable(R.drawable.rounded_corner2));
            tv2.setImageDrawable(getResources().getDrawable(R.drawable.rounded_corner4));
            tv3.setImageDrawable(getResources().getDrawable(R.drawable.rounded_corner3));
            tv5.setImageDrawable(getResources().getDrawable(R.drawable.rounded_corner1));
        } else {
            tv1.setImageDrawable(getResources().getDrawable(R.drawable.rounded_corner0));
            tv11.setImageDrawable(getResources().getDrawable(R.drawable.rounded_corner0));
            tv2.setImageDrawable(getResources().getDrawable(R.drawable.rounded_corner0));
            tv3.setImageDrawable(getResources().getDrawable(R.drawable.rounded_corner0));
            tv5.setImageDrawable(getResources().getDrawable(R.drawable.rounded_corner0));
        }
    }

    @Override
    public void onBackPressed() {
        // Starting the home intent sends the user to the launcher while leaving this activity
        // alive.
        if (backButtonCount >= 1) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Press again to exit.", Toast.LENGTH_SHORT).show();
            backButtonCount++;
        }
    }

    /**
     * Repaints the five squares from the comma-separated codes returned by FibonacciClock: R, G
     * and B map to the palette colours and W to cWhite, each with the opacity alpha. A code
     * outside those four leaves that square at the white reset and keeps its previous alpha. The
     * result needs at least five fields, or indexing TimeColors throws.
     */
    public void FibonacciClockLogic() {
        FibonacciClock f = new FibonacciClock();
        String fcout = f.getTimeInFibonacciClock();

        // Resets every square to the resource white first, so a square whose code matches no case
        // still ends up white.
        tv1.setBackgroundColor(getResources().getColor(R.color.cWhite));
        tv11.setBackgroundColor(getResources().getColor(R.color.cWhite));
        tv2.setBackgroundColor(getResources().getColor(R.color.cWhite));
        tv3.setBackgroundColor(getResources().getColor(R.color.cWhite));
        tv5.setBackgroundColor(getResources().getColor(R.color.cWhite));
        // Example: TranValue 70 gives alphaVal 0.7f.
        alphaVal = TranValue / 100;
        // Hides the seconds label that timer() writes just before calling this method.
        txtTimer.setVisibility(View.GONE);

        // With an input such as "R,G,W,B,W": tv1 red, tv11 green, tv2 white, tv3 blue, tv5 white.
        String[] TimeColors = fcout.split(",");

        switch (TimeColors[0]) {
            case "R":
                tv1.setBackgroundColor(cRed);
                tv1.setAlpha(alphaVal);
                break;
            case "G":
                tv1.setBackgroundColor(cGreen);
                tv1.setAlpha(alphaVal);
                break;
            case "B":
                tv1.setBackgroundColor(cBlue);
                tv1.setAlpha(alphaVal);
                break;
            case "W":
                tv1.setBackgroundColor(cWhite);
                tv1.setAlpha(alphaVal);
                break;
        }
        switch (TimeColors[1]) {
            case "R":
                tv11.setBackgroundColor(cRed);
                tv11.setAlpha(alphaVal);
                break;
            case "G":
                tv11.setBackgroundColor(cGreen);
                tv11.setAlpha(alphaVal);
                break;
            case "B":
                tv11.setBackgroundColor(cBlue);
                tv11.setAlpha(alphaVal);
                break;
            case "W":
                tv11.setBackgroundColor(cWhite);
                tv11.setAlpha(alphaVal);
                break;
        }
        switch (TimeColors[2]) {
            case "R":
                tv2.setBackgroundColor(cRed);
                tv2.setAlpha(alphaVal);
                break;
            case "G":
                tv2.setBackgroundColor(cGreen);
                tv2.setAlpha(alphaVal);
                break;
            case "B":
                tv2.setBackgroundColor(cBlue);
                tv2.setAlpha(alphaVal);
                break;
            case "W":
                tv2.setBackgroundColor(cWhite);
                tv2.setAlpha(alphaVal);
                break;
        }
        switch (TimeColors[3]) {
            case "R":
                tv3.setBackgroundColor(cRed);
                tv3.setAlpha(alphaVal);
                break;
            case "G":
                tv3.setBackgroundColor(cGreen);
                tv3.setAlpha(alphaVal);
                break;
            case "B":
                tv3.setBackgroundColor(cBlue);
                tv3.setAlpha(alphaVal);
                break;
            case "W":
                tv3.setBackgroundColor(cWhite);
                tv3.setAlpha(alphaVal);
                break;
        }
        switch (TimeColors[4]) {
            case "R":
                tv5.setBackgroundColor(cRed);
                tv5.setAlpha(alphaVal);
                break;
            case "G":
                tv5.setBackgroundColor(cGreen);
                tv5.setAlpha(alphaVal);
                break;
            case "B":
                tv5.setBackgroundColor(cBlue);
                tv5.setAlpha(alphaVal);
                break;
            case "W":
                tv5.setBackgroundColor(cWhite);
                tv5.setAlpha(alphaVal);
                break;
        }
    }

    /**
     * Starts a thread that loops while run is true, sleeps 15 seconds, then posts a repaint to
     * mHandler. The first repaint comes 15 seconds after start, because the sleep comes before the
     * post. The thread keeps a reference to this activity for as long as it runs.
     */
    public void timer() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (run) {
                    try {
                        // refresh every 15 seconds
                        Thread.sleep(15000);
                        // update TextView here!
                        mHandler.post(new Runnable() {
                            public void run() {
                                Calendar calendar = Calendar.getInstance();
                                int secs = calendar.get(Calendar.SECOND);
                                int mins = calendar.get(Calendar.MINUTE);
                                // Calendar.HOUR is the 12-hour field, 0–11, so 12 o'clock shows as
                                // 0 here.
                                int hour = calendar.get(Calendar.HOUR); // 12-hour clock
                                txtTimer.setText(String.valueOf(hour) + ":" + String.valueOf(mins) + ":" + String.valueOf(secs));

                                // Repaints the squares, which also hides txtTimer again.
                                FibonacciClockLogic();

                            }
                        });
                    } catch (Exception e) {
                        txtTimer.setText(e.toString());
                    }
                }
            }
        });
        thread.start();
    }

    /**
     * Fills the four palette fields from a scheme number; onCreate uses scheme 1. Any number not
     * matched leaves the previous values in place.
     */
    private void colorScheme(int i) {
        if (i == 1) {
            cRed = getResources().getColor(R.color.cRed);
            cGreen = getResources().getColor(R.color.cGreen);
            cBlue = getResources().getColor(R.color.cBlue);
            cWhite = getResources().getColor(R.color.cWhite);
        } else if (i == 2) {
            cRed = getResources().getColor(R.color.colorRed);
            cGreen = getResources().getColor(R.color.colorGreen);
            cBlue = getResources().getColor(R.color.colorBlue);
            cWhite = getResources().getColor(R.color.colorWhite);
        } else if (i == 2) {
            cRed = Color.parseColor("#FB2A2D");
            cGreen = Color.parseColor("#46CC47");
            cBlue = Color.parseColor("#00B1FF");
            cWhite = Color.parseColor("#FFFFFF");
        }
    }


}
