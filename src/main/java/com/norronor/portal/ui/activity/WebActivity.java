package com.norronor.portal.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xstatecontroller.XStateController;

import com.google.gson.Gson;
import com.norronor.portal.R;
import com.norronor.portal.base.MyBaseActivity;
import com.norronor.portal.bean.H5SshareContent;
import com.norronor.portal.netWork.Api;

/**
 * H5 页面: the page at url under a title bar (the page's own title when none is given). A page
 * that closes itself hands its answer back as the result intent's extra "data".
 */
public class WebActivity extends MyBaseActivity implements View.OnClickListener {

    public static final String URL = "url";
    public static final String TITLE = "title";
    /**
     * "true" or "false", as the caller passes it; kept for the page's bridge.
     */
    public static final String FLAG = "flag";
    /**
     * The screen that opened the page (area selector), or null.
     */
    public static final String FROM = "from";
    /**
     * The module code of a workbench page, or null.
     */
    public static final String CODE = "code";
    /**
     * The share text of the page as JSON (H5SshareContent.ShareContent), or null.
     */
    public static final String SHARE_INFO = "shareInfo";

    private WebView webView;
    private TextView titleTv;
    private String title;
    private Intent resultIntent = new Intent();

    public static void launch(Activity activity, String url, String title) {
        launch(activity, url, title, "false");
    }

    public static void launch(Activity activity, String url, String title, String flag) {
        launch(activity, url, title, flag, Router.NO_REQUEST_CODE, null);
    }

    /**
     * With a requestCode of 0 or more the caller gets the page's answer in onActivityResult.
     */
    public static void launch(Activity activity, String url, String title, String flag, int requestCode, String from) {
        Router.from(activity).to(WebActivity.class).withString(URL, url).withString(TITLE, title)
                .withString(FLAG, flag).withString(FROM, from).withRequestCode(requestCode).start();
    }

    public static void launch(Activity activity, String url, String title, String flag, String code) {
        Router.from(activity).to(WebActivity.class).withString(URL, url).withString(TITLE, title)
                .withString(FLAG, flag).withString(CODE, code).start();
    }

    public static void launch(Activity activity, String url, String title, H5SshareContent.ShareContent shareInfo, String flag) {
        Router.from(activity).to(WebActivity.class).withString(URL, url).withString(TITLE, title)
                .withString(FLAG, flag).withString(SHARE_INFO, new Gson().toJson(shareInfo)).start();
    }

    public static H5SshareContent.ShareContent createShareInfo(String title, String content, String url) {
        H5SshareContent.ShareContent shareInfo = new H5SshareContent.ShareContent();
        shareInfo.setTitle(title);
        shareInfo.setContent(content);
        shareInfo.setUrl(url);
        return shareInfo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initImmersionBar();
        title = getIntent().getStringExtra(TITLE);
        titleTv = (TextView) findViewById(R.id.title_tv);
        titleTv.setText(title);
        findViewById(R.id.back_tv).setOnClickListener(this);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open in this page.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (title == null || "".equals(title)) {
                    titleTv.setText(pageTitle);
                }
            }
        });
        String url = getIntent().getStringExtra(URL);
        if (url != null) {
            webView.loadUrl(Api.pageUrl(url));
        }
    }

    /**
     * The intent handed back to the caller when the page closes itself.
     */
    public Intent getResultIntent() {
        return resultIntent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public XStateController getXStateController() {
        return null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_tv) {
            onKeyDown(KeyEvent.KEYCODE_BACK, null);
        }
    }

    /**
     * Back goes back in the page's history first. event may be null (the page's bridge).
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
