/*
 * Shows an animated splash screen, then moves on to MainActivity after about three seconds.
 * onCreate binds the views, attaches the fade animation to logo, title and description, a slide
 * from the bottom to the version text and a slide from the left to the divider, then starts a
 * background thread that waits and launches the main screen.
 */
package com.rendanix.fibonacciclock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    ImageView iv_Logo;
    TextView tv_Title, tv_version, tv_desc;
    View vw;

    Animation AnimAlpha, fromLeft, fromTop, fromBottom;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        iv_Logo = findViewById(R.id.iv_logo);
        tv_Title = findViewById(R.id.title);
        tv_version = findViewById(R.id.tv_version);
        tv_desc = findViewById(R.id.tv_descrption);
        vw = findViewById(R.id.divider1);

        fromBottom = AnimationUtils.loadAnimation(this, R.anim.frombottom);
        fromTop = AnimationUtils.loadAnimation(this, R.anim.fromtop);
        AnimAlpha = AnimationUtils.loadAnimation(this, R.anim.animalpha);
        fromLeft = AnimationUtils.loadAnimation(this, R.anim.fromleft);

        iv_Logo.setAnimation(AnimAlpha);
        tv_Title.setAnimation(AnimAlpha);
        tv_desc.setAnimation(AnimAlpha);
        tv_version.setAnimation(fromBottom);
        vw.setAnimation(fromLeft);

        final Intent intent = new Intent(this, MainActivity.class);

        // Waits on a separate thread so the main thread keeps drawing the animations during the
        // delay.
        Thread thread = new Thread(){
            public void run(){
                try {
                    sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                finally {
                    startActivity(intent);
                    finish();
                }
            }
        };

        thread.start();
    }
}
