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
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.bradaren.gurunanakstatus.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseInstanceService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Only data messages build a notification; a message with an empty data map is ignored.
        if (remoteMessage.getData().size() > 0) {
            Map<String,String> data = remoteMessage.getData();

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

            NotificationCompat.Builder nb = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);


            nb.setSmallIcon(R.drawable.ic_notifications);
            nb.setColor(getResources().getColor(R.color.black));
            nb.setContentTitle(notification_title);
            nb.setContentText(notification_body);

            // A null image falls back to the bundled logo, while a short non-null URL of five
            // characters or fewer gets no large icon at all.
            if (img_url != null) {
                if (img_url.length()>5){
                    // Each call opens a new connection, so the image is fetched twice; a failed
                    // fetch passes null.
                    nb.setLargeIcon(downloadBitmap(img_url));
                    NotificationCompat.BigPictureStyle bs = new NotificationCompat.BigPictureStyle();
                    bs.bigPicture(downloadBitmap(img_url));
                    nb.setStyle(bs);
                }
            } else {
                nb.setLargeIcon(BitmapFactory.decodeResource(getResources(),R.drawable.logo));
            }
            nb.setPriority(1);
            nb.setAutoCancel(true);

            Intent intent = new Intent(this, NotificationDetail.class);


            // Request code 1 with FLAG_UPDATE_CURRENT means every notification shares one pending
            // intent whose extras are replaced.
            PendingIntent pendingintent = PendingIntent.getActivity(
                    this,
                    1,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            nb.setContentIntent(pendingintent);


            Context applicationContext = getApplicationContext();
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(applicationContext);
            Notification notification = nb.build();

            // Notification id 1 is fixed, so each new message replaces the previous one
            // instead of stacking.
            notificationManagerCompat.notify(null, 1, notification);

            Log.d("FirebaseMessageService", "MessageNotificationBody: " + remoteMessage.getData().get("body"));
            Log.d("FirebaseMessageService", "MessageNotificationBody: " + remoteMessage.getData().get("title"));
            Log.d("FirebaseMessageService", "MessageNotificationBody: " + remoteMessage.getData().get("image"));
        }
    }

    @Override
    public void onDeletedMessages() {
    }

    @Override
    public void onNewToken(String s) {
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
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
