/*
 * Presenter for the phone-binding screen that sends SMS verification codes and binds or unbinds a
 * third-party account to a phone number through Api. Each request takes an anonymous
 * BaseHttpObserver with a fastjson TypeReference, subclassed so the generic response type is kept
 * at runtime. Results go back to BindPhoneActivity only while hasView reports it attached.
 * bindUser and unbindUser share the view's userBind and onMyFail callbacks, so the view cannot
 * tell from the callback alone which request answered.
 */
package com.norronor.portal.home;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.norronor.portal.base.BaseActivityPresenter;
import com.norronor.portal.base.BaseHttpObserver;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.Login;
import com.norronor.portal.bean.Login3Mode;
import com.norronor.portal.bean.SessionId;
import com.norronor.portal.bean.UserBind;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.ui.activity.BindPhoneActivity;

import cn.droidlover.xdroidmvp.net.NetError;

import com.alibaba.fastjson.TypeReference;

public class BindPhonePresenter extends BaseActivityPresenter<BindPhoneActivity, ViewDataBinding> {

    public BindPhonePresenter(Context context) {
        super(context);
    }

    /**
     * Set to true once the send-code request answers, whether it succeeded or failed.
     */
    boolean resendEnabled;

    @Override
    public void bindView(ViewDataBinding v) {

    }

    //发验证码
    public void sendSmsCode(String mobilePhone) {
        new Thread(){
            @Override
            public void run() {
                super.run();
                resendEnabled=false;
                try {
                    Thread.sleep(20000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if(resendEnabled){
                }
            }
        }.start();
        // Only the phone number goes into the Login body handed to sendMessage.
        final Login login = new Login();
        login.setPhone(mobilePhone);
        Api.getInstance().sendMessage(new BaseHttpObserver<BaseModel<SessionId>>(context, true, new TypeReference<BaseModel<SessionId>>() {
        }) {
            @Override
            public void onSuccess(BaseModel<SessionId> iModel) {
                // Set before the view check, so the flag updates even when the screen has already
                // gone.
                resendEnabled = true;
                if (hasView())
                    getView().sendMessage(iModel);
            }

            @Override
            public void onFailure(NetError e) {
                // A failed send marks the request finished but tells the view nothing.
                resendEnabled = true;
            }
        },login);
    }
    //绑定第三方账号与手机号
    public void bindUser(Login3Mode login3Mode) {
        Api.getInstance().userBind(context, login3Mode, new BaseHttpObserver<BaseModel<UserBind>>(context, new TypeReference<BaseModel<UserBind>>() {
        }) {
            @Override
            public void onSuccess(BaseModel<UserBind> iModel) {
                // A null model is dropped without calling the view, for both bind and unbind.
                if (iModel != null) {
                    if (hasView())
                        getView().userBind(iModel);
                }
            }

            @Override
            public void onFailure(NetError e) {
                if (hasView())
                    getView().onMyFail(e);
            }
        });
    }
    //解绑
    public void unbindUser(Login3Mode login3Mode) {
        Api.getInstance().userUnBind(context, login3Mode, new BaseHttpObserver<BaseModel<UserBind>>(context, new TypeReference<BaseModel<UserBind>>() {
        }) {
            @Override
            public void onSuccess(BaseModel<UserBind> iModel) {
                if (iModel != null) {
                    if (hasView())
                        getView().userBind(iModel);
                }
            }

            @Override
            public void onFailure(NetError e) {
                if (hasView())
                    getView().onMyFail(e);
            }
        });
    }
}
