/*
 * Checks that tapping a posted notification opens NewsDetailActivity showing that notification's
 * item. It borrows startImageServer, address and fill from NotificationUtilsTest, so the item is
 * set up the same way as in those tests. The test posts one notification and pulls the saved
 * intent out of its content PendingIntent through Robolectric shadows. It then builds the activity
 * from that intent, as a tap would. The picture arrives from a background thread, so the test
 * polls the main looper until it appears.
 */
package evrodor.udacity.firebase.google.com.popularnews.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import evrodor.udacity.firebase.google.com.popularnews.R;
import evrodor.udacity.firebase.google.com.popularnews.utils.NotificationUtils;
import evrodor.udacity.firebase.google.com.popularnews.utils.NotificationUtilsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    /**
     * Converts the CharSequence to a String, because a CharSequence would not equal the expected
     * String in assertEquals.
     */
    private static String text(NewsDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tappedNotificationShowsItsItem() throws Exception {
        HttpServer server = NotificationUtilsTest.startImageServer();
        Context context = RuntimeEnvironment.getApplication();
        NotificationUtilsTest.fill("Flood", NotificationUtilsTest.address(server, "/news.png"));
        NotificationUtils.remindUserBecauseCharging(context);
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) assumes that exactly one notification has been posted in this test.
        Intent tapped = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent)
                .getSavedIntent();

        // setup() drives the activity through create, start and resume, so onCreate fills the
        // views and starts the download thread.
        NewsDetailActivity activity =
                Robolectric.buildActivity(NewsDetailActivity.class, tapped).setup().get();

        assertEquals(NewsDetailActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals("Flood", text(activity, R.id.news_title));
        // Each expected value follows from fill("Flood", ...): the author is the title plus "
        // writer" and the URL ends in the title.
        assertEquals("Fri, 18 Dec 2026", text(activity, R.id.news_date));
        assertEquals("Vanguard", text(activity, R.id.news_source));
        assertEquals("Flood writer", text(activity, R.id.news_author));
        // The WebView shadow loads nothing and only records the last URL passed to loadUrl.
        assertEquals("https://example.com/Flood",
                shadowOf((WebView) activity.findViewById(R.id.news_article)).getLastLoadedUrl());
        ImageView image = activity.findViewById(R.id.news_image);
        // runOnUiThread queues the bitmap on the main looper, which Robolectric runs only when
        // idled. The loop sleeps so the download can finish, then idles, for at most 100 × 50 ms =
        // 5 s.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A width of 3 matches the 3 x 2 PNG the server serves, so the downloaded picture was
        // shown.
        assertEquals(3, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        server.stop(0);
    }
}
