/*
 * Lets staff look up breakfast coupons for a room or coupon number and redeem them. The number can
 * be typed into the search field or read from an NFC card. Typed numbers go through submitQuery to
 * the presenter's queryBreakfastInfo. NFC tags reach onNewIntent through foreground dispatch and
 * go to the presenter's swipeCard. The presenter reports back through public callbacks such as
 * getBreakfastInfo, cancelBreakfastCoupon, showErrorDialog and the Err methods, which update the
 * text views, the spinner and the count fields. Choosing a shop opens a web page for a result, and
 * chainCode and count survive recreation through the saved-state bundle.
 */
package com.norronor.portal.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xstatecontroller.XStateController;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.norronor.portal.R;
import com.norronor.portal.base.MyBaseActivity;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.BreakfastInfo;
import com.norronor.portal.bean.Competitor;
import com.norronor.portal.bean.HotelChoice;
import com.norronor.portal.bean.OneIdUserInfo;
import com.norronor.portal.bean.param.HotelChoiceParam;
import com.norronor.portal.binding.BreakfastCouponBinding;
import com.norronor.portal.config.Constents;
import com.norronor.portal.home.BreakfastCouponPresenter;
import com.norronor.portal.home.JsBridge;
import com.norronor.portal.netWork.UrlConstent;
import com.norronor.portal.ui.myView.TitleBarUtil;
import com.norronor.portal.utils.AppKit;
import com.norronor.portal.utils.MyUtils;
import com.norronor.portal.utils.NfcUtils;
import com.norronor.portal.utils.Strings;
import com.norronor.portal.utils.Timers;
import com.google.gson.JsonSyntaxException;
import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;

/**
 * 早餐券界面
 */
public class BreakfastCouponActivity extends MyBaseActivity<BreakfastCouponPresenter, BreakfastCouponBinding> implements View.OnClickListener, TextWatcher {


    /**
     * Intent extra key: launch writes the chain code under it and initData reads it back when
     * there is no saved state.
     */
    private static String CHAIN_CODE_KEY = "CHAIN_CODE";
    private String chainCode;


    /**
     * Number of coupons to redeem, sent by the buy button in the cancelCoupon request. It becomes
     * 1 after a successful lookup and 0 after a redemption, an error or a zero-coupon result.
     */
    private int count;
    private String roomNumber;
    /**
     * Folio id from the last successful lookup, sent along with the redemption request.
     */
    private String folioId;
    /**
     * 早餐券数量
     */
    private int couponCount;

    private TextView couponCountTv;
    private TextView guestNameTv;

    private ImageView loadingImage;
    private Animation rotateAnimation;
    /**
     * 查询按钮
     */
    private FrameLayout searchButton;

    private TextView xfTab;
    private TextView swipeCardTab;

    /**
     * NFC相关
     */
    private NfcAdapter nfcAdapter;
    private PendingIntent nfcPendingIntent;
    private IntentFilter[] nfcFilters;
    private String[][] nfcTechLists;
    private String pendingCardNumber;

    /**
     * nfc读卡成功提示音
     */
    private int successSoundId;
    /**
     * nfc读卡失败提示音
     */
    private int failSoundId;
    private SoundPool soundPool;
    /**
     * 声音ID集合
     */
    private HashMap<String, Integer> soundIdMap;
    private ImageView deleteIv;
    private EditText searchEdt;
    /**
     * True means no request of that kind is in flight. Each flag goes false when its request is
     * sent and true when its reply or error arrives, and updateSearchBackground uses both.
     */
    private boolean breakfastLoading = true;
    private boolean priceLoading = true;

    private RelativeLayout buyBtn;

    private ImageView xfLine;
    private ImageView gmLine;
    private TextView titleTv;
    private ImageView invertTriangleIv;
    private BreakfastInfo breakfastInfo;

    /**
     * Lets the presenter or binding set the redemption count directly.
     */
    public void setmCount(int mCount) {
        count = mCount;
    }

    public String getmChainCode() {
        return chainCode;
    }

