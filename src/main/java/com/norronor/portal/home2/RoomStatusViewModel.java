/*
 * Holds the current room-status counts for the home page and the tip dialogs that explain them.
 * updateCounts fills the count holders from a room-mode record. It uses the SHOP flag in shared
 * preferences to choose which record field feeds each holder, and it keeps the total room count
 * for the room tip. The room tip listener reads roomTotal when clicked, so its dialog reflects the
 * last update. Holders start at "--" and loading starts true until the caller changes them.
 */
package com.norronor.portal.home2;

import android.app.Activity;
import android.view.View;

import cn.droidlover.xdroidmvp.rx.BehaviorValue;

import com.norronor.portal.R;
import com.norronor.portal.bean.GetHomepageCurrentRoomMode;
import com.norronor.portal.ui.myView.MyYNDialog;

/**
 * 房态
 */
public class RoomStatusViewModel {

    /**
     * 本店总房量
     */
    private String roomTotal;

    /**
     * Every count holder starts at "--" and keeps that text until updateCounts runs with a
     * non-null record.
     */
    private BehaviorValue<String> reservedCount = new BehaviorValue<>("--");
    private BehaviorValue<String> stopSaleCount = new BehaviorValue<>("--");
    private BehaviorValue<String> sealCount = new BehaviorValue<>("--");

    private BehaviorValue<String> overBookingCount = new BehaviorValue<>("--");
    private BehaviorValue<String> saleRoomCount = new BehaviorValue<>("--");
    private BehaviorValue<String> checkinCount = new BehaviorValue<>("--");
    /**
     * Defaults to false, which selects the non-shop field mapping, until updateCounts reads the
     * stored flag.
     */
    private BehaviorValue<Boolean> isShop = new BehaviorValue<>(false);

    private Activity activity;

    public RoomStatusViewModel(Activity context) {
        activity = context;
    }

    public void updateCounts(GetHomepageCurrentRoomMode.DataBean bean) {
        // A null record only resets roomTotal; the count holders keep whatever they showed before.
        if (bean == null) {
            roomTotal = "--";
        } else {
            // The flag is read again on every update, so a change to the stored SHOP preference
            // takes effect at the next call.
            isShop.setValue(cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(activity).getBoolean("SHOP", false));
            // In shop mode each holder takes its matching field. Otherwise the fields shift by one
            // slot: sale shows the total room count, check-in shows on-sale, reserved shows
            // check-in, stop-sale shows reserved, and the seal holder shows today's departures.
            saleRoomCount.setValue(formatCount(isShop.getValue() ? bean.getOnSaleCountTotal() : bean.getRoomCountTotal()));
            checkinCount.setValue(formatCount(isShop.getValue() ? bean.getCheckinRmCountTotal() : bean.getOnSaleCountTotal()));
            reservedCount.setValue(formatCount(isShop.getValue() ? bean.getRevBkingRmCountTotal() : bean.getCheckinRmCountTotal()));
            stopSaleCount.setValue(formatCount(isShop.getValue() ? bean.getStopSaleRmCountTotal() : bean.getRevBkingRmCountTotal()));
            sealCount.setValue(formatCount(isShop.getValue() ? bean.getSealRmCount() : bean.getLeaveTodayCountTotal()));
            // Overbooking uses the same field in both modes.
            overBookingCount.setValue(formatCount(bean.getCanOverBkingNumTotal()));
            // Kept as text for the room tip, where a missing total shows as "--".
            if (bean.getRoomCountTotal() == null) {
                roomTotal = "--";
            } else {
                roomTotal = bean.getRoomCountTotal() + "";
            }
        }
    }
    /**
     * Requires a non-null record. Returns true only when all six shop-mode counts are null; the
     * total room and departure fields are not checked.
     */
    private boolean hasNoData(GetHomepageCurrentRoomMode.DataBean bean) {

        return bean.getOnSaleCountTotal() == null && bean.getCheckinRmCountTotal() == null &&
                bean.getRevBkingRmCountTotal() == null && bean.getStopSaleRmCountTotal() == null && bean.getSealRmCount() == null &&
                bean.getCanOverBkingNumTotal() == null;
    }

