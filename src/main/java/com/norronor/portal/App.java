/*
 * Sets up process-wide services when the application starts, and configures the shared HTTP client
 * that signs outgoing requests. onCreate stores the application context first. It then starts
 * JPush, Snake, X5, Bugly and Umeng, registers the network provider through initNet, and sets the
 * social platform keys. The provider built in initNet supplies two things: a cookie jar over one
 * in-memory store, which getCookieValue reads later, and an interceptor that adds gateway
 * signature headers to every request not sent to api.weixin.qq.com. The static context is null
 * until onCreate runs, so getContext and everything that calls it depend on that order.
 */
package com.norronor.portal;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.NetProvider;
import cn.droidlover.xdroidmvp.net.RequestHandler;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.jpush.android.api.JPushInterface;

import com.norronor.portal.netWork.Api;
import com.norronor.portal.ui.activity.LoginActivity;
import com.norronor.portal.utils.MyUtils;
import com.norronor.portal.utils.util.SignUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class App extends Application {

    /**
     * Set only in onCreate to the Application itself, so it outlives every activity.
     */
    private static Context context;

    public static final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

    /**
     * 根据cookie中的key值获取相应的value
     *
     * @param key
     * @return
     */
    public static String getCookieValue(String key) {
        // Returns "" when the jar is not this type, the store yields null, key is null, or no
        // cookie's name() matches. The first match wins.
        CookieJar jar = XApi.getCommonProvider().configCookie();
        // Here configCookie() builds a new CookieJarImpl around the MemoryCookieStore created in
        // initNet, so repeated calls read the same cookies; under any other registered provider
        // the instanceof check can fail and the result is "".
        if (jar instanceof cn.droidlover.xdroidmvp.net.cookie.CookieJarImpl) {
            cn.droidlover.xdroidmvp.net.cookie.CookieJarImpl persistentCookieJar = (cn.droidlover.xdroidmvp.net.cookie.CookieJarImpl) jar;
            // The cast assumes the jar's store is a MemoryCookieStore, which holds for the store
            // initNet creates; any other store type would throw ClassCastException here.
            cn.droidlover.xdroidmvp.net.cookie.MemoryCookieStore persistentCookieStore = (cn.droidlover.xdroidmvp.net.cookie.MemoryCookieStore) persistentCookieJar.getCookieStore();
            List<Cookie> cookies = persistentCookieStore.getCookies();
            if (cookies != null) {
                if (key != null) {
                    for (int i = 0; i < cookies.size(); i++) {
                        // Matching looks at name() alone, ignoring domain and path, so same-named
                        // cookies from different hosts cannot be told apart.
                        if (key.equals(cookies.get(i).name())) {
                            return cookies.get(i).value();
                        }
                    }
                }
            }
        }
        return "";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before initBugly and before any request, since both reach the context through
        // getContext().
        this.context = App.this;

        //极光推送
        JPushInterface.setDebugMode(true); // 设置开启日志
        JPushInterface.init(App.this);     // 初始化 JPush

        com.youngfeng.snake.Snake.init(this);

        //屏蔽rx异常类
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(throwable -> {
            //空实现
        });

        //初始化 X5
        initX5();
        //初始化腾讯日志
        this.initBugly();

        // Stays null when the manifest has no UMENG_CHANNEL meta-data or the package lookup fails;
        // UMConfigure.init receives it as is.
        String channel = null;
        try {
            ApplicationInfo appInfo = getApplicationContext().getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                channel = appInfo.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, null);

        //设置页面收集模式（手动页面统计）
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        UMConfigure.setProcessEvent(true);

        initNet();

        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");


    }

    /**
     * Only the main process uploads crash reports: setUploadProcess gets true when the process
     * name equals the package name or could not be read, so a process named packageName +
     * ":remote" gets false.
     */
    public void initBugly() {
        Context context = App.getContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true, strategy);
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline separates arguments with NUL and has no newline, so readLine returns the
            // whole content, or null for an empty file.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // String.trim drops every leading and trailing character up to U+0020, NUL
                // included, so "com.norronor.portal\0" becomes "com.norronor.portal".
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            // Any failure, such as a missing /proc entry, ends in return null after the reader is
            // closed.
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    public void initX5() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调
                Log.d("app", " onViewInitFinished is " + arg0);
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }


    private boolean isText(MediaType mediaType) {
        // A null media type is never text. Otherwise subtype() must equal one of six fixed names
        // exactly, case included.
        return mediaType == null
                ? false
                : "text".equals(mediaType.subtype())
                || "json".equals(mediaType.subtype())
                || "xml".equals(mediaType.subtype())
                || "html".equals(mediaType.subtype())
                || "webviewhtml".equals(mediaType.subtype())
                || "x-www-form-urlencoded".equals(mediaType.subtype());
    }

    /**
     * Writes the whole body into an okio Buffer and decodes it as UTF-8. The copy keeps the
     * original's body, so the caller must check that it is non-null; an IOException yields a fixed
     * message instead of the text.
     */
    private String bodyToString(Request request) {
        try {
            Request copy = request.newBuilder().build();
            okio.Buffer buffer = new okio.Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "something error when show requestBody.";
        }
    }

    public void initNet() {
        // Captured by the provider, so every jar that configCookie() returns shares this one
        // store.
        final cn.droidlover.xdroidmvp.net.cookie.MemoryCookieStore persistentCookieStore = new cn.droidlover.xdroidmvp.net.cookie.MemoryCookieStore();

        XApi.registerProvider(new NetProvider() {
            @Override
            public CookieJar configCookie() {
                return new cn.droidlover.xdroidmvp.net.cookie.CookieJarImpl(persistentCookieStore);
            }

            @Override
            public void configHttps(OkHttpClient.Builder builder) {
            }

            @Override
            public boolean configLogEnable() {
                return true;
            }

            @Override
            public RequestHandler configHandler() {
                return null;
            }

            @Override
            public long configConnectTimeoutMills() {
                // Connect and read timeouts both return 20 * 1000 = 20000.
                return 20 * 1000;
            }

            @Override
            public long configReadTimeoutMills() {
                return 20 * 1000;
            }

            @Override
            public boolean dispatchProgressEnable() {
                return false;
            }

            @Override
            public boolean handleError(NetError e) {
                return false;
            }

            @Override
            public Interceptor[] configInterceptors() {
                // The interceptor keeps no fields, so each request gets a fresh timestamp, nonce
                // and signature.
                Interceptor interceptor = new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        HttpUrl url = request.url();
                        // encodedPath excludes host and query, so the token-endpoint check below
                        // still matches when a query string follows.
                        String path = url.encodedPath();

                        // Requests to this host go out unchanged, with no signature, session or
                        // app headers.
                        if ("api.weixin.qq.com".equals(url.host())) {
                            return chain.proceed(request);
                        }

                        RequestBody requestBody = request.body();
                        if (requestBody != null) {
                            MediaType mediaType = requestBody.contentType();
                            if (mediaType != null && isText(mediaType)) {
                                String requestBodyString = bodyToString(request);
                            }
                        }

                        String keyType = "secretKey";
                        String nonce = cn.droidlover.xdroidmvp.kit.Kits.Random.getRandomNumbersAndLetters(32);
                        List<String> signHeaderKeys = new ArrayList<>();
                        Map<String, String> headMap = new HashMap<>();
                        Map<String, String> paramForm = new HashMap<>();


                        headMap.put("x-ca-timestamp", System.currentTimeMillis() + "");
                        headMap.put("x-ca-signature-method", "HmacSHA256");
                        headMap.put("x-ca-nonce", nonce);
                        headMap.put("x-ca-key", "YOUR_GATEWAY_APP_KEY");
                        headMap.put("Content-Type", "application/json; charset=UTF-8");
                        headMap.put("Accept", "application/json");
                        headMap.put("Date", cn.droidlover.xdroidmvp.kit.Kits.Date.getYmdhms(System.currentTimeMillis()));
                        signHeaderKeys.add("x-gate-api-version");


                        // This secret applies to every path but the token endpoint, which switches
                        // both the secret and keyType below.
                        String secret = Api.appSecret;
                        //授权接口使用公钥
                        if ("/authorize/client/token".equals(path)) {
                            keyType = "publicKey";
                            secret = "YOUR_GATEWAY_PUBLIC_KEY";
                        }


                        // paramForm and the two new collections are empty, so only request.method(),
                        // the path and headMap feed the string to sign.
                        String string = SignUtil.buildStringToSign(request.method(), path, headMap, paramForm, new HashMap<>(), new ArrayList<>());

                        // Signs the exact string built above; the header values sent later are
                        // read back from the same headMap, so the signed values and the sent
                        // values agree.
                        String Signature = SignUtil.sign(secret, string);
                        // Records the secret, key type and signed string on the XApi instance
                        // obtained through App.getContext().
                        XApi.getInstance(App.getContext()).setSecret(secret);
                        XApi.getInstance(App.getContext()).setKeyType(keyType);
                        XApi.getInstance(App.getContext()).setAppendSignString(string);

                        // These are put only after the string to sign was built, so neither
                        // x-gate-api-version nor the signature itself is part of the signed input;
                        // moving these puts above the buildStringToSign call would change the
                        // signature.
                        headMap.put("x-gate-api-version", "2.0");
                        headMap.put("x-ca-signature", Signature);

                        // The id is loaded from SharedPref into the static LoginActivity.sessionID
                        // only while that is null or empty; with nothing stored, the default "" is
                        // what the sessionId header carries.
                        if (LoginActivity.sessionID == null || "".equals(LoginActivity.sessionID)) {
                            LoginActivity.sessionID = cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(App.getContext()).getString(getResources().getString(R.string.session_id), "");
                        }

                        // addHeader appends rather than replaces, so a header the caller already
                        // set, such as Content-Type, keeps its old value alongside the new one.
                        // x-ca-signature-headers is never put into headMap, so it is sent with
                        // whatever MyUtils.getNullString returns for null.
                        request = request.newBuilder()
                                .addHeader("User-Agent", "APP")
                                .addHeader("x-ca-timestamp", MyUtils.getNullString(headMap.get("x-ca-timestamp")))
                                .addHeader("x-ca-signature-method", MyUtils.getNullString(headMap.get("x-ca-signature-method")))
                                .addHeader("x-ca-nonce", MyUtils.getNullString(headMap.get("x-ca-nonce")))
                                .addHeader("x-ca-signature", MyUtils.getNullString(headMap.get("x-ca-signature")))
                                .addHeader("x-ca-key", MyUtils.getNullString(headMap.get("x-ca-key")))
                                .addHeader("Content-Type", MyUtils.getNullString(headMap.get("Content-Type")))
                                .addHeader("Date", MyUtils.getNullString(headMap.get("Date")))
                                .addHeader("Accept", MyUtils.getNullString(headMap.get("Accept")))
                                .addHeader("x-ca-signature-headers", MyUtils.getNullString(headMap.get("x-ca-signature-headers")))
                                .addHeader("x-gate-api-version", MyUtils.getNullString(headMap.get("x-gate-api-version")))
                                .addHeader("app-login-version", "2.0")
                                .addHeader("sessionId", LoginActivity.sessionID)
                                .addHeader("appID", "YOUR_GATEWAY_APP_KEY")
                                .build();
                        return chain.proceed(request);
                    }
                };
                return new Interceptor[]{interceptor};
            }
        });
    }

    public static Context getContext() {
        return context;
    }
}
