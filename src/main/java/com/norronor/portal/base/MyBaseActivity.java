/*
 * Base activity over XActivity that adds shared services for screens. These are analytics on
 * resume and pause, upload of each HTTP log entry with client IP, device model and the stored
 * user's phone, a single reusable customer-care dialog, throttled token refresh, login
 * redirection, and a GIF loading indicator. BaseHttpObserver works with it by reading
 * getXStateController and calling showCustomerCareDialog when a request fails. The gif methods act
 * only after initGif has supplied the drawable and container; before that they do nothing.
 */
package com.norronor.portal.base;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.NetCode;
import cn.droidlover.xdroidmvp.net.NetError;

import com.norronor.portal.R;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.GetTokenBean;
import com.norronor.portal.bean.LogApp;
import com.norronor.portal.bean.OneIdUserInfo;
import com.norronor.portal.bean.RefreshModel;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.netWork.ResponseCodeEnum;
import com.norronor.portal.netWork.UrlConstent;
import com.norronor.portal.ui.activity.LoginActivity;
import com.norronor.portal.ui.activity.WebActivity;
import com.norronor.portal.ui.myView.MyYNDialog;
import com.norronor.portal.utils.MyUtils;
import com.norronor.portal.utils.SystemUtil;
import com.norronor.portal.utils.util.CypherUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import com.alibaba.fastjson.TypeReference;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.commons.codec.binary.Base64;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public abstract class MyBaseActivity<P extends IPresent, T extends ViewDataBinding>
        extends XActivity<P, T>
{
    /**
     * Created on the first showDialog call, reused afterwards, and dismissed in onDestroy.
     */
    private MyYNDialog dialog;
    /**
     * Time in milliseconds of the last refresh that passed the throttle; it starts at 0, so the
     * first call always passes.
     */
    private long lastTokenRefreshTime;
    
    private View gifContainer;
    
    private GifDrawable gifDrawable;
    
    protected void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Runs after super, so subclasses get their setup hook once the base activity exists; by
        // default it only logs.
        init(savedInstanceState);
    }
    
    public void init(Bundle savedInstanceState){
        XLog.d("init() savedInstanceState = " + savedInstanceState);
    }
    
    @Override
    public void onResume(){
        super.onResume();
        // Paired with onPause so the analytics agent sees each resume and pause of this screen.
        MobclickAgent.onResume(this);
    }
    
    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onHttpLog(cn.droidlover.xdroidmvp.HttpLog httpLogApp) {
        // Entries for the log upload path are dropped, so requests to that path are never uploaded
        // again.
        if(httpLogApp == null || (httpLogApp.getUrl() != null && httpLogApp.getUrl().contains("/zc/log/app/interface"))){
            return;
        }

        LogApp logApp = new LogApp();
        logApp.setClientIp(getClientIp());
        logApp.setClientSystem("手机型号：" + SystemUtil.getSystemModel() + " Android系统版本号：" + SystemUtil.getSystemVersion());
        logApp.setData(httpLogApp.getData());
        logApp.setRepsonse(httpLogApp.getResponse());
        logApp.setType(httpLogApp.getType());
        logApp.setUrl(httpLogApp.getUrl());
        logApp.setKeyLength(httpLogApp.getKeyLength());
        logApp.setKeyType(httpLogApp.getKeyType());
        logApp.setAppendSignString(httpLogApp.getAppendSignString());
        try{
            // The user info is read as JSON stored under the key named by a string resource. Only
            // Resources.NotFoundException is caught, and when parsing yields null no phone is set.
            OneIdUserInfo mOneIdUserInfo = com.alibaba.fastjson.JSON.parseObject(cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(context).getString(getResources().getString(R.string.OneIdUserInfo), ""), OneIdUserInfo.class);
            if(mOneIdUserInfo != null){
                logApp.setPhone(mOneIdUserInfo.getPhone());
            }
        }catch(Resources.NotFoundException e){
            e.printStackTrace();
        }
        XLog.d("logApp:", logApp.toString());
        // Both callbacks are empty, so the upload's result and errors are ignored.
        Api.getInstance().logApp(context, logApp, new cn.droidlover.xdroidmvp.net.ApiSubscriber(){
            
            @Override
            protected void onFail(NetError error){
            }
            
            @Override
            public void onNext(Object response){
            }
        });
    }

    /**
     * Mobile data is checked before Wi-Fi. Returns null when neither is connected.
     */
    private String getClientIp() {
        String ip = null;
        ConnectivityManager conMann = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileNetworkInfo = conMann.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetworkInfo = conMann.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (mobileNetworkInfo != null && mobileNetworkInfo.isConnected()) {
            ip = getLocalIpAddress();
        } else if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // WifiInfo gives the address as an int, so it is formatted to dotted text.
            ip = formatIpAddress(wifiInfo.getIpAddress());
        }
        return ip;
    }

    private String formatIpAddress(int ipAdress) {

        // The lowest byte comes first and each shift is masked with 0xFF, which also removes sign
        // extension. For example, 0x0101A8C0 gives 192.168.1.1.
        return (ipAdress & 0xFF) + "." +
                ((ipAdress >> 8) & 0xFF) + "." +
                ((ipAdress >> 16) & 0xFF) + "." +
                (ipAdress >> 24 & 0xFF);
    }

    private String getLocalIpAddress() {
        try {
            ArrayList<NetworkInterface> nilist = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface ni : nilist) {
                ArrayList<InetAddress> ialist = Collections.list(ni.getInetAddresses());
                for (InetAddress address : ialist) {
                    // Returns the first non-loopback, non-link-local address in enumeration order,
                    // IPv4 or IPv6, from any interface. Returns null on SocketException or when
                    // none matches.
                    if (!address.isLoopbackAddress() && !address.isLinkLocalAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e("localip", ex.toString());
        }
        return null;
    }
    
    public void initImmersionBar(){
        // Expects the layout to contain a view with id R.id.view as the status bar spacer. It sets
        // dark status bar text and a white navigation bar with dark icons.
        ImmersionBar.with(this).statusBarView(findViewById(R.id.view)).statusBarColorTransformEnable(false).keyboardEnable(false).navigationBarColor(R.color.white).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }
    
    /**
     * 将二进制数据经过base64变换为字符串
     *
     * @param data 数据数组
     *
     * @return 返回字符串
     */
    public static String byte2Base64StringFun(byte[] data){
        return Base64.encodeBase64String(data);
    }
    
    /**
     * 将base64编码的字符串转换为二进制数据
     *
     * @param base64Str 字符串
     *
     * @return 返回二进制数组
     */
    public static byte[] base64String2ByteFun(String base64Str){
        return Base64.decodeBase64(base64Str);
    }
    
    public void showCustomerCareDialog(NetError error, BaseModel model){
        // A null model always shows the dialog. The listed codes suppress it, and error must be
        // non-null, which handleFailure ensures.
        if(model != null && (model.getCode() == NetCode.SILENT.intValue() || model.getCode() == NetCode.SILENT2.intValue()
                || model.getCode() == ResponseCodeEnum.QUANXIANBUZU.intValue() || model.getCode() == ResponseCodeEnum.QUANXIANBUZU2.intValue()
                || model.getCode() == ResponseCodeEnum.YHMYFPZZJG.intValue() || model.getCode() == ResponseCodeEnum.ZZSQ.intValue()
                || model.getCode() == ResponseCodeEnum.ZZSP.intValue())){

        }else{
            showDialog(error.getMessage());
        }
    }

    public void showDialog(String message){
        // The message is passed only when the dialog is built, so later calls reuse that instance
        // without giving it their text. The feedback button opens the online feedback page in
        // WebActivity.
        if(dialog == null){
            dialog = new MyYNDialog(context,R.style.dialog,message,"在线反馈","取消",new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebActivity.launch(context, UrlConstent.ZAIXIANKEFU, "在线反馈");
                }
            });
        }
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    @Override
    public void showErrorDialog(String errorMsg, String errorCode, String requestId) {
        String errorMessage = "";
        // Shows the error text only when the request id is longer than 8 characters; otherwise an
        // empty message is used.
        if(requestId != null && requestId.length() > 8){
            errorMessage = errorMsg;
        }

        showDialog(errorMessage);
    }

    @Override
    protected void onDestroy(){
        // Resources are released before super.onDestroy, while the activity is still intact.
        if(dialog != null){
            dialog.dismiss();
        }
        MyUtils.cancelToast();
        onReleaseResources();
        super.onDestroy();
    }

    /**
     * Override to free screen-specific resources during onDestroy.
     */
    protected void onReleaseResources() {}
    
    //更新token
    @Override
    protected void refreshToken(){
        long current = System.currentTimeMillis();
        // Calls within 10,000 ms of the last accepted one are dropped. If a call is accepted at 0
        // ms, one at 9,000 ms returns here and one at 10,001 ms proceeds. The time is stored
        // before the request, so a failed refresh also blocks retries for that window.
        if(current - lastTokenRefreshTime <= 10000){
            return;
        }
        lastTokenRefreshTime = current;
        String mPhone = "";
        try{
            final String phone = MyUtils.getDeviceID(context);
            // On any exception mPhone stays "" and the token request is still sent.
            mPhone = CypherUtil.rsaEncrypt(phone, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC1QhjiIm52baYF4mDC1ssW5zotNjGqhargto7fd9GHWsJTLq2ugBzvgWvqCUzfMmMO9Q2kD2YYeCL+SxwMSvEYwatEdYbIq1xLAMNOrkLN6w7NneFtaEVGVKoSGvyWZhqbE2C71G1bEdULHvE5JMS6nyKJ4/l6dtGOeBJ+6VuxFQIDAQAB");
        }catch(Exception e){
            e.printStackTrace();
        }
        GetTokenBean getTokenBean = new GetTokenBean("YOUR_APP_ID", mPhone);
        // Uses the TypeReference constructor, so parseModel yields a BaseModel<RefreshModel>.
        Api.getInstance().getCgiToken2(context, getTokenBean, new BaseHttpObserver<BaseModel<RefreshModel>>(context, new TypeReference<BaseModel<RefreshModel>>() {}){
            @Override
            public void onSuccess(BaseModel<RefreshModel> baseModel){
                // The null check covers parseModel returning null when the response cannot be
                // re-read.
                if(baseModel == null || baseModel.getCode() != NetCode.SUCCESS.intValue() || baseModel.getItem() == null){
                    XLog.d("getCgiToken", "更新token返回数据为空！");
                    MyUtils.showToast(MyBaseActivity.this.context, "获取Token失败，请重试！");
                }else{
                    Api.getInstance().setCgiTokens(baseModel, MyBaseActivity.this.context);
                    MyUtils.showToast(MyBaseActivity.this.context, "数据获取失败，请重试！");
                    XLog.d("getCgiToken", "更新token 成功！");
                }
            }
            
            @Override
            public void onFailure(NetError error){
                XLog.d("getCgiToken", "更新token失败：" + error.getMessage());
                MyUtils.showToast(MyBaseActivity.this.context, "获取Token失败，请重试！");
            }
        });
    }
    
    @Override
    public void xToLogin(int unLoginHttpStatus){
        // Skipped on the login screen itself, matching needsLogin in BaseHttpObserver.
        if(context instanceof LoginActivity){
            return;
        }
        Api.getInstance().xToLogin(context,unLoginHttpStatus);
    }
    
    public void initGif(GifImageView gifImg,View gifContainer){
        // The image's background must be a GifDrawable, or this cast throws ClassCastException. A
        // null background leaves the gif methods as no-ops for the drawable.
        gifDrawable = (GifDrawable) gifImg.getBackground();
        this.gifContainer = gifContainer;
    }
    
    public void gifStart(){
        if(gifDrawable != null){
            // Starts the animation and shows its container; either step is skipped if initGif has
            // not supplied it.
            gifDrawable.start();
        }
        
        if(gifContainer != null){
            gifContainer.setVisibility(View.VISIBLE);
        }
    }
    
    public void gifStop(){
        if(gifDrawable != null){
            // Stops the animation and hides the container with GONE, so it takes no layout space.
            gifDrawable.stop();
        }
        
        if(gifContainer != null){
            gifContainer.setVisibility(View.GONE);
        }
    }
    
    public void gifReset(){
        if(gifDrawable != null){
            // Resets the drawable and hides the container, like gifStop.
            gifDrawable.reset();
        }
        
        if(gifContainer != null){
            gifContainer.setVisibility(View.GONE);
        }
    }
    
    public void gifRecycle(){
        if(gifDrawable != null){
            // The isRecycled check keeps recycle from being called twice on the same drawable.
            if(!gifDrawable.isRecycled()){
                gifDrawable.recycle();
            }
        }
    }
}
