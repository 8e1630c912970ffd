/*
 * Loads the page named by the "webUrl" intent extra into a WebView with JavaScript on, and hands
 * page events to a web client and a chrome client that each get this activity. Those clients reach
 * the package-visible fields to drive the progress bar and the back and forward buttons. backClick
 * and forwardClick take a View, the form a click handler needs, and step through the WebView's own
 * history.
 */
package com.draralio.shopping.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.draralio.shopping.R;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;

/**
 * Shows the web page of the "webUrl" extra with a progress bar and back/forward buttons that
 * follow the page history (HtmlFeatureWebViewClient, HtmlFeatureChromeClient).
 */
public class HtmlFeatureActivity extends BaseActvityWithLoadDailog {

    WebView webView;
    ProgressBar progressBar;
    View backButton;
    View forwardButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html_featrue_layout);
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        backButton = findViewById(R.id.backButton);
        forwardButton = findViewById(R.id.forwardButton);
        // A freshly loaded WebView has no history to step through, so both buttons start disabled
        // until the clients update them.
        backButton.setEnabled(false);
        forwardButton.setEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // Both clients are built with this activity so they can reach webView, progressBar and the
        // two buttons through their package-visible fields.
        webView.setWebViewClient(new HtmlFeatureWebViewClient(this));
        webView.setWebChromeClient(new HtmlFeatureChromeClient(this));
        // The URL is read only once, at creation.
        webView.loadUrl(getIntent().getStringExtra("webUrl"));
        setPageName("htmlFeature");
    }

    public void backClick(View view) {
        webView.goBack();
    }

    public void forwardClick(View view) {
        webView.goForward();
    }
}
