/*
 * Drives a breakfast coupon screen made of four count buttons, a room-card swipe flow and several
 * HTTP calls whose results go to BreakfastCouponActivity. Screen state lives in BehaviorValue
 * fields that bindView wires to the views. bindView must therefore run before setMaxCount, the
 * click listener or swipe handling touch buttonStates or nfcStateImage. Each button's state value
 * restyles that button and sets the buy button, while nfcState drives the swipe prompt, the icon
 * and the scanning animation. swipeCard chains a room lookup, a breakfast info fetch and, on the
 * swipe page, a cancelBreakfastCoupon call, moving nfcState to swiping and back to default.
 * dispatchDestroy releases the animation and the pending swipe chain.
 */
package com.norronor.portal.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.net.NetCode;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.rx.BehaviorValue;

import com.norronor.portal.R;
import com.norronor.portal.base.BaseActivityPresenter;
import com.norronor.portal.base.BaseHttpObserver;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.BreakfastInfo;
import com.norronor.portal.bean.Competitor;
import com.norronor.portal.bean.HotelChoice;
import com.norronor.portal.bean.QueryRoomNoByCardNo;
import com.norronor.portal.bean.param.HotelChoiceParam;
import com.norronor.portal.binding.BreakfastCouponBinding;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.ui.activity.BreakfastCouponActivity;
import com.norronor.portal.utils.Strings;
import com.google.gson.Gson;

import androidx.annotation.StringDef;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.TypeReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

public class BreakfastCouponPresenter extends BaseActivityPresenter<BreakfastCouponActivity, BreakfastCouponBinding> {
    /**
     * The three button states, as applied by bindButtonState. The buy button becomes selected and
     * clickable only when the state that changed last is STATE_SELECT.
     */
    private static final String STATE_SELECT = "state_select";
    private static final String STATE_UNSELECT = "state_unselect";
    private static final String STATE_DISABLE = "state_disable";
    private static final String EMPTY_TEXT = "";
    /**
     * Values for nfcState, restricted by SwipeCardMarker. observeSwipeCardState maps each one to a
     * prompt text, an icon and an animation action.
     */
    public static final String SWIPE_CARD_DEFAULT = "swipe_card_default";
    public static final String SWIPE_CARD_SWIPING = "swipe_card_swiping";
    public static final String SWIPE_CARD_NOTSUPPORT = "swipe_card_notsupport";

    @Retention(RetentionPolicy.SOURCE)
    public @interface StateMarker{}


    /**
     * All four count buttons start disabled until setMaxCount enables those within the limit.
     */
    private BehaviorValue<String> btn1State = new BehaviorValue<>(STATE_DISABLE);
    private BehaviorValue<String> btn2State = new BehaviorValue<>(STATE_DISABLE);
    private BehaviorValue<String> btn3State = new BehaviorValue<>(STATE_DISABLE);
    private BehaviorValue<String> btn4State = new BehaviorValue<>(STATE_DISABLE);
    /**
     * Search key. observeSearchKey resets the screen whenever it later becomes empty, and
     * swipeCard writes the looked-up room number here when not on the swipe page.
     */
    private BehaviorValue<String> seachEdtText = new BehaviorValue<>(EMPTY_TEXT);
    /**
     * Chooses the branch in swipeCard: true cancels one coupon right after the info arrives, false
     * only shows the info.
     */
    private BehaviorValue<Boolean> nfcPage = new BehaviorValue<>(true);
    private BehaviorValue<Boolean> addMinusBtnVisible = new BehaviorValue<>(true);
    private BehaviorValue<Boolean> unitPriceInfoVisible = new BehaviorValue<>(false);
    private BehaviorValue<Boolean> minusBtnVisible = new BehaviorValue<>(true);
    private BehaviorValue<Boolean> loading = new BehaviorValue<>(false);
    /**
     * Starts with the same prompt that the SWIPE_CARD_DEFAULT case sets.
     */
    private BehaviorValue<String> nfcStateText = new BehaviorValue<>("请刷房卡");
    private BehaviorValue<Drawable> nfcStateImage;
    /**
     * Holds only the most recent swipeCard subscription, so dispatchDestroy can dispose it; each
     * call replaces it.
     */
    private Disposable cardDisposable;
    /**
     * Used in swipeCard to turn a response into a typed BaseModel by serializing it and parsing it
     * back.
     */
    private Gson gson = new Gson();
    public BehaviorValue<String> getNfcState() {
        return nfcState;
    }

