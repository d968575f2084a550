package com.rendanix.fibonacciclock;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * About the developer, opened by the main screen's About developer button.
 */
public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }
}
