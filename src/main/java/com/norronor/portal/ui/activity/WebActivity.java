/*
 * Hosts a web page in a WebView under a title bar built one of three ways, and passes the page's
 * answer back to whoever opened it. The static launch overloads pack the extras through Router,
 * and initData reads them back in a fixed order. It first picks the bar from the flag, share JSON
 * and title, then copies FROM into resultIntent, then sets up the WebView with JsBridge and loads
 * the page. resultIntent and jsBridge are shared with the bridge through their getters. onKeyDown
 * serves both the hardware Back key and the bridge, stepping back through page history before
 * closing.
 */
package com.norronor.portal.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.norronor.portal.home.JsBridge;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.ui.myView.SharePop;
import com.norronor.portal.ui.myView.TitleBarUtil;

/**
 * H5 页面: the page at url under a title bar (the page's own title when none is given), with
 * JsBridge attached as window.JsBridge. A page that closes itself (JsBridge.finishWindow) hands its
 * answer back as the result intent's extra "data", with "from" as given.
 */
public class WebActivity extends MyBaseActivity {

    public static final String URL = "url";
    public static final String TITLE = "title";
    /**
     * "true": the page draws its own header (area selector), so the title bar is a transparent
     * close button; "false": the title bar shows the title.
     */
    public static final String FLAG = "flag";
    /**
     * The screen that opened the page (area selector), or null; handed back in the result intent.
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

    /**
     * The name the pages call the bridge by.
     */
    public static final String JS_BRIDGE_NAME = "JsBridge";

    private WebView webView;
    private TextView titleTv;
    private String title;
    private JsBridge jsBridge;
    /**
     * Created with the activity, so getResultIntent never returns null, and initData adds FROM
     * before any page can finish.
     */
    private Intent resultIntent = new Intent();

    public static void launch(Activity activity, String url, String title) {
        // Flag "false" gives the plain title bar showing title.
        launch(activity, url, title, "false");
    }

    public static void launch(Activity activity, String url, String title, String flag) {
        // NO_REQUEST_CODE starts without asking for a result, and FROM is null.
        launch(activity, url, title, flag, Router.NO_REQUEST_CODE, null);
    }

    /**
     * With a requestCode of 0 or more the caller gets the page's answer in onActivityResult.
     */
    public static void launch(Activity activity, String url, String title, String flag, int requestCode, String from) {
        // FROM travels as an extra and initData copies it into resultIntent, so the caller can
        // tell which screen the answer belongs to.
        Router.from(activity).to(WebActivity.class).withString(URL, url).withString(TITLE, title)
                .withString(FLAG, flag).withString(FROM, from).withRequestCode(requestCode).start();
    }

    public static void launch(Activity activity, String url, String title, String flag, String code) {
        // No request code is set, so this opener gets no result back.
        Router.from(activity).to(WebActivity.class).withString(URL, url).withString(TITLE, title)
                .withString(FLAG, flag).withString(CODE, code).start();
    }

    public static void launch(Activity activity, String url, String title, H5SshareContent.ShareContent shareInfo, String flag) {
        Router.from(activity).to(WebActivity.class).withString(URL, url).withString(TITLE, title)
                .withString(FLAG, flag).withString(SHARE_INFO, new Gson().toJson(shareInfo)).start();
    }

    public static H5SshareContent.ShareContent createShareInfo(String title, String content, String url) {
        // Builds the bean the share overload expects; nothing is checked or trimmed.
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
        String shareJson = getIntent().getStringExtra(SHARE_INFO);
        // Flag "true" wins: such a page gets the transparent close bar and never a share button,
        // even when share JSON was given.
        if ("true".equals(getIntent().getStringExtra(FLAG))) {
            new TitleBarUtil(this, true);
        } else if (shareJson != null) {
            // Parsed once here; the click lambda captures it, so every tap shows the same content.
            H5SshareContent.ShareContent shareInfo = new Gson().fromJson(shareJson, H5SshareContent.ShareContent.class);
            new TitleBarUtil(this, title, "分享", v -> {
                SharePop sharePop = new SharePop(this);
                sharePop.setMessageShare(shareInfo);
                sharePop.showPopup();
            });
        } else {
            // Plain bar; when title is null or empty, onReceivedTitle fills titleTv with the
            // page's own title later.
            new TitleBarUtil(this, title);
        }
        titleTv = findViewById(R.id.titleTv);
        // Copied up front so that, whichever way the page later finishes, the result already names
        // its opener.
        resultIntent.putExtra(FROM, getIntent().getStringExtra(FROM));
        webView = findViewById(R.id.web_view);
        // JavaScript must be on for window.JsBridge to be callable, and DOM storage lets pages
        // keep data in localStorage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        jsBridge = new JsBridge(this);
        // Added before loadUrl, because an interface added with addJavascriptInterface only shows
        // up in pages loaded after the call.
        webView.addJavascriptInterface(jsBridge, JS_BRIDGE_NAME);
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
                // A title given by the opener always wins; the page's title is shown only when
                // none or an empty one was given.
                if (title == null || "".equals(title)) {
                    titleTv.setText(pageTitle);
                }
            }
        });
        String url = getIntent().getStringExtra(URL);
        // With no url the WebView stays blank; a given url is passed through Api.pageUrl before
        // loading.
        if (url != null) {
            webView.loadUrl(Api.pageUrl(url));
        }
    }

    /**
     * The bridge the page calls (window.JsBridge).
     */
    public JsBridge getJsBridge() {
        return jsBridge;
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

    /**
     * Back goes back in the page's history first. event may be null (the page's bridge, which
     * calls from its own thread: the WebView is only touched on the main thread).
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns true right away, before the posted step runs, so the default Back handling
            // never also finishes the activity.
            runOnUiThread(() -> {
                // No page history left, or no WebView yet, closes the activity.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Releases the WebView and the page and bridge it holds before the activity goes.
            webView.destroy();
        }
        super.onDestroy();
    }
}
