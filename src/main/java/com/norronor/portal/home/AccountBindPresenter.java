/*
 * Presenter that asks the server whether a third-party login, described by a Login3Mode, is
 * already bound, and reports the answer to AccountBindActivity. The Api call receives an anonymous
 * BaseHttpObserver with a fastjson TypeReference for BaseModel<CheckBind>, written as an anonymous
 * subclass so the full generic type survives at runtime. The view gets checkBind on a non-null
 * reply or checkBindErr on a network failure.
 */
package com.norronor.portal.home;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.norronor.portal.base.BaseActivityPresenter;
import com.norronor.portal.base.BaseHttpObserver;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.CheckBind;
import com.norronor.portal.bean.Login3Mode;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.ui.activity.AccountBindActivity;

import cn.droidlover.xdroidmvp.net.NetError;

import com.alibaba.fastjson.TypeReference;

public class AccountBindPresenter extends BaseActivityPresenter<AccountBindActivity, ViewDataBinding> {
    public AccountBindPresenter(Context context) {
        super(context);
    }

    public void checkBind(Login3Mode login3Mode) {
        Api.getInstance().checkBind(context, login3Mode, new BaseHttpObserver<BaseModel<CheckBind>>(context, new TypeReference<BaseModel<CheckBind>>() {
        }) {
            @Override
            public void onSuccess(BaseModel<CheckBind> iModel) {
                // A null reply calls neither view method, and hasView skips the callback when the
                // screen closed before the response arrived.
                if (iModel != null) {
                    if (hasView())
                        getView().checkBind(iModel);
                }
            }

            @Override
            public void onFailure(NetError e) {
                // The NetError is not passed on, so the view only learns that the check failed,
                // not why.
                if (hasView())
                    getView().checkBindErr();
            }
        });
    }

    @Override

    public void bindView(ViewDataBinding v) {

    }

}
