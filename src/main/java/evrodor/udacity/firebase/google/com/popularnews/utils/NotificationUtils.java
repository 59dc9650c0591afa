/*
 * Posts a news alert built from the static fields of ReminderTasks (title, description, image,
 * link, date, source, author), which must be filled before remindUserBecauseCharging runs. It
 * downloads the article image on the calling thread, builds a high-priority notification with that
 * picture, and attaches a PendingIntent that opens NewsDetailActivity with the article's extras.
 * The static notification id is set first in remindUserBecauseCharging and then read by
 * contentIntent while the builder is assembled, so that order must hold.
 */
package evrodor.udacity.firebase.google.com.popularnews.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import evrodor.udacity.firebase.google.com.popularnews.Activities.NewsDetailActivity;
import evrodor.udacity.firebase.google.com.popularnews.R;
import evrodor.udacity.firebase.google.com.popularnews.sync.ReminderTasks;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

public class NotificationUtils {


    /**
     * One channel id serves every news alert, so all alerts share one user-facing channel setting
     * on Android 8 and later.
     */
    private static final String NEWS_NOTIFICATION_CHANNEL_ID = "reminder_notification_channel";

    /**
     * Written on each remindUserBecauseCharging call and read by contentIntent during that call.
     * It is static, so concurrent calls could mix ids.
     */
    private static int NEWS_NOTIFICATION_ID;


    /**
     * cancelAll removes every notification this app has posted, whatever its id.
     */
    public static void clearAllNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }



    public static void remindUserBecauseCharging(Context context) {

        // Seconds since the epoch, taken modulo Integer.MAX_VALUE, give a fresh id per call, for
        // example 1,700,000,000,000 ms gives 1,700,000,000. Two calls in the same second get the
        // same id, so the second replaces the first.
        NEWS_NOTIFICATION_ID = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);

        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating one that already exists keeps the importance
        // the user or the first creation set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    NEWS_NOTIFICATION_CHANNEL_ID,
                    context.getString(R.string.main_notification_channel_name),
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }


        // Null when the download or decoding fails. The null is passed on to both the large icon
        // and the big picture.
        Bitmap bitmap = getBitmapfromUrl(ReminderTasks.image_url);

        // contentIntent runs here, after the id is set above, so the PendingIntent's request code
        // matches this notification's id.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context,
                NEWS_NOTIFICATION_CHANNEL_ID)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setSmallIcon(R.drawable.ic_news_notification)
                .setLargeIcon(bitmap)
                .setContentTitle(ReminderTasks.title)
                .setContentText(ReminderTasks.desc)
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .bigLargeIcon(null))
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentIntent(contentIntent(context))
                .setAutoCancel(true);

        // Before Android 8, heads-up display depends on the builder's priority. From Android 8 the
        // channel's IMPORTANCE_HIGH governs instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }

        // An empty title cancels rather than posts. That cancel only hits a notification with this
        // same fresh id. A null title is not equal to "", so it still posts.
        if (!"".equals(ReminderTasks.title)) {
            notificationManager.notify(NEWS_NOTIFICATION_ID, notificationBuilder.build());
        }

        else {
            notificationManager.cancel(NEWS_NOTIFICATION_ID);
        }
    }


    /**
     * The extras are read from ReminderTasks at call time under the keys url, title, img, date,
     * source and author, which the detail screen must read under the same names.
     */
    private static PendingIntent contentIntent(Context context) {
        Intent detailIntent = new Intent(context, NewsDetailActivity.class);
           detailIntent.putExtra("url", ReminderTasks.url);
           detailIntent.putExtra("title", ReminderTasks.title);
           detailIntent.putExtra("img", ReminderTasks.image_url);
           detailIntent.putExtra("date",ReminderTasks.published_ad);
           detailIntent.putExtra("source", ReminderTasks.source);
           detailIntent.putExtra("author", ReminderTasks.author);
            

        // The request code is the notification's id, so each notification keeps a PendingIntent
        // with its own extras. FLAG_UPDATE_CURRENT only rewrites the one under the same id.
        return PendingIntent.getActivity(
                context,
                NEWS_NOTIFICATION_ID,
                detailIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Decodes a bundled drawable into a Bitmap.
     */
    private static Bitmap largeIcon(Context context) {
        Resources res = context.getResources();
        return BitmapFactory.decodeResource(res, R.drawable.ic_local_drink_black_24px);
    }


    /**
     * Opens a plain HttpURLConnection and blocks the calling thread until the image is read. A
     * null or malformed URL, a network error or an HTTP error status all throw here and end as
     * null. A response that is not an image also yields null from decodeStream.
     */
    public static Bitmap getBitmapfromUrl(String imageUrl)
    {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();
                // The stream closes before the finally block disconnects, so the socket is
                // released in that order even when decoding throws.
                try (InputStream input = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(input);
                }
            } finally {
                connection.disconnect();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


}
