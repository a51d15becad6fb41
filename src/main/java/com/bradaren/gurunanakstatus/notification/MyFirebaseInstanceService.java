package com.bradaren.gurunanakstatus.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import c0.k_2;
import c0.m_2;
import c0.q;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.bradaren.gurunanakstatus.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import q9.u_2;

public class MyFirebaseInstanceService extends FirebaseMessagingService {
    @Override
    public void e(u_2 remoteMessage) {

        // Only data messages build a notification; a message with an empty data map is ignored.
        if (remoteMessage.c().size() > 0) {
            Map<String,String> data = remoteMessage.c();

            String img_url = data.get("image");
            String notification_body = data.get("body");
            String notification_title = data.get("title");

            String CHANNEL_ID = "CHANNEL_ID";

            // Channels exist only from Android O; recreating one with the same id on each message
            // is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Name", importance);
                notificationChannel.setDescription(notification_body);
                NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            m_2 nb = new m_2(getApplicationContext(), CHANNEL_ID);


            nb.s.icon = R.drawable.ic_notifications;
            nb.o = getResources().getColor(R.color.black);
            nb.e(notification_title);
            nb.d(notification_body);

            // A null image falls back to the bundled logo, while a short non-null URL of five
            // characters or fewer gets no large icon at all.
            if (img_url != null) {
                if (img_url.length()>5){
                    // Each call opens a new connection, so the image is fetched twice; a failed
                    // fetch passes null.
                    nb.f(downloadBitmap(img_url));
                    k_2 bs = new k_2();
                    bs.b = downloadBitmap(img_url);
                    nb.g(bs);
                }
            } else {
                nb.f(BitmapFactory.decodeResource(getResources(),R.drawable.logo));
            }
            nb.j = 1;
            nb.c(true);

            Intent intent = new Intent(this, NotificationDetail.class);


            // Request code 1 with FLAG_UPDATE_CURRENT means every notification shares one pending
            // intent whose extras are replaced.
            PendingIntent pendingintent = PendingIntent.getActivity(
                    this,
                    1,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            nb.g = pendingintent;


            Context applicationContext = getApplicationContext();
            q notificationManagerCompat = new q(applicationContext);
            Notification notification = nb.a();
            Bundle extras = notification.extras;

            // notifications flagged for the side channel are delivered through it
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                // Notification id 1 is fixed, so each new message replaces the previous one
                // instead of stacking.
                q.a_2 notifyTask = new q.a_2(applicationContext.getPackageName(), 1, null, notification);
                synchronized (q.f) {
                    if (q.g == null) {
                        q.g = new q.c_2(applicationContext.getApplicationContext());
                    }
                    q.g.i.obtainMessage(0, notifyTask).sendToTarget();
                }
                // The side-channel copy is posted asynchronously, so any direct notification with
                // the same id is cancelled.
                notificationManagerCompat.b_4.cancel(null, 1);
            } else {
                notificationManagerCompat.b_4.notify(null, 1, notification);
            }

            Log.d("FirebaseMessageService", "MessageNotificationBody: " + remoteMessage.c().get("body"));
            Log.d("FirebaseMessageService", "MessageNotificationBody: " + remoteMessage.c().get("title"));
            Log.d("FirebaseMessageService", "MessageNotificationBody: " + remoteMessage.c().get("image"));
        }
    }

    @Override
    public void d() {
    }

    @Override
    public void f(String s) {
    }

    /**
     * Blocking network call; returns null on any failure, including an undecodable stream.
     */
    public Bitmap downloadBitmap(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url)
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
