/*
 * Loads the description text for the about-us screen. loadDescription sends the given Login to the
 * description endpoint. Once the response is parsed into BaseModel<DescriptionModel>, its item
 * goes to the attached AbuoutUsActivity.
 */
package com.norronor.portal.home;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.norronor.portal.base.BaseHttpObserver;
import com.norronor.portal.base.BaseActivityPresenter;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.DescriptionModel;
import com.norronor.portal.bean.Login;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.ui.activity.AbuoutUsActivity;

import cn.droidlover.xdroidmvp.net.NetError;

import com.alibaba.fastjson.TypeReference;

public class AboutUsPresenter extends BaseActivityPresenter<AbuoutUsActivity, ViewDataBinding> {
    public AboutUsPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindView(ViewDataBinding viewBinding) {

    }
    /**
     * hasView() is checked when the response arrives, not when the request is sent, so a screen
     * closed in the meantime gets no call. Failures are dropped without touching the view.
     */
    public void loadDescription(Login versionId) {
        Api.getInstance().getDescription(context,new BaseHttpObserver<BaseModel<DescriptionModel>>(this.context, new TypeReference<BaseModel<DescriptionModel>>() {
        }) {
            @Override
            public void onSuccess(BaseModel<DescriptionModel> baseModel) {
                if (hasView())getView().showData(baseModel.getItem());
            }

            @Override
            public void onFailure(NetError error) {

            }
        }, versionId);
    }
}
