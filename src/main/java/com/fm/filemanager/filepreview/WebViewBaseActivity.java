/*
 * Base activity hosting a WebView under a title bar with a back button. onCreate sets the layout
 * and a transparent status bar, wires the back button to finish, and configures the WebView with
 * JavaScript, DOM storage, file and content access and no HTTP cache. It loads no page here;
 * webView and titleView are protected so subclasses can do that. The WebView follows the activity
 * lifecycle through onPause, onResume and onDestroy, and the back key walks the page history
 * before leaving.
 */
package com.fm.filemanager.filepreview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import ease.res.Colors;
import ease.res.Ids;
import ease.res.Layouts;

public class WebViewBaseActivity extends AppCompatActivity {
    protected WebView webView;
    protected TextView titleView;
    private ImageView backButton;
    private ImageView rightIcon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activityWebView);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        backButton = this.findViewById(Ids.titleBack);
        titleView = this.findViewById(Ids.titleText);
        rightIcon = this.findViewById(Ids.titleRightIcon);
        rightIcon.setVisibility(View.GONE);
        backButton.setColorFilter(getResources().getColor(Colors.titleIconTint));
        backButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Hardware acceleration is enabled for the window here and for the WebView's own layer
        // below.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        webView = findViewById(Ids.webView);
        webView.setWebViewClient(new PageWebViewClient());
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setWebChromeClient(
                new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                    }
                });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Pages are fetched from the network instead of the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        // File URLs may be loaded, but scripts in a file page cannot read other file URLs or reach
        // other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Media in pages may start playing without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    @Override
    protected void onDestroy() {
        // Child views are removed before destroy; the WebView cannot be used afterwards, so
        // nothing later in teardown may touch it.
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history first; only when there is no history does the default
        // handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Pauses the WebView's own processing together with the activity; onResume restarts it the
        // same way.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        webView.onResume();
        super.onResume();
    }

    class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        /**
         * Every link is loaded in this same WebView instead of being handed to another app, and
         * returning true tells the WebView the load is handled here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

}
