/*
 * Shows a web page in a WebView, using the "findTitle" extra as the title and the "webUrl" extra
 * as the address. JavaScript, file access and built-in zoom controls are turned on before loading.
 */
package com.draralio.shopping.activity.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.draralio.shopping.R;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;

import roboguice.inject.InjectView;

public class WebActivity extends BaseActvityWithLoadDailog
{
    @InjectView(R.id.webview)
    private WebView webView;
    
    private void setupWebView()
    {
    }

    public void backClick(View view)
    {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity);
        setupNavigationBar(R.id.navi_layout);
        setLeftIconButton(null);
        setupWebView();
        // Requires the starting Intent to carry extras; openWebPage in the settings screen sets
        // both keys.
        Bundle extras = getIntent().getExtras();
        String findTitle = extras.getString("findTitle");
        String webUrl = extras.getString("webUrl");

        setTitle(findTitle);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        // Loading comes after the settings calls, so the page loads with those settings applied.
        webView.loadUrl(webUrl);
        setPageName("web");
    }
}
