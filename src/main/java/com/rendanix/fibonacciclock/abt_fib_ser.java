package com.rendanix.fibonacciclock;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * About the Fibonacci series, opened by the main screen's About button.
 */
public class abt_fib_ser extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abt_fib_ser);
    }
}
