/*
 * Exercises BaseHttpObserver against a local test backend, from a MainActivity built with a
 * signed-in demo user. Requests go out through Api, and the observer records its callbacks in the
 * shared success and failure references. BackendTestSupport.waitFor polls those references until
 * an answer arrives, and only then do the assertions run. One case shows that a server-side error
 * reaches onFailure with the server's message and opens a MyYNDialog. The other shows that two
 * requests with an expired session open the login screen only once, clear the stored session and
 * call neither callback.
 */
package com.norronor.portal.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.NetError;

import com.alibaba.fastjson.TypeReference;
import com.norronor.backend.BackendServer;
import com.norronor.backend.BackendStore;
import com.norronor.portal.BackendTestSupport;
import com.norronor.portal.R;
import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.Login;
import com.norronor.portal.bean.SessionId;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.ui.activity.LoginActivity;
import com.norronor.portal.ui.activity.MainActivity;
import com.norronor.portal.ui.myView.MyYNDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseHttpObserverTest {

    /**
     * A fresh server for each test, started in setUp and stopped in tearDown.
     */
    private BackendServer server;
    private MainActivity activity;
    /**
     * AtomicReference so a value set inside a callback can be seen by the condition that waitFor
     * polls; both stay null until a callback fires.
     */
    private final AtomicReference<Object> success = new AtomicReference<>();
    private final AtomicReference<NetError> failure = new AtomicReference<>();

    @Before
    public void setUp() {
        // The server has to start first, because the session is created in its store.
        server = BackendTestSupport.start();
        // MainActivity loads its menus and unread count at start: signed in (a session and the stored
        // user, as LoginActivity leaves them), they don't expire the session
        LoginActivity.sessionID = server.store().signIn(BackendStore.DEMO_USER);
        // The stored user is a JSON object with only userAccountID, written under the
        // OneIdUserInfo string key.
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString(
                RuntimeEnvironment.getApplication().getString(R.string.OneIdUserInfo), "{\"userAccountID\":\"" + BackendStore.DEMO_USER + "\"}");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(server);
    }

    /**
     * Builds an observer that only records what it receives, so each test can check which of the
     * two callbacks ran.
     */
    private <T extends BaseModel> BaseHttpObserver<T> observer(TypeReference<T> type) {
        return new BaseHttpObserver<T>(activity, type) {
            @Override
            public void onSuccess(T model) {
                success.set(model);
            }

            @Override
            public void onFailure(NetError error) {
                failure.set(error);
            }
        };
    }

    @Test
    public void serverErrorGivesItsMessageAndTheDialog() {
        Login login = new Login();
        // A three-digit phone number is rejected by the backend, so this request is expected to
        // fail.
        login.setPhone("123");
        Api.getInstance().sendMessage(observer(new TypeReference<BaseModel<SessionId>>() {
        }), login);
        // Waits for either callback, so the assertions below can tell a failure apart from an
        // unexpected success.
        BackendTestSupport.waitFor(() -> success.get() != null || failure.get() != null);

        assertNull(success.get());
        assertEquals("手机号码格式有误", failure.get().getMessage());
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyYNDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void expiredSessionOpensTheLoginScreenOnce() {
        // The session id is replaced in both places the request may take it from, and the store
        // never issued it, so the server treats it as expired.
        SharedPref.getInstance(activity).putString(activity.getString(R.string.session_id), "gone");
        LoginActivity.sessionID = "gone";
        AtomicReference<Object> answered = new AtomicReference<>();
        // Two requests go out, so the test can show that the second expired answer does not open
        // another login screen.
        for (int i = 0; i < 2; i++) {
            Api.getInstance().getVisibleMenu(activity, new Login(), new BaseHttpObserver<BaseModel<List<Object>>>(activity,
                    new TypeReference<BaseModel<List<Object>>>() {
                    }) {
                @Override
                public void onNext(BaseModel model) {
                    super.onNext(model);
                    answered.set(answered.get() == null ? 1 : 2);
                }

                @Override
                public void onSuccess(BaseModel<List<Object>> model) {
                    success.set(model);
                }

                @Override
                public void onFailure(NetError error) {
                    failure.set(error);
                }
            });
        }
        // Integer.valueOf(2).equals avoids unboxing null while no answer has come yet.
        BackendTestSupport.waitFor(() -> Integer.valueOf(2).equals(answered.get()));

        // An expired session reaches neither onSuccess nor onFailure.
        assertNull(success.get());
        assertNull(failure.get());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // A second started activity would show here, so null proves the login screen opened only
        // once.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The stored session id is emptied to "", not removed, because reading it with a null
        // default returns "".
        assertEquals("", SharedPref.getInstance(activity).getString(activity.getString(R.string.session_id), null));
    }
}
