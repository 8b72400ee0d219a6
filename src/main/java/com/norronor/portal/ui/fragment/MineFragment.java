/*
 * Builds the "mine" settings screen: initData binds views from the host activity, registers this
 * fragment as the one click listener, draws a name-and-phone watermark, loads the round avatar and
 * cache size, then asks the presenter for four configurable URLs and a version check. The public
 * methods applyUrlConfig and showVersionUpdate take those results. applyUrlConfig writes non-empty
 * URLs into static UrlConstent fields that later clicks read. showVersionUpdate either shows the
 * current-version label or builds a download dialog. isManualCheck links the version-update click
 * to showVersionUpdate, so only a user-started check reports that the app is current.
 */
package com.norronor.portal.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.AppManager;
import cn.droidlover.xdroidmvp.rx.RxConsumers;
import cn.droidlover.xdroidmvp.kit.Kits;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.norronor.portal.R;
import com.norronor.portal.base.BaseFragment;
import com.norronor.portal.bean.GetUrl;
import com.norronor.portal.bean.Login;
import com.norronor.portal.bean.NewVersionModel;
import com.norronor.portal.home.SettingPresenter;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.netWork.UrlConstent;
import com.norronor.portal.ui.activity.AbuoutUsActivity;
import com.norronor.portal.ui.activity.AccountBindActivity;
import com.norronor.portal.ui.activity.LoginActivity;
import com.norronor.portal.ui.activity.MainActivity;
import com.norronor.portal.ui.activity.ScanQrCodeActivity;
import com.norronor.portal.ui.activity.WebActivity;
import com.norronor.portal.ui.myView.MyDialog;
import com.norronor.portal.ui.myView.MyYNDialog;
import com.norronor.portal.ui.myView.WaterMarkBg;
import com.norronor.portal.utils.DataCleanManager;
import com.norronor.portal.utils.MyUtils;
import com.norronor.portal.utils.Strings;
import com.gyf.immersionbar.ImmersionBar;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment<SettingPresenter> implements View.OnClickListener {
    /**
     * Type codes sent in GetUrl requests and matched with equals in applyUrlConfig, so the
     * branches depend on these exact string values.
     */
    public static String typeOnlineService = "1";
    public static String typeTucao = "2";
    public static String typeRecommend = "5";
    public static String typeSellCardFaq = "6";
    public static String typeHourTicket = "7";
    public static String typeMyQrcode = "8";
    private LinearLayout cleanCacheLayout;
    private LinearLayout tucaoLayout;
    private LinearLayout versionUpdateLayout;
    private LinearLayout aboutUsLayout;
    private LinearLayout accountBindLayout;
    private LinearLayout hourTicketLayout;
    private LinearLayout scanQrcodeLayout;
    private ImageView headerImage;
    private TextView cleanCacheText;
    private PopupTreeView treePopup;
    private TextView newTipIcon;
    private DownloadBuilder downloadBuilder;
    /**
     * Default only; every response that carries a required update overwrites it before the dialog
     * or force listener reads it.
     */
    private boolean isForceUpdate = true;
    /**
     * Set by the version-update click and cleared after the "already latest" toast, so the
     * automatic check at startup stays silent.
     */
    private boolean isManualCheck;
    private TextView newVersionText;
    private MyYNDialog cleanCacheDialog;
    private TextView userNameText;
    private TextView logoutButton;
    private MyDialog updateDialog;
    private LinearLayout onlineServiceLayout;
    private LinearLayout recommendLayout;
    private LinearLayout myQrcodeLayout;
    @Override
    public void initData(Bundle savedInstanceState) {
        // initViews must run first, because setClickListeners and the avatar and name calls below
        // use the fields it fills; setWatermark also needs getView(), so the fragment view must
        // already exist.
        initViews();
        setClickListeners();
        setWatermark();
        // The same icon serves as placeholder, error and fallback image, so a failed load or null
        // avatar URL still shows the default head, cropped to a circle.
        Glide
                .with(this)
                .load(((MainActivity)activity).getAvatarUrl())
                .error(R.mipmap.icon_head)
                .placeholder(R.mipmap.icon_head)
                .fallback(R.mipmap.icon_head)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(headerImage);
        userNameText.setText(((MainActivity)activity).getRealName());
        /*Cache size*/
        try {
            // Reading the cache size may throw; catching it lets the screen finish loading with
            // the layout's own text.
            cleanCacheText.setText(DataCleanManager.getTotalCacheSize(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each request carries its type code, so the result can be routed to the matching
        // UrlConstent field in applyUrlConfig.
        getPresenter().fetchUrl(new GetUrl("D999",typeOnlineService));
        getPresenter().fetchUrl(new GetUrl("D999",typeTucao));
        getPresenter().fetchUrl(new GetUrl("D999",typeRecommend));
        getPresenter().fetchUrl(new GetUrl("D999",typeSellCardFaq));
        // This check leaves isManualCheck false, so a response with no update shows no toast.
        checkVersion();
    }

    private void setWatermark() {
        List<String> labels = new ArrayList<String>();
        String phone = ((MainActivity)activity).getPhone();
        // Keeps only the last four characters, e.g. "13800001234" becomes "1234"; a phone of four
        // or fewer characters is used whole.
        if (!"".equals(phone) && phone.length() > 4) {
            phone = phone.substring(phone.length() - 4,phone.length());
        }
        // One label made of real name plus phone suffix, e.g. name "A" and suffix "1234" give
        // "A1234".
        labels.add(((MainActivity)activity).getRealName() + phone);
        ImageView watermark = getView().findViewById(R.id.iv_watermark);
        watermark.setBackgroundDrawable(new WaterMarkBg(activity, labels, -30, 14));
    }

    private void checkVersion() {
        Login login = new Login();
        // Concatenating with "" turns the integer version code into the string that Login carries.
        login.setVersionId("" + Kits.Package.getVersionCode(activity));
        getPresenter().checkNewVersion(login ,activity);
    }

    private void setClickListeners() {
        cleanCacheLayout.setOnClickListener(this);
        tucaoLayout.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);
        accountBindLayout.setOnClickListener(this);
        versionUpdateLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        onlineServiceLayout.setOnClickListener(this);
        recommendLayout.setOnClickListener(this);
        hourTicketLayout.setOnClickListener(this);
        scanQrcodeLayout.setOnClickListener(this);
        myQrcodeLayout.setOnClickListener(this);
    }

    /**
     * init views function
     */
    public void initViews() {
        // Ids are looked up on the activity, not the fragment view, so they resolve only once this
        // fragment's layout is in the activity hierarchy; an id that is not found leaves its field
        // null.
        headerImage = activity.findViewById(R.id.header_image);
        cleanCacheLayout = activity.findViewById(R.id.clean_cache_ll);
        cleanCacheText = activity.findViewById(R.id.clean_cache_tv);
        tucaoLayout = activity.findViewById(R.id.tocao_ll);
        versionUpdateLayout = activity.findViewById(R.id.version_update_ll);
        hourTicketLayout = activity.findViewById(R.id.hour_ticket_qrcode);
        scanQrcodeLayout = activity.findViewById(R.id.scan_qrcode);
        aboutUsLayout = activity.findViewById(R.id.about_us_ll);
        accountBindLayout = activity.findViewById(R.id.zhanghaobangding_ll);
        newTipIcon = activity.findViewById(R.id.newTipIcon);
        newVersionText = activity.findViewById(R.id.newTextTv);
        userNameText = activity.findViewById(R.id.user_name);
        logoutButton = activity.findViewById(R.id.logout_bt);
        recommendLayout = activity.findViewById(R.id.tuijianzhicheng);
        onlineServiceLayout = activity.findViewById(R.id.clean_cache_ll_N);
        myQrcodeLayout = activity.findViewById(R.id.myself_qrcode);
        treePopup = new PopupTreeView(activity);
        // Called last because it writes to newVersionText, which is found just above.
        showVersionLabel();
    }

    public void showVersionUpdate(NewVersionModel newVersionModel) {
        // Returns early when the fragment has no activity, since every branch below needs it for
        // toasts, version names or the dialog.
        if (activity == null) {
            return;
        }
        if (newTipIcon != null && newVersionText != null) {
            // A null model or one that is not required counts as "no update": the red tip is
            // hidden and only the version label stays.
            if (newVersionModel == null || !newVersionModel.isRequired()) {
                newTipIcon.setVisibility(View.GONE);
                showVersionLabel();
                if (isManualCheck) {
                    {
                        if (activity != null) {
                            MyUtils.showToast(activity, "当前已是最新版本");
                        }
                    }
                    isManualCheck = false;
                }
            } else {
                // Both "1" and "1.0" mark a forced update; any other value, e.g. "0" or null,
                // makes it optional.
                if ("1".equals(newVersionModel.getIsForced()) || "1.0".equals(newVersionModel.getIsForced())) {
                    isForceUpdate = true;
                } else {
                    isForceUpdate = false;
                }
                newTipIcon.setVisibility(View.VISIBLE);
                newVersionText.setVisibility(View.VISIBLE);
                newVersionText.setText("当前版本:" + Kits.Package.getVersionName(activity));
                // Without an APK URL no dialog is built, only a failure toast.
                if (newVersionModel.getApkUrl() == null || "".equals(newVersionModel.getApkUrl())) {
                    MyUtils.showToast(activity, "获取更新信息失败！");
                } else {
                    String updataInfo = "";
                    if (newVersionModel != null && newVersionModel.getUpdateDescription() != null) {
                        // Turns the two-character sequence backslash-n in the server text into
                        // real line breaks, so "a\nb" shows on two lines.
                        updataInfo = newVersionModel.getUpdateDescription().replace("\\n", "\n");
                    }
                    UIData uiData = UIData.create()
                            .setDownloadUrl(newVersionModel.getApkUrl())
                            .setContent(updataInfo)
                            .setTitle(newVersionModel.getNewVersion());
                    // downloadOnly works from the UIData built above, with the download URL,
                    // content and title taken from the response.
                    downloadBuilder = AllenVersionChecker
                            .getInstance()
                            .downloadOnly(uiData);
                    // Forces a fresh download even if a file from an earlier attempt exists.
                    downloadBuilder.setForceRedownload(true);
                    if (isForceUpdate) {
                        // For a forced update, closing the update dialog finishes the host
                        // activity, so the user cannot keep using the app.
                        downloadBuilder.setForceUpdateListener(() -> {
                            if (activity != null) {
                                activity.finish();
                            }
                        });
                    }
                    // The custom dialog reads isForceUpdate when it is created, so the value set
                    // above decides whether it can be dismissed.
                    downloadBuilder.setCustomVersionDialogListener((context, versionBundle) -> {
                        updateDialog = new MyDialog(context, R.style.dialog,
                                R.layout.dialog_updata, isForceUpdate, versionBundle);
                        return updateDialog;
                    });
                    downloadBuilder.setApkDownloadListener(new APKDownloadListener() {
                        @Override
                        public void onDownloading(int progress) {
                        }
                        @Override
                        public void onDownloadSuccess(File file) {
                            // After a successful download every activity tracked by AppManager is
                            // finished.
                            AppManager.finishAll();
                        }
                        @Override
                        public void onDownloadFail() {
                        }
                    });
                    // Starts the check-and-download flow only if the fragment is still attached.
                    if (activity != null) {
                        downloadBuilder.executeMission(activity);
                    }
                }
            }
        }
    }
    /**
     * Returns true when the directory already exists or mkdirs creates it along with any missing
     * parents; false only when creation fails.
     */
    boolean ensureDirectory(String dname) {
        File dir = new File(dname);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return false;
            } else {
                return true;
            }
        } else
            return true;
    }
    /**
     * Joins the two strings with no separator, so the directory must end with one, e.g.
     * "/sdcard/app/" plus "a.apk".
     */
    public static File buildFile(String file, String fileName) {
        File mFile = null;
        mkdirIfMissing(file);
        try {
            mFile = new File(file + fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFile;
    }
    /**
     * Uses mkdir, which creates only the last path level; any exception is swallowed, so the
     * caller gets no failure signal.
     */
    public static void mkdirIfMissing(String f) {
        try {
            File file = new File(f);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
        }
    }
    /**
     * Shows the installed version name under the update row, read from the package each time.
     */
    public void showVersionLabel() {
        newVersionText.setVisibility(View.VISIBLE);
        newVersionText.setText("当前版本:" + Kits.Package.getVersionName(activity));
    }
    /**
     * Delegates the login redirect to Api with the host activity.
     */
    public void redirectToLogin() {
        Api.getInstance().xToLogin(activity);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }
    /**
     * A null item or an empty URL leaves the current UrlConstent value untouched; the fields are
     * static, so a new value is seen by every later reader in the process.
     */
    public void applyUrlConfig(GetUrl item, String typeNum) {
        if (typeOnlineService.equals(typeNum)) {
            if (item != null && item.getUrl() != null && !"".equals(item.getUrl())) {
                UrlConstent.ZAIXIANKEFU = item.getUrl();
            }
        }
        if (typeTucao.equals(typeNum)) {
            if (item != null && item.getUrl() != null && !"".equals(item.getUrl())) {
                UrlConstent.TUCAO_URL = item.getUrl();
            }
        }
        if (typeRecommend.equals(typeNum)) {
            if (item != null && item.getUrl() != null && !"".equals(item.getUrl())) {
                UrlConstent.TUIJIANZHICHENG = item.getUrl();
            }
        }
        if (typeSellCardFaq.equals(typeNum)) {
            if (item != null && item.getUrl() != null && !"".equals(item.getUrl())) {
                UrlConstent.SELLCARDFAQ = item.getUrl();
            }
        }

    }

    public void onTypeNum(String typeNum) {

    }

    @Override
    public SettingPresenter newP() {
        // The presenter is built with the host activity, which it receives along with the requests
        // above.
        return new SettingPresenter(activity);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // The dialog is created on first click and reused; it receives cleanCacheText, the
            // view that shows the cache size.
            case R.id.clean_cache_ll: /*Clean Cache*/
                if (cleanCacheDialog == null) {
                    cleanCacheDialog = new MyYNDialog(activity, R.style.dialog, cleanCacheText, true);
                }
                cleanCacheDialog.show();
                break;
            case R.id.clean_cache_ll_N:
                // Opens whatever ZAIXIANKEFU holds at click time, which is the fetched value only
                // if that response has already arrived.
                WebActivity.launch(activity, UrlConstent.ZAIXIANKEFU, "在线客服");
                break;
            case R.id.myself_qrcode:
                // This URL is fetched on every click; the subscription is bound to the activity's
                // DESTROY event so it ends with the activity, and errors are only printed.
                Api.getInstance().getUrl(activity, new GetUrl("D999",typeMyQrcode))
                        .compose(((MainActivity)activity).bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                        .doOnNext(baseModel -> {
                            Object item = baseModel.getItem();
                            // The item arrives as an untyped Object, so it is written to JSON and
                            // parsed back to get a GetUrl.
                            GetUrl getUrl = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(item), GetUrl.class);
                            if (getUrl != null && Strings.isNotEmpty(getUrl.getUrl())) {
                                WebActivity.launch(activity, getUrl.getUrl(), "");
                            } else {
                                // An empty URL shows a centred info toast instead of opening a
                                // page.
                                Toast toast = Toasty.info(activity, "功能暂未开放");
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        })
                        .subscribe(RxConsumers.noOp(), Throwable::printStackTrace);
                break;
            case R.id.tocao_ll: /*Tucao*/
                WebActivity.launch(activity, UrlConstent.TUCAO_URL, "功能吐槽");
                break;
            case R.id.about_us_ll: /*About Us*/
                AbuoutUsActivity.launch(activity);
                break;
            case R.id.tuijianzhicheng: /*Recommend*/
                WebActivity.launch(activity, UrlConstent.TUIJIANZHICHENG, "推荐智呈");
                break;
            case R.id.zhanghaobangding_ll: /*Account binding*/
                AccountBindActivity.launch(activity, 101);
                break;
            case R.id.version_update_ll: /*Check Version Update*/
                // Set before the request so the response handler knows to report the "already
                // latest" result.
                isManualCheck = true;
                Login l = new Login();
                l.setVersionId("" + Kits.Package.getVersionCode(activity));
                getPresenter().checkNewVersion(l, activity);
                break;
            case R.id.scan_qrcode:
                ScanQrCodeActivity.launch(activity);
                break;
            case R.id.hour_ticket_qrcode:
                // Same fetch, bind, parse and fallback-toast flow as the QR-code entry, but with
                // typeHourTicket.
                Api.getInstance().getUrl(activity, new GetUrl("D999",typeHourTicket))
                        .compose(((MainActivity)activity).bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                        .doOnNext(baseModel -> {
                            Object item = baseModel.getItem();
                            GetUrl getUrl = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(item), GetUrl.class);
                            if (getUrl != null && Strings.isNotEmpty(getUrl.getUrl())) {
                                WebActivity.launch(activity, getUrl.getUrl(), "");
                            } else {
                                Toast toast = Toasty.info(activity, "功能暂未开放");
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        })
                        .subscribe(RxConsumers.noOp(), Throwable::printStackTrace);
                break;
            case R.id.logout_bt:
                Login login = new Login();
                // Logout sends the static session id held in LoginActivity with the user id from
                // the host activity.
                login.setSessionId(LoginActivity.sessionID);
                login.setUserID(((MainActivity)activity).getUserID());
                getPresenter().logOut(login);
                break;
            default:
                break;
        }
    }
    @Override
    public void initImmersionBar() {
        // Sets up the system bars for this screen: white navigation bar with dark icons, and
        // keyboard handling turned off.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }
    @Override
    public void onRetry() {
        // After the base retry, the cache size is re-read, with the same catch as in initData.
        super.onRetry();
        /*Cache size*/
        try {
            cleanCacheText.setText(DataCleanManager.getTotalCacheSize(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
