/*
 * Shows the outcome of a round. onCreate reads the extras that game_fc put into the Intent: the
 * two time strings, the "1"/"0" result and the five-letter color code. It prints both times, picks
 * the right or wrong images, and repaints the five tiles with the code's colors. Play again starts
 * a fresh game_fc. Home goes through an interstitial ad, whose listener sends the player to
 * MainActivity when the ad closes or fails to load; showInterstitial falls back to onBackPressed
 * when no ad is ready.
 */
package com.rendanix.fibonacciclock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class game_fc2 extends AppCompatActivity implements View.OnClickListener {
    TextView TxtResult, txtGTime, txtUTime;
    ImageView tv1, tv2, tv3, tv5, tv11, iv, ivSmily;
    Button btnPlayAgain;
    Button btnHome;
    private AdView mAdView;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * This is created near the end of onCreate, and its listener decides where Home finally leads.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_fc2);
        //************************* MobileAds ***********************************
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        FindViewsbyids();

        Intent intent = getIntent();
        // The extras are read outside the try, so the Intent must carry a bundle. The values were
        // stored with putString, so the String casts hold.
        Bundle extra = intent.getExtras();
        String game_result = (String) extra.getCharSequence("game_result");
        String g_time = (String) extra.getCharSequence("g_time");
        String u_time = (String) extra.getCharSequence("u_time");
        String str_right_time = (String) extra.getCharSequence("str_right_time");
        // The labels read the extras again instead of using the locals, with the same text as a
        // result.
        txtGTime.setText("Correct Time :" + "\n" + extra.getCharSequence("g_time"));
        txtUTime.setText("You read it : " + extra.getCharSequence("u_time"));

        // A null result or color code, or a code with fewer than five parts, lands in the catch,
        // which writes the exception text into the result label. The button listeners are attached
        // at the end of the try, so they are skipped in that case.
        try {
            // Only the exact string "1" counts as correct. Any other value shows the wrong image.
            if (game_result.equals("1")) {
                TxtResult.setText("You are Correct :)");
                iv.setImageResource(R.drawable.right);
                ivSmily.setImageResource(R.drawable.smily);
            } else {
                TxtResult.setText("You are Incorrect :(");
                iv.setImageResource(R.drawable.wrong);
                ivSmily.setImageResource(R.drawable.sady);
            }
            //R,R,W,G,R
            String[] strArray = str_right_time.split(",");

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

            btnPlayAgain.setOnClickListener(this);
            btnHome.setOnClickListener(this);

        } catch (Exception ex) {
            TxtResult.setText(ex.toString());
        }

        //************************ Interstial AD ************
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        this.interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        // This listener is the only path from the ad to MainActivity. The same CLEAR_TOP intent is
        // used whether the ad closes or fails to load.
        interstitialAd.setAdListener(new AdListener() {
            // A finished load shows nothing on its own. The ad appears only on a later Home press.
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Toast.makeText(game_fc2.this, "error code: " + i, Toast.LENGTH_SHORT).show();
                onAdClosed(); // no ad to show: go to the clock all the same
            }

            @Override
            public void onAdClosed() {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both buttons route here, told apart by their layout ids.
        switch (view.getId()) {
            // R.id.button is btnPlayAgain: it starts a new round.
            case R.id.button:
                // This starts a new game_fc with a fresh random round. The current screen is not
                // finished, so it stays in the back stack.
                Intent intent = new Intent(getApplicationContext(), game_fc.class);
                startActivity(intent);
                break;
            case R.id.btnHome: // show interstial ad
                // The first press starts a load. A later press calls showInterstitial, which shows
                // the ad only if it has loaded, and otherwise shows a toast and goes to the clock.
                if (interstitialAd.isLoading() || interstitialAd.isLoaded()) {
                    showInterstitial();
                } else {
                    AdRequest interstialRequest=new AdRequest.Builder().build();
                    interstitialAd.loadAd(interstialRequest);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // This matches game_fc's back handling: go to MainActivity with CLEAR_TOP instead of
        // finishing. showInterstitial also takes this path when no ad is ready.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Binds every view and sets the tiles to white before onCreate colors them. It must run before
     * the extras are displayed.
     */
    public void FindViewsbyids() {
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
        txtGTime = findViewById(R.id.txtGTime);
        txtUTime = findViewById(R.id.txtUTime);
        TxtResult = findViewById(R.id.result);
        iv = findViewById(R.id.iv);
        ivSmily = findViewById(R.id.image_smily);
        btnPlayAgain = findViewById(R.id.button);
        btnHome = findViewById(R.id.btnHome);
    }

    private void showInterstitial() {
        // The ad is shown only once it is fully loaded. A load still in progress takes the else
        // branch.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
            onBackPressed(); // Home goes to the clock without the ad, as Back does
        }
    }
}
