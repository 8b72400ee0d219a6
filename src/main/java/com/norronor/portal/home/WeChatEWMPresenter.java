/*
 * Backs WeChatEWMActivity with two lookups. loadHotelChoice fetches the hotel choice and hands its
 * item to updateUi. loadSaleCardCode fetches a sale card code and reports either the whole
 * response or an error to the activity. The two run independently, and each checks hasView() when
 * its response arrives.
 */
package com.norronor.portal.home;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.norronor.portal.base.BaseHttpObserver;
import com.norronor.portal.base.BaseActivityPresenter;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.Competitor;
import com.norronor.portal.bean.HotelChoice;
import com.norronor.portal.bean.SaleCardCode;
import com.norronor.portal.bean.param.HotelChoiceParam;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.ui.activity.WeChatEWMActivity;

import cn.droidlover.xdroidmvp.net.NetError;

import com.alibaba.fastjson.TypeReference;

public class WeChatEWMPresenter extends BaseActivityPresenter<WeChatEWMActivity, ViewDataBinding> {
    public WeChatEWMPresenter(Context context) {
        super(context);
    }
    public void loadHotelChoice(HotelChoiceParam param){
        Api.getInstance().getHotelChoice(context, param, new BaseHttpObserver<BaseModel<HotelChoice>>(context, new TypeReference<BaseModel<HotelChoice>>() {}) {
            @Override
            public void onSuccess(BaseModel<HotelChoice> item) {
                if (hasView()) {
                    // Only the HotelChoice item reaches updateUi; a failed request leaves the
                    // screen as it was.
                    getView().updateUi(item.getItem());
                }
            }

            @Override
            public void onFailure(NetError error) {

            }
        });
    }
    public void loadSaleCardCode(Competitor param){
        Api.getInstance().getSaleCardCode(context, param, new BaseHttpObserver<BaseModel<SaleCardCode>>(context, new TypeReference<BaseModel<SaleCardCode>>() {}) {
            @Override
            public void onSuccess(BaseModel<SaleCardCode> data) {
                if (hasView()) {
                    // Here the whole BaseModel is passed, not just its item, and a failure calls
                    // getSaleCardCodeErr instead of being ignored.
                    getView().getSaleCardCode(data);
                }
            }

            @Override
            public void onFailure(NetError error) {
                if (hasView()) {
                    getView().getSaleCardCodeErr();
                }
            }
        });
    }
    @Override
    public void bindView(ViewDataBinding viewBinding) {

    }
}
