/*
 * Drives HtmlFeatureActivity's browser controls. When a page starts it shows the progress bar,
 * which HtmlFeatureChromeClient later hides. When a page finishes it enables or disables the back
 * and forward buttons from the WebView's history.
 */
package com.draralio.shopping.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class HtmlFeatureWebViewClient extends WebViewClient {

    final HtmlFeatureActivity activity;

    HtmlFeatureWebViewClient(HtmlFeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Checked after every finished page, so the buttons follow history as the user navigates.
        if (activity.webView.canGoBack()) {
            activity.backButton.setEnabled(true);
        } else {
            activity.backButton.setEnabled(false);
        }

        if (activity.webView.canGoForward()) {
            activity.forwardButton.setEnabled(true);
        } else {
            activity.forwardButton.setEnabled(false);
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("jdoe", url);
        Uri uri = Uri.parse(url);
        
        // 如果是http、https请求，则是由WebView加载
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            view.loadUrl(url);
        }
        // Returning true in every case means the WebView never handles a link by itself. http and
        // https links are loaded explicitly above, and a link with any other scheme gets no action
        // at all.
        return true;
    }
}
