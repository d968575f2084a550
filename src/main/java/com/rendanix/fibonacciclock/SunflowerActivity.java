package com.rendanix.fibonacciclock;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The sunflower screen: the Fibonacci numbers in a sunflower's seed spirals.
 */
public class SunflowerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sunflower);
    }
}
