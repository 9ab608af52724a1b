/*
 * Shows a bundled HTML policy page in a WebView, under a toolbar with a title and an up arrow. The
 * WebViewClient shows the progress bar while a page loads and hides it when loading finishes. On a
 * load error it hides the WebView and shows the no-internet text instead. Nothing switches back
 * after an error, so the error text stays until the activity is recreated.
 */
package com.dorredor.volume.bassbosster.soundbooster;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import unnamed.BaseActivity;

public class PolicyActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.text_no_internet)
    TextView mTextNoInternet;
    @BindView(R.id.loading_view)
    ProgressBar mLoadingView;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.policy_page));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting state: the page is visible and the error text is hidden; only the error
        // callbacks flip these.
        mTextNoInternet.setVisibility(View.GONE);
        mWebview.setVisibility(View.VISIBLE);
        mWebview.loadUrl("file:///android_asset/policy.html");
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mLoadingView.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mLoadingView.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                mTextNoInternet.setVisibility(View.VISIBLE);
                mWebview.setVisibility(View.GONE);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                mTextNoInternet.setVisibility(View.VISIBLE);
                mWebview.setVisibility(View.GONE);
                super.onReceivedError(view, req, rerr);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

        });
    }
}
