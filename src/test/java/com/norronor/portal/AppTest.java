/*
 * Sends one getUrl call through App's own network setup to the local BackendServer and checks what
 * went out on the wire. The checks cover the session id taken from SharedPref, the x-ca-* gateway
 * headers, and a signature the test computes itself. setUp and tearDown start and stop the server
 * through BackendTestSupport, which also resets the statics that this call reads.
 */
package com.norronor.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.fastjson.TypeReference;
import com.norronor.backend.BackendServer;
import com.norronor.portal.base.BaseHttpObserver;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.GetUrl;
import com.norronor.portal.netWork.Api;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendTestSupport.start();
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(server);
    }

    @Test
    public void requestsGoOutSignedWithTheStoredSession() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The session id is read from SharedPref under the key named by R.string.session_id.
        SharedPref.getInstance(app).putString(app.getString(R.string.session_id), "stored-session");
        // This is set after BackendTestSupport.start has cleared it, so the request is signed with
        // this secret.
        Api.appSecret = "gateway-secret";
        // what leaves the client XApi built from App's provider, seen after App's interceptor
        List<Request> sent = new CopyOnWriteArrayList<>();
        XApi xApi = XApi.getInstance(app);
        // The cached client for the server's URL is swapped for a copy of itself plus a recorder.
        // The call keeps the same settings, and a network interceptor sees each request as it goes
        // out on the wire.
        xApi.getClientMap().put(server.url(), xApi.getClient(server.url()).newBuilder()
                .addNetworkInterceptor(chain -> {
                    sent.add(chain.request());
                    return chain.proceed(chain.request());
                }).build());

        AtomicReference<BaseModel<GetUrl>> answer = new AtomicReference<>();
        // The anonymous TypeReference keeps the full generic type BaseModel<GetUrl> for parsing
        // the answer.
        Api.getInstance().getUrl(app, new GetUrl("D999", "1"), new BaseHttpObserver<BaseModel<GetUrl>>(app, new TypeReference<BaseModel<GetUrl>>() {
        }) {
            @Override
            public void onSuccess(BaseModel<GetUrl> model) {
                answer.set(model);
            }

            @Override
            public void onFailure(NetError error) {
            }
        });
        // The answer arrives on the main looper, which waitFor keeps running.
        BackendTestSupport.waitFor(() -> answer.get() != null);

        assertEquals(server.url() + "/h5/onlineService", answer.get().getItem().getUrl());
        Request request = sent.get(0);
        assertEquals("/zc/hyperlink/getUrl", request.url().encodedPath());
        assertEquals("stored-session", request.header("sessionId"));
        assertEquals("HmacSHA256", request.header("x-ca-signature-method"));
        // The nonce must be 32 characters long, and the timestamp, in milliseconds, within a
        // minute of now.
        assertEquals(32, request.header("x-ca-nonce").length());
        assertTrue(Math.abs(System.currentTimeMillis() - Long.parseLong(request.header("x-ca-timestamp"))) < 60_000);
        assertEquals("2.0", request.header("x-gate-api-version"));
        // the gateway's string to sign: method, Accept, Content-MD5, Content-Type, Date, the x-ca-*
        // headers in name order (not the signature), then the path
        String stringToSign = "POST\napplication/json\n\napplication/json; charset=UTF-8\n" + request.header("Date") + "\n"
                + "x-ca-key:" + request.header("x-ca-key") + "\n"
                + "x-ca-nonce:" + request.header("x-ca-nonce") + "\n"
                + "x-ca-signature-method:HmacSHA256\n"
                + "x-ca-timestamp:" + request.header("x-ca-timestamp") + "\n"
                + "/zc/hyperlink/getUrl";
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("gateway-secret".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // NO_WRAP keeps the Base64 on one line with no trailing newline, as a header value needs.
        // The text above matches SignUtil.buildStringToSign with Accept and Content-Type set, no
        // Content-MD5 and no parameters.
        String expected = Base64.encodeToString(mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        assertEquals(expected, request.header("x-ca-signature"));
    }
}
