package com.norronor.portal.home2;

import android.app.Activity;
import android.view.View;

import cn.droidlover.xdroidmvp.rx.e_2;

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
     * Counts show "--" until the first updateCounts call with a non-null bean.
     */
    private e_2<String> reservedCount = new e_2<>("--");
    private e_2<String> stopSaleCount = new e_2<>("--");
    private e_2<String> sealCount = new e_2<>("--");

    private e_2<String> overBookingCount = new e_2<>("--");
    private e_2<String> saleRoomCount = new e_2<>("--");
    private e_2<String> checkinCount = new e_2<>("--");
    private e_2<Boolean> isShop = new e_2<>(false);

    private Activity activity;

    public RoomStatusViewModel(Activity context) {
        activity = context;
    }

    /**
     * A null bean resets only roomTotal, so the counts keep whatever they showed before.
     */
    public void updateCounts(GetHomepageCurrentRoomMode.DataBean bean) {
        if (bean == null) {
            roomTotal = "--";
        } else {
            // The flag is read again on each update under the key "SHOP", with default false.
            isShop.j(cn.droidlover.xdroidmvp.i.e_2.b(activity).a("SHOP", false));
            // Which bean getter fills each holder depends on the flag. The same holder shows a
            // different total in each mode.
            saleRoomCount.j(formatCount(isShop.getValue() ? bean.getOnSaleCountTotal() : bean.getRoomCountTotal()));
            checkinCount.j(formatCount(isShop.getValue() ? bean.getCheckinRmCountTotal() : bean.getOnSaleCountTotal()));
            reservedCount.j(formatCount(isShop.getValue() ? bean.getRevBkingRmCountTotal() : bean.getCheckinRmCountTotal()));
            stopSaleCount.j(formatCount(isShop.getValue() ? bean.getStopSaleRmCountTotal() : bean.getRevBkingRmCountTotal()));
            sealCount.j(formatCount(isShop.getValue() ? bean.getSealRmCount() : bean.getLeaveTodayCountTotal()));
            // The overbooking count comes from the same getter in both modes.
            overBookingCount.j(formatCount(bean.getCanOverBkingNumTotal()));
            if (bean.getRoomCountTotal() == null) {
                roomTotal = "--";
            } else {
                roomTotal = bean.getRoomCountTotal() + "";
            }
        }
    }
    private boolean hasNoData(GetHomepageCurrentRoomMode.DataBean bean) {

        return bean.getOnSaleCountTotal() == null && bean.getCheckinRmCountTotal() == null &&
                bean.getRevBkingRmCountTotal() == null && bean.getStopSaleRmCountTotal() == null && bean.getSealRmCount() == null &&
                bean.getCanOverBkingNumTotal() == null;
    }

    private int intOrZero(Integer data) {
        if (data == null)
            return 0;
        else
            return data;
    }

    private String formatCount(Integer value) {
        if (value == null) {
            return "--";
        }
        return value + "";
    }

    /**
     * roomTotal is read when the tip is clicked, so the dialog shows the value from the latest
     * update.
     */
    public View.OnClickListener getRoomTipListener() {
        return v -> {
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


    public e_2<String> getReservedCount() {
        return reservedCount;
    }

    public void setReservedCount(e_2<String> reservedCount) {
        this.reservedCount = reservedCount;
    }

    public e_2<String> getSealCount() {
        return sealCount;
    }

    public void setSealCount(e_2<String> sealCount) {
        this.sealCount = sealCount;
    }

    public e_2<Boolean> getIsShop() {
        return isShop;
    }

    public void setIsShop(e_2<Boolean> isShop) {
        this.isShop = isShop;
    }

    /**
     * Starts true, so the section counts as loading until setLoading(false) is called.
     */
    e_2<Boolean> loading = new e_2<>(true);

    public e_2<Boolean> getLoading() {
        return loading;
    }

    /**
     * Hands the value to the existing holder without replacing it, so getLoading keeps returning
     * the same object.
     */
    public void setLoading(boolean loading) {
        this.loading.j(loading);
    }

    public e_2<String> getStopSaleCount() {
        return stopSaleCount;
    }

    public void setStopSaleCount(e_2<String> stopSaleCount) {
        this.stopSaleCount = stopSaleCount;
    }

    public e_2<String> getSaleRoomCount() {
        return saleRoomCount;
    }

    public void setSaleRoomCount(e_2<String> saleRoomCount) {
        this.saleRoomCount = saleRoomCount;
    }

    public e_2<String> getOverBookingCount() {
        return overBookingCount;
    }

    public void setOverBookingCount(e_2<String> overBookingCount) {
        this.overBookingCount = overBookingCount;
    }

    public e_2<String> getCheckinCount() {
        return checkinCount;
    }

    public void setCheckinCount(e_2<String> checkinCount) {
        this.checkinCount = checkinCount;
    }
}
