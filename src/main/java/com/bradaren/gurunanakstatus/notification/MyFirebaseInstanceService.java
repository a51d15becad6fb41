/*
 * Turns incoming data messages into one high-priority notification built from the title, body and
 * image fields of the payload. On Android O and later a channel is created first, because the
 * builder refers to it by id. An image URL, when present, is fetched through downloadBitmap and
 * used as the large icon and the expanded picture. Tapping the notification opens
 * NotificationDetail, and a message with no data produces nothing.
 */
package com.bradaren.gurunanakstatus.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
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

        // Only data payloads are handled; a message with an empty data map skips everything below.
        if (remoteMessage.getData().size() > 0) {
            Map<String,String> data = remoteMessage.getData();

            String imageUrl = data.get("image");
            String body = data.get("body");
            String title = data.get("title");

            // The channel and the builder both use this id, so the two must stay equal.
            String channelId = "CHANNEL_ID";

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "Name", importance);
                notificationChannel.setDescription(body);
                NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
                // When the channel already exists, creating it again keeps its importance and only
                // refreshes its name and description, so the description follows the latest body.
                notificationManager.createNotificationChannel(notificationChannel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channelId);


            builder.setSmallIcon(R.drawable.ic_notifications);
            builder.setColor(getResources().getColor(R.color.black));
            builder.setContentTitle(title);
            builder.setContentText(body);

            // A null URL gives the bundled logo as the large icon. A URL of five characters or
            // fewer, such as an empty string, gives no large icon and no picture style. Anything
            // longer is downloaded, and a failed download yields a null bitmap.
            if (imageUrl != null) {
                if (imageUrl.length()>5){
                    builder.setLargeIcon(downloadBitmap(imageUrl));
                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                    bigPictureStyle.bigPicture(downloadBitmap(imageUrl));
                    builder.setStyle(bigPictureStyle);
                }
            } else {
                builder.setLargeIcon(BitmapFactory.decodeResource(getResources(),R.drawable.logo));
            }
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setAutoCancel(true);

            Intent intent = new Intent(this, NotificationDetail.class);


            // The fixed request code 1 with FLAG_UPDATE_CURRENT makes every notification reuse and
            // update a single PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    this,
                    1,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            builder.setContentIntent(pendingIntent);


            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getApplicationContext());
            Notification notification = builder.build();

            // The tag (null) and id (1) never change, so each new message replaces the
            // notification already shown instead of adding another.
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
    public void onNewToken(String token) {
    }

    /**
     * Opens the connection and decodes the response stream. Any exception, such as a malformed URL
     * or an I/O error, is printed and returns null. decodeStream also returns null for data it
     * cannot decode.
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
