/*
 * Shows the clock's display options: a switch for the numbers, a switch for the spiral line and a
 * seek bar for transparency, all set from the Intent extras. Apply reads the controls and starts a
 * new MainActivity with the same extra keys, converting transparency back into the opacity
 * percentage MainActivity expects.
 */
package com.rendanix.fibonacciclock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {
    private AdView mAdView;

    private SeekBar sBar;
    private TextView tView, txtTest;
    private Switch switchNo, switchSline;
    private Button btnApply;

    boolean ShowNo, ShowLine;
    float TransValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad for the view.
        mAdView.loadAd(adRequest);

        sBar = findViewById(R.id.seekBar);
        tView = findViewById(R.id.tvTranLevel);
        txtTest = findViewById(R.id.textView);
        switchNo = findViewById(R.id.switch1);
        switchSline = findViewById(R.id.switch2);
        btnApply = findViewById(R.id.btnApply);
        btnApply.setOnClickListener(this);

        Intent intent = getIntent();
        ShowNo = intent.getBooleanExtra("ShowNo", true);
        ShowLine = intent.getBooleanExtra("ShowSline", false);
        // Arrives as transparency (100 minus the opacity), e.g. 30.0f; 50 is used when the extra
        // is missing.
        float transValue = intent.getFloatExtra("TransValue", 50);

        switchNo.setChecked(ShowNo);
        switchSline.setChecked(ShowLine);

        // The cast applies before the division, so 30.0f gives 30 / 10 = 3; a value like 35.0f
        // also gives 3.
        sBar.setProgress((int) transValue / 10);
        // Each seek bar step is shown as 10 percent: progress 3 shows "30%".
        tView.setText("Transparency      " + (sBar.getProgress()) * 10 + "%");
        // Shows the received value as it came, e.g. "30.0", before any rounding by the seek bar.
        txtTest.setText(Float.toString(transValue));

        sBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            int pval = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                pval = progress;
                // Refreshes the percentage label while the user drags; the value itself is read
                // only when Apply is pressed.
                tView.setText("Transparency      " + (sBar.getProgress()) * 10 + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
    @Override
    public void onClick(View view) {
        Intent i = new Intent(this, MainActivity.class);
        boolean sNo = switchNo.isChecked();
        boolean sLine = switchSline.isChecked();
        // Turns seek bar transparency back into opacity: progress 3 gives (10 - 3) * 10 = 70, the
        // value MainActivity divides by 100 for alpha.
        int TVal = (10 - sBar.getProgress()) * 10;
        Bundle b = new Bundle();
        b.putBoolean("ShowNo", sNo);
        b.putBoolean("ShowSline", sLine);
        b.putInt("TransValue", TVal);
        i.putExtras(b);
        // Starts a new MainActivity with the extras rather than returning a result, so
        // MainActivity repeats its setup from the new values.
        startActivity(i);
    }
}
