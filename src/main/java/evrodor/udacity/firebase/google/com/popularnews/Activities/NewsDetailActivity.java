package evrodor.udacity.firebase.google.com.popularnews.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import evrodor.udacity.firebase.google.com.popularnews.R;
import evrodor.udacity.firebase.google.com.popularnews.utils.NotificationUtils;

/**
 * Shows the news item that a tapped notification opens. The extra keys are the ones
 * NotificationUtils puts in its content intent.
 */
public class NewsDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        Intent intent = getIntent();
        ((TextView) findViewById(R.id.news_title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.news_date)).setText(intent.getStringExtra("date"));
        ((TextView) findViewById(R.id.news_source)).setText(intent.getStringExtra("source"));
        ((TextView) findViewById(R.id.news_author)).setText(intent.getStringExtra("author"));
        ((WebView) findViewById(R.id.news_article)).loadUrl(intent.getStringExtra("url"));

        // getBitmapfromUrl downloads on the calling thread, so it runs on a thread of its own. A
        // failed download gives null, and the image view then shows nothing.
        final String imageUrl = intent.getStringExtra("img");
        final ImageView imageView = findViewById(R.id.news_image);
        new Thread(() -> {
            Bitmap bitmap = NotificationUtils.getBitmapfromUrl(imageUrl);
            runOnUiThread(() -> imageView.setImageBitmap(bitmap));
        }).start();
    }
}
