/*
 * Verifies a phone number by SMS code, then binds, logs in or unbinds a third-party account,
 * depending on the type code passed to launch. initView reads the intent extras, wires the
 * listeners and picks one of two layouts. The text watchers group the phone field as "3 4 4" and
 * enable the action button only when the input is long enough. A button click puts the button into
 * a busy state and hands a Login3Mode to BindPhonePresenter, whose results come back through
 * sendMessage, userBind and onMyFail. In the bind flow a social authorization runs first, and the
 * request is submitted only once umAuthListener receives the ids.
 */
package com.norronor.portal.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.norronor.portal.R;
import com.norronor.portal.base.MyBaseActivity;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.Login3Mode;
import com.norronor.portal.bean.OneIdUserInfo;
import com.norronor.portal.bean.SessionId;
import com.norronor.portal.bean.UserBind;
import com.norronor.portal.home.BindPhonePresenter;
import com.norronor.portal.netWork.UrlConstent;
import com.norronor.portal.ui.myView.MyYNDialog;
import com.norronor.portal.ui.myView.TitleBarUtil;
import com.norronor.portal.utils.MyUtils;
import com.norronor.portal.utils.util.CypherUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class BindPhoneActivity extends MyBaseActivity<BindPhonePresenter, ViewDataBinding> implements View.OnFocusChangeListener,View.OnClickListener {

    private EditText yzmEdt ,phoneEdt;

    private View phoneLine, yzmLine,phoneLine1;
    private TextView loginBt, getYzmTv,backTv,tipTv,phoneTv,phoneLabel;

    private TextView loginBtnText;

    private ImageView deleteImage,loadingImage;

    private OneIdUserInfo userInfo;

    /**
     * phoneNumber starts empty, so the masked label and the hidden field get an empty string when
     * no stored user info exists. The two encrypted ids come from the intent or, in the bind flow,
     * from umAuthListener.
     */
    private String phoneNumber = "",encryptedOpenId,encryptedUnionId,nickName;



    // 定时器
    private CountDownTimer countDownTimer;
    //动画
    private Animation zoomInAnim,rotateAnim;


    private static String openIdKey="OPENID_RSA";

    private static String unionIdKey="UNIONID_RSA";

    private static String nickNameKey="NICK_NAME";




    private static  final  String TYPE_CODE_KEY="TypeCode";


    /**
     * Values for the TypeCode extra. LOGIN_CODE shows an editable phone field and submits a bind
     * with the SMS code. BIND_CODE verifies the stored phone and then runs a social authorization.
     * UNBIND_CODE verifies the stored phone and submits an unbind.
     */
    public static final int LOGIN_CODE=100;

    public static final int BIND_CODE=101;

    public static final int UNBIND_CODE=102;

    private int typeCode;



    @Override
    public XStateController getXStateController() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initView();
    }


    private void initView(){
        initImmersionBar();

        // These ids arrive from the caller of launch and are put into the request unchanged by
        // submitLoginRequest.
        encryptedOpenId= getIntent().getStringExtra(openIdKey);

        encryptedUnionId=getIntent().getStringExtra(unionIdKey);

        nickName=getIntent().getStringExtra(nickNameKey);


        tipTv=findViewById(R.id.tishiTv);
        phoneTv=findViewById(R.id.phoneTv);
        phoneEdt = findViewById(R.id.phone_edt);
        phoneLabel=findViewById(R.id.sjhTV);
        phoneLine1=findViewById(R.id.phone_line_1);

        deleteImage=findViewById(R.id.delete_image);
        phoneLine = findViewById(R.id.phone_line);

        yzmEdt = findViewById(R.id.yzm_edt);
        yzmLine = findViewById(R.id.yzm_line);
        getYzmTv = findViewById(R.id.yzm_tv);
        loginBt = findViewById(R.id.login_bt);
        loginBtnText=findViewById(R.id.login_btTv);
        loadingImage=findViewById(R.id.loading_image);
        zoomInAnim = AnimationUtils.loadAnimation(this, R.anim.anim_zoom_in);
        rotateAnim = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_in);
        backTv=findViewById(R.id.sjyzmTv);
        phoneEdt.setOnFocusChangeListener(this);
        yzmEdt.setOnFocusChangeListener(this);
        deleteImage.setOnClickListener(this);
        backTv.setOnClickListener(this);
        loginBt.setOnClickListener(this);
        getYzmTv.setOnClickListener(this);
        phoneEdt.setOnFocusChangeListener(this);

        if (phoneEdt.getText().length() == 13) {
            getYzmTv.setVisibility(View.VISIBLE);

        }

        if (phoneEdt.getText().length() > 0) {
            deleteImage.setVisibility(View.VISIBLE);
        }


        // The watchers are attached before the non-login branch fills the field, so that setText
        // call is formatted and checked exactly like typed input.
        addPhoneTextWatchers();
        // A missing extra yields -1, which takes the else branch below: the verification layout
        // with the unbind label, while onClick matches none of the three codes for the action
        // button.
        typeCode = getIntent().getIntExtra(TYPE_CODE_KEY,-1);

        if(LOGIN_CODE==typeCode) {
            tipTv.setVisibility(View.GONE);
            phoneTv.setVisibility(View.GONE);
            phoneEdt.setVisibility(View.VISIBLE);
            phoneLabel.setVisibility(View.VISIBLE);
            phoneLine1.setVisibility(View.VISIBLE);
            backTv.setVisibility(View.VISIBLE);
            loginBtnText.setText("绑定");

            new TitleBarUtil(context, "绑定手机", 0, R.mipmap.left_arrow, "无法绑定？", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebActivity.launch(context, (UrlConstent.ZAIXIANKEFU), "在线反馈", "false");

                }
            });

        }else {


            try {
                 // The non-login flows reuse the phone saved in the stored user info. If parsing
                 // yields null, phoneNumber stays empty.
                 userInfo = com.alibaba.fastjson.JSON.parseObject(SharedPref.getInstance(context).getString(getResources().getString(R.string.OneIdUserInfo), ""), OneIdUserInfo.class);
                    if(userInfo!=null) {
                        phoneNumber = userInfo.getPhone();
                    }

            }catch (Resources.NotFoundException e){
                e.printStackTrace();
            }

            // The field is hidden in this branch but still holds the number. The watcher turns
            // 13812345678 into "138 1234 5678", so the 13-character checks pass, and getPhone
            // strips the spaces again for requests.
            phoneEdt.setText(""+phoneNumber);

            tipTv.setVisibility(View.VISIBLE);
            phoneTv.setVisibility(View.VISIBLE);
            phoneEdt.setVisibility(View.GONE);
            phoneLabel.setVisibility(View.GONE);
            phoneLine1.setVisibility(View.GONE);
            backTv.setVisibility(View.GONE);

            // Masks the middle four digits, so 13812345678 is shown as 138****5678. Text without a
            // run of eleven digits is shown unchanged.
            phoneTv.setText("手机号 "+phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            if(BIND_CODE==typeCode){
                loginBtnText.setText("下一步");
            }else {
                loginBtnText.setText("解绑");
            }

            new TitleBarUtil(context,"安全验证",0,R.mipmap.left_arrow,"无法验证？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    WebActivity.launch(context, (UrlConstent.ZAIXIANKEFU), "在线反馈", "false");
                }
            });

        }







    }

    private void addPhoneTextWatchers() {

        phoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence == null || charSequence.length() == 0)
                    return;
                // Rebuilds the text with spaces only at indexes 3 and 8. Spaces elsewhere are
                // dropped, and when the builder reaches length 4 or 9 ending in a non-space, a
                // space is inserted before that last character. Typing 1 after "138" gives "1381",
                // which becomes "138 1".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < charSequence.length(); i++) {
                    if (i != 3 && i != 8 && charSequence.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(charSequence.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)) {

                            char c = sb.charAt(sb.length() - 1);
                            if (c != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }

                // The setText below re-enters this method; on that pass the rebuilt text equals
                // the input, so this check ends the recursion.
                if (!sb.toString().equals(charSequence.toString())) {

                    // Places the cursor one past the edit. It moves one further when a space now
                    // sits at the edit point while typing, and back one when deleting. For "138"
                    // plus a typed 1 (start 3, before 0), sb.charAt(3) is a space, so the index
                    // becomes 5, right after the new digit in "138 1".
                    int index = start + 1;

                    if (sb.length() > start && sb.charAt(start) == ' ') {

                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {

                        if (before == 1) {
                            index--;
                        }
                    }

                    phoneEdt.setText(sb.toString());

                    // Keeps setSelection from receiving an index past the end of the rebuilt text.
                    if (sb.length() >= index) {
                        phoneEdt.setSelection(index);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


                updateInputHints(editable);

                // 13 characters is an 11-digit number plus its two spaces, and 4 is the shortest
                // code accepted; the code watcher below applies the same pair of checks.
                if (yzmEdt.getText().length() >= 4 && editable.length() >= 13) {
                    loginBtEnabled();
                } else {

                    disableLoginButton();
                }
            }
        });


        yzmEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.length() >= 4 && phoneEdt.getText().length() >= 13) {
                    loginBtEnabled();
                } else {
                    disableLoginButton();
                }
            }
        });
    }


    /**
     * Ready state: re-enables the button and stops and hides the spinner started by
     * refreshLoginButton. The result and error callbacks call it so that a finished request frees
     * the button.
     */
    public void  loginBtEnabled(){
        loginBt.setEnabled(true);
        loginBt.setBackgroundResource(R.drawable.home_rounded_rectangle_shape7);
        loadingImage.clearAnimation();
        loadingImage.setVisibility(View.GONE);
    }

    /**
     * Starts with request code 1001; a successful bind finishes with RESULT_OK for the caller's
     * onActivityResult.
     */
    public static void launch(Activity activity,int typeCode,String openId,String unionId,String nickName) {
        cn.droidlover.xdroidmvp.router.Router.from(activity).to(BindPhoneActivity.class)
                .withRequestCode(1001)
                .withInt(TYPE_CODE_KEY,typeCode)
                .withString(openIdKey,openId)
                .withString(unionIdKey,unionId)
                .withString(nickNameKey,nickName)
                .start();
    }


    /**
     * Busy state for a submission: with complete input it shows the spinning loading image and
     * disables the button until a callback calls loginBtEnabled. With incomplete input it applies
     * the plain disabled style instead.
     */
    private void refreshLoginButton() {

        if (yzmEdt.getText().length() >= 4 && phoneEdt.getText().length() >= 13) {

            loadingImage.setVisibility(View.VISIBLE);
            loadingImage.startAnimation(rotateAnim);
            loginBt.setBackgroundResource(R.drawable.home_rounded_rectangle_shape7);
            loginBt.setEnabled(false);

        } else {
            disableLoginButton();
        }


    }

    private void disableLoginButton() {
        loadingImage.clearAnimation();
        loadingImage.setVisibility(View.GONE);
        loginBt.setBackgroundResource(R.drawable.home_rounded_rectangle_shape11);

        loginBt.setEnabled(false);
    }


    /**
     * Counts digits only, so the get-code link appears once 11 digits are entered and focus then
     * moves to the code field. The clear icon is shown whenever any text exists.
     */
    private void updateInputHints(Editable s) {
        if (s.toString().replace(" ", "").length() == 11) {
            getYzmTv.setVisibility(View.VISIBLE);

            yzmEdt.requestFocus();
        } else {
            getYzmTv.setVisibility(View.GONE);
        }

        if (s.length() > 0) {
            deleteImage.setVisibility(View.VISIBLE);
        } else {

            deleteImage.setVisibility(View.GONE);
        }
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Shows the animated underline of the focused field and hides it again on blur.
        switch (v.getId()) {
            case R.id.phone_edt:
                if (hasFocus) {
                    phoneLine.setVisibility(View.VISIBLE);
                    phoneLine.startAnimation(zoomInAnim);
                } else {
                    phoneLine.setVisibility(View.GONE);
                }
                break;
            case R.id.yzm_edt:
            case R.id.yzm_tv:
                if (hasFocus) {
                    yzmLine.setVisibility(View.VISIBLE);
                    yzmLine.startAnimation(zoomInAnim);
                } else {
                    yzmLine.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public BindPhonePresenter newP() {
        return new BindPhonePresenter(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_image:
                phoneEdt.setText("");
                updateInputHints(phoneEdt.getText());
                break;
            case R.id.login_bt:
                // The busy state is set before every dispatch. The bind case only starts
                // authorization through LoginActivity here; the submission follows in
                // umAuthListener.onComplete.
                refreshLoginButton();
                if(UNBIND_CODE==typeCode){
                    submitUnbind();
                }else if(LOGIN_CODE==typeCode){
                    submitWechatLogin();
                }else if(BIND_CODE==typeCode){
                    LoginActivity.toWEIXINLogin(context,umAuthListener);
                }

                break;
            case R.id.sjyzmTv:
                finish();
                break;
            case R.id.yzm_tv:
                // Spaces are stripped before validation, so "138 1234 5678" is checked as
                // 13812345678.
                String phone = getPhone();

                if (MyUtils.isMobileNO(phone)) {
                    getP().sendSmsCode(phone);
                    // The timer is built once and restarted on each send; the link stays disabled
                    // until its onFinish runs.
                    initCountDownTimer();
                    getYzmTv.setEnabled(false);
                    countDownTimer.start();


                    MyUtils.showKeyboard(yzmEdt);
                } else {
                    MyUtils.showToast(context, "手机号码格式有误!");
                }
                break;
        }
    }

    /**
     * The unbind request carries only the phone, the typed SMS code and the type, with no account
     * ids.
     */
    private void submitUnbind(){
        Login3Mode login3Mode=new Login3Mode();
        login3Mode.setPhone(getPhone());
        login3Mode.setSmsCode(yzmEdt.getText().toString());
        login3Mode.setType("WECHAT");


        getP().unbindUser(login3Mode);

    }

    private void submitWechatLogin() {

        submitLoginRequest(null);




    }

    /**
     * Builds the request shared by the login, bind and rebind paths, using the encrypted ids and
     * nickname currently held in the fields.
     */
    private void submitLoginRequest(String authCode) {
        Login3Mode login3Mode=new Login3Mode();

        login3Mode.setPhone(getPhone());

        login3Mode.setUnionID(encryptedUnionId);

        login3Mode.setOpenID(encryptedOpenId);


        //换绑时用 authCode 代替短信验证码
        if(authCode==null){
            login3Mode.setSmsCode(yzmEdt.getText().toString());
        }else{
            login3Mode.setAuthCode(authCode);
        }



        login3Mode.setType("WECHAT");

        login3Mode.setNickName(nickName);

        getP().bindUser(login3Mode);
    }

    private void initCountDownTimer() {

        if (countDownTimer == null) {
            // Counts down 60 s, ticking every second. The link shows millisUntilFinished / 1000
            // (about 59 on the first tick) in grey, and onFinish restores its label and colour and
            // re-enables it.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    getYzmTv.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
                    getYzmTv.setTextColor(ContextCompat.getColor(context, R.color.fountcolor9));
                }

                @Override
                public void onFinish() {

                    getYzmTv.setText("获取验证码");
                    getYzmTv.setTextColor(ContextCompat.getColor(context, R.color.navSelection));
                    getYzmTv.setEnabled(true);
                }
            };
        }
    }

    @Override
    protected void onReleaseResources() {
        // Cancels a running countdown so its ticks no longer update views after the screen
        // releases its resources.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private String getPhone() {
        return phoneEdt.getText().toString().replace(" ", "");
    }


    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {


            String unionId = data.get("unionid");
            String openId = data.get("openid");
            String accessToken = data.get("access_token");
            String headIconUrl = data.get("iconurl");//头像
            // A nickname from authorization replaces the one received through the intent.
            nickName = data.get("name");

            XLog.d("unionid = " + unionId + " openid = " + openId + "  headimgurl = " + headIconUrl + "  nickname = " + nickName);

            // Each id is RSA-encrypted with the public key. The field is reset first, so if
            // encryption throws it stays null and the request is sent without that id.
            encryptedOpenId=null;
            try {
               encryptedOpenId = CypherUtil.rsaEncrypt(openId,UrlConstent.PUBLIC_KEY);
            }catch (Exception e){
                e.printStackTrace();
            }

            encryptedUnionId=null;
            try {
               encryptedUnionId = CypherUtil.rsaEncrypt(unionId,UrlConstent.PUBLIC_KEY);
            }catch (Exception e){
                e.printStackTrace();
            }


            // Submits through the same path as LOGIN_CODE, still carrying the typed SMS code.
            submitWechatLogin();




        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            //授权失败的回调
            Toast.makeText(context, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
            // A failed or cancelled authorization would otherwise leave the busy state on, so the
            // button is freed here.
            loginBtEnabled();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

            //授权取消的回调
            Toast.makeText(context, "授权取消", Toast.LENGTH_LONG).show();
            loginBtEnabled();
        }
    };
    /**
     * Handles the SMS code response. A success code with an item shows the server message and, if
     * both fields are already complete, frees the button; any other response reports failure.
     */
    public void sendMessage(BaseModel<SessionId> model) {
        if (model != null && model.getCode() == cn.droidlover.xdroidmvp.net.NetCode.SUCCESS.intValue() && model.getItem() != null) {


            MyUtils.showToast(context, model.getItem().getMessage());

            if (yzmEdt.getText().length() >= 4 && phoneEdt.getText().length() >= 13) {
                loginBtEnabled();
            }

        } else {
            MyUtils.showToast(context, "获取验证码失败！");
        }
    }

    public void userBind(BaseModel<UserBind> userBind) {
        // The button is freed before any check, so every outcome, including an empty response,
        // leaves it usable.
        loginBtEnabled();

        if (userBind == null || userBind.getItem() == null) {
            return;
        }

        boolean isSuccess = userBind.getItem().getSuccess();

        final String authCode = userBind.getItem().getAuthCode();
        // Finishes with RESULT_OK on success. An unsuccessful result without an
        // authCode stays on the screen; one that carries an authCode offers rebinding with it.
        if (isSuccess) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        } else if (authCode == null||"".equals(authCode)) {
            MyUtils.showToast(context, "绑定失败！");
        } else {

            // Confirming sets the busy state again and resubmits with the authCode in place of the
            // SMS code; that result comes back through this method again.
            MyYNDialog dialog = new MyYNDialog(context, R.style.dialog, "该手机号已绑定其他微信号，是否换绑到当前微信号？", "确定换绑", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refreshLoginButton();

                    submitLoginRequest(authCode);

                }
            });
            // A failure to show the dialog is only logged; the button stays enabled.
            try {
                dialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Only the button is restored on a network failure.
     */
    public void onMyFail(NetError error) {
        loginBtEnabled();
    }
}