    /**
     * Maps null to 0; other values are unboxed unchanged.
     */
    private int intOrZero(Integer data) {
        if (data == null)
            return 0;
        else
            return data;
    }

    /**
     * Null becomes "--"; any other value, including 0 or a negative number, is printed as a plain
     * integer.
     */
    private String formatCount(Integer value) {
        if (value == null) {
            return "--";
        }
        return value + "";
    }

    public View.OnClickListener getRoomTipListener() {
        return v -> {
            // roomTotal is concatenated when the dialog is built on click, so the dialog shows the
            // value from the latest updateCounts call.
            MyYNDialog dialog = new MyYNDialog(activity, R.style.dialog, "1、智呈数据与PMS有15-30分钟的延迟\n" +
                    "2、本店总房量为：" + roomTotal + "间\n" +
                    "3、总房量 = 可售房 + 在住房 + 有效预订 + 维修房 + 占房  - 可超额\n" +
                    "（1）可售房：包含超额房数\n" +
                    "（2）在住房：包含当日预离\n" +
                    "（3）有效预订：未过保留失效的预订房间\n" +
                    "（4）维修房：操作房态为维修的房间\n" +
                    "（5）占房：通过占房功能提前占用的当日房间数\n" +
                    "（6）可超额：通过超额预订管理设置的当日超额数量，如需设置超额房量，请前往云PMS后台", "我知道了");
            dialog.show();
        };
    }

    public View.OnClickListener getSaleTipListener() {
        return v -> {
            MyYNDialog dialog = new MyYNDialog(activity, R.style.dialog, "可售房：包含超额房数", "我知道了");
            dialog.show();
        };
    }

    public View.OnClickListener getLivingTipListener() {
        return v -> {
            MyYNDialog dialog = new MyYNDialog(activity, R.style.dialog, "在住：包含当日预离", "我知道了");
            dialog.show();
        };
    }


    public BehaviorValue<String> getReservedCount() {
        return reservedCount;
    }

    /**
     * Setters replace the holder itself, while updateCounts calls setValue on whichever holder is
     * current.
     */
    public void setReservedCount(BehaviorValue<String> reservedCount) {
        this.reservedCount = reservedCount;
    }

    public BehaviorValue<String> getSealCount() {
        return sealCount;
    }

    public void setSealCount(BehaviorValue<String> sealCount) {
        this.sealCount = sealCount;
    }

    public BehaviorValue<Boolean> getIsShop() {
        return isShop;
    }

    public void setIsShop(BehaviorValue<Boolean> isShop) {
        this.isShop = isShop;
    }

    /**
     * Starts true so the view shows loading until setLoading(false). setLoading changes this
     * holder's value rather than replacing the holder.
     */
    BehaviorValue<Boolean> loading = new BehaviorValue<>(true);

    public BehaviorValue<Boolean> getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading.setValue(loading);
    }

    public BehaviorValue<String> getStopSaleCount() {
        return stopSaleCount;
    }

    public void setStopSaleCount(BehaviorValue<String> stopSaleCount) {
        this.stopSaleCount = stopSaleCount;
    }

    public BehaviorValue<String> getSaleRoomCount() {
        return saleRoomCount;
    }

    public void setSaleRoomCount(BehaviorValue<String> saleRoomCount) {
        this.saleRoomCount = saleRoomCount;
    }

    public BehaviorValue<String> getOverBookingCount() {
        return overBookingCount;
    }

    public void setOverBookingCount(BehaviorValue<String> overBookingCount) {
        this.overBookingCount = overBookingCount;
    }

    public BehaviorValue<String> getCheckinCount() {
        return checkinCount;
    }

    public void setCheckinCount(BehaviorValue<String> checkinCount) {
        this.checkinCount = checkinCount;
    }
}
