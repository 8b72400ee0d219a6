/*
 * Binds and configures a title bar that already exists in the activity's layout, found by fixed
 * view ids. Each constructor picks an initView overload. Every overload first runs the
 * one-argument initView, which binds all views, hides the right-side text and makes the back image
 * finish the activity; it then sets the title, right text, icons or back image. Constructors
 * taking a visibility apply it last.
 */
package com.norronor.portal.ui.myView;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norronor.portal.R;

public class TitleBarUtil implements View.OnClickListener {
    private RelativeLayout mTitleBar;
    private Activity activity;
    private ImageView mBackImage;
    private TextView mTitleTv, mTitleRightTv;
    private ImageView rightIcon1;
    private ImageView rightIcon2;
    private ImageView angleIcon;

    public TitleBarUtil(Activity context) {
        initView(context);
    }

    public TitleBarUtil(Activity context, String title) {
        initView(context, title);
    }

    /**
     * visibility is a View constant such as GONE, applied to the whole bar after setup.
     */
    public TitleBarUtil(Activity context, String title, int visibility) {
        initView(context, title);
        mTitleBar.setVisibility(visibility);
    }

    public TitleBarUtil(Activity context, String title, String right_text, View.OnClickListener listener) {
        initView(context, title, right_text, listener);
    }

    /**
     * backImageId is an Integer so null can keep the layout's default back icon.
     */
    public TitleBarUtil(Activity context, String title, int visibility, Integer backImageId, String right_text, View.OnClickListener listener) {
        initView(context, title, backImageId, right_text, listener);
        mTitleBar.setVisibility(visibility);
    }

    public TitleBarUtil(Activity context, String title, int visibility, Integer backImageId) {
        initView(context, title, backImageId);
        mTitleBar.setVisibility(visibility);
    }


    public TitleBarUtil(Activity context, int visibility) {
        initView(context);
        mTitleBar.setVisibility(visibility);
    }

    public TitleBarUtil(Activity context, String title, View.OnClickListener leftIconListener, View.OnClickListener rightIconListener) {
        initView(context, title, leftIconListener, rightIconListener);
    }

    /**
     * 控制标题栏是否显示，显示时使用透明背景和关闭图标
     *
     */
    public TitleBarUtil(Activity context, boolean isVisibility) {
        initView(context);
        if (isVisibility) {
            mTitleBar.setVisibility(View.VISIBLE);
            mTitleBar.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            mTitleTv.setVisibility(View.GONE);
            mBackImage.setImageResource(R.mipmap.x_icon);
        } else {
            mTitleBar.setVisibility(View.GONE);
        }
    }

    private void initView(Activity context, String title) {
        initView(context);
        mTitleTv.setText(title);
    }

    private void initView(Activity context, String title, String right_text, View.OnClickListener listener) {
        initView(context);
        mTitleTv.setText(title);
        mTitleRightTv.setVisibility(View.VISIBLE);
        mTitleRightTv.setOnClickListener(listener);
        mTitleRightTv.setText(right_text);
    }

    /**
     * The two listeners go to the two right-side icons, not to the back image.
     */
    private void initView(Activity context, String title, View.OnClickListener leftIconListener, View.OnClickListener rightIconListener) {
        initView(context);
        mTitleTv.setText(title);
        mTitleTv.setMaxEms(8);
        angleIcon.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the right text's space in the layout while the icons
        // show.
        mTitleRightTv.setVisibility(View.INVISIBLE);
        rightIcon1.setVisibility(View.VISIBLE);
        rightIcon2.setVisibility(View.VISIBLE);
        rightIcon1.setOnClickListener(leftIconListener);
        rightIcon2.setOnClickListener(rightIconListener);
    }

    /**
     * A null backImageId leaves the back image from the layout unchanged.
     */
    private void initView(Activity context, String title, Integer backImageId) {
        initView(context);
        mTitleTv.setText(title);
        if (backImageId != null) {
            mBackImage.setImageResource(backImageId);
        }
    }

    private void initView(Activity context, String title, Integer backImageId, String right_text, View.OnClickListener listener) {
        initView(context);
        mTitleTv.setText(title);
        mTitleRightTv.setVisibility(View.VISIBLE);
        mTitleRightTv.setText(right_text);
        mTitleRightTv.setOnClickListener(listener);
        if (backImageId != null) {
            mBackImage.setImageResource(backImageId);
        }
    }

    /**
     * Must run before any other setup, because the other overloads use the fields bound here.
     */
    private void initView(Activity context) {
        activity = context;
        mTitleBar = context.findViewById(R.id.titleBar);
        mBackImage = context.findViewById(R.id.back_image);
        mTitleTv = context.findViewById(R.id.titleTv);
        rightIcon1 = context.findViewById(R.id.iv_right_icon1);
        rightIcon2 = context.findViewById(R.id.iv_right_icon2);
        angleIcon = context.findViewById(R.id.iv_invert_triangle);
        mTitleRightTv = context.findViewById(R.id.titleRightTv);
        // Hidden by default; overloads that need the right text make it visible again.
        mTitleRightTv.setVisibility(View.GONE);
        mBackImage.setOnClickListener(this);
    }


    /**
     * Only the back image is registered with this listener, and a tap on it closes the activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image:
                activity.finish();
                break;
        }
    }
}
