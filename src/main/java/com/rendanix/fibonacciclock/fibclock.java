package com.rendanix.fibonacciclock;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Help on reading the clock, opened by the main screen's Help button.
 */
public class fibclock extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fibclock);
    }
}
