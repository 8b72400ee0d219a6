// Stand-in for Umeng share's UMShareAPI (Umeng share is not served). Signing in with WeChat is a
// service that cannot be reached here: getPlatformInfo hands the listener the user data set with
// setPlatformInfo (keys as Umeng gives them: openid, unionid, access_token, name, iconurl), or
// reports an error when none is set.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> platformInfo;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Stand-in only: the user data the next sign-ins hand over, or null for none. */
    public static void setPlatformInfo(Map<String, String> info) {
        platformInfo = info;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (platformInfo == null) {
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable("no signed-in account for " + platform));
        } else {
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, new HashMap<>(platformInfo));
        }
    }
}
