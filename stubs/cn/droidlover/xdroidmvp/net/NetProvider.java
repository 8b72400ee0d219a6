// Stand-in for XDroidMvp's network settings (the library is not served): what XApi builds each
// OkHttp client from. App.initNet implements it.
package cn.droidlover.xdroidmvp.net;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public interface NetProvider {
    Interceptor[] configInterceptors();

    void configHttps(OkHttpClient.Builder builder);

    CookieJar configCookie();

    RequestHandler configHandler();

    long configConnectTimeoutMills();

    long configReadTimeoutMills();

    // true: XApi hands every request's HttpLog to its listener
    boolean configLogEnable();

    // true: the error is handled here and the subscriber's onFail is not called
    boolean handleError(NetError error);

    boolean dispatchProgressEnable();
}
