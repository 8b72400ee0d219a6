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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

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
    public void smsCodeSignInStoresTheSessionAndOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_edt)).setText(BackendStore.DEMO_PHONE);
        login.findViewById(R.id.send_code_btn).performClick();
        BackendTestSupport.waitFor(() -> server.store().lastSmsCode(BackendStore.DEMO_PHONE) != null
                && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码已发送至138****8000", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.code_edt)).setText(server.store().lastSmsCode(BackendStore.DEMO_PHONE));
        login.findViewById(R.id.login_btn).performClick();
        BackendTestSupport.waitFor(login::isFinishing);

        String session = SharedPref.getInstance(login).getString(login.getString(R.string.session_id), "");
        assertEquals(session, LoginActivity.sessionID);
        assertTrue(server.store().isSessionValid(session));
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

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
        login.findViewById(R.id.login_btn).performClick();
        BackendTestSupport.waitFor(() -> login.findViewById(R.id.login_btn).isEnabled());

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!login.isFinishing());
        assertEquals("", SharedPref.getInstance(login).getString(login.getString(R.string.session_id), ""));
    }
}
