/*
 * Shows a news-style notification with its title and message from extras. When an address is
 * given, Picasso downloads the picture into the layout. Close starts FirstActivity and finishes
 * this screen.
 */
package com.github.evtevia.Notification.UI;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanetor.sherwaniphotosuit.FirstActivity;
import com.quanetor.sherwaniphotosuit.R;
import com.squareup.picasso.Picasso;

/**
 * Push type 6, the news: "title", "msg" and the picture at "image". Close opens the app.
 */
public class Notification_MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_main);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.msg)).setText(getIntent().getStringExtra("msg"));
        // A null or empty "image" extra skips loading, so the ImageView keeps whatever the layout
        // gives it.
        String image = getIntent().getStringExtra("image");
        // Picasso refuses an empty path.
        if (!TextUtils.isEmpty(image)) {
            // Picasso fetches the picture off the main thread and sets it on the ImageView when it
            // arrives, so onCreate does not wait for the network.
            Picasso.with(this).load(image).into((ImageView) findViewById(R.id.image));
        }
        findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        startActivity(new Intent(this, FirstActivity.class));
        // Finishing after starting FirstActivity keeps this screen out of the back stack.
        finish();
    }
}
