/*
 * Runs the sign-in screen. The phone path sends a code, keeps its ticket, and signs in with phone,
 * code and ticket. The WeChat path authorises through UMShareAPI, RSA-encrypts the ids, and asks
 * whether they are bound; a bound user is polled, an unbound one goes to BindPhoneActivity and is
 * polled on its return. On start, a stored session is retried with OneID. LoginPresenter answers
 * through sendMessage, login, oneidLogin, checkBind and loginError. Each success passes through
 * saveSession and then replaces this screen with MainActivity.
 */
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
import com.norronor.portal.bean.GetUrl;
import com.norronor.portal.bean.Login;
import com.norronor.portal.bean.Login3Mode;
import com.norronor.portal.bean.LoginBean;
import com.norronor.portal.bean.OneIdLoginModel;
import com.norronor.portal.bean.SessionId;
import com.norronor.portal.home.LoginPresenter;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.netWork.UrlConstent;
import com.norronor.portal.utils.MyUtils;
import com.norronor.portal.utils.util.CypherUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 登录：手机号 + 短信验证码, or WeChat (check binding, then poll sign-in; an unbound WeChat binds a
 * phone in BindPhoneActivity first). A stored session is signed in again through OneID.
 */
public class LoginActivity extends MyBaseActivity<LoginPresenter, ViewDataBinding> implements View.OnClickListener {

    /**
     * The signed-in session, sent with every request; kept in the preference R.string.session_id.
     */
    public static String sessionID;


    private EditText phoneEdt, codeEdt;
    private TextView sendCodeBtn, loginBtn, wechatLoginBtn, helpTv;

    /**
     * The ticket of the last code sent, sent back with the sign-in.
     */
    private String smsSessionId;

    /**
     * The WeChat user being signed in (RSA-encrypted ids, as the server takes them), or null.
     */
    private Login3Mode wechatMode;

    /**
     * True while a stored session is being signed in again through OneID.
     */
    private boolean resuming;

