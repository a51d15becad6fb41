/*
 * Shows the splash layout, then after 1.5 seconds on the main thread opens MainActivity and
 * finishes, so Back doesn't return here.
 */
package com.bradaren.gurunanakstatus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher screen: shows the logo briefly, then starts MainActivity and closes itself.
 */
public class SplashActivity extends AppCompatActivity {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable openMain = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler.postDelayed(openMain, 1500);
    }

    @Override
    public void onDestroy() {
        // Removing the pending runnable stops MainActivity from launching after the splash has
        // already closed.
        handler.removeCallbacks(openMain);
        super.onDestroy();
    }
}
