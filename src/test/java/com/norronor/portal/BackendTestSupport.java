/*
 * Tests call start in setUp and stop in tearDown. In between, openOnHotel puts a signed-in user
 * and a chosen hotel into statics and SharedPref before MainActivity is built, and waitFor drives
 * the main looper until an answer arrives. Everything runs in the test's own process.
 */
package com.norronor.portal;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.norronor.backend.BackendServer;
import com.norronor.backend.BackendStore;
import com.norronor.portal.config.Constents;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.netWork.UrlConstent;
import com.norronor.portal.ui.activity.LoginActivity;
import com.norronor.portal.ui.activity.MainActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The backend stand-in on a free port with Api pointed at it. The network settings are App's own:
 * Robolectric creates the manifest's application (App) before each test, and App.initNet registers
 * them. Statics a new process would start without are reset.
 */
public class BackendTestSupport {

    // the links as the app starts with them (sign-in and the mine tab replace them with the backend's)
    private static final String[] LINKS = {UrlConstent.ZAIXIANKEFU, UrlConstent.TUCAO_URL, UrlConstent.TUIJIANZHICHENG, UrlConstent.SELLCARDFAQ};

    public static BackendServer start() {
        // Port 0 asks for any free port, and server.url() then reports the address it got.
        BackendServer server = BackendServer.start(0);
        // This is set before the first request, so Api sends that request to this server.
        System.setProperty(Api.BACKEND_PROPERTY, server.url());
        Api.isFirst = true;
        Api.appSecret = "";
        LoginActivity.sessionID = null;
        UrlConstent.ZAIXIANKEFU = LINKS[0];
        UrlConstent.TUCAO_URL = LINKS[1];
        UrlConstent.TUIJIANZHICHENG = LINKS[2];
        UrlConstent.SELLCARDFAQ = LINKS[3];
        return server;
    }

    public static void stop(BackendServer server) {
        // Clearing the property keeps a later test that skips start from reaching a stopped
        // server.
        System.clearProperty(Api.BACKEND_PROPERTY);
        server.stop();
    }

    /** MainActivity signed in as the demo user, on the hotel (a shop) chosen in an earlier session. */
    public static MainActivity openOnHotel(BackendServer server, String chainCode) {
        Application app = RuntimeEnvironment.getApplication();
        // signIn returns the session id, which LoginActivity.sessionID then holds.
        LoginActivity.sessionID = server.store().signIn(BackendStore.DEMO_USER);
        SharedPref.getInstance(app).putString(app.getString(R.string.OneIdUserInfo), "{\"userAccountID\":\"U0001\",\"userId\":\"10001\","
                + "\"realName\":\"张伟\",\"phone\":\"13800138000\",\"organizationList\":[{\"organizationID\":\"G001\",\"organizationName\":\"诺荣酒店集团\"}]}");
        // chainCode, isShop and the "SHOP" flag are all set before the activity is built, so its
        // creation already sees them.
        MainActivity.chainCode = chainCode;
        Constents.isShop = true;
        SharedPref.getInstance(app).putBoolean("SHOP", true);
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until done holds (answers arrive on the main thread), at most 10 s. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer in 10 s");
            // idle() runs every task already queued on the main looper, and the 10 ms sleep gives
            // the server and network threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