    @Override
    public void initData(Bundle savedInstanceState) {
        initImmersionBar();
        phoneEdt = findViewById(R.id.phone_edt);
        codeEdt = findViewById(R.id.code_edt);
        sendCodeBtn = findViewById(R.id.send_code_btn);
        loginBtn = findViewById(R.id.login_btn);
        wechatLoginBtn = findViewById(R.id.wechat_login_btn);
        helpTv = findViewById(R.id.help_tv);
        sendCodeBtn.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        wechatLoginBtn.setOnClickListener(this);
        helpTv.setOnClickListener(this);
        // 在线客服: the help link
        getP().fetchUrl(new GetUrl("D999", "1"));
        String stored = SharedPref.getInstance(context).getString(getString(R.string.session_id), "");
        // An empty preference means signed out, since xToLogin and a failed resume both write "".
        // The form is then shown and nothing is sent.
        if (!"".equals(stored)) {
            // sessionID is set before the answer arrives, so this attempt's requests carry the
            // stored session. resuming tells loginError to drop the session if OneID refuses it.
            sessionID = stored;
            resuming = true;
            Login login = new Login();
            login.setSessionId(stored);
            getP().oneIdLogin(login);
        }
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
        // The input is trimmed, so spaces typed around the number do not fail isMobileNO.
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
            // Both a valid number and a non-empty code are required before anything is sent.
            if (!MyUtils.isMobileNO(phone) || "".equals(code)) {
                MyUtils.showToast(context, "请输入手机号和验证码");
                return;
            }
            Login login = new Login();
            login.setPhone(phone);
            login.setSmsCode(code);
            // smsSessionId is null when no code was sent from this screen; the sign-in then goes
            // out without a ticket.
            login.setSessionId(smsSessionId);
            // The button is disabled until the answer, so a second tap cannot send a second
            // sign-in. loginError enables it again; a success closes the screen.
            loginBtn.setEnabled(false);
            getP().appLogin(login);
        } else if (id == R.id.wechat_login_btn) {
            toWEIXINLogin(this, wechatAuthListener);
        } else if (id == R.id.help_tv) {
            WebActivity.launch(context, UrlConstent.ZAIXIANKEFU, "在线客服");
        }
    }

    private final UMAuthListener wechatAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Login3Mode mode = new Login3Mode();
            mode.setType(CheckBind.DataBean.WECHAT);
            mode.setNickName(data.get("name"));
            try {
                // The ids leave the device only encrypted with UrlConstent.PUBLIC_KEY. If either
                // fails to encrypt, no user is kept and checkBind is not asked.
                mode.setOpenID(CypherUtil.rsaEncrypt(data.get("openid"), UrlConstent.PUBLIC_KEY));
                mode.setUnionID(CypherUtil.rsaEncrypt(data.get("unionid"), UrlConstent.PUBLIC_KEY));
            } catch (Exception e) {
                MyUtils.showToast(context, "微信授权失败");
                return;
            }
            // The same encrypted user is kept for checkBind and for onActivityResult after a
            // binding.
            wechatMode = mode;
            getP().checkBind(mode);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            MyUtils.showToast(context, "失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            MyUtils.showToast(context, "授权取消");
        }
    };

    /**
     * The code was sent; its ticket goes with the sign-in.
     */
    public void sendMessage(BaseModel<SessionId> model) {
        // An empty answer stores nothing, so a later sign-in goes with the earlier ticket, or with
        // none.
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
        // The item is round-tripped through JSON, turning whatever object the raw BaseModel holds
        // into a LoginBean. A null model, or a bean without a session, counts as a failed sign-in.
        LoginBean loginBean = model == null ? null : gson.fromJson(gson.toJson(model.getItem()), LoginBean.class);
        if (loginBean == null || loginBean.getSessionID() == null) {
            loginError(null, model, type);
            return;
        }
        if (loginBean.getUserInfo() != null) {
            // The user is written as JSON for MainActivity.initData to parse again, and also set
            // directly on MainActivity.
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
        // A failed resume writes "", so the next start shows the form instead of retrying the same
        // session.
        if (resuming) {
            // OneID no longer takes the stored session: sign in anew
            resuming = false;
            saveSession("");
        }
        // The server's message is shown before the network error's; when neither is present,
        // nothing is shown.
        if (model != null && model.getMessage() != null) {
            MyUtils.showToast(context, model.getMessage());
        } else if (error != null && error.getMessage() != null) {
            MyUtils.showToast(context, error.getMessage());
        }
    }

    public void oneidLogin(BaseModel<OneIdLoginModel> model) {
        // Cleared first, so a later failure in another flow cannot wipe a session that was just
        // saved.
        resuming = false;
        if (model == null || model.getItem() == null || model.getItem().getSessionID() == null) {
            loginError(null, model, 1);
            return;
        }
        saveSession(model.getItem().getSessionID());
        toMainActivity();
    }

    /**
     * The WeChat user's binding: bound, sign in (poll); not yet, bind a phone first.
     */
    public void checkBind(BaseModel<CheckBind> model) {
        XLog.d("checkBind", JSON.toJSONString(model.getItem()));
        // Without a WeChat user in hand there is nothing to poll or bind, so the answer is
        // ignored.
        if (wechatMode == null) {
            return;
        }
        boolean bound = false;
        if (model.getItem() != null && model.getItem().getThirdBindList() != null) {
            for (CheckBind.DataBean bind : model.getItem().getThirdBindList()) {
                // One WECHAT entry marked bound is enough. Example: entries [WECHAT false, WECHAT
                // true] give true, and a list with no WECHAT entry gives false.
                bound |= CheckBind.DataBean.WECHAT.equals(bind.getType()) && bind.getBind();
            }
        }
        if (bound) {
            getP().pollLoginStatus(wechatMode);
        } else {
            // The encrypted ids and name are handed on, so BindPhoneActivity binds the same user
            // that is polled afterwards.
            BindPhoneActivity.launch(this, BindPhoneActivity.LOGIN_CODE, wechatMode.getOpenID(), wechatMode.getUnionID(), wechatMode.getNickName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // BindPhoneActivity bound the WeChat user to a phone
        if (requestCode == 1001 && resultCode == RESULT_OK && wechatMode != null) {
            getP().pollLoginStatus(wechatMode);
        }
    }

    /**
     * WeChat authorisation; the listener gets the WeChat user (openid, unionid, name, ...).
     */
    public static void toWEIXINLogin(Activity activity, UMAuthListener umAuthListener) {
        // The WeChat user arrives later in the listener's callbacks, not as a return value.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    private void saveSession(String session) {
        sessionID = session;
        SharedPref.getInstance(context).putString(getString(R.string.session_id), session);
        // Setting isFirst again lets the next expired session open the login screen. Saving ""
        // after a failed resume sets it too.
        Api.isFirst = true;
    }

    private void toMainActivity() {
        startActivity(new Intent(context, MainActivity.class));
        // finish removes this screen, so Back from MainActivity does not return to the form.
        finish();
    }
}