    public void setNfcState(@SwipeCardMarker String nfcState) {
        this.nfcState.setValue(nfcState);
    }

    /**
     * Starts at SWIPE_CARD_DEFAULT. swipeCard moves it to swiping and back, and
     * observeSwipeCardState renders each change.
     */
    private BehaviorValue<String> nfcState = new BehaviorValue<>(SWIPE_CARD_DEFAULT);

    /**
     * Buttons past maxCount become disabled and the rest unselected. For example, maxCount 2
     * leaves buttons 1 and 2 unselected and 3 and 4 disabled, then selects button 1 and resets
     * selectedCount to 1. With 0 or less, all four stay disabled and selectedCount is untouched.
     * Needs bindView to have run (buttonStates) and an attached view.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount.setValue(maxCount);
        for(int i = 0; i < buttonStates.size(); i++) {
            if(this.maxCount.getValue() < i + 1) {
                buttonStates.get(i).setValue(STATE_DISABLE);
            } else {
                buttonStates.get(i).setValue(STATE_UNSELECT);
            }
        }
        // Button 1 is selected after the loop, so its write is the last one the buy button sees
        // and buy ends up enabled.
        if(this.maxCount.getValue() > 0) {
            buttonStates.get(0).setValue(STATE_SELECT);
            selectedCount = 1;
            getView().setmCount(selectedCount);
        }
    }

    private BehaviorValue<Integer> maxCount = new BehaviorValue<>(0);
    /**
     * Filled by bindView in button order, so index i holds button i+1. setMaxCount compares that
     * position with maxCount.
     */
    ArrayList<BehaviorValue<String>> buttonStates;

    public BehaviorValue<Boolean> getMinusBtnVisible() {
        return minusBtnVisible;
    }


    public BehaviorValue<String> getCouponCount() {
        return couponCount;
    }

    /**
     * Replacing this after bindView does not update hasBreakfastInfo, which was derived from the
     * earlier instance.
     */
    public void setCouponCount(BehaviorValue<String> couponCount) {
        this.couponCount = couponCount;
    }

    /**
     * Null until bindView sets it to "--", the placeholder that hasBreakfastInfo treats as no
     * info.
     */
    private BehaviorValue<String> couponCount;

    public BehaviorValue<Boolean> getHasBreakfastInfo() {
        return hasBreakfastInfo;
    }

    public void setHasBreakfastInfo(BehaviorValue<Boolean> hasBreakfastInfo) {
        this.hasBreakfastInfo = hasBreakfastInfo;
    }

    /**
     * Built in bindView from couponCount and starts false.
     */
    private BehaviorValue<Boolean> hasBreakfastInfo;


    public BreakfastCouponPresenter(Context context) {
        super(context);

    }

    public BehaviorValue<Boolean> getNfcPage() {
        return nfcPage;
    }

    public void setNfcPage(boolean page) {
        nfcPage.setValue(page);
    }

