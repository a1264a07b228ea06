/*
 * Opens a single web page whose address comes from the intent extra "link1". The close button
 * starts FirstActivity and finishes this screen, so Back does not return to the page.
 */
package com.github.evtevia.Notification.UI;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quanetor.sherwaniphotosuit.FirstActivity;
import com.quanetor.sherwaniphotosuit.R;

/**
 * Push type 5: a web view of the payload's "link1". Close opens the app.
 */
public class CustomeWebView extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custome_web_view);
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("link1"));
        findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        startActivity(new Intent(this, FirstActivity.class));
        finish();
    }
}
