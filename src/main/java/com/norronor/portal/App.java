package com.norronor.portal;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import cn.droidlover.xdroidmvp.o.f_2;
import cn.droidlover.xdroidmvp.o.g_2;
import cn.droidlover.xdroidmvp.o.h_2;
import cn.droidlover.xdroidmvp.o.i_2;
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

import j.c0;
import j.d0;
import j.e0;
import j.m_2;
import j.n;
import j.v;
import j.w;
import j.x;
import j.z;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class App extends Application {

    private static Context context;

    public static final HashMap<String, List<m_2>> cookieStore = new HashMap<>();

    /**
     * 根据cookie中的key值获取相应的value
     *
     * @param key
     * @return
     */
    public static String getCookieValue(String key) {
        // Returns "" when the jar is not this type, the store yields null, key is null, or no
        // cookie's s() matches. The first match wins.
        n jar = i_2.h().b();
        if (jar instanceof cn.droidlover.xdroidmvp.o.k.a) {
            cn.droidlover.xdroidmvp.o.k.a persistentCookieJar = (cn.droidlover.xdroidmvp.o.k.a) jar;
            cn.droidlover.xdroidmvp.o.k.d_2 persistentCookieStore = (cn.droidlover.xdroidmvp.o.k.d_2) persistentCookieJar.c();
            List<m_2> cookies = (List<m_2>) (List) persistentCookieStore.a();
            if (cookies != null) {
                if (key != null) {
                    for (int i = 0; i < cookies.size(); i++) {
                        if (key.equals(cookies.get(i).s())) {
                            return cookies.get(i).z();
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
        // getContext() returns null until this runs. initBugly and the request interceptor call
        // it, so this assignment must stay ahead of them.
        this.context = App.this;

        //极光推送
        JPushInterface.setDebugMode(true); // 设置开启日志
        JPushInterface.init(App.this);     // 初始化 JPush

        com.youngfeng.snake.b.v(this);

        //屏蔽rx异常类
        f.a.c1.a.k0(throwable -> {
            //空实现
        });

        //初始化 X5
        initX5();
        //初始化腾讯日志
        this.initBugly();

        // channel stays null if the metadata key is absent or the package lookup fails, and null
        // is then passed to init.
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

    public void initBugly() {
        Context context = App.getContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Crash upload happens only in the process whose name equals the package name. A name that
        // cannot be read (null) is treated as that process too.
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
            // cmdline ends in NUL bytes, and trim() strips them along with spaces, so the name can
            // compare equal to the package name. Any read failure returns null.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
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


    private boolean isText(x mediaType) {
        // A null media type is never text. Otherwise j() must equal one of six fixed names
        // exactly, case included.
        return mediaType == null
                ? false
                : "text".equals(mediaType.j())
                || "json".equals(mediaType.j())
                || "xml".equals(mediaType.j())
                || "html".equals(mediaType.j())
                || "webviewhtml".equals(mediaType.j())
                || "x-www-form-urlencoded".equals(mediaType.j());
    }

    private String bodyToString(c0 request) {
        try {
            // Any IOException yields a fixed message instead of propagating.
            c0 copy = request.n().b();
            k.m_2 buffer = new k.m_2();
            copy.f().r(buffer);
            return buffer.A0();
        } catch (IOException e) {
            return "something error when show requestBody.";
        }
    }

    public void initNet() {
        final cn.droidlover.xdroidmvp.o.k.d_2 persistentCookieStore = new cn.droidlover.xdroidmvp.o.k.d_2();

        i_2.n(new g_2() {
            @Override
            public n b() {
                return new cn.droidlover.xdroidmvp.o.k.a(persistentCookieStore);
            }

            @Override
            public void f(z.a builder) {
            }

            @Override
            public boolean h() {
                return true;
            }

            @Override
            public h_2 d() {
                return null;
            }

            @Override
            public long a() {
                // a() and c() both return 20 * 1000 = 20000.
                return 20 * 1000;
            }

            @Override
            public long c() {
                return 20 * 1000;
            }

            @Override
            public boolean g() {
                return false;
            }

            @Override
            public boolean i(f_2 e) {
                return false;
            }

            @Override
            public w[] e() {
                w interceptor = new w() {
                    @Override
                    public e0 a(a chain) throws IOException {
                        c0 request = chain.S();
                        v url = request.q();
                        String path = url.x();

                        // Requests to this host pass through untouched, with no signature or
                        // session headers.
                        if ("api.weixin.qq.com".equals(url.F())) {
                            return chain.f(request);
                        }

                        d0 requestBody = request.f();
                        if (requestBody != null) {
                            x mediaType = requestBody.b();
                            if (mediaType != null && isText(mediaType)) {
                                String requestBodyString = bodyToString(request);
                            }
                        }

                        String keyType = "secretKey";
                        String nonce = cn.droidlover.xdroidmvp.m.c_2.h_2.i(32);
                        List<String> signHeaderKeys = new ArrayList<>();
                        Map<String, String> headMap = new HashMap<>();
                        Map<String, String> paramForm = new HashMap<>();


                        // The current epoch milliseconds as a decimal string.
                        headMap.put("x-ca-timestamp", System.currentTimeMillis() + "");
                        headMap.put("x-ca-signature-method", "HmacSHA256");
                        headMap.put("x-ca-nonce", nonce);
                        headMap.put("x-ca-key", "YOUR_GATEWAY_APP_KEY");
                        headMap.put("Content-Type", "application/json; charset=UTF-8");
                        headMap.put("Accept", "application/json");
                        headMap.put("Date", cn.droidlover.xdroidmvp.m.c_2.a.p(System.currentTimeMillis()));
                        signHeaderKeys.add("x-gate-api-version");


                        String secret = Api.appSecret;
                        //授权接口使用公钥
                        if ("/authorize/client/token".equals(path)) {
                            keyType = "publicKey";
                            secret = "YOUR_GATEWAY_PUBLIC_KEY";
                        }


                        // paramForm and the two new collections are empty, so only request.m(),
                        // the path and headMap feed the string to sign.
                        String string = SignUtil.buildStringToSign(request.m(), path, headMap, paramForm, new HashMap<>(), new ArrayList<>());

                        String Signature = SignUtil.sign(secret, string);
                        i_2.i(App.getContext()).r(secret);
                        i_2.i(App.getContext()).q(keyType);
                        i_2.i(App.getContext()).p(string);

                        // These two entries go into headMap only after the string to sign is
                        // built. Moving them earlier would change what buildStringToSign receives.
                        headMap.put("x-gate-api-version", "2.0");
                        headMap.put("x-ca-signature", Signature);

                        // A null or empty session id is reloaded from stored preferences, and
                        // becomes "" if nothing is stored.
                        if (LoginActivity.sessionID == null || "".equals(LoginActivity.sessionID)) {
                            LoginActivity.sessionID = cn.droidlover.xdroidmvp.i.e_2.b(App.getContext()).i(getResources().getString(R.string.session_id), "");
                        }

                        // headMap never gets an "x-ca-signature-headers" entry, so that header is
                        // built from MyUtils.getNullString(null).
                        request = request.n()
                                .a("User-Agent", "APP")
                                .a("x-ca-timestamp", MyUtils.getNullString(headMap.get("x-ca-timestamp")))
                                .a("x-ca-signature-method", MyUtils.getNullString(headMap.get("x-ca-signature-method")))
                                .a("x-ca-nonce", MyUtils.getNullString(headMap.get("x-ca-nonce")))
                                .a("x-ca-signature", MyUtils.getNullString(headMap.get("x-ca-signature")))
                                .a("x-ca-key", MyUtils.getNullString(headMap.get("x-ca-key")))
                                .a("Content-Type", MyUtils.getNullString(headMap.get("Content-Type")))
                                .a("Date", MyUtils.getNullString(headMap.get("Date")))
                                .a("Accept", MyUtils.getNullString(headMap.get("Accept")))
                                .a("x-ca-signature-headers", MyUtils.getNullString(headMap.get("x-ca-signature-headers")))
                                .a("x-gate-api-version", MyUtils.getNullString(headMap.get("x-gate-api-version")))
                                .a("app-login-version", "2.0")
                                .a("sessionId", LoginActivity.sessionID)
                                .a("appID", "YOUR_GATEWAY_APP_KEY")
                                .b();
                        return chain.f(request);
                    }
                };
                return new w[]{interceptor};
            }
        });
    }

    /**
     * Null before onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
