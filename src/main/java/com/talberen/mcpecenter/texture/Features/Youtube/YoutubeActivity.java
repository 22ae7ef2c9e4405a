/*
 * Plays a YouTube video in a WebView by loading its embed page.
 */
package com.talberen.mcpecenter.texture.Features.Youtube;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.talberen.mcpecenter.texture.R;

/**
 * Plays the video whose id comes in the extra "video_code", on its YouTube embed page.
 */
public class YoutubeActivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        webView = findViewById(R.id.webView);
        // The embed page's player needs JavaScript to run.
        webView.getSettings().setJavaScriptEnabled(true);
        // The launching intent must carry extras; without any, getExtras() returns null and
        // onCreate throws.
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getExtras().getString("video_code"));
    }
}
