// Stand-in for Umeng share's UMShareAPI (Umeng share is not served). Signing in with WeChat is a
// service that cannot be reached here: getPlatformInfo hands the listener one fixed demo WeChat
// account (keys as Umeng gives them: openid "demo-openid", unionid "union-demo-openid", access_token,
// name "微信体验用户", iconurl the app's default head picture), or, once a test has called
// setPlatformInfo, the user data set there; setPlatformInfo(null) makes it report an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static boolean useDemoAccount = true;
    private static Map<String, String> platformInfo;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Stand-in only: the user data the next sign-ins hand over instead of the demo account, or null for none. */
    public static void setPlatformInfo(Map<String, String> info) {
        platformInfo = info;
        // No call turns the demo account back on, so this lasts for later tests in the same
        // process.
        useDemoAccount = false;
    }

    /**
     * Answers at once, with the same account for any platform, where Umeng's call opens the
     * platform's app and answers later.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> info = useDemoAccount ? demoAccount(activity) : platformInfo;
        if (info == null) {
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable("no signed-in account for " + platform));
        } else {
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, new HashMap<>(info));
        }
    }

    private static Map<String, String> demoAccount(Activity activity) {
        Map<String, String> info = new HashMap<>();
        info.put("openid", "demo-openid");
        info.put("unionid", "union-demo-openid");
        info.put("access_token", "demo-access-token");
        info.put("name", "微信体验用户");
        info.put("iconurl", "android.resource://" + activity.getPackageName() + "/mipmap/icon_head");
        return info;
    }
}
