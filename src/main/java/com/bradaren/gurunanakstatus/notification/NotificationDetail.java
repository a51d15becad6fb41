/*
 * Target of notification taps: it sets the splash layout, starts SplashActivity, and finishes at
 * once so this activity does not stay on the back stack.
 */
package com.bradaren.gurunanakstatus.notification;

import android.content.Intent;
import android.os.Bundle;

import com.bradaren.gurunanakstatus.R;
import com.bradaren.gurunanakstatus.SplashActivity;

import androidx.appcompat.app.AppCompatActivity;

public class NotificationDetail extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        finish();
    }
}
