/*
 * Shows either plain text or a web page, based on intent extras read in handleTitleViews. If
 * params_content is not blank it goes into mainContent and takes priority over params_url;
 * otherwise params_url loads in the ProgressWebView. WebPageClient keeps http and https links
 * inside the view, clears the cache on a portal logon page, refreshes the title and shows a toast
 * when an error was flagged during the load. Back steps through web history before it finishes the
 * activity.
 */
package com.evsanix.crmcaller.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.evsanix.agent.j_libs.utils.LogUtil;
import com.evsanix.agent.j_libs.utils.NetUtil;
import com.evsanix.agent.j_libs.utils.Util;
import com.evsanix.crmcaller.R;
import com.evsanix.crmcaller.ui.base.CommonTitleActivity;
import com.evsanix.crmcaller.ui.view.ProgressWebView;
import com.evsanix.crmcaller.utils.ToastUtil;

import unnamed.WebBackClickListener;
import unnamed.WebDownloadListener;

/**
 * h5页面处理
 */
public class WebActivity extends CommonTitleActivity {
    @BindView(R.id.main_webview)
    ProgressWebView webView;
    @BindView(R.id.main_content)
    TextView mainContent;

    private String pageTitle = "";
    private String pageUrl = "";
    private String pageContent = "";
    /**
     * Set by onReceivedError, then read and reset in onPageFinished, so each load reports a
     * failure at most once.
     */
    private boolean loadFailed;

    @Override
    protected void handleTitleViews() {
        pageTitle = getIntent().getStringExtra("params_title");
        pageUrl = getIntent().getStringExtra("params_url");
        pageContent = getIntent().getStringExtra("params_content");
        // A blank title leaves titleCenter unchanged here.
        if (!Util.isBlankString(pageTitle)) {
            titleCenter.setText(pageTitle);
        }
        // backClickListener is set by a field initializer, so it already exists when this runs.
        titleLeftButton.setOnClickListener(backClickListener);
        titleLeftButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_web_layout, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews() {
        // When both extras are blank, neither view is made visible.
        if (!Util.isBlankString(pageContent)) {//直接显示文本
            mainContent.setText(pageContent);
            mainContent.setVisibility(View.VISIBLE);
        } else if (!Util.isBlankString(pageUrl)) {//显示网页
            webView.setVisibility(View.VISIBLE);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.requestFocusFromTouch();
            // Pages may not read local files, whether through file URLs or otherwise.
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.setWebViewClient(new WebPageClient());
            webView.getSettings().setAppCacheEnabled(true);
            // A cached copy is used whenever one exists, even if it is stale, and the network is
            // used only when none exists.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setDownloadListener(new WebDownloadListener(this));
            if (!Util.isBlankString(pageUrl)) {
                webView.loadUrl(pageUrl);
            }
        }
    }


    class WebPageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // false lets the WebView load http and https URLs itself; any other scheme, such as
            // tel:123, returns true and is not loaded.
            return !(url.startsWith("http:") || url.startsWith("https:"));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.d("J_WEB", "loadUrl:" + url);
            if (NetUtil.isNetConnected() && url.contains("/portal/logon.htm?userip=")) {//门户登录页时清除缓存
                webView.clearCache(true);
            }
            updateTitle();
            if (loadFailed) {
                ToastUtil.showLongToast("加载失败");
            }
            loadFailed = false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            loadFailed = true;
        }
    }

    private void updateTitle() {
        // The title comes from the page's own title first, then params_title, then the fallback
        // text.
        String title = webView.getTitle();
        if (!Util.isBlankString(title)) {
            titleCenter.setText(title);
        } else {
            if (!Util.isBlankString(pageTitle)) {
                titleCenter.setText(pageTitle);
            } else {
                titleCenter.setText("提示");
            }
        }
    }

    @Override
    public void onBackPressed() {
        howBackCanDo();
    }

    /**
     * 判断返回键可以做什么功能
     */
    public void howBackCanDo() {
        if (webView.canGoBack()) {//当前webView有历史记录，则WebView回退历史记录
            webView.goBack();
        } else {
            this.finish();//否则关闭页面
        }
    }

    /**
     * Set up at construction from this instance and attached to the title's left button in
     * handleTitleViews.
     */
    private View.OnClickListener backClickListener = new WebBackClickListener(this);
}
