/*
 * Decides what the app shows at startup before handing over to LoginActivity. initData may finish
 * at once when the launcher brings an existing task to the front, or go straight to login when a
 * type extra is present. Otherwise it shows a flash screen with a skip countdown to returning
 * users, or three welcome pages whose enter buttons record the boot flags. loadFlashScreen caches
 * the flash image URL in SharedPref, and the next launch reads it back. The countdown starts only
 * from the permission callback, and every exit goes through finishThis, whose finished flag keeps
 * toLoginActivity from starting login twice.
 */
package com.norronor.portal.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;
import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.norronor.portal.App;
import com.norronor.portal.R;
import com.norronor.portal.base.BaseHttpObserver;
import com.norronor.portal.base.MyBaseActivity;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.FlashScreen;
import com.norronor.portal.bean.OneIdUserInfo;
import com.norronor.portal.netWork.Api;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;

public class GuideActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * Key for the type extra. launch writes it and initView reads it, trailing space included, so
     * both must keep using this constant.
     */
    private static final String typeExtraKey = "A_TYPE ";

    /**
     * Set by the first back press and cleared by a delayed handler; see onKeyDown.
     */
    private boolean exitPending;

    private BGABanner backgroundBanner;
    private BGABanner foregroundBanner;
    private TextView skipText;
    private TextView enterButton;
    private TextView enterButton2;
    private View flashView;

    private View welcomeView1;
    private View welcomeView2;
    private View welcomeView3;

    private ImageView flashImage;
    private ImageView flashLogo;

    private CountDownTimer countDownTimer;
    private String type;
    /**
     * Sets both the timer length, computed once when the timer is built, and the number shown on
     * the skip label, which onTick decrements.
     */
    private int countdownSeconds = 5; // 倒计时5秒
    private boolean finished = false;

    private static final String tag = GuideActivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    /**
     * Besides setting the layout and finding the views, reads the type extra, which initData
     * checks right after this call.
     */
    private void initView() {
        setContentView(R.layout.activity_guide);

        // 两个 Banner 控件（指引页面控件）
        backgroundBanner = findViewById(R.id.banner_guide_background);
        foregroundBanner = findViewById(R.id.banner_guide_foreground);
        skipText = findViewById(R.id.tv_guide_skip);
        enterButton = findViewById(R.id.btn_guide_enter);
        enterButton2 = findViewById(R.id.btn_guide_enter2);
        type = getIntent().getStringExtra(typeExtraKey);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 123 is the one requestPermissions uses. The countdown starts whatever was
        // granted, and only in flash-screen mode, where the foreground banner is hidden and
        // countDownTimer has been built.
        if (requestCode == 123 && foregroundBanner.getVisibility() != View.VISIBLE) {
            countDownTimer.start();
        }
    }

    /**
     * Binds BGABanner's enter/skip delegate to whichever banner is in use, so it must run after
     * initData has set the foreground banner's visibility.
     */
    private void setupBannerActions() {
        // 设置进入按钮和切换图片按钮
        if (foregroundBanner.getVisibility() == View.VISIBLE) {
            // Welcome-page path. Entering records that first boot is done and stores the current
            // version code. initData needs both (is_first_boot false and a stored version code of
            // at least 1) to choose the flash screen next time.
            foregroundBanner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.btn_guide_enter2, new BGABanner.GuideDelegate() {
                @Override
                public void onClickEnterOrSkip() {
                    SharedPref.getInstance(context).putBoolean("is_first_boot", false);
                    SharedPref.getInstance(context).putInt("versionCode", Kits.Package.getVersionCode(context));
                    Intent i = new Intent(GuideActivity.this, LoginActivity.class);
                    startActivity(i);
                    finishThis();
                }
            });
        } else {
            // Flash-screen path: the skip text serves as both the enter view and the skip view,
            // and it goes to login without touching the boot flags.
            backgroundBanner.setEnterSkipViewIdAndDelegate(R.id.tv_guide_skip, R.id.tv_guide_skip, new BGABanner.GuideDelegate() {
                @Override
                public void onClickEnterOrSkip() {
                    Intent i = new Intent(GuideActivity.this, LoginActivity.class);
                    startActivity(i);
                    finishThis();
                }
            });
        }
    }

    /**
     * Cancelling stops onFinish from firing after exit. finished makes toLoginActivity a no-op, so
     * LoginActivity is not started twice when a tap, a failure and the countdown race.
     */
    public void finishThis() {
        if (countDownTimer != null) {
            countDownTimer.cancel();//去除倒计时的handler效果
        }
        finished = true;
        finish();
    }

    private void showWelcomePages() {
        // Feeds the three inflated welcome layouts to the foreground banner in this order.
        List<View> viewList = new ArrayList<>();
        welcomeView1 = View.inflate(this, R.layout.welcome_layout1, null);
        welcomeView2 = View.inflate(this, R.layout.welcome_layout2, null);
        welcomeView3 = View.inflate(this, R.layout.welcome_layout3, null);
        viewList.add(welcomeView1);
        viewList.add(welcomeView2);
        viewList.add(welcomeView3);
        foregroundBanner.setData(viewList);
    }

    @Override
    public void onResume() {
        super.onResume(); // Always call the superclass method first

        // The background banner is reset to white on every resume, not only on creation.
        backgroundBanner.setBackgroundResource(android.R.color.white);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only a launch that is not the task root and arrived as MAIN with the LAUNCHER category
        // is dropped; any other intent reaching such an instance carries on.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            // Activity was brought to front and not created,
            // Thus finishing this will get us to the last viewed activity
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finishThis();
                return;
            }
        }

        // The push alias is set only when the stored user info parses to an object with a
        // non-empty account ID.
        OneIdUserInfo mOneIdUserInfo = com.alibaba.fastjson.JSON.parseObject(SharedPref.getInstance(context).getString(this.getResources().getString(R.string.OneIdUserInfo), ""), OneIdUserInfo.class);
        if (mOneIdUserInfo != null) {
            if (mOneIdUserInfo.getUserAccountID() != null && !mOneIdUserInfo.getUserAccountID().equals(""))
                JPushInterface.setAlias(context, 1000001, mOneIdUserInfo.getUserAccountID());
        }

        ImmersionBar.with(this).statusBarView(findViewById(R.id.banner_guide_background)).statusBarColorTransformEnable(false).keyboardEnable(false).navigationBarColor(R.color.white).statusBarDarkFont(true).navigationBarDarkIcon(true).init();

        initView();

        // 携带了类型时直接进入登录页
        if (type != null && !"".equals(type)) {
            toLoginActivity();
            return;
        }

        boolean isFirstBoot = SharedPref.getInstance(this).getBoolean("is_first_boot", true);
        int versionCode = SharedPref.getInstance(this).getInt("versionCode", 0);
        int currentVersionCode = Kits.Package.getVersionCode(context);

        boolean isCGI2 = SharedPref.getInstance(this).getBoolean("isCGI2", false);

        // One-time step for returning users on version code 11 or later: it resets refreshStr to 0
        // and sets isCGI2, so it does not run again.
        if (!isFirstBoot && currentVersionCode>=11 && !isCGI2) {
            SharedPref.getInstance(App.getContext()).putLong("refreshStr", 0L);
            SharedPref.getInstance(this).putBoolean("isCGI2", true);
        }

        // 使用加载页面
        if (!isFirstBoot && versionCode >= 1) {
            // Starts fetching a new flash image. What is shown now comes from the URL an earlier
            // run cached.
            loadFlashScreen();

            foregroundBanner.setVisibility(View.GONE);
            skipText.setVisibility(View.VISIBLE);
            enterButton.setVisibility(View.GONE);
            enterButton2.setVisibility(View.GONE);

            // 设置点击事件
            setupBannerActions();

            List<View> viewList = new ArrayList<>();
            flashView = View.inflate(this, R.layout.flash_layout, null);
            flashImage = flashView.findViewById(R.id.flash_image);
            flashLogo = flashView.findViewById(R.id.flash_logo);
            // Falls back to the default when no earlier fetch has succeeded; a successful
            // loadFlashScreen replaces the image once its URL arrives.
            String GuiImageUrl = SharedPref.getInstance(this).getString("GuiImageUrl", "");

            Glide.with(this).load(GuiImageUrl).centerCrop().dontAnimate().into(flashImage);
            viewList.add(flashView);

            backgroundBanner.setData(viewList);

            // 设置倒计时
            countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    skipText.setText("跳过 " + (--countdownSeconds));
                }

                @Override
                public void onFinish() {
                    toLoginActivity();
                }
            };
        } else {
            // 设置点击事件
            setupBannerActions();

            // 显示欢迎页面
            showWelcomePages();
        }

        // Runtime permission requests apply only from API 23 (M); their result comes back through
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions();
        }
    }

    //要申请的权限
    //初始化权限
    public void requestPermissions() {
        //多个权限一起申请
        String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        // Request code 123 is the one onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(this, mPermissionList, 123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A result with request code 200 asks for the permissions again before the superclass
        // handles it.
        if (200 == requestCode) {
            requestPermissions();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Single route to login for the countdown, a failed flash fetch and the type path.
     */
    public void toLoginActivity() {
        if (finished) {
            return;
        }

        Intent i = new Intent(GuideActivity.this, LoginActivity.class);
        startActivity(i);
        finishThis();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within 2000 ms exits, the countdown with it; the handler clears
            // the flag after that.
            if (exitPending) {
                finishThis();
            } else {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                exitPending = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 2000L);
            }
            // Back is always consumed here, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public XStateController getXStateController() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Only the skip text view is handled; it opens login and then finishes.
        switch (v.getId()) {
            case R.id.tv_guide_skip:
                Intent i = new Intent(GuideActivity.this, LoginActivity.class);
                startActivity(i);
                finishThis();
                break;
        }
    }

    public static void launch(Activity activity, String type) {
        // The type string is stored under typeExtraKey, which initView reads back.
        cn.droidlover.xdroidmvp.router.Router.from(activity).to(GuideActivity.class).withString(typeExtraKey, type).start();
    }

    private void loadFlashScreen() {
        // Before the request, stores the parsed user info on MainActivity and sets
        // isInterceptorHandleErrorCode to false.
        MainActivity.mOneIdUserInfo = com.alibaba.fastjson.JSON.parseObject(SharedPref.getInstance(context).getString(getResources().getString(R.string.OneIdUserInfo), ""), OneIdUserInfo.class);
        isInterceptorHandleErrorCode = false;
        Api.getInstance().flashScreen(context, new BaseHttpObserver<BaseModel<List<FlashScreen>>>(this, true, false, new TypeToken<BaseModel<List<FlashScreen>>>() {
        }) {
            @Override
            public void onSuccess(BaseModel<List<FlashScreen>> iModel) {
                // Only the first entry is used, and only when the list is non-empty and that entry
                // is non-null. Its URL is cached for the next launch and also loaded now into
                // flashImage, which initData assigns right after starting this request. The
                // try/catch stops a failed load, for example after the activity is gone, from
                // throwing out of the callback.
                if (iModel != null && iModel.getItem() != null && iModel.getItem().size() > 0 && iModel.getItem().get(0) != null) {
                    SharedPref.getInstance(GuideActivity.this).putString("GuiImageUrl", iModel.getItem().get(0).getUrl());
                    try {
                        Glide.with(GuideActivity.this).load(iModel.getItem().get(0).getUrl()).centerCrop().dontAnimate().into(flashImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(NetError error) {
                // On failure it goes straight to login, unless the screen has already been left:
                // toLoginActivity does nothing once finished is set.
                XLog.e(tag, "get Image null! " + error.getMessage());
                toLoginActivity();
            }
        });
    }

    private void syncSessionCookies()
    {
        List<Cookie> cookies = new ArrayList<>();

        Cookie okHttpCookie = null;
        if (LoginActivity.sessionID != null) {
            Cookie.Builder builder = new Cookie.Builder();
            builder.name("SESSION_ID");
            builder.value(LoginActivity.sessionID);
            builder.domain("zc.portal.example");
            okHttpCookie = builder.build();
        }

        Cookie okHttpCookie2 = null;
        if (LoginActivity.sessionID != null) {
            Cookie.Builder builder2 = new Cookie.Builder();
            builder2.name("NORRONOR_SID");
            builder2.value(LoginActivity.sessionID);
            builder2.domain("zc.portal.example");
            okHttpCookie2 = builder2.build();
        }

        if (okHttpCookie != null) {
            cookies.add(okHttpCookie);
        }

        if (okHttpCookie2 != null) {
            cookies.add(okHttpCookie2);
        }
    }
}
