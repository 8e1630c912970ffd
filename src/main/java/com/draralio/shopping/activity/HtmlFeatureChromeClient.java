/*
 * Copies WebView load progress into HtmlFeatureActivity's progress bar and hides the bar once
 * loading reaches 100. HtmlFeatureWebViewClient shows it again when the next page starts.
 */
package com.draralio.shopping.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HtmlFeatureChromeClient extends WebChromeClient {

    final HtmlFeatureActivity activity;

    HtmlFeatureChromeClient(HtmlFeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        activity.progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
