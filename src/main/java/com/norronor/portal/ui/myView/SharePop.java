/*
 * A bottom share sheet that sends a web link to WeChat, WeChat Moments or QQ through the UMeng
 * ShareAction API, or copies a fixed link to the clipboard. The caller builds it with an Activity,
 * can set share content, then calls showPopup. Each call inflates a new PopupWindow, dims the
 * activity window until dismiss, and after layout pads the content away from the navigation bar. A
 * tap on a target builds a UMWeb from the stored content and dismisses the sheet, and share
 * results are reported as toasts.
 */
package com.norronor.portal.ui.myView;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norronor.portal.R;
import com.norronor.portal.bean.H5SshareContent;
import com.norronor.portal.netWork.UrlConstent;
import com.norronor.portal.utils.MyUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.unnamed.b.atv.model.TreeNode;

/**
 * @描述: 分享pop，现只有分享到微信、朋友圈、qq
 */
public class SharePop implements View.OnClickListener {
    /**
     * Used for inflation, window dimming, display rotation, the clipboard and as the share host.
     */
    private Activity context;
    private View popupView;
    private PopupWindow mPopupWindow;
    private TextView mCancelTv;
    private LinearLayout mWeixinLL;
    private LinearLayout mPengyouquanLL;
    private LinearLayout mQqLL;
    private LinearLayout mFuzhilianjieLL;
    private MyListView mMylist;
    private LinearLayout mRlContent;

    /**
     * When both fields are set, messageShare wins over shareContent; when neither is set, built-in
     * defaults are shared.
     */
    private H5SshareContent.ShareContent messageShare;
    private H5SshareContent shareContent;


    public SharePop(Activity _context) {
        context = _context;
    }

    /**
     * 显示popupWindow
     *
     *
     */
    public void showPopup() {
        // 获取屏幕、本地、状态栏高度
        MyUtils.getWidthAndHeight(context.getWindow());
        // The sheet is anchored at the bottom, full width and as tall as its content.
        showPopup(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.style.BottomAnimation);
    }

    /**
     * 创建PopupWindow
     *
     * @param gravity        popupWindow的弹出位置
     * @param width          popupWindow的宽度
     * @param height         popupWindow的高度
     * @param animationStyle popupWindow使用的动画效果
     */
    public void showPopup(int gravity, int width, int height, int animationStyle) {
        // Every call builds a new view and window and overwrites these fields, so dismiss()
        // reaches only the most recent popup.
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
        mPopupWindow = new PopupWindow(popupView, width, height);
        mCancelTv = popupView.findViewById(R.id.cancelTv);
        mWeixinLL = popupView.findViewById(R.id.weixinLL);
        mPengyouquanLL = popupView.findViewById(R.id.pengyouquanLL);
        mQqLL = popupView.findViewById(R.id.qqLL);
        mFuzhilianjieLL = popupView.findViewById(R.id.fuzhilianjieLL);
        mWeixinLL.setOnClickListener(this);
        mPengyouquanLL.setOnClickListener(this);
        mQqLL.setOnClickListener(this);
        mFuzhilianjieLL.setOnClickListener(this);

        // 是否允许点击PopupWindow之外的地方消失
        mPopupWindow.setOutsideTouchable(true);
        // Focusable plus a non-null background lets outside touches and the back key dismiss the
        // popup.
        mPopupWindow.setFocusable(true);
        // 设置透明背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置软键盘模式
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Without clipping, the window may extend into the screen edges, which updatePopupView
        // offsets by margins.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(animationStyle);
        // 显示PopupWindow
        mPopupWindow.showAtLocation(context.getWindow().getDecorView(), gravity, 0, 0);
        // The activity dims to 0.8 alpha while open; the dismiss listener restores 1.0 on every
        // dismiss path, whether cancel, outside touch or a share tap.
        backgroundAlpha(0.8f);
        mPopupWindow.setOnDismissListener(() -> backgroundAlpha(1.0f));
        // 取消按钮点击监听
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        updatePopupView();
    }

