/*
 * Lets the user pick an index n with a seek bar or plus/minus buttons and, on Show, lists the
 * Fibonacci numbers from position 1 up to n. The seek bar's progress is the only input state. The
 * change listener keeps the label in step with it, the buttons move it, and onClick reads it when
 * computing. fibonacci builds the numbers with BigInteger and returns them as one block of text,
 * and a banner ad is loaded once at creation.
 */
package com.rendanix.fibonacciclock;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.math.BigInteger;
import java.util.ArrayList;

public class FibSeries extends AppCompatActivity implements View.OnClickListener {

    private AdView mAdView;
    TextView tvFibSeries, tvFibN;
    SeekBar sBar;
    Button btnShow, btnPlus, btnMinus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fib_series);
        tvFibN = findViewById(R.id.txtFibN);
        tvFibSeries = findViewById(R.id.txtFibSeries);
        sBar = findViewById(R.id.seekBarFibN);
        btnShow = findViewById(R.id.btnShow);
        btnPlus = findViewById(R.id.btn_plus);
        btnMinus = findViewById(R.id.btn_minus);
        btnShow.setOnClickListener(this);
        btnPlus.setOnClickListener(this);
        btnMinus.setOnClickListener(this);

        // Sets the label once for the starting progress, because the listener is registered
        // afterwards and only reacts to later changes.
        tvFibN.setText("Fib("+ sBar.getProgress()+")");
        sBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int pval = 0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    pval = i;
                    tvFibN.setText("fib("+ sBar.getProgress()+")");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Starts the ads SDK with an empty completion callback, so the banner request below does
        // not wait for initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnShow:
                tvFibSeries.setText("0. 0\n1. 1");
                // Recomputes the whole list from the current progress on every press.
                tvFibSeries.setText(fibonacci(sBar.getProgress()));
                break;
            case R.id.btn_plus:
                // SeekBar.setProgress clamps to the bar's range, so pressing plus or minus at
                // either end leaves the value unchanged.
                if( sBar.getProgress()<=1000 )
                    sBar.setProgress(sBar.getProgress()+1);
                break;
            case R.id.btn_minus:
                if( sBar.getProgress() >= 0 )
                    sBar.setProgress(sBar.getProgress()-1);
                break;
            default:
                break;
        }
    }

    void fib(long n)
    {
        BigInteger a = BigInteger.ZERO, b=BigInteger.ONE; BigInteger c=BigInteger.ZERO;
        String tempstr = tvFibSeries.getText().toString();
        if(n==0)
            tvFibSeries.setText("0. 0\n");
        for(int i =2; i<= n;i++)
        {
            c = a.add(b);
            tempstr = tvFibSeries.getText().toString();
            tvFibSeries.setText(tempstr+"\n"+Integer.toString(i)+". "+c);
            a=b;b=c;

        }
    }
    /**
     * Returns one line per index in the form "i. F(i)" for i from 1 to num, each line ending in a
     * newline. F(0) appears only in the num == 0 case, and a negative num gives an empty string.
     * BigInteger keeps large indices exact, where a long would overflow after F(92).
     */
    public String fibonacci(int num){
        ArrayList<BigInteger> ar=new ArrayList<BigInteger>();

        BigInteger a= BigInteger.ZERO;
        BigInteger b = BigInteger.ONE;
        ar.add(a);ar.add(b);

        //0,1
        if(num ==0){
            return "0. 0";
        }

        // Each pass appends ar[i] + ar[i-1] at index i+1, so after the loop ar holds F(0) through
        // F(num). For example, num = 4 gives 0, 1, 1, 2, 3 and the text "1. 1\n2. 1\n3. 2\n4.
        // 3\n".
        for(int i=1;i<num;i++){
            ar.add(ar.get(i).add(ar.get(i-1)));
        }

        String seriesText = "";
        for(int i=1;i<=num;i++)
            seriesText += i+". "+ ar.get(i)+"\n";

        return  seriesText;

    }
}
