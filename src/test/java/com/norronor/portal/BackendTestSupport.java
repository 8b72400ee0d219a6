package com.norronor.portal;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.NetProvider;
import cn.droidlover.xdroidmvp.net.RequestHandler;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norronor.backend.BackendServer;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.ui.activity.LoginActivity;

import java.util.function.BooleanSupplier;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The backend stand-in on a free port with Api pointed at it, and a plain NetProvider (App.initNet
 * with its signing interceptor is not in the build yet) that sends LoginActivity.sessionID as the
 * header sessionId, as App's interceptor does.
 */
public class BackendTestSupport {

    public static BackendServer start() {
        BackendServer server = BackendServer.start(0);
        System.setProperty(Api.BACKEND_PROPERTY, server.url());
        XApi.registerProvider(new NetProvider() {
            @Override public Interceptor[] configInterceptors() {
                return new Interceptor[]{chain -> chain.proceed(chain.request().newBuilder()
                        .header("sessionId", LoginActivity.sessionID == null ? "" : LoginActivity.sessionID).build())};
            }
            @Override public void configHttps(OkHttpClient.Builder builder) { }
            @Override public CookieJar configCookie() { return null; }
            @Override public RequestHandler configHandler() { return null; }
            @Override public long configConnectTimeoutMills() { return 5000; }
            @Override public long configReadTimeoutMills() { return 5000; }
            @Override public boolean configLogEnable() { return false; }
            @Override public boolean handleError(NetError error) { return false; }
            @Override public boolean dispatchProgressEnable() { return false; }
        });
        Api.isFirst = true;
        return server;
    }

    public static void stop(BackendServer server) {
        System.clearProperty(Api.BACKEND_PROPERTY);
        server.stop();
    }

    /** Runs the main looper until done holds (answers arrive on the main thread), at most 10 s. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer in 10 s");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
