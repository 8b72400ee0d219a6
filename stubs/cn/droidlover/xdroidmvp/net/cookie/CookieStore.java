// Stand-in for XDroidMvp's cookie store contract (the library is not served).
package cn.droidlover.xdroidmvp.net.cookie;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {
    void add(HttpUrl url, List<Cookie> cookies);

    List<Cookie> get(HttpUrl url);

    List<Cookie> getCookies();
}