    public BehaviorValue<Boolean> getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading.setValue(loading);
    }

    public BehaviorValue<String> getNfcStateText() {
        return nfcStateText;
    }

    public void setNfcStateText(BehaviorValue<String> nfcStateText) {
        this.nfcStateText = nfcStateText;
    }

    public BehaviorValue<Drawable> getNfcStateImage() {
        return nfcStateImage;
    }

    public void setNfcStateImage(BehaviorValue<Drawable> nfcStateImage) {
        this.nfcStateImage = nfcStateImage;
    }

    /**
     * Count chosen by the buttons. Both setMaxCount (reset to 1) and the click listener write it,
     * then push it to the view.
     */
    int selectedCount = 1;

    @Override
    public void bindView(BreakfastCouponBinding binding) {
        // Must be assigned before observeSwipeCardState runs, which writes to it. It is null until
        // bindView.
        nfcStateImage = new BehaviorValue<>(ContextCompat.getDrawable(context, R.mipmap.ic_swipe_card));

        // Any couponCount other than "--" counts as having info, so "2" maps to true and "--" to
        // false. The second argument is the value held before the first emission.
        couponCount = new BehaviorValue<>("--");
        hasBreakfastInfo =
                new BehaviorValue<>(couponCount.asObservable()
                        .map(couponCount -> !Strings.isEquals("--", couponCount)), false);

        // The animation is set up before observeSwipeCardState, whose handlers call gifStart and
        // gifStop.
        getView().initGif(binding.gifNfcScanning, binding.gifContainer);
        // Order matters: setMaxCount disables by index, so button 1 must be first and button 4
        // last.
        buttonStates = new ArrayList<>();
        buttonStates.add(btn1State);
        buttonStates.add(btn2State);
        buttonStates.add(btn3State);
        buttonStates.add(btn4State);
        bindButtonState(binding.button1, btn1State);
        bindButtonState(binding.button2, btn2State);
        bindButtonState(binding.button3, btn3State);
        bindButtonState(binding.button4, btn4State);
        // The observers are attached last, once nfcStateImage and the four button bindings exist.
        observeSwipeCardState();
        observeSearchKey();
    }

    @SuppressLint("CheckResult")
    public void observeSearchKey() {
        // The first emission is skipped. After that, an empty key reloads default data, disables
        // all four buttons and makes the buy button unselected and unclickable.
        seachEdtText.asObservable().skip(1L)
                .subscribe(seachKey -> {
                    if (Strings.isEmpty(seachKey)) {
                        getView().setDefaultData();
                        btn1State.setValue(STATE_DISABLE);
                        btn2State.setValue(STATE_DISABLE);
                        btn3State.setValue(STATE_DISABLE);
                        btn4State.setValue(STATE_DISABLE);
                        getView().getBinding().buyButton.setSelected(false);
                        getView().getBinding().buyButton.setClickable(false);
                    }
                });
    }
    @SuppressLint("CheckResult")
    public void observeSwipeCardState() {
        // The handlers touch views, so changes are observed on the main thread whichever thread
        // sets nfcState; errors are only printed.
        nfcState.asObservable()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    switch (state) {
                        case SWIPE_CARD_DEFAULT:
                            nfcStateText.setValue("请刷房卡");
                            nfcStateImage.setValue(ContextCompat.getDrawable(context, R.mipmap.ic_swipe_card));
                            if(hasView()) {
                                getView().gifStop();
                            }
                            break;
                        // Swiping keeps the current icon, changes the prompt and starts the
                        // animation.
                        case SWIPE_CARD_SWIPING:
                            nfcStateText.setValue("正在刷卡，请勿移走房卡");
                            if(hasView()) {
                                getView().gifStart();
                            }
                            break;
                        // Not-supported swaps in the NFC icon but does not stop or start the
                        // animation.
                        case SWIPE_CARD_NOTSUPPORT:
                            nfcStateText.setValue("请先开启NFC");
                            nfcStateImage.setValue(ContextCompat.getDrawable(context, R.mipmap.ic_open_nfc));
                            break;
                    }
                }, Throwable::printStackTrace);
    }
    private void applyUnselectedStyle(TextView textView) {
        textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_grey_outline_rec_r4));
        textView.setTextColor(context.getResources().getColor(R.color.grey_5c));
    }
    private void applySelectedStyle(TextView textView) {
        textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_blue_rec_r4));
        textView.setTextColor(context.getResources().getColor(R.color.white));
    }
    private void applyDisabledStyle(TextView textView) {
        textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rec_grey_r4));
        textView.setTextColor(context.getResources().getColor(R.color.grey_d8));
    }
    // Keeps the button's look and the buy button's state in step with its state value
    @SuppressLint("CheckResult")
    private void bindButtonState(final TextView view, BehaviorValue btnStateProperty) {
        // Errors are mapped to STATE_UNSELECT. All four subscriptions write buyButton, so the
        // latest state change among the buttons decides it. After the others are unselected and
        // then one is selected, the final write is STATE_SELECT and buy is enabled.
        btnStateProperty.asObservable()
                .onErrorReturn(o -> STATE_UNSELECT)
                .subscribe(new Consumer<String>() {

                    @Override
                    public void accept(String status) throws Exception {
                        getView().getBinding().buyButton.setSelected(Strings.isEquals(status, STATE_SELECT));
                        getView().getBinding().buyButton.setClickable(Strings.isEquals(status, STATE_SELECT));
                        // A status outside the three constants still sets the buy button but
                        // leaves this button's style unchanged.
                        switch (status) {
                            case STATE_SELECT:
                                applySelectedStyle(view);
                                break;
                            case STATE_UNSELECT:
                                applyUnselectedStyle(view);
                                break;
                            case STATE_DISABLE:
                                applyDisabledStyle(view);
                                break;
                        }
                    }
                });

    }
    /**
     * Failures are ignored; the view only receives a successful HotelChoice item.
     */
    public void queryHotelChoice(HotelChoiceParam param) {
        Api.getInstance()
                .getHotelChoice(context, param, new BaseHttpObserver<BaseModel<HotelChoice>>(context, new TypeReference<BaseModel<HotelChoice>>(){}){
                    @Override
                    public void onSuccess(BaseModel<HotelChoice> baseResp) {
                        if(hasView())   {
                            getView().updateUi(baseResp.getItem());
                        }
                    }

                    @Override
                    public void onFailure(NetError e) {

                    }
                });

    }
    /**
     * On success the whole response goes to the view; on failure getBreakfastInfoErr is called.
     * Both are skipped when no view is attached.
     */
    public void queryBreakfastInfo(Competitor param) {
        Api.getInstance()
                .getBreakfastInfo(context, param, new BaseHttpObserver<BaseModel<BreakfastInfo>>(context, new TypeReference<BaseModel<BreakfastInfo>>(){}){
                    @Override
                    public void onSuccess(BaseModel<BreakfastInfo> baseResp) {
                        if(hasView())   {
                            getView().getBreakfastInfo(baseResp);
                        }
                    }
                    @Override
                    public void onFailure(NetError e) {
                        if(hasView())   {
                            getView().getBreakfastInfoErr();
                        }
                    }
                });

    }
    @SuppressLint("CheckResult")
    public void swipeCard(String cardNo) {
        // With no attached view, no request is sent and nfcState stays unchanged.
        if(hasView()) {
            String chainCode = getView().getmChainCode();
            // This one Competitor is mutated by each stage and reused as the request for the next
            // call.
            Competitor competitor = new Competitor(chainCode);
            competitor.setCardNumber(cardNo);
            cardDisposable = Api.getInstance()
                    .queryRoomNoByCardNo(context, competitor)
                    .doOnSubscribe(subscription -> {
                        // Set when the chain is subscribed, before the lookup responds, so the
                        // prompt and animation switch at once.
                        nfcState.setValue(SWIPE_CARD_SWIPING);
                    })
                    .flatMap(baseModel -> {
                        // The token subclass supplies the full generic type, so the Gson round
                        // trip yields an item of type QueryRoomNoByCardNo.
                        Type type = new QueryRoomNoTypeToken(this).getType();
                        BaseModel<QueryRoomNoByCardNo> queryRoomNoByCardNoBaseModal = gson.fromJson(gson.toJson(baseModel), type);

                        String roomNo = queryRoomNoByCardNoBaseModal.getItem().getRoomNo();
                        // The looked-up room number fills the query, room and update fields for
                        // the breakfast info request.
                        competitor.setQueryParam(roomNo);
                        competitor.setRoomNo(roomNo);
                        competitor.setUpdateParam(roomNo);
                        return Api.getInstance()
                                .getBreakfastInfo(context, competitor);
                    })
                    .flatMap(baseModel -> {
                        Type type = new BreakfastInfoTypeToken(this).getType();
                        BaseModel<BreakfastInfo> infoBaseModel = gson.fromJson(gson.toJson(baseModel), type);
                        // nfcPage is read only when the info arrives, so a page change during the
                        // lookup decides which branch runs.
                        if (nfcPage.getValue()) {
                            // Swipe page: a count of 1 and the folio from the info form the
                            // cancelBreakfastCoupon request. The result dialog appears only when
                            // the response code equals NetCode.SUCCESS.
                            competitor.setCount(1);
                            competitor.setFolioId(infoBaseModel.getItem().getFolioId());
                            if(hasView()) {
                                // The info item gets the room number from the lookup before the
                                // view displays it.
                                infoBaseModel.getItem().setRoomNo(competitor.getRoomNo());
                                getView().setBreakfastInfo(infoBaseModel.getItem());
                            }
                            return Api.getInstance()
                                    .cancelBreakfastCoupon(context, competitor).doOnNext(baseModel1 -> {
                                        if(hasView() && baseModel1.getCode() == NetCode.SUCCESS.intValue()){
                                            getView().showSwipeCardResultDialog("核销成功", infoBaseModel.getItem());
                                        }
                                    });
                        } else {
                            if(hasView()) {
                                // The non-empty room number means observeSearchKey does not reset
                                // the screen. Flowable.empty then completes the chain without
                                // emitting.
                                seachEdtText.setValue(competitor.getRoomNo());
                                getView().getBreakfastInfo(infoBaseModel);
                            }
                            return io.reactivex.Flowable.empty();
                        }
                    })
                    .doOnError(throwable -> {
                        nfcState.setValue(SWIPE_CARD_DEFAULT);
                        if (throwable instanceof ConnectException ||
                                throwable instanceof SocketTimeoutException ||
                                throwable instanceof TimeoutException) {
                            getView().showSwipeCardResultDialog("网络异常", null);
                        }
                    })
                    .doOnComplete(() -> {
                        nfcState.setValue(SWIPE_CARD_DEFAULT);
                    })
                    .subscribe(aBoolean -> {
                    }, throwable -> {
                        throwable.printStackTrace();
                    });
        }
    }

    /**
     * Same pattern as queryBreakfastInfo, but against the price endpoint with its own success and
     * error callbacks.
     */
    public void queryBreakfastPrice(Competitor param) {
        Api.getInstance()
                .getBreakfastPrice(context, param, new BaseHttpObserver<BaseModel<BreakfastInfo>>(context, new TypeReference<BaseModel<BreakfastInfo>>(){}){
                    @Override
                    public void onSuccess(BaseModel<BreakfastInfo> baseResp) {
                        if(hasView())   {
                            getView().getBreakfastPrice(baseResp);
                        }
                    }

                    @Override
                    public void onFailure(NetError e) {
                        if(hasView())   {
                            getView().getBreakfastPriceErr();
                        }
                    }
                });

    }
    /**
     * Sends a caller-built Competitor to cancelBreakfastCoupon and passes the integer response, or
     * the failure, to the view.
     */
    public void cancelCoupon(Competitor param) {
        Api.getInstance()
                .cancelBreakfastCoupon(context, param, new BaseHttpObserver<BaseModel<Integer>>(context, new TypeReference<BaseModel<Integer>>(){}){
                    @Override
                    public void onSuccess(BaseModel<Integer> baseResp) {
                        if(hasView())   {
                            getView().cancelBreakfastCoupon(baseResp);
                        }
                    }

                    @Override
                    public void onFailure(NetError e) {
                        if(hasView())   {
                            getView().cancelBreakfastCouponErr();
                        }
                    }
                });

    }
    /**
     * The response item is a list of strings, handed whole to the view. A failure calls
     * buyBreakfastForIstoreErr.
     */
    public void buyBreakfast(Competitor param) {
        Api.getInstance()
                .buyBreakfastForIstore(context, param, new BaseHttpObserver<BaseModel<List<String>>>(context, new TypeReference<BaseModel<List<String>>>(){}){
                    @Override
                    public void onSuccess(BaseModel<List<String>> baseResp) {
                        if(hasView())   {
                            getView().buyBreakfastForIstore(baseResp);
                        }
                    }

                    @Override
                    public void onFailure(NetError e) {
                        if(hasView())   {
                            getView().buyBreakfastForIstoreErr();
                        }
                    }
                });

    }
    /**
     * Shared by the four count buttons; the label of the clicked button decides the count.
     */
    public View.OnClickListener createButtonClickListener() {
        return v -> {
            // The view's tag is compared with STATE_DISABLE, and a disabled tag ignores the click.
            if (Strings.isEquals(STATE_DISABLE, v.getTag().toString())) {
                return;
            }
            TextView button = (TextView) v;
            // Every non-disabled button is unselected first, so the select below is the last write
            // and enables buy. Disabled buttons stay disabled.
            for (BehaviorValue<String> buttonState : buttonStates) {
                if (!Strings.isEquals(STATE_DISABLE, buttonState.getValue())) {
                    buttonState.setValue(STATE_UNSELECT);
                }
            }
            // Maps the label to a count: for example, "3张" sets selectedCount to 3 and selects
            // button 3. Any other label selects nothing and keeps the previous count, which is
            // still sent to the view.
            switch (button.getText().toString()) {
                case "1张":
                    selectedCount = 1;
                    btn1State.setValue(STATE_SELECT);
                    break;
                case "2张":
                    selectedCount = 2;
                    btn2State.setValue(STATE_SELECT);
                    break;
                case "3张":
                    selectedCount = 3;
                    btn3State.setValue(STATE_SELECT);
                    break;
                case "4张":
                    selectedCount = 4;
                    btn4State.setValue(STATE_SELECT);
                    break;
            }
            getView().setSelectCount(selectedCount);
        };

    }
    /**
     * Click listener that does nothing.
     */
    public View.OnClickListener createEmptyClickListener() {
        return v -> {};
    }
    public BehaviorValue<String> getBtn1State() {
        return btn1State;
    }

    public BehaviorValue<String> getSeachEdtText() {
        return seachEdtText;
    }

    public void setSeachEdtText(BehaviorValue<String> seachEdtText) {
        this.seachEdtText = seachEdtText;
    }

    /**
     * Replacing a button state after bindView leaves buttonStates and the bound button on the old
     * object.
     */
    public void setBtn1State(BehaviorValue<String> btn1State) {
        this.btn1State = btn1State;
    }

    public BehaviorValue<String> getBtn2State() {
        return btn2State;
    }

    public void setBtn2State(BehaviorValue<String> btn2State) {
        this.btn2State = btn2State;
    }

    public BehaviorValue<String> getBtn3State() {
        return btn3State;
    }

    public void setBtn3State(BehaviorValue<String> btn3State) {
        this.btn3State = btn3State;
    }

    public BehaviorValue<String> getBtn4State() {
        return btn4State;
    }

    public void setBtn4State(BehaviorValue<String> btn4State) {
        this.btn4State = btn4State;
    }

    public BehaviorValue<Boolean> getAddMinusBtnVisible() {
        return addMinusBtnVisible;
    }

    public void setAddMinusBtnVisible(BehaviorValue<Boolean> addMinusBtnVisible) {
        this.addMinusBtnVisible = addMinusBtnVisible;
    }

    public BehaviorValue<Boolean> getUnitPriceInfoVisible() {
        return unitPriceInfoVisible;
    }

    public void setUnitPriceInfoVisible(BehaviorValue<Boolean> unitPriceInfoVisible) {
        this.unitPriceInfoVisible = unitPriceInfoVisible;
    }
    /**
     * Widens the dialog to the display width in pixels. copyFrom keeps the window's other
     * attributes, and the height read from the display is not applied.
     */
    private void setDialogFullWidth(Dialog dialog, Context context) {
        WindowManager windowManager = dialog.getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = width; //width为需求宽度
        dialog.getWindow().setAttributes(layoutParams);
    }


    /**
     * Lets lint check that setNfcState receives only the three SWIPE_CARD constants; the
     * annotation is kept in source only.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({SWIPE_CARD_DEFAULT, SWIPE_CARD_SWIPING, SWIPE_CARD_NOTSUPPORT})
    public @interface SwipeCardMarker {
    }
    @Override
    public void dispatchDestroy() {
        super.dispatchDestroy();
        // The animation is stopped and recycled only while a view is still attached.
        if(hasView()) {
            getView().gifStop();
            getView().gifRecycle();
        }
        // Disposing the latest swipe chain stops its callbacks from setting nfcState or calling
        // the view after destroy.
        if(cardDisposable != null) {
            if(!cardDisposable.isDisposed()) cardDisposable.dispose();
        }
    }
}
