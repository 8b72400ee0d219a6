// Stand-in for the XDroidMvp fork's XApi (the library is not served): real OkHttp clients and
// Retrofit services (Gson, RxJava2) built per base URL from the registered NetProvider, the
// per-request HttpLog fed by the signing interceptor's setters, and each answer's envelope (code,
// message, requestId) handed to the screen in front, which keeps the answer's codes to itself or
// gives them to its xToLogin or showErrorDialog (XActivity.onResponseCode).
package cn.droidlover.xdroidmvp.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.droidlover.xdroidmvp.HttpLog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class XApi {
    private static final long MAX_LOGGED_BODY = 1024 * 1024;

    private static NetProvider commonProvider;
    private static XApi instance;

    private final Map<String, OkHttpClient> clientMap = new HashMap<>();
    private final Map<String, Retrofit> retrofitMap = new HashMap<>();

    // set by the signing interceptor before each request goes out
    private volatile String secret;
    private volatile String keyType;
    private volatile String appendSignString;
    private volatile HttpLog.Listener httpLogListener;
    private volatile ResponseListener responseListener;

    private XApi() {
    }

    public static void registerProvider(NetProvider provider) {
        commonProvider = provider;
        if (instance != null) {
            instance.clearCache();
        }
    }

    public static NetProvider getCommonProvider() {
        return commonProvider;
    }

    // The context is not needed: one XApi serves the whole process.
    public static synchronized XApi getInstance(Context context) {
        if (instance == null) {
            instance = new XApi();
        }
        return instance;
    }

    public static <S> S get(String baseUrl, Class<S> service) {
        return getInstance(null).getRetrofit(baseUrl).create(service);
    }

    public synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofitMap.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getClient(baseUrl))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitMap.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    public synchronized OkHttpClient getClient(String baseUrl) {
        OkHttpClient client = clientMap.get(baseUrl);
        if (client != null) {
            return client;
        }
        NetProvider provider = commonProvider;
        if (provider == null) {
            throw new IllegalStateException("no NetProvider registered (XApi.registerProvider)");
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(provider.configConnectTimeoutMills(), TimeUnit.MILLISECONDS)
                .readTimeout(provider.configReadTimeoutMills(), TimeUnit.MILLISECONDS);
        CookieJar cookieJar = provider.configCookie();
        if (cookieJar != null) {
            builder.cookieJar(cookieJar);
        }
        provider.configHttps(builder);
        Interceptor[] interceptors = provider.configInterceptors();
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        // every answer's envelope, whatever configLogEnable says
        builder.addInterceptor(this::readEnvelope);
        if (provider.configLogEnable()) {
            // after the provider's interceptors, so it sees the signed request
            builder.addInterceptor(this::logRequest);
        }
        client = builder.build();
        clientMap.put(baseUrl, client);
        return client;
    }

    // one client per base URL, keyed by the base URL
    public Map<String, OkHttpClient> getClientMap() {
        return clientMap;
    }

    public synchronized void clearCache() {
        clientMap.clear();
        retrofitMap.clear();
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public void setAppendSignString(String appendSignString) {
        this.appendSignString = appendSignString;
    }

    // The listener (the foreground activity) gets each request's HttpLog on the main thread.
    public void setHttpLogListener(HttpLog.Listener listener) {
        this.httpLogListener = listener;
    }

    // The listener (the screen in front) gets each answer's envelope on the main thread.
    public void setResponseListener(ResponseListener listener) {
        this.responseListener = listener;
    }

    public interface ResponseListener {
        void onResponseCode(int code, String message, String requestId);
    }

    // The answer goes on to its caller unchanged; a body that is no envelope (a page, an image) is
    // not reported.
    private Response readEnvelope(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        final ResponseListener listener = responseListener;
        if (listener != null) {
            JsonObject envelope;
            try {
                envelope = JsonParser.parseString(response.peekBody(MAX_LOGGED_BODY).string()).getAsJsonObject();
            } catch (RuntimeException e) {
                return response;
            }
            JsonElement code = envelope.get("code");
            if (code != null && code.isJsonPrimitive() && code.getAsJsonPrimitive().isNumber()) {
                final String message = text(envelope.get("message"));
                final String requestId = text(envelope.get("requestId"));
                new Handler(Looper.getMainLooper()).post(() -> listener.onResponseCode(code.getAsInt(), message, requestId));
            }
        }
        return response;
    }

    private static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private Response logRequest(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String secret = this.secret;
        String keyType = this.keyType;
        String appendSignString = this.appendSignString;
        Response response = chain.proceed(request);
        final HttpLog.Listener listener = httpLogListener;
        if (listener != null) {
            String data = null;
            if (request.body() != null) {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                data = buffer.readUtf8();
            }
            String body = response.peekBody(MAX_LOGGED_BODY).string();
            final HttpLog httpLog = new HttpLog(appendSignString, data,
                    secret == null ? null : String.valueOf(secret.length()), keyType, body,
                    request.method(), request.url().toString());
            new Handler(Looper.getMainLooper()).post(() -> listener.onHttpLog(httpLog));
        }
        return response;
    }
}
