/*
 * Fills a two-text layout from the intent extras "title" and "msg" and wires its close button.
 * Closing starts FirstActivity and finishes this screen. Dailoge_Text inherits all of this
 * unchanged.
 */
package com.github.evtevia.Notification.UI;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.quanetor.sherwaniphotosuit.FirstActivity;
import com.quanetor.sherwaniphotosuit.R;

/**
 * Push type 2: shows the "title" and "msg" of the payload. Close opens the app.
 */
public class DailogeNotice extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either extra may be absent; getStringExtra then returns null, which a TextView shows as
        // empty text.
        setContentView(R.layout.dailoge_notice);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.msg)).setText(getIntent().getStringExtra("msg"));
        findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        startActivity(new Intent(this, FirstActivity.class));
        finish();
    }
}
