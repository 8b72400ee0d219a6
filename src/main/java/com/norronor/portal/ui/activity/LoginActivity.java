package com.norronor.portal.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.norronor.portal.R;
import com.norronor.portal.base.MyBaseActivity;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.CheckBind;
import com.norronor.portal.bean.Login;
import com.norronor.portal.bean.LoginBean;
import com.norronor.portal.bean.OneIdLoginModel;
import com.norronor.portal.bean.SessionId;
import com.norronor.portal.home.LoginPresenter;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.utils.MyUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 登录：手机号 + 短信验证码. A stored session goes straight on to MainActivity.
 */
public class LoginActivity extends MyBaseActivity<LoginPresenter, ViewDataBinding> implements View.OnClickListener {

    /**
     * The signed-in session, sent with every request; kept in the preference R.string.session_id.
     */
    public static String sessionID;

    private EditText phoneEdt, codeEdt;
    private TextView sendCodeBtn, loginBtn;

    /**
     * The ticket of the last code sent, sent back with the sign-in.
     */
    private String smsSessionId;

    @Override
    public void initData(Bundle savedInstanceState) {
        initImmersionBar();
        String stored = SharedPref.getInstance(context).getString(getString(R.string.session_id), "");
        if (!"".equals(stored)) {
            sessionID = stored;
            toMainActivity();
            return;
        }
        phoneEdt = (EditText) findViewById(R.id.phone_edt);
        codeEdt = (EditText) findViewById(R.id.code_edt);
        sendCodeBtn = (TextView) findViewById(R.id.send_code_btn);
        loginBtn = (TextView) findViewById(R.id.login_btn);
        sendCodeBtn.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter newP() {
        return new LoginPresenter(context);
    }

    @Override
    public XStateController getXStateController() {
        return null;
    }

    @Override
    public void onClick(View view) {
        String phone = phoneEdt.getText().toString().trim();
        int id = view.getId();
        if (id == R.id.send_code_btn) {
            if (!MyUtils.isMobileNO(phone)) {
                MyUtils.showToast(context, "请输入正确的手机号");
                return;
            }
            getP().sendVerifyCode(phone);
        } else if (id == R.id.login_btn) {
            String code = codeEdt.getText().toString().trim();
            if (!MyUtils.isMobileNO(phone) || "".equals(code)) {
                MyUtils.showToast(context, "请输入手机号和验证码");
                return;
            }
            Login login = new Login();
            login.setPhone(phone);
            login.setSmsCode(code);
            login.setSessionId(smsSessionId);
            loginBtn.setEnabled(false);
            getP().login2(login);
        }
    }

    /**
     * The code was sent; its ticket goes with the sign-in.
     */
    public void sendMessage(BaseModel<SessionId> model) {
        if (model == null || model.getItem() == null) {
            return;
        }
        smsSessionId = model.getItem().getSessionId();
        MyUtils.showToast(context, model.getItem().getMessage());
    }

    /**
     * Signed in (type 0: code sign-in, 1: the other flows); item is a LoginBean.
     */
    public void login(BaseModel model, int type) {
        Gson gson = new Gson();
        LoginBean loginBean = model == null ? null : gson.fromJson(gson.toJson(model.getItem()), LoginBean.class);
        if (loginBean == null || loginBean.getSessionID() == null) {
            loginError(null, model, type);
            return;
        }
        if (loginBean.getUserInfo() != null) {
            SharedPref.getInstance(context).putString(getString(R.string.OneIdUserInfo), JSON.toJSONString(loginBean.getUserInfo()));
            MainActivity.mOneIdUserInfo = loginBean.getUserInfo();
        }
        saveSession(loginBean.getSessionID());
        MainActivity.isAccountLogin = true;
        toMainActivity();
    }

    /**
     * error and model may be null (a wrong code is already toasted by the observer).
     */
    public void loginError(NetError error, BaseModel model, int type) {
        if (loginBtn != null) {
            loginBtn.setEnabled(true);
        }
        if (model != null && model.getMessage() != null) {
            MyUtils.showToast(context, model.getMessage());
        } else if (error != null && error.getMessage() != null) {
            MyUtils.showToast(context, error.getMessage());
        }
    }

    public void oneidLogin(BaseModel<OneIdLoginModel> model) {
        if (model == null || model.getItem() == null || model.getItem().getSessionID() == null) {
            loginError(null, model, 1);
            return;
        }
        saveSession(model.getItem().getSessionID());
        toMainActivity();
    }

    public void checkBind(BaseModel<CheckBind> model) {
        XLog.d("checkBind", JSON.toJSONString(model.getItem()));
    }

    /**
     * WeChat authorisation; the listener gets the WeChat user (openid, unionid, name, ...).
     */
    public static void toWEIXINLogin(Activity activity, UMAuthListener umAuthListener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    private void saveSession(String session) {
        sessionID = session;
        SharedPref.getInstance(context).putString(getString(R.string.session_id), session);
        Api.isFirst = true;
    }

    private void toMainActivity() {
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }
}
