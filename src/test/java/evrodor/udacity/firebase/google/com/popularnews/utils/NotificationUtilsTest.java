/*
 * Tests NotificationUtils against a local HTTP server that serves a small PNG and a text file, so
 * image downloads stay on the loopback address. Each test fills the static ReminderTasks fields
 * through fill, calls remindUserBecauseCharging, and reads what the notification manager's
 * Robolectric shadow recorded. startImageServer, address and fill are public static so
 * NewsDetailActivityTest can post a notification the same way. A new server starts before each
 * test and stops after it. ReminderTasks is static, so every test sets all the fields itself
 * rather than relying on an earlier test.
 */
package evrodor.udacity.firebase.google.com.popularnews.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.sun.net.httpserver.HttpServer;

import evrodor.udacity.firebase.google.com.popularnews.R;
import evrodor.udacity.firebase.google.com.popularnews.sync.ReminderTasks;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class NotificationUtilsTest {

    /**
     * manager comes from this same context, so shadowOf(manager) sees the notifications posted
     * through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * Replaced before each test by startServer, on a freshly chosen port.
     */
    private HttpServer server;

    /** Serves a 3 x 2 PNG at /news.png and plain text at /text.txt on 127.0.0.1. */
    public static HttpServer startImageServer() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The PNG is encoded once and reused for every request; its 3 × 2 size is what later
        // asserts check.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, which address reads back; a backlog of 0 means
        // the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        for (String path : new String[] {"/news.png", "/text.txt"}) {
            // Each loop pass has its own effectively final body, which the handler lambda
            // captures.
            byte[] body = path.endsWith(".png") ? png.toByteArray() : "news".getBytes();
            // Any path without a context, such as /missing.png, gets the server's 404 reply.
            server.createContext(path, exchange -> {
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                // Closing the exchange ends the response, so the client reads a complete body of
                // the announced length.
                exchange.close();
            });
        }
        server.start();
        return server;
    }

    public static String address(HttpServer server, String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Every field is derived from the title so items can be told apart; e.g. fill("Strike", ...)
     * gives desc "Strike in short" and author "Strike writer".
     */
    public static void fill(String title, String imageUrl) {
        ReminderTasks.title = title;
        ReminderTasks.desc = title + " in short";
        ReminderTasks.image_url = imageUrl;
        ReminderTasks.url = "https://example.com/" + title;
        ReminderTasks.published_ad = "Fri, 18 Dec 2026";
        ReminderTasks.source = "Vanguard";
        ReminderTasks.author = title + " writer";
    }

    @Before
    public void startServer() throws IOException {
        server = startImageServer();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * The shadow lists only the notifications still posted, so cancelled ones drop out.
     */
    private List<Notification> posted() {
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void postsTheItemWithItsDownloadedPicture() {
        fill("Flood", address(server, "/news.png"));
        NotificationUtils.remindUserBecauseCharging(context);

        assertEquals(1, posted().size());
        Notification notification = posted().get(0);
        // The notification must use this channel id, and the channel must exist with its name
        // taken from the string resource.
        assertEquals("reminder_notification_channel", notification.getChannelId());
        assertEquals(context.getString(R.string.main_notification_channel_name),
                manager.getNotificationChannel("reminder_notification_channel").getName());
        assertEquals("Flood", notification.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("Flood in short", notification.extras.getString(NotificationCompat.EXTRA_TEXT));
        assertEquals(context.getColor(R.color.colorPrimary), notification.color);
        assertEquals(R.drawable.ic_news_notification, notification.getSmallIcon().getResId());
        // A large icon is expected only when the picture downloads; compare the failed-download
        // test below.
        assertNotNull(notification.getLargeIcon());
        Bitmap picture = notification.extras.getParcelable(NotificationCompat.EXTRA_PICTURE);
        assertEquals(3, picture.getWidth());
    }

    @Test
    public void emptyTitlePostsNothing() {
        // An empty title must post nothing, even though the image address is valid.
        fill("", address(server, "/news.png"));
        NotificationUtils.remindUserBecauseCharging(context);

        assertTrue(posted().isEmpty());
    }

    @Test
    public void failedDownloadStillPostsWithoutPicture() {
        // /missing.png gets a 404, so no bitmap comes back, yet the item must still be posted,
        // just without a picture.
        fill("Strike", address(server, "/missing.png"));
        NotificationUtils.remindUserBecauseCharging(context);

        assertEquals(1, posted().size());
        assertNull(posted().get(0).getLargeIcon());
        assertNull(posted().get(0).extras.get(NotificationCompat.EXTRA_PICTURE));
    }

    @Test
    public void eachNotificationOpensItsOwnItem() throws InterruptedException {
        fill("First", address(server, "/news.png"));
        NotificationUtils.remindUserBecauseCharging(context);
        // Notification ids are whole seconds, so the second item must come a second later.
        Thread.sleep(1100);
        fill("Second", address(server, "/news.png"));
        NotificationUtils.remindUserBecauseCharging(context);

        assertEquals(2, posted().size());
        // Each content intent must carry its own item's extras; an intent carrying the later
        // item's extras would fail the check for "First".
        for (Notification notification : posted()) {
            Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
            String title = notification.extras.getString(NotificationCompat.EXTRA_TITLE);
            assertEquals(title, opened.getStringExtra("title"));
            assertEquals("https://example.com/" + title, opened.getStringExtra("url"));
        }
    }

    @Test
    public void clearAllNotificationsRemovesThemAll() {
        fill("Flood", address(server, "/news.png"));
        NotificationUtils.remindUserBecauseCharging(context);
        // Posting and then clearing must leave the manager with no notifications.
        NotificationUtils.clearAllNotifications(context);

        assertTrue(posted().isEmpty());
    }

    @Test
    public void getBitmapfromUrlDecodesTheServedImage() {
        Bitmap bitmap = NotificationUtils.getBitmapfromUrl(address(server, "/news.png"));

        // 3 × 2 is the size of the PNG encoded in startImageServer.
        assertEquals(3, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());
    }

    @Test
    public void getBitmapfromUrlGivesNullForBadAddressesAndData() {
        // Robolectric's bitmap decoder otherwise makes a bitmap of any data, where a device gives null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // A null address, a malformed address and a non-image body must each give null rather than
        // throw.
        assertNull(NotificationUtils.getBitmapfromUrl(null));
        assertNull(NotificationUtils.getBitmapfromUrl("not an address"));
        assertNull(NotificationUtils.getBitmapfromUrl(address(server, "/text.txt")));
    }
}
