/*
 * Shows a bottom popup with a message, a horizontal selectable list of SaleCardCode.DataBean
 * entries, and confirm and cancel actions. show passes fixed bottom placement to showPopup.
 * showPopup builds the message with a count and a tappable span, wires the buttons, fills the
 * list, shows the window and dims the activity. The selected row is kept in the adapter, where
 * selectItem sets it and getSelectedPosition reads it. Cancel dismisses the popup and finishes the
 * activity.
 */
package com.norronor.portal.ui.fragment;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.norronor.portal.R;
import com.norronor.portal.bean.SaleCardCode;
import com.norronor.portal.netWork.UrlConstent;
import com.norronor.portal.ui.activity.WebActivity;
import com.norronor.portal.utils.MyUtils;
import com.norronor.portal.adapter.EmployeeSelectAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;
import com.unnamed.b.atv.model.TreeNode;

import java.util.List;

public class SaleCardPopup {

    private Activity activity;
    private PopupWindow popupWindow;
    private View popupView;
    private TextView cancelTv, okButton, messageView;
    private XRecyclerView recyclerView;
    private EmployeeSelectAdapter adapter;
    private TreeNode.TreeNodeClickListener clickListener;
    public SaleCardPopup(Activity activity) {
        this.activity = activity;
    }

    public void show(List<SaleCardCode.DataBean> item, View.OnClickListener onClickListener, RecyclerItemCallback<SaleCardCode.DataBean, EmployeeSelectAdapter.EmployeeViewHolder> recyclerItemCallback){
        MyUtils.getWidthAndHeight(activity.getWindow());
        // Full width with content height, anchored to the bottom of the screen.
        showPopup(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.style.BottomAnimation, item, onClickListener,recyclerItemCallback);
    }

    public void showPopup(int gravity, int width, int height, int animationStyle, List<SaleCardCode.DataBean> item, View.OnClickListener onClickListener, RecyclerItemCallback<SaleCardCode.DataBean, EmployeeSelectAdapter.EmployeeViewHolder> recyclerItemCallback){
        this.clickListener = clickListener;
        popupView = LayoutInflater.from(activity).inflate(R.layout.pop_switch_wxsk, null);
        popupWindow = new PopupWindow(popupView, width, height);
        messageView = popupView.findViewById(R.id.linText);
        // The message embeds item.size(), so item must be non-null.
        SpannableString ss = new SpannableString("经系统检测，您在当前门店有" + item.size() + "个同名二维码，请联系IT同事删除多余的，当前您可先手动选择任意一个二维码进行售卡，后续您可点击此处反馈问题");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebActivity.launch(activity, UrlConstent.ZAIXIANKEFU, "在线客服");
            }
        };
        // The span covers the four characters starting eight from the end. Counting from the end
        // keeps it on the same text whether the count is 2 or 12.
        ss.setSpan(clickableSpan, ss.length() - 8, ss.length() - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpan receive taps. The highlight color is
        // shown while the span is pressed.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setHighlightColor(ContextCompat.getColor(activity, R.color.colorAccent));
        messageView.setText(ss);
        cancelTv = popupView.findViewById(R.id.cancelTv);
        okButton = popupView.findViewById(R.id.ok_tv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel always finishes the hosting activity, not just the popup.
                dismissAndFinish(true);
            }
        });
        // The caller's listener decides what confirm does. It can read the choice through
        // getSelectedPosition.
        okButton.setOnClickListener(onClickListener);
        recyclerView = popupView.findViewById(R.id.wxsk_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // Codes are laid out side by side in one scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        setAdapterData(item,recyclerItemCallback);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setClippingEnabled(false);

        popupWindow.setAnimationStyle(animationStyle);

        // Unlike OrgTreePopup, showing is not wrapped in a try, so a failure here propagates to
        // the caller.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), gravity, 0, 0);

        setWindowAlpha(0.8f);//设置窗口半透明显示
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1f));

        adjustNavigationMargins();
    }

    /**
     * Builds a new adapter on each call, so any selection held by a previous adapter is dropped.
     */
    public void setAdapterData(List<SaleCardCode.DataBean> listBeans, RecyclerItemCallback<SaleCardCode.DataBean, EmployeeSelectAdapter.EmployeeViewHolder> recyclerItemCallback){
        adapter = new EmployeeSelectAdapter(activity);
        adapter.setData(listBeans);
        adapter.setRecItemClick(recyclerItemCallback);
        recyclerView.setAdapter(adapter);
    }

    public void selectItem(int position){
        if(adapter!=null)
        {
            // Rebinds every row so the old and new selected rows both redraw.
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        }
    }

    public Integer getSelectedPosition(){
        if(adapter!=null)
            return adapter.getSelectedPosition();
        // With no adapter this returns 0, the same value as selecting the first row.
        return 0;
    }

    public void dismissPopup() {
        // Dismissing only while shown avoids a second dismiss and a second run of the
        // alpha-restoring listener.
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    private void dismissAndFinish(boolean finish) {
        // The popup is dismissed first so that the window alpha is restored before the activity
        // finishes.
        dismissPopup();
        if(activity != null){
            activity.finish();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setWindowAlpha(float bgAlpha) {
        // Dims the activity window behind the popup. The dismiss listener puts it back to 1.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 调整导航栏出现时的底边距
     */
    private void adjustNavigationMargins() {
        // The sizes are captured now and applied in a posted task after the view is attached.
        int bottom = ImmersionBar.getNavigationBarHeight(activity);
        int right = ImmersionBar.getNavigationBarWidth(activity);
        if (popupView != null) {
            View rlContent = popupView.findViewById(R.id.rlContent);
            popupView.post(() -> {
                // The rotation is read after attach. 0 and 180 pad the bottom, 90 pads the right,
                // and 270 pads left or right depending on OSUtils.isEMUI3_x().
                int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
                boolean portrait = false, landscapeLeft = false;
                if (rotation == Surface.ROTATION_90) {
                    landscapeLeft = true;
                } else if (rotation != Surface.ROTATION_270) {
                    portrait = true;
                }
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlContent.getLayoutParams();
                if (portrait) {
                    layoutParams.setMargins(0, 0, 0, bottom);
                } else if (landscapeLeft) {
                    layoutParams.setMargins(0, 0, right, 0);
                } else if (!OSUtils.isEMUI3_x()) {
                    layoutParams.setMargins(right, 0, 0, 0);
                } else {
                    layoutParams.setMargins(0, 0, right, 0);
                }
                rlContent.setLayoutParams(layoutParams);
            });
        }
    }

}
