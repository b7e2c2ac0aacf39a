/*
 * Posts push notifications that open a given Intent when tapped. Messages without a usable image
 * go to buildNotification, which posts an inbox-style notification under id 100. A web-address
 * image that downloads goes to buildBigPictureNotification under id 101, and a failed download
 * falls back to the plain style. Both builders share the push channel, the raw notification sound
 * and the same icon setup. downloadBitmap does blocking network I/O, so a call that passes an
 * image URL must come from a worker thread.
 */
package Common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;

import com.brarozo.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NotificationHelper {

    /**
     * Channel id for every notification posted here on Android 8 and later.
     */
    private static final String PUSH_CHANNEL_ID = "push_messages";

    private Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public void showNotification(String title, String message, Intent intent) {
        showNotificationWithImage(title, message, intent, null);
    }

    // Method to show notification bar
    public void showNotificationWithImage(String title, String message, Intent intent, String imageUrl) {
        // A null or empty message posts nothing, whatever the title or image.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // With SINGLE_TOP and CLEAR_TOP, a tap brings back an existing instance of the target
        // activity and closes those above it, rather than starting another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);


        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier PendingIntent matching this
        // intent, so an older notification for the same target no longer opens it.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                context,
                0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        // From Android 8 a notification is shown only on a channel; making the push channel again does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(PUSH_CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, PUSH_CHANNEL_ID);
        Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
        if (!TextUtils.isEmpty(imageUrl)) {
            // The URL must be longer than four characters and match Patterns.WEB_URL. For example,
            // "abc" fails the length test and gets the plain notification.
            if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                Bitmap bitmap = downloadBitmap(imageUrl);
                if (bitmap != null) {
                    buildBigPictureNotification(bitmap, mBuilder, R.drawable.push_icon, title, message, resultPendingIntent, soundUri);
                } else {
                    buildNotification(mBuilder, R.drawable.push_icon, title, message, resultPendingIntent, soundUri);
                }
            } else {
                buildNotification(mBuilder, R.drawable.push_icon, title, message, resultPendingIntent, soundUri);
            }
        } else {
            buildNotification(mBuilder, R.drawable.push_icon, title, message, resultPendingIntent, soundUri);

            // playSound runs only on this no-image path, on top of the sound set on the builder.
            playSound();
        }
    }


    private void buildNotification(NotificationCompat.Builder mBuilder, int smallIcon, String title, String message, PendingIntent resultPendingIntent, Uri sound) {
        // The inbox style holds the whole message as a single line.
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.addLine(message);


        Notification notification;


            mBuilder.setSmallIcon(smallIcon);
            mBuilder.setTicker(title);
            mBuilder.setWhen(0L);
            mBuilder.setAutoCancel(true);
            mBuilder.setContentTitle(title);
            mBuilder.setContentIntent(resultPendingIntent);
            mBuilder.setSound(sound);
            mBuilder.setStyle(inboxStyle);
            // This second setSmallIcon replaces the one set above, so the passed drawable appears
            // only as the large icon.
            mBuilder.setSmallIcon(R.drawable.ic_notification);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon));
            mBuilder.setContentText(message);
            notification = mBuilder.build();


        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        // A fixed id, so each plain notification replaces the previous one instead of stacking.
        notificationManager.notify(100, notification);
    }

    private void buildBigPictureNotification(Bitmap bitmap, NotificationCompat.Builder mBuilder, int smallIcon, String title, String message, PendingIntent resultPendingIntent, Uri sound) {
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        // Html.fromHtml strips the markup for the expanded summary, while the content text keeps
        // the raw message.
        bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());
        bigPictureStyle.bigPicture(bitmap);

        Notification notification;

            mBuilder.setSmallIcon(smallIcon);
            mBuilder.setTicker(title);
            mBuilder.setWhen(0L);
            mBuilder.setAutoCancel(true);
            mBuilder.setContentTitle(title);
            mBuilder.setContentIntent(resultPendingIntent);
            mBuilder.setSound(sound);
            mBuilder.setStyle(bigPictureStyle);
            mBuilder.setSmallIcon(R.drawable.ic_notification);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon));
            mBuilder.setContentText(message);
            notification = mBuilder.build();

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Image notifications share their own fixed id, so they replace each other but not the
        // plain one.
        notificationManager.notify(101, notification);
    }


    /**
     * Returns null on any IOException, including a malformed URL, and also when decodeStream
     * cannot read an image. The stream, once opened, and the connection are closed on every path.
     */
    public Bitmap downloadBitmap(String link) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(link);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(input);
            } finally {
                input.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }


    /**
     * Plays the raw notification sound as a Ringtone. Any exception, such as from a null Ringtone,
     * is only logged.
     */
    public void playSound() {
        try {
            Uri notification = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
            Ringtone r = RingtoneManager.getRingtone(context, notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