    /**
     * Null-safe, so it can be called before showPopup has ever run.
     */
    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Values are resolved in three layers: the defaults, then shareContent's dict object, then
     * messageShare. For example, with both set, the title, description and URL all come from
     * messageShare.
     */
    private void share(SHARE_MEDIA share_media) {
        String title = "一部手机掌上轻松管店，我推荐你下载智呈神器！";
        String content = "点击申请权限，下载客户端";
        String url = UrlConstent.TUIJIANZHICHENG;
        if (shareContent != null) {
            if (shareContent.getDictValueObject() != null) {
                title = shareContent.getDictValueObject().getTitle();
                content = shareContent.getDictValueObject().getContent();
                url = shareContent.getDictValueObject().getUrl();
            }
        }
        if (messageShare != null) {
            title = messageShare.getTitle();
            content = messageShare.getContent();
            url = messageShare.getUrl();
        }
        UMImage image = new UMImage(context, R.mipmap.logo_ft);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述
        // Completion is reported asynchronously to umShareListener.
        new ShareAction(context).setPlatform(share_media).withMedia(web).setCallback(umShareListener).share();
    }

    /**
     * Only success and error give feedback; start and cancel are ignored, and an error toast
     * appends the throwable's message.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            MyUtils.showToast(context, "分享成功！");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            MyUtils.showToast(context, "分享失败！" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not just the area behind the popup.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    private TreeNode.TreeNodeClickListener nodeClickListener;

    private void updatePopupView() {
        int navigationBarHeight = ImmersionBar.getNavigationBarHeight(context);
        int navigationBarWidth = ImmersionBar.getNavigationBarWidth(context);
        if (popupView == null) {
            return;
        }
        View rlContent = popupView.findViewById(R.id.rlContent);
        // Posting defers the margin change until the view is attached and laid out, so its layout
        // params exist and the rotation is current.
        popupView.post(() -> {
                    int naviHeight = 0;
                    int naviWidth = 0;
                    boolean isPortrait = false;
                    boolean isLandscapeLeft = false;
                    int rotation = context.getWindowManager().getDefaultDisplay()
                            .getRotation();
                    // ROTATION_90 puts the margin on the right. ROTATION_270 picks a side from
                    // OSUtils.isEMUI3_x(). ROTATION_0 and ROTATION_180 both take the portrait branch with a
                    // bottom margin.
                    if (rotation == Surface.ROTATION_90) {
                        isPortrait = false;
                        isLandscapeLeft = true;
                        naviWidth = navigationBarWidth;
                    } else if (rotation == Surface.ROTATION_270) {
                        isPortrait = false;
                        isLandscapeLeft = false;
                        naviWidth = navigationBarWidth;
                    } else {
                        isPortrait = true;
                        isLandscapeLeft = false;
                        naviHeight = navigationBarHeight;
                    }

                    // The cast requires rlContent's parent to be a FrameLayout in pop_share.
                    FrameLayout.LayoutParams frameParameter = (FrameLayout.LayoutParams) rlContent.getLayoutParams();
                    // A margin the size of the navigation bar is set on the edge where the bar
                    // sits, so the options aren't covered by it.
                    if (isPortrait) {
                        frameParameter.setMargins(0, 0, 0, naviHeight);
                    } else {
                        if (isLandscapeLeft) {
                            frameParameter.setMargins(0, 0, naviWidth, 0);
                        } else {
                            if (OSUtils.isEMUI3_x()
                            ) {
                                frameParameter.setMargins(0, 0, naviWidth, 0);
                            } else {
                                frameParameter.setMargins(naviWidth, 0, 0, 0);
                            }
                        }
                    }
                    rlContent.setLayoutParams(frameParameter);
                }

        );
    }

    /**
     * Read only when a target is tapped, so it may be set before or after showPopup.
     */
    public void setShareContent(H5SshareContent shareContent) {
        this.shareContent = shareContent;
    }

    public void setMessageShare(H5SshareContent.ShareContent messageShare) {
        this.messageShare = messageShare;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weixinLL:
                share(SHARE_MEDIA.WEIXIN);
                dismiss();
                break;
            case R.id.pengyouquanLL:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
                break;
            case R.id.qqLL:
                share(SHARE_MEDIA.QQ);
                dismiss();
                break;
            // Copies the fixed recommendation URL even when custom share content has been set.
            case R.id.fuzhilianjieLL:
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(UrlConstent.TUIJIANZHICHENG);
                MyUtils.showToast(context, "链接已复制成功！");
                dismiss();
                break;
        }
    }
}
