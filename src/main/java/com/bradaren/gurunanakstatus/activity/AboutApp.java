/*
 * Shows the about screen with a fixed version label and a back button, and has two handlers that
 * each open a fixed web page in a viewer app. If no app can open the page, the handler shows a
 * toast instead. Both handlers take a View, the signature Android requires for methods named in a
 * layout's onClick attribute.
 */
package com.bradaren.gurunanakstatus.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bradaren.gurunanakstatus.R;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AboutAppFinishListener;

public class AboutApp extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);

        TextView versionText = findViewById(R.id.app_version);
        // The version shown is fixed text and is not read from the package info.
        versionText.setText("Version : 1.0");

        ImageView toolbarBack = findViewById(R.id.tool_back);
        toolbarBack.setOnClickListener(new AboutAppFinishListener(this));

    }
    public void openCredit (View view){
        Uri uri = Uri.parse("https://blog.example/2021/08/lucky-earn-app-about-developer-and.html");
        Intent credit = new Intent(Intent.ACTION_VIEW, uri);
        // startActivity throws when no installed app handles the URI, and the catch turns that
        // into a short toast.
        try {
            startActivity(credit);
        }catch (Exception e){
            Toast.makeText(this, "Link Not Available : ", Toast.LENGTH_SHORT).show();
        }
    }

    public void privacyPolicy (View view){
        Uri uri = Uri.parse("https://blog.example/2022/06/privacy-policy-for-gurunanak-video.html");
        Intent policy = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(policy);
        }catch (Exception e){
            Toast.makeText(this, "Link Not Available : ", Toast.LENGTH_SHORT).show();
        }
    }
}
