/*
 * Shows a notification with two choices, taking the title and message from intent extras. Open
 * starts an ACTION_VIEW intent for the "link1" address and Close returns to FirstActivity. This
 * screen finishes after either button.
 */
package com.github.evtevia.Notification.UI;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.quanetor.sherwaniphotosuit.FirstActivity;
import com.quanetor.sherwaniphotosuit.R;

/**
 * Push type 4: shows "title" and "msg"; Open views "link1", Close opens the app.
 */
public class Dailoge_Option extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailoge_option);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.msg)).setText(getIntent().getStringExtra("msg"));
        findViewById(R.id.open).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this listener, so the view id decides what happens; any id other than
        // open takes the close path.
        if (view.getId() == R.id.open) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("link1"))));
        } else {
            startActivity(new Intent(this, FirstActivity.class));
        }
        finish();
    }
}
