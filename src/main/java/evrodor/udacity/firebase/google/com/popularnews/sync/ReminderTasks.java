package evrodor.udacity.firebase.google.com.popularnews.sync;

/**
 * Holds the news item that the next notification shows. A caller fills these fields before it
 * calls NotificationUtils.remindUserBecauseCharging.
 */
public class ReminderTasks {

    public static String title;
    public static String desc;
    public static String image_url;
    public static String url;
    public static String published_ad;
    public static String source;
    public static String author;
}
