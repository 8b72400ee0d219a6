/*
 * Shows a bottom sheet that lists CompetitorName entries in a PopupWindow. showBottom passes full
 * width, content height and the bottom animation to showPopupWindow. That method inflates a fresh
 * view, wires the list adapter and the caller's item listener, and shows the window over the
 * activity's decor view. While the sheet is shown, the activity window is dimmed to alpha 0.8, and
 * the dismiss listener restores 1 however the window closes. Each call replaces the popupWindow
 * field, so dismissPopup closes only the most recent window.
 */
package com.norronor.portal.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norronor.portal.R;
import com.norronor.portal.adapter.PopJpListAdapter;
import com.norronor.portal.bean.CompetitorName;
import com.norronor.portal.ui.myView.MyListView;
import com.norronor.portal.utils.MyUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;
import com.unnamed.b.atv.model.TreeNode;

import java.util.List;

public class JpSwitchPopup {
    private LinearLayout contentLayout;
    private MyListView listView;
    /**
     * Latest window built by showPopupWindow; null until the first show.
     */
    private PopupWindow popupWindow;
    private TextView tipTextView;
    private TreeNode.TreeNodeClickListener treeNode;
    private Activity activity;
    private View popupView;

    public JpSwitchPopup(Activity activity) {
        this.activity = activity;
    }

    public void showBottom(List<CompetitorName> data, AdapterView.OnItemClickListener listener) {
        MyUtils.getWidthAndHeight(activity.getWindow());
        showPopupWindow(Gravity.BOTTOM, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, R.style.BottomAnimation, data, listener);
    }

    public void showPopupWindow(int gravity, int width, int height, int animationStyle, List<CompetitorName> data, AdapterView.OnItemClickListener listener) {
        this.treeNode = treeNode;
        // A new view and a new window are built on every call; a window from an earlier call is
        // not dismissed here.
        popupView = LayoutInflater.from(activity).inflate(R.layout.pop_switch_jp, null);
        popupWindow = new PopupWindow(popupView, width, height);
        contentLayout = popupView.findViewById(R.id.rlContent);
        listView = popupView.findViewById(R.id.Mylist);
        PopJpListAdapter adapter = new PopJpListAdapter(data);
        listView.setAdapter(adapter);
        // The caller's listener receives item clicks directly; picking an item does not close the
        // popup unless the listener calls dismissPopup.
        listView.setOnItemClickListener(listener);
        TextView cancelTv = popupView.findViewById(R.id.cancelTv);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setFocusable(true);
        // A background drawable is set together with outside-touchable so that taps outside close
        // the window. The drawable is fully transparent.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Lets the soft keyboard show with the popup and resizes the window to fit it.
        this.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // With clipping off, the window can extend past the screen area, which the navigation-bar
        // margins set afterwards take into account.
        this.popupWindow.setClippingEnabled(false);
        this.popupWindow.setAnimationStyle(animationStyle);
        this.popupWindow.showAtLocation(activity.getWindow().getDecorView(), gravity, 0, 0);
        setBackgroundAlpha(0.8f);
        // Runs on every way of closing: an outside tap, cancel, the back key or dismissPopup.
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1));
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        adjustContentMargins();
    }

    public void dismissPopup() {
        // Does nothing when no window has been shown yet or it is already closed.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Sets the alpha of the whole activity window, so 0.8 makes it partly see-through and 1 makes
     * it fully opaque.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    private void adjustContentMargins() {
        // The bar sizes are read once, before the post; the rotation is read inside the posted
        // task.
        int navigationBarHeight = ImmersionBar.getNavigationBarHeight(activity);
        int navigationBarWidth = ImmersionBar.getNavigationBarWidth(activity);
        if (null != popupView) {
            final View rlContent = popupView.findViewById(R.id.rlContent);
            // Posted so that it runs after the popup view is attached. Rotations 0 and 180 count as
            // portrait and get a bottom margin of the bar height. 90 gets a right margin of the bar
            // width. 270 gets a right margin when OSUtils.isEMUI3_x() holds and a left margin
            // otherwise.
            popupView.post(() -> {
                int rotate = activity.getWindowManager().getDefaultDisplay().getRotation();
                boolean isPortrait = false;
                boolean isLandscapeLeft = false;
                boolean isLandsCapeRight = false;
                if (rotate == Surface.ROTATION_270) {
                    isLandsCapeRight = true;
                } else if (rotate == Surface.ROTATION_90) {
                    isLandscapeLeft = true;
                } else {
                    isPortrait = true;
                }
                // The parent of rlContent must give it FrameLayout params, or this cast throws
                // ClassCastException.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlContent.getLayoutParams();
                if (isPortrait) {
                    layoutParams.setMargins(0, 0, 0, navigationBarHeight);
                } else if (isLandscapeLeft) {
                    layoutParams.setMargins(0, 0, navigationBarWidth, 0);
                } else if (OSUtils.isEMUI3_x()) {
                    layoutParams.setMargins(0, 0, navigationBarWidth, 0);
                } else {
                    layoutParams.setMargins(navigationBarWidth, 0, 0, 0);
                }
                rlContent.setLayoutParams(layoutParams);
            });
        }
    }

}
