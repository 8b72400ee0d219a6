/*
 * A yes/no confirmation dialog that either clears the app cache or shows a caller-supplied message
 * with an OK button and an optional cancel button. The constructors only store settings in fields.
 * onCreate inflates the layout and applies those settings. onClick handles the buttons the dialog
 * listens to itself, and show() refuses to open unless a live Activity was captured.
 */
package com.norronor.portal.ui.myView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norronor.portal.R;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.utils.DataCleanManager;

public class MyYNDialog extends Dialog implements View.OnClickListener {
    private View.OnClickListener okOnclick;
    private TextView mCancleButton, mContentTv, mOkButton;
    private boolean isClean;
    private TextView mCleanCacheTv;
    private String content, okText, quxiaoText;
    private View mLine;
    private Activity activity;

    public MyYNDialog(Context context) {
        super(context);
        setActivity(context);
    }
    /**
     * Only an Activity context is recorded; any other context leaves activity null, and show()
     * then silently does nothing.
     */
    public void setActivity(Context context) {
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }
    public MyYNDialog(Context context, int themeResId, TextView clearCache, boolean isClean) {
        super(context, themeResId);
        this.isClean = isClean;
        this.mCleanCacheTv = clearCache;
        setActivity(context);
    }

    public MyYNDialog(Context context, int themeResId, String content, String okText) {
        super(context, themeResId);
        this.content = content;
        this.okText = okText;
        setActivity(context);
    }

    public MyYNDialog(Context context, int themeResId, String content, String okText, String quxiaoText, View.OnClickListener okOnclick) {
        super(context, themeResId);
        this.content = content;
        this.okText = okText;
        this.quxiaoText = quxiaoText;
        this.okOnclick = okOnclick;
        setActivity(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yn_bt);
        mContentTv = findViewById(R.id.contentTv);
        mCancleButton = findViewById(R.id.cancleButton);
        mOkButton = findViewById(R.id.okButton);
        mLine= findViewById(R.id.line);
        mCancleButton.setOnClickListener(this);
        // With a caller listener, OK bypasses onClick, so the cache clear, the Api.isFirst flag
        // and the automatic dismiss are all skipped and the listener must handle them.
        if (okOnclick != null) {
            mOkButton.setOnClickListener(okOnclick);
        } else {
            mOkButton.setOnClickListener(this);
        }
        if (isClean) {
            mContentTv.setText("你确定清空缓存吗？");
        }
        // A message hides the cancel button and divider, which turns the dialog into a
        // single-button notice; the quxiaoText check below runs afterwards so it can bring them
        // back.
        if (content != null) {
            mContentTv.setText(content);
            mCancleButton.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
        setOkText(okText);
        if (quxiaoText != null) {
            mCancleButton.setText(quxiaoText);
            mCancleButton.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * mOkButton is only bound in onCreate, so this must run after it; a null text keeps the
     * layout's own label.
     */
    public void setOkText(String okText) {
        if (okText != null) {
            mOkButton.setText(okText);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancleButton:
                dismiss();
                break;
            case R.id.okButton:
                // content is null for the one-argument and cache-clearing constructors, so only
                // those clear the cache on OK, then show "0K" in the caller's size label when one
                // was passed.
                if (content == null) {
                    DataCleanManager.clearAllCache(getContext());
                    if (mCleanCacheTv != null) {
                        mCleanCacheTv.setText("0K");
                    }
                }
                Api.isFirst = true;
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        // Showing a dialog whose activity is gone would fail, so this returns early in that case.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        super.show();
    }
}
