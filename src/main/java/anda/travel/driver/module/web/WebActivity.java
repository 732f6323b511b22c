/*
 * Opens the URL and title passed in the intent extras. A progress bar follows the page load and is
 * hidden once loading finishes.
 */
package anda.travel.driver.module.web;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.view.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * A web page (protocols, notices, message links) with its title in the head.
 */
public class WebActivity extends BaseActivity {
    private static final String URL = "URL";
    private static final String TITLE = "TITLE";

    /**
     * Both extras go under the keys that onCreate reads back. A null title or URL is carried as
     * null.
     */
    public static Intent newIntent(Context context, String url, String title) {
        return new Intent(context, WebActivity.class).putExtra(URL, url).putExtra(TITLE, title);
    }

    public static void start(Context context, String url, String title) {
        context.startActivity(newIntent(context, url, title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        HeadView headView = findViewById(R.id.head_view);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        WebView webView = findViewById(R.id.web_view);
        headView.setTitle(getIntent().getStringExtra(TITLE));
        // With a WebViewClient set, links open inside this view instead of being handed to an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar is shown again if a later load reports progress under 100.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        String url = getIntent().getStringExtra(URL);
        // A missing or empty URL leaves the page blank and only shows the title.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
