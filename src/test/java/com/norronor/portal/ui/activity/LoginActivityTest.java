/*
 * Robolectric tests that drive LoginActivity against a backend server started for each test. They
 * cover sign-in by SMS code, a rejected code, and a WeChat sign-in that first binds a phone and
 * later signs straight in. Each test types into the real views, clicks, and then waits with
 * BackendTestSupport.waitFor for the asynchronous answer before it asserts. A success is checked
 * in three places that must agree: the session id in SharedPref, the static
 * LoginActivity.sessionID and the server's store.
 */
package com.norronor.portal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.norronor.backend.BackendServer;
import com.norronor.backend.BackendStore;
import com.norronor.portal.BackendTestSupport;
import com.norronor.portal.R;
import com.umeng.socialize.UMShareAPI;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Set in setUp and stopped in tearDown, so every test talks to a server started just for it.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendTestSupport.start();
    }

    @After
    public void tearDown() {
        // The WeChat test sets this static platform info. Clearing it here keeps that account from
        // reaching whichever test runs next.
        UMShareAPI.setPlatformInfo(null);
        BackendTestSupport.stop(server);
    }

    @Test
    public void smsCodeSignInStoresTheSessionAndOpensMain() {
        // setup() takes the activity through create, start and resume, so its views exist and
        // accept clicks.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_edt)).setText(BackendStore.DEMO_PHONE);
        login.findViewById(R.id.send_code_btn).performClick();
        // Sending the code is asynchronous. The wait needs both the code recorded by the server
        // and a toast shown, because the assertion below reads the toast and the next step reads
        // the code.
        BackendTestSupport.waitFor(() -> server.store().lastSmsCode(BackendStore.DEMO_PHONE) != null
                && ShadowToast.getTextOfLatestToast() != null);
        // The toast is expected to show the demo phone with its middle four digits masked.
        assertEquals("验证码已发送至138****8000", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.code_edt)).setText(server.store().lastSmsCode(BackendStore.DEMO_PHONE));
        // The code typed just above is read back from the server's store rather than fixed, so
        // this passes whatever code the server made up.
        login.findViewById(R.id.login_btn).performClick();
        // A finished LoginActivity is the sign that the sign-in completed and MainActivity was
        // started.
        BackendTestSupport.waitFor(login::isFinishing);

        // The default "" means a missing session makes the next two assertions fail instead of
        // throwing.
        String session = SharedPref.getInstance(login).getString(login.getString(R.string.session_id), "");
        assertEquals(session, LoginActivity.sessionID);
        assertTrue(server.store().isSessionValid(session));
        // getNextStartedActivity consumes the intent, so it is read once and reused to build
        // MainActivity.
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        // Built from the captured intent, MainActivity loads the demo user's name and organization
        // from the server.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        assertEquals("张伟", ((TextView) main.findViewById(R.id.user_name_tv)).getText().toString());
        assertEquals(BackendStore.DEMO_USER, main.getUserAccountID());
        assertEquals("诺荣酒店集团", main.getOrganizationName());
    }

    @Test
    public void wrongCodeKeepsTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_edt)).setText(BackendStore.DEMO_PHONE);
        ((EditText) login.findViewById(R.id.code_edt)).setText("000000");
        // "000000" is typed without a code having been sent, so the server is expected to reject
        // it.
        login.findViewById(R.id.login_btn).performClick();
        // The wait ends as soon as the login button is enabled. The toast check below therefore
        // relies on the button staying disabled until the server's answer has been handled.
        BackendTestSupport.waitFor(() -> login.findViewById(R.id.login_btn).isEnabled());

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!login.isFinishing());
        // An empty string here means no session was stored for the rejected sign-in.
        assertEquals("", SharedPref.getInstance(login).getString(login.getString(R.string.session_id), ""));
    }

    @Test
    public void unboundWechatBindsAPhoneThenSignsInAndLaterSignsStraightIn() {
        // The UMShare login hands LoginActivity this WeChat account. Its openid is not yet bound
        // to any user on the server.
        UMShareAPI.setPlatformInfo(Map.of("openid", "o-zhangwei", "unionid", "u-zhangwei", "name", "伟哥"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.wechat_login_btn).performClick();
        // peekNextStartedActivityForResult does not consume the intent, so
        // getNextStartedActivityForResult below still returns it.
        BackendTestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);

        // not bound yet: the phone and its SMS code bind it
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(BindPhoneActivity.class.getName(), started.intent.getComponent().getClassName());
        // The bind screen is built from LoginActivity's own request intent. It is filled with
        // FIXED_CODE from the store, and no code is sent first.
        BindPhoneActivity bindPhone = Robolectric.buildActivity(BindPhoneActivity.class, started.intent).setup().get();
        ((EditText) bindPhone.findViewById(R.id.phone_edt)).setText(BackendStore.DEMO_PHONE);
        ((EditText) bindPhone.findViewById(R.id.yzm_edt)).setText(BackendStore.FIXED_CODE);
        bindPhone.findViewById(R.id.login_bt).performClick();
        BackendTestSupport.waitFor(bindPhone::isFinishing);
        // Binding with the demo phone attaches this WeChat account to DEMO_USER.
        assertTrue(server.store().isWechatBound(BackendStore.DEMO_USER));

        // Robolectric does not pass results between separately built activities. receiveResult
        // feeds BindPhoneActivity's result code and intent into LoginActivity's onActivityResult,
        // which then signs in.
        shadowOf(login).receiveResult(started.intent, shadowOf(bindPhone).getResultCode(), shadowOf(bindPhone).getResultIntent());
        BackendTestSupport.waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // LoginActivity.sessionID is static, so it still holds the session made by the bind flow.
        assertTrue(server.store().isSessionValid(LoginActivity.sessionID));

        // signed out (no stored session), and bound: signs straight in
        SharedPref.getInstance(login).putString(login.getString(R.string.session_id), "");
        // The stored session was blanked just above to stand for signing out. A new LoginActivity
        // then starts from the login screen.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.wechat_login_btn).performClick();
        // This time no BindPhoneActivity request is expected. The same WeChat info, now bound,
        // leads straight to MainActivity.
        BackendTestSupport.waitFor(again::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