    /**
     * Foreground dispatch is enabled here and disabled in onPause, so tags are only routed to this
     * activity while it is in front. The keyboard is kept visible and the screen kept on for
     * counter use.
     */
    @Override
    public void onResume() {
        super.onResume();
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        /**
         * 设备支持nfc功能时启用NFC前台处理
         */
        if (nfcAdapter != null) {
            //开启nfc前台调度系统
            nfcAdapter.enableForegroundDispatch(this, nfcPendingIntent, nfcFilters, nfcTechLists);
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * When NFC is on, the presenter's NFC state is set back to its default, for example after the
     * user returns from the NFC settings page.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            getP().getNfcState().setValue("swipe_card_default");
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }


    /**
     * No state controller is used by this screen.
     */
    @Override
    public XStateController getXStateController() {
        return null;
    }

    /**
     * The bundle keys match those written in onSaveInstanceState. initView must run before
     * initNfc, because initNfc resizes swipeCardTab and xfTab, which initView looks up.
     */
    @Override
    @SuppressLint("CheckResult")
    public void initData(Bundle savedInstanceState) {
        Toasty.Config.getInstance().setTextSize(32).allowQueue(true).apply();
        /*这是activity销毁前保存一些临时数据的方法*/
        if (savedInstanceState != null) {
            Constents.isShop = savedInstanceState.getBoolean("data");
            Constents.organizationName = savedInstanceState.getString("data_1");
            chainCode = savedInstanceState.getString("data_2");
            count = savedInstanceState.getInt("data_3");
        } else {
            chainCode = getIntent().getStringExtra(CHAIN_CODE_KEY);
            count = 0;
        }
        initView();
        initNfc();
        initSound();
    }

    /**
     * Creates a pool of two music-stream voices. Both load calls return the ids that playNfcSound
     * plays; if an asset fails to open, the id fields stay 0.
     */
    public void initSound() {
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        try {
            successSoundId = soundPool.load(getApplicationContext().getAssets().openFd("beep/nfc_success.mp3"), 1);
            failSoundId = soundPool.load(getApplicationContext().getAssets().openFd("beep/nfc_fail.wav"), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Frees the sound pool and clears the keep-screen-on flag that onResume set.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        soundPool.release();
        soundPool = null;

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * A result whose data extra makes AppKit.isToMainActivity true stops here. An OK result turns
     * on shop mode and asks for the hotel choice of the user loaded in initView.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            String dataStr = data.getStringExtra("data");
            if (AppKit.isToMainActivity(dataStr)) {
                return;
            }
        }
        if (resultCode == RESULT_OK) {
            Constents.isShop = true;
            HotelChoiceParam param = new HotelChoiceParam();
            param.setUserAccountID(MainActivity.mOneIdUserInfo.getUserAccountID());
            getP().queryHotelChoice(param);
        }
    }

    /**
     * 初始化nfc前台调度系统
     */
    public void initNfc() {
        // Without an NFC adapter, a toast is shown and the presenter is switched to the room-input
        // page. The tab text sizes are set to match, and NFC setup ends early.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        //检查手机是否支持nfc功能
        if (null == nfcAdapter) {
            Toast toast = Toasty.normal(context, "不支持NFC功能");
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            getP().setNfcPage(false);
            swipeCardTab.setTextSize(14);
            xfTab.setTextSize(26);
            return;
        }

        //检查是否开启nfc功能
        if (!nfcAdapter.isEnabled()) {
            // NFC that is present but switched off is flagged to the presenter, and the system NFC
            // settings open after one second. The filters below are still built, so dispatch works
            // once NFC is turned on.
            getP().getNfcState().setValue("swipe_card_notsupport");
            Timers.setTimeout(() -> {
                Intent intent = new Intent(android.provider.Settings.ACTION_NFC_SETTINGS);
                startActivity(intent);
            }, 1000);
        }

        // The pending intent relaunches this same activity with SINGLE_TOP, so tag intents arrive
        // in onNewIntent on the running instance instead of a new one.
        nfcPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        IntentFilter tech = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        IntentFilter tag = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
        try {
            // The NDEF filter takes any MIME type. The tag filter and the NfcA tech list cover
            // cards without NDEF data.
            tech.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            e.printStackTrace();
        }
        nfcFilters = new IntentFilter[]{tech, tag};
        nfcTechLists = new String[][]{{NfcA.class.getName()}};
    }

    /**
     * Makes sure the shop picker opens automatically at most once per instance.
     */
    boolean hasAutoChosen;

    /**
     * When the window first gains focus outside shop mode, the shop picker opens after 300 ms. The
     * flag is set inside the delayed runnable, so a second focus gain within that window can post
     * it again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !hasAutoChosen && Constents.isShop == false) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    choiceTitle(true);
                    hasAutoChosen = true;
                }
            }, 300);
        }
    }

    /**
     * Saves the shop flag, organization name, chain code and count under the keys initData
     * restores.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("data", Constents.isShop);
        outState.putString("data_1", Constents.organizationName);
        outState.putString("data_2", chainCode);
        outState.putInt("data_3", count);


    }

    /**
     * Acts only when the chosen organization's type is SHOP. It stores the hotel name, hotel id
     * and a SHOP flag in SharedPref, and updates Constents, MainActivity.chainCode, the local
     * chainCode and both title views.
     */
    public void updateUi(HotelChoice result) {
        if (null != result && Strings.isEquals("SHOP", result.getOrgType())) {
            Constents.organizationName = result.getHotelName();
            SharedPref.getInstance(context).putString(context.getResources().getString(R.string.hotel),
                    result.getHotelName());
            SharedPref.getInstance(context).putString(context.getResources().getString(R.string.poiID),
                    result.getHotelId());
            SharedPref.getInstance(context).putBoolean(
                    "SHOP", true);
            Constents.isShop = true;
            chainCode = MainActivity.chainCode = result.getHotelId();
            new TitleBarUtil(this, Constents.organizationName);
            titleTv.setText(Constents.organizationName);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    public void choiceTitle(boolean isMain) {
        // Opens the area-selector web page with request code 555. Its result comes back through
        // onActivityResult.
        WebActivity.launch(context, UrlConstent.H5_AREA_SELECTOR+"&pickerType=1", "", "true", 555, "BreakfastCouponActivity");
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the tag intent. An empty card number opens the NFC
        // error screen and shows a read-failure toast instead of calling the presenter.
        setIntent(intent);
        String cardNumber = NfcUtils.processIntent(intent);
        if (!TextUtils.isEmpty(cardNumber)) {
            MyUtils.ymClickCount(context, "NFC读卡");
            getP().swipeCard(cardNumber);
        } else {
            NfcErrorActivity.launch(context);
            Toast toast = Toasty.normal(context, "读取数据失败");
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Starts with request code 100. The result is RESULT_OK because initView sets it in advance.
     */
    public static void launch(Activity starter, String chainCode) {

        Router.from(starter).
                withRequestCode(100).
                to(BreakfastCouponActivity.class).withString(CHAIN_CODE_KEY, chainCode).
                start();

    }

    private void initView() {
        initImmersionBar();

        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_in);

        if (null != Constents.organizationName && !"".equals(Constents.organizationName)) {
            new TitleBarUtil(this, Constents.organizationName);
        } else {
            new TitleBarUtil(this, "早餐券");
        }


        try {
            // The user info is parsed from JSON stored in SharedPref. Failures of the two caught
            // types are only logged, leaving MainActivity.mOneIdUserInfo as it was.
            MainActivity.mOneIdUserInfo = com.alibaba.fastjson.JSON.parseObject(SharedPref.getInstance(context).getString(getResources().
                            getString(R.string.OneIdUserInfo),
                    ""), OneIdUserInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        findViewById(R.id.tjTv).setOnClickListener(this);
        xfTab = findViewById(R.id.xfTv);

        findViewById(R.id.tab_input_room).setOnClickListener(this);
        findViewById(R.id.tab_swipe_card).setOnClickListener(this);

        swipeCardTab = findViewById(R.id.swipe_card_tv);

        buyBtn = findViewById(R.id.buy_btn);
        deleteIv = findViewById(R.id.iv_delete);
        buyBtn.setOnClickListener(this);
        deleteIv.setOnClickListener(this);

        couponCountTv = findViewById(R.id.breakfastCouponCountTv);
        guestNameTv = findViewById(R.id.nameTv);

        searchEdt = findViewById(R.id.seach_edt);

        searchEdt.addTextChangedListener(this);
        // A raw numeric input type brings up the number keyboard on the search field.
        searchEdt.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        searchEdt.requestFocus();
        searchButton = findViewById(R.id.seach_tv);
        loadingImage = findViewById(R.id.loading_image);
        xfLine = findViewById(R.id.xfLine);
        gmLine = findViewById(R.id.gmLine);

        // Initial presenter state: unit price info hidden and minus button shown. getBreakfastInfo
        // later reads the unit-price flag.
        getP().getUnitPriceInfoVisible().setValue(false);
        getP().getMinusBtnVisible().setValue(true);

        searchButton.setOnClickListener(this);

        setDefaultData();

        new JsBridge(context);

        titleTv = findViewById(R.id.titleTv);
        invertTriangleIv = findViewById(R.id.iv_invert_triangle);
        invertTriangleIv.setVisibility(View.VISIBLE);
        titleTv.setOnClickListener(this);
        // The result is set to OK up front, so whoever called launch gets RESULT_OK whenever this
        // screen finishes.
        setResult(Activity.RESULT_OK, new Intent());
    }

    public void setDefaultData() {
        // Placeholder texts shown before any result and after each query submission.
        couponCountTv.setText("--张券");
        guestNameTv.setText("入住人：--" );
    }

    private void submitQuery(String roomNumber) {
        // The room number is checked before the shop, so an empty field reports the missing number
        // even when no shop is chosen either. Only when both pass is the breakfast request marked
        // in flight and sent.
        if (null == roomNumber || "".equals(roomNumber)) {
            Toast toast = Toasty.normal(context, "请输入房间号或券号查询！");
            toast.setGravity(Gravity.CENTER, 0, 0); //第一个参数控制位置
            toast.show(); //记得显示
            return;
        }

        if (Strings.isEmpty(chainCode)) {
            Toast toast = Toasty.normal(context, "请选择门店");
            toast.setGravity(Gravity.CENTER, 0, 0); //第一个参数控制位置
            toast.show(); //记得显示
            return;
        }

        breakfastLoading = false;
        getP().queryBreakfastInfo(new Competitor(chainCode, roomNumber));
        getP().setLoading(true);
        setSearchLoading(true);
    }

    /**
     * Only isShow matters: true shows the rotating spinner, false stops it and hides the view.
     */
    private void showLoadingImage(boolean getBreakfastInfoLoading, boolean isShow) {
        if (isShow) {
            loadingImage.setVisibility(View.VISIBLE);
            loadingImage.startAnimation(rotateAnimation);
        } else {
            loadingImage.clearAnimation();
            loadingImage.setVisibility(View.GONE);
        }
    }

    /**
     * 仅在请求中或早餐信息与价格都已加载完时更新查询按钮背景
     */
    private void updateSearchBackground(boolean skipLoading, boolean loadingValue) {
        // The background changes only when forced or when neither request is pending. For example,
        // after submitQuery sets breakfastLoading to false, a price reply calling with
        // loadingValue false leaves the background alone until the breakfast reply arrives.
        if (loadingValue || (breakfastLoading && priceLoading)) {
            if (skipLoading) {
                searchButton.setBackgroundResource(R.drawable.home_rounded_rectangle_shape17);
            } else {
                searchButton.setBackgroundResource(R.drawable.home_rounded_rectangle_shape17_2);
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_breakfast_coupon;
    }

    @Override
    public BreakfastCouponPresenter newP() {
        return new BreakfastCouponPresenter(context);
    }

    @Override
    public void onClick(View v) {
        // Tab clicks switch the presenter's NFC page flag and swap the tab text sizes between 14
        // and 26. The input tab also shows the add and minus buttons and the keyboard.
        switch (v.getId()) {
            case R.id.iv_delete:
                resetPageForInputRoomNo();
                break;
            case R.id.tjTv:
                BreakfastChartActivity.launch(context, chainCode);
                break;
            case R.id.tab_input_room:
                getP().setNfcPage(false);
                getP().getAddMinusBtnVisible().setValue(true);
                swipeCardTab.setTextSize(14);
                xfTab.setTextSize(26);
                MyUtils.showKeyboard(getBinding().searchEdit);
                break;
            case R.id.tab_swipe_card:
                getP().setNfcPage(true);

                xfTab.setTextSize(14);
                swipeCardTab.setTextSize(26);
                break;
            case R.id.buy_btn:
                // Redemption uses the current chainCode, the stored roomNumber, count and folioId,
                // so it relies on a prior successful lookup to have filled folioId.
                showLoadingImage(true, true);
                getP().cancelCoupon(new Competitor(chainCode, roomNumber, count, folioId));
                break;
            case R.id.seach_tv:
                // The room number comes from the presenter's bound search text, not from the
                // EditText field.
                roomNumber = getP().getSeachEdtText().getValue();
                queryBreakfastInfo(roomNumber);
                break;
            case R.id.titleTv:
                choiceTitle(false);
                break;
        }

    }

    /**
     * Queries again with the room number stored by the last search click or query.
     */
    public void seachTvClick() {
        queryBreakfastInfo(roomNumber);
    }


    /**
     * These strings are both the dialog type keys and the case labels in getDialogCustomLayoutRes,
     * so they must stay compile-time constants.
     */
    public static final String DEDUCT_SUCCESS = "核销成功";
    public static final String NET_ERROR = "网络异常";
    public static final String NO_BREAKFAST_COUPON = "无早餐券";
    public static final String NOT_FIND_ROOM = "未找到房间";
    public static final String SYSTEM_ERROR = "系统异常";
    public static final String SCAN_BREAKFAST = "请先扫码领取早餐券";


    public void setSelectCount(Integer count) {
        // Unboxes the argument, so callers must pass a non-null count.
        this.count = count;
    }


    public Drawable getDrawable() {
        // Returns the shape16 rounded-rectangle drawable from resources.
        return getResources().getDrawable(R.drawable.home_rounded_rectangle_shape16);
    }

    public void getBreakfastPrice() {

        // Reads the EditText directly. Only an empty field is rejected, and unlike submitQuery
        // there is no shop check before the price request.
        if ("".equals(searchEdt.getText().toString())) {
            Toast toast = Toasty.normal(context, "请输入房间号或券号查询");
            toast.setGravity(Gravity.CENTER, 0, 0); //第一个参数控制位置
            toast.show(); //记得显示
            return;
        }
        priceLoading = false;
        getP().queryBreakfastPrice(new Competitor(chainCode, searchEdt.getText().toString()));
        setSearchLoading(true);

    }

    public void queryRoomNoByCardNoError(NetError apiException) {
        // A failed card-to-room lookup only clears the loading state.
        setSearchLoading(false);
    }


    @Override
    public void showErrorDialog(String errorDisplayMsg, String errorCode, String requestId) {

        // On the room-input page, the count is reset and a toast is shown. Its text is the server
        // message unless it contains one of three phrases; the later checks win, so a message
        // containing several phrases gets the last matching short text.
        if (!getP().getNfcPage().getValue()) {
            getP().getCouponCount().setValue("--");
            Toast toast = Toasty.normal(context, errorDisplayMsg);
            if (errorDisplayMsg.contains("该订单不存在")) {
                toast = Toasty.normal(context, "该订单不存在");
            }
            if (errorDisplayMsg.contains("房间信息")) {
                toast = Toasty.normal(context, "未找到房间信息！");
            }
            if (errorDisplayMsg.contains("请先扫码领取早餐券")) {
                toast = Toasty.normal(context, "请先扫码领取早餐券");
            }
            toast.setGravity(Gravity.CENTER, 0, 0); //第一个参数控制位置
            toast.show(); //记得显示

        } else {

            // On the NFC page, the state is reset first, then the first matching substring chooses
            // the dialog. A message matching none of them, or an empty one, shows nothing.
            getP().setNfcState("swipe_card_default");

            if (Strings.isNotEmpty(errorDisplayMsg)) {
                if (errorDisplayMsg.contains("房间信息")) {
                    showSwipeCardResultDialog(NOT_FIND_ROOM, null);
                } else if (errorDisplayMsg.contains("网络访问异常")) {
                    showSwipeCardResultDialog(NET_ERROR, null);
                } else if (errorDisplayMsg.contains("电子券数量不够")) {
                    // Only the no-coupon dialog gets the stored breakfastInfo, so it can show the
                    // guest and room.
                    showSwipeCardResultDialog(NO_BREAKFAST_COUPON, breakfastInfo);
                } else if (errorDisplayMsg.contains("系统操作异常")&& getP() !=null) {
                    // Inside the system-error branch, a scan-first phrase picks the SCAN_BREAKFAST
                    // dialog and any other message picks SYSTEM_ERROR. A toast is shown instead
                    // when the page flag reads false.
                    if (getP().getNfcPage().getValue()) {
                        if (errorDisplayMsg.contains("请先扫码领取早餐券")) {
                            showSwipeCardResultDialog(SCAN_BREAKFAST, null);
                        } else {
                            showSwipeCardResultDialog(SYSTEM_ERROR, null);
                        }
                    } else {

                        Toast toast = Toasty.normal(context, "系统操作异常");
                        toast.setGravity(Gravity.CENTER, 0, 0); //第一个参数控制位置
                        toast.show(); //记得显示
                    }

                }
            }
        }
    }


    /**
     * 清空输入的房间号并重置券数量
     */
    public void resetPageForInputRoomNo() {
        // Clears the presenter's search text and shows the count placeholder.
        getP().getSeachEdtText().setValue("");
        getP().getCouponCount().setValue("--");
    }

    public void setBreakfastInfo(BreakfastInfo info) {
        // Kept for the no-coupon NFC dialog raised in showErrorDialog.
        breakfastInfo = info;
    }


    /**
     * 核销成功时,breakfastInfo为核销前的信息,显示的剩余张数减一
     */
    public void showSwipeCardResultDialog(String type, BreakfastInfo breakfastInfo) {
        // Choosing the layout also plays the success or failure sound as a side effect.
        MaterialDialog dialog = com.afollestad.materialdialogs.customview.DialogCustomViewExtKt.customView(new MaterialDialog(context, ModalDialog.INSTANCE), getDialogCustomLayoutRes(type), null, true, true, true, true).cancelable(true).cornerRadius(12f, null);
        View view = com.afollestad.materialdialogs.customview.DialogCustomViewExtKt.getCustomView(dialog);
        TextView occupantNameTV = view.findViewById(R.id.tv_occupant_name);
        TextView roomNumberTV = view.findViewById(R.id.tv_room_number);
        TextView couponCountTV = view.findViewById(R.id.tv_coupon_count);
        TextView tvMsg = view.findViewById(R.id.tv_msg);

        if (null != breakfastInfo) {
            occupantNameTV.setText(getGuestName(breakfastInfo.getGuestList()));
            roomNumberTV.setText(breakfastInfo.getRoomNo());
        }
        if (Strings.isEquals(type, DEDUCT_SUCCESS)) {
            // Example: a count of 3 before redemption shows "2".
            couponCountTV.setText("" + (breakfastInfo.getCount() - 1));
        }
        if (Strings.isEquals(type, NO_BREAKFAST_COUPON)) {
            couponCountTV.setText("0");
        }
        if (Strings.isEquals(type, SCAN_BREAKFAST)) {
            tvMsg.setText("请先扫码领取早餐券");
        }
        dialog.show();
        // The dialog closes itself after 1.5 seconds.
        Timers.setTimeout(() -> dialog.dismiss(), 1500);
    }

    @LayoutRes
    public Integer getDialogCustomLayoutRes(String dialogContentStr) {
        // Only DEDUCT_SUCCESS plays the success sound. Any other string, SCAN_BREAKFAST included,
        // plays the failure sound, and unlisted strings get the system-error layout.
        Integer layoutRes;
        switch (dialogContentStr) {
            case DEDUCT_SUCCESS:
                layoutRes = R.layout.dialog_deduct_sucess;
                playNfcSound(successSoundId);
                break;
            case NET_ERROR:
                layoutRes = R.layout.dialog_net_error;
                playNfcSound(failSoundId);
                break;
            case NOT_FIND_ROOM:
                layoutRes = R.layout.dialog_not_find_room;
                playNfcSound(failSoundId);
                break;
            case NO_BREAKFAST_COUPON:
                layoutRes = R.layout.dialog_no_coupon;
                playNfcSound(failSoundId);
                break;
            case SYSTEM_ERROR:
                layoutRes = R.layout.dialog_system_error;
                playNfcSound(failSoundId);
                break;
            default:
                layoutRes = R.layout.dialog_system_error;
                playNfcSound(failSoundId);
        }
        return layoutRes;
    }

    /**
     * 播放nfc提示音
     */
    public void playNfcSound(int soundId) {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float audioCurrentVolumn = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The effect is scaled by the music volume on both channels. Example: volume 5 of 15 gives
        // 0.33. It plays at priority 1, with no loop and at normal rate.
        float volumnRatio = audioCurrentVolumn / audioMaxVolumn;
        soundPool.play(soundId, volumnRatio, volumnRatio, 1, 0, 1f);
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {
    }


    /**
     * 查询早餐券信息成功的回调
     */
    public void getBreakfastInfo(BaseModel<BreakfastInfo> result) {
        // Hides the keyboard, marks the breakfast request as done, hides the spinner and may
        // refresh the search background before reading the result.
        MyUtils.hideSoftKeyboard(context);
        breakfastLoading = true;
        showLoadingImage(true, false);
        updateSearchBackground(true, false);
        if (result != null && result.getItem() != null) {
            // A found item sets the default redemption count to 1 and pushes the coupon total to
            // the text view, the presenter's count and its max count.
            count = 1;
            couponCountTv.setText("--张券");
            if (null != result && null != result.getItem()) {
                couponCountTv.setText(result.getItem().getCount() + "张券");
                getP().getCouponCount().setValue(result.getItem().getCount() + "");
                getP().setMaxCount(result.getItem().getCount());
                couponCount = result.getItem().getCount();
            }

            // With no coupons left and the unit price hidden, count drops to 0, so the buy button
            // would redeem nothing.
            if (result.getItem().getCount() <= 0 && (!getP().getUnitPriceInfoVisible().getValue())) {
                count = 0;
                showLoadingImage(false, false);
            }
            //入住人
            guestNameTv.setText("入住人：--");
            folioId = result.getItem().getFolioId();
            List<BreakfastInfo.Guest> guestList = result.getItem().getGuestList();
            // Keeps only the first character of each name followed by "**". For example, ["张三",
            // "李四"] becomes "张**,李**". A null or empty name becomes "--".
            if (guestList != null && guestList.size() > 0) {
                guestNameTv.setText("入住人：" + getGuestName(guestList));
            }

        }

        // The presenter's loading flag is cleared even when the result has no item.
        getP().setLoading(false);
    }


    public String getGuestName(List<BreakfastInfo.Guest> guestList) {
        if (guestList != null && guestList.size() > 0) {
            String guestName = "--";
            String code = "**";
            // Only the first character of each name is kept, taken with substring(0, 1).
            if (guestList.get(0) != null && guestList.get(0).getGuestName() != null && guestList.get(0).getGuestName().length() > 0) {
                String lastName = guestList.get(0).getGuestName().substring(0, 1);
                guestName = lastName + code;
            }
            // Guests after the first follow the same rule as the first. An empty or null list
            // returns "".
            for (int i = 1; i < guestList.size(); i++) {
                String name = guestList.get(i) == null ? null : guestList.get(i).getGuestName();
                guestName = guestName + "," + (Strings.isEmpty(name) ? "--" : name.substring(0, 1) + code);
            }
            return guestName;
        } else {
            return "";
        }
    }

    /**
     * Marks the price request as done. When an item comes back, count is set to 1.
     */
    public void getBreakfastPrice(BaseModel<BreakfastInfo> result) {
        priceLoading = true;
        showLoadingImage(true, false);
        updateSearchBackground(true, false);
        if (null != result && null != result.getItem()) {
            count = 1;
        }
    }


    /**
     * Example: 3 coupons with 2 redeemed leaves 1 shown, sets the max count to 1 and resets count
     * to 0.
     */
    public void cancelBreakfastCoupon(BaseModel<Integer> result) {
        showLoadingImage(true, false);

        if (result != null && result.getItem() != null) {
            Toast toast = Toasty.normal(context, "早餐券核销成功" + result.getItem() + "张！");
            toast.setGravity(Gravity.CENTER, 0, 0); //第一个参数控制位置
            toast.show(); //记得显示

            couponCount -= result.getItem();
            couponCountTv.setText(couponCount + "张券");
            count = 0;
            getP().setMaxCount(couponCount);
        }

    }

    public void buyBreakfastForIstore(BaseModel<List<String>> result) {
        showLoadingImage(true, false);
        count = 0;
        // After the spinner is hidden and count reset, the same room is queried again so the shown
        // coupon total matches the server.
        if (null != result && null != result.getItem() && result.getItem().size() > 0) {
            String mBreakfastNum = "";
            for (int i = 0; i < result.getItem().size(); i++) {
                mBreakfastNum += result.getItem().get(i) + "\n";
            }

        }
        submitQuery(roomNumber);
    }

    public void getBreakfastInfoErr() {

        // Resets every count field and the guest text to placeholders, then clears loading.
        breakfastLoading = true;
        couponCountTv.setText("--张券");
        getP().setMaxCount(0);
        couponCount = 0;
        count = 0;

        guestNameTv.setText("入住人：--");

        setSearchLoading(false);
    }

    /**
     * Hides the spinner either way. The search background is refreshed and forced when loading
     * is true.
     */
    public void setSearchLoading(boolean loading) {
        // Sets the presenter flag first, then hides the spinner and updates the background.
        getP().setLoading(loading);
        showLoadingImage(loading, false);
        updateSearchBackground(true, loading);
    }

    public void getBreakfastPriceErr() {
        // Marks the price request as done and zeroes both counts before clearing loading.
        priceLoading = true;
        couponCount = 0;
        count = 0;
        setSearchLoading(false);
    }

    public void cancelBreakfastCouponErr() {
        // A failed redemption only hides the spinner; counts and texts stay as they were.
        showLoadingImage(true, false);

    }

    public void buyBreakfastForIstoreErr() {
        // Only hides the spinner; count and the shown total stay as they were.
        showLoadingImage(true, false);
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String editStr = s.toString();
        // Reaching exactly four characters starts a query. Example: typing "8012" queries, "80123"
        // does not, and deleting back to "8012" queries again.
        if (4 == editStr.length()) {
            queryBreakfastInfo(editStr);
        }
    }

    public void queryBreakfastInfo(String roomNum) {
        // roomNumber is stored from the presenter's bound text, while the query uses the argument.
        // The placeholders are reset after submitting, even when validation rejected the input.
        roomNumber = getP().getSeachEdtText().getValue();
        submitQuery(roomNum);
        setDefaultData();
    }


}
