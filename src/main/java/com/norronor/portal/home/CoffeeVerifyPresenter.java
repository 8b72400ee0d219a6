/*
 * Verifies a coffee benefit coupon from a scanned QR code parameter. queryCouponDetail fetches the
 * coupon detail and passes the item to the view's updateUi. consumeCoupon spends the coupon and
 * reports through showCoupon, so the view handles both outcomes with one method.
 */
package com.norronor.portal.home;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import cn.droidlover.xdroidmvp.net.NetError;

import com.norronor.portal.base.BaseActivityPresenter;
import com.norronor.portal.base.BaseHttpObserver;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.CoffeeVerifyDetail;
import com.norronor.portal.bean.CoffeeVerifyQRCode;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.ui.activity.CoffeeVerifyActivity;

import com.alibaba.fastjson.TypeReference;

public class CoffeeVerifyPresenter extends BaseActivityPresenter<CoffeeVerifyActivity, ViewDataBinding> {

    public CoffeeVerifyPresenter(Context context) {
        super(context);
    }
    /**
     * The screen needs no data binding setup, so this does nothing.
     */
    @Override
    public void bindView(ViewDataBinding binding) {
    }

    /**
     * A failed detail query is ignored, and the view keeps what it showed before.
     */
    public void queryCouponDetail(CoffeeVerifyQRCode param) {
        Api.getInstance()
                .queryBenefitcouponDetail(context, param, new BaseHttpObserver<BaseModel<CoffeeVerifyDetail>>(context, new TypeReference<BaseModel<CoffeeVerifyDetail>>(){}){
                    @Override
                    public void onSuccess(BaseModel<CoffeeVerifyDetail> baseResp) {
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
     * On success the whole response goes to showCoupon. On failure showCoupon receives null, so
     * the view must treat null as a failed consume.
     */
    public void consumeCoupon(CoffeeVerifyQRCode param) {
        Api.getInstance()
                .consumeBenefitcoupon(context, param, new BaseHttpObserver<BaseModel<Boolean>>(context, new TypeReference<BaseModel<Boolean>>(){}){
                    @Override
                    public void onSuccess(BaseModel<Boolean> baseResp) {
                        if(hasView())   {
                            getView().showCoupon(baseResp);
                        }
                    }

                    @Override
                    public void onFailure(NetError e) {
                        if(hasView())   {
                            getView().showCoupon(null);
                        }
                    }
                });

    }
}
