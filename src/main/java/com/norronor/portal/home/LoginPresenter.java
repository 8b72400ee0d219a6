/*
 * Runs the login screen's network calls: sending a verification code, three login paths (phone
 * login, OneID login, and polling the server for a scan result), a bind check, and fetching a
 * customer-service URL. Each method builds a BaseHttpObserver whose TypeReference says how to
 * parse the response. Every callback that calls LoginActivity checks hasView() first. Login
 * outcomes reach the view's login or loginError with a tag: 0 from appLogin, 1 from oneIdLogin and
 * pollLoginStatus. fetchUrl writes to a static field instead of the view.
 */
package com.norronor.portal.home;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.norronor.portal.base.BaseHttpObserver;
import com.norronor.portal.base.BaseActivityPresenter;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.CheckBind;
import com.norronor.portal.bean.GetUrl;
import com.norronor.portal.bean.Login;
import com.norronor.portal.bean.Login3Mode;
import com.norronor.portal.bean.OneIdLoginModel;
import com.norronor.portal.bean.SessionId;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.netWork.UrlConstent;
import com.norronor.portal.ui.activity.LoginActivity;
import com.norronor.portal.utils.MyUtils;
import com.norronor.portal.utils.SystemUtil;

import cn.droidlover.xdroidmvp.net.NetError;

import com.alibaba.fastjson.TypeReference;

import java.util.concurrent.TimeoutException;

public class LoginPresenter extends BaseActivityPresenter<LoginActivity, ViewDataBinding> {

    /**
     * Set to true when the verification-code request ends, whether it succeeded or failed.
     */
    private boolean requestDone;

    public LoginPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindView(ViewDataBinding viewBinding) {

    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void sendVerifyCode(String phone) {
        // Only the phone number is filled in; every other field of this Login keeps its default
        // for the send-message request.
        Login login = new Login();
        login.setPhone(phone);
        Api.getInstance().sendMessage(new BaseHttpObserver<BaseModel<SessionId>>(context, true, new TypeReference<BaseModel<SessionId>>() {
        }) {
            @Override
            public void onSuccess(BaseModel<SessionId> iModel) {
                requestDone = true;
                if (hasView()) {
                    getView().sendMessage(iModel);
                }
            }

            @Override
            public void onFailure(NetError error) {
                // Only a timeout shows the toast asking the user to restart the app; any other
                // failure just marks the request as done.
                if (error.getException() instanceof TimeoutException) {
                    MyUtils.showToast(context, "获取验证码异常，请退出APP重新打开获取验证码！");
                }
                requestDone = true;
            }
        }, login);
    }

    public void appLogin(Login login) {
        Api.getInstance().appLogin(new BaseHttpObserver<BaseModel>(context, true, new TypeReference<BaseModel>() {
        }) {

            @Override
            public void onSuccess(BaseModel iModel) {
                if (hasView()) {
                    // The 0 marks this result as coming from appLogin; oneIdLogin and
                    // pollLoginStatus report through the same view methods with 1.
                    getView().login(iModel, 0);
                }
            }

            @Override
            public void handleFailure(NetError error, BaseModel iModel) {
                if (hasView()) {
                    getView().loginError(error, iModel, 0);
                }
            }

            @Override
            public void onFailure(NetError error) {
                if (hasView()) {
                    getView().loginError(error, null, 0);
                }
            }


        }, login);
    }

    public void oneIdLogin(Login login) {
        // Unlike appLogin, this call also passes the context and puts the Login before the
        // observer; success goes to the view's oneidLogin rather than login.
        Api.getInstance().oneidLogin(context,login, new BaseHttpObserver<BaseModel<OneIdLoginModel>>(context, true, new TypeReference<BaseModel<OneIdLoginModel>>() {
        }) {

            @Override
            public void onSuccess(BaseModel<OneIdLoginModel> iModel) {
                if (hasView()) {
                    getView().oneidLogin(iModel);
                }
            }

            @Override
            public void handleFailure(NetError error, BaseModel iModel) {
                if (hasView()) {
                    getView().loginError(error, iModel, 1);
                }
            }

            @Override
            public void onFailure(NetError error) {
                if (hasView()) {
                    getView().loginError(error, null, 1);
                }
            }


        });
    }
    /**
     * 从服务器获取扫码结果
     * @param login
     */
    public void pollLoginStatus(Login3Mode login) {
        // Overwrites the caller's clientSystem with a device description of the form 手机型号：<model>
        // Android系统版本号：<version> before the poll request is sent.
        login.setClientSystem("手机型号："+ SystemUtil.getSystemModel()+" Android系统版本号："+SystemUtil.getSystemVersion());
        Api.getInstance().pollLogin(context, login, new BaseHttpObserver<BaseModel>(context, true, new TypeReference<BaseModel>() {
        }) {

            @Override
            public void onSuccess(BaseModel iModel) {
                if (hasView()) {
                    getView().login(iModel, 1);
                }
            }

            @Override
            public void handleFailure(NetError error, BaseModel iModel) {
                if (hasView()) {
                    getView().loginError(error, iModel, 1);
                }
            }

            @Override
            public void onFailure(NetError error) {
                if (hasView()) {
                    getView().loginError(error, null, 1);
                }
            }

        });
    }

    /**
     * Updates the shared UrlConstent.ZAIXIANKEFU instead of the view, so it needs no hasView()
     * check. A null model, a null item, or a null or empty URL leaves the previous value in place.
     */
    public void fetchUrl(GetUrl getUrl) {
        Api.getInstance().getUrl(context, getUrl, new BaseHttpObserver<BaseModel<GetUrl>>(context, false, new TypeReference<BaseModel<GetUrl>>() {
        }) {
            @Override
            public void onSuccess(BaseModel<GetUrl> baseModel) {
                if (baseModel != null) {
                    GetUrl item = baseModel.getItem();
                    if (item != null && item.getUrl() != null && !"".equals(item.getUrl())) {
                        UrlConstent.ZAIXIANKEFU = item.getUrl();
                    }
                }
            }

            @Override
            public void onFailure(NetError error) {
            }
        });
    }

    public void checkBind(Login3Mode login3Mode) {
        Api.getInstance().checkBind(context, login3Mode,new BaseHttpObserver<BaseModel<CheckBind>>(context, new TypeReference<BaseModel<CheckBind>>() {
        }) {
            @Override
            public void onSuccess(BaseModel<CheckBind> baseModel) {
                // A null response or a detached view ends the callback before the view is called;
                // failures are ignored.
                if (baseModel == null || !hasView()) return;
                getView().checkBind(baseModel);
            }

            @Override
            public void onFailure(NetError error) {
            }
        });
    }

}
