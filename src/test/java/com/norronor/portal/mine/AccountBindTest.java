/*
 * Exercises WeChat binding and unbinding from AccountBindActivity through BindPhoneActivity, with
 * the WeChat profile supplied by UMShareAPI.setPlatformInfo and the session taken from the server
 * store. Each bind or unbind is a round trip: a tap on the account screen starts BindPhoneActivity
 * for a result, the test enters an SMS code there and waits for it to finish, then hands its
 * result back to the stopped account screen before restarting it. The account screen gets its
 * state through pull-to-refresh, so refresh moves the paused main looper on either side of waiting
 * for the answer. tearDown clears the static session and platform info.
 */
package com.norronor.portal.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.norronor.backend.BackendServer;
import com.norronor.backend.BackendStore;
import com.norronor.portal.BackendTestSupport;
import com.norronor.portal.R;
import com.norronor.portal.ui.activity.AccountBindActivity;
import com.norronor.portal.ui.activity.BindPhoneActivity;
import com.norronor.portal.ui.activity.LoginActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The account binding screen with the binding flows of BindPhoneActivity, signed in as the demo user.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountBindTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendTestSupport.start();
        // The session is set on the static field the screens read, taken from the store's own
        // sign-in.
        LoginActivity.sessionID = server.store().signIn(BackendStore.DEMO_USER);
        Activity any = Robolectric.buildActivity(Activity.class).get();
        // The user info is stored as JSON under the OneIdUserInfo key; the empty-info test
        // overwrites it with "".
        SharedPref.getInstance(any).putString(any.getString(R.string.OneIdUserInfo),
                "{\"userAccountID\":\"" + BackendStore.DEMO_USER + "\",\"phone\":\"" + BackendStore.DEMO_PHONE + "\",\"realName\":\"张伟\"}");
        Map<String, String> wechat = new HashMap<>();
        wechat.put("openid", "o-zhangwei");
        wechat.put("unionid", "u-zhangwei");
        wechat.put("access_token", "token");
        wechat.put("name", "伟哥");
        // The avatar URL points at the local server.
        wechat.put("iconurl", server.url() + "/static/wechat.png");
        UMShareAPI.setPlatformInfo(wechat);
    }

    @After
    public void tearDown() {
        UMShareAPI.setPlatformInfo(null);
        LoginActivity.sessionID = null;
        BackendTestSupport.stop(server);
    }

    @Test
    public void bindThenUnbindChangesTheBindStateShown() {
        ActivityController<AccountBindActivity> controller = Robolectric.buildActivity(AccountBindActivity.class).setup();
        AccountBindActivity account = controller.get();
        TextView bindTv = account.findViewById(R.id.wechartBbindTv);
        // With nothing bound yet, the button offers 绑定 and the bound label is hidden.
        refresh(() -> "绑定".contentEquals(bindTv.getText()));
        assertEquals(View.GONE, account.findViewById(R.id.yibangdTv).getVisibility());

        // Binding and unbinding share the same button and flow, so the same helper and code serve
        // both.
        runBindPhone(controller, "1234");
        refresh(() -> "解绑".contentEquals(bindTv.getText()));
        assertTrue(server.store().isWechatBound(BackendStore.DEMO_USER));
        assertEquals("已绑定", ((TextView) account.findViewById(R.id.yibangdTv)).getText().toString());
        // The nickname is shown with a leading space.
        assertEquals(" 伟哥", ((TextView) account.findViewById(R.id.nickNameTv)).getText().toString());

        runBindPhone(controller, "1234");
        refresh(() -> "绑定".contentEquals(bindTv.getText()));
        assertFalse(server.store().isWechatBound(BackendStore.DEMO_USER));
        assertEquals(View.GONE, account.findViewById(R.id.nickNameTv).getVisibility());
    }

    @Test
    public void wrongSmsCodeIsRefusedWithTheServersMessage() {
        // Bound in the store before the screen opens, so the screen starts on 解绑.
        server.store().setWechatBinding(BackendStore.DEMO_USER, "伟哥", "u-zhangwei", "o-zhangwei");
        ActivityController<AccountBindActivity> controller = Robolectric.buildActivity(AccountBindActivity.class).setup();
        TextView bindTv = controller.get().findViewById(R.id.wechartBbindTv);
        refresh(() -> "解绑".contentEquals(bindTv.getText()));

        bindTv.performClick();
        BindPhoneActivity bindPhone = Robolectric.buildActivity(BindPhoneActivity.class,
                shadowOf(controller.get()).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) bindPhone.findViewById(R.id.yzm_edt)).setText("0000");
        bindPhone.findViewById(R.id.login_bt).performClick();
        // The refusal comes back from the server, so the test waits for the toast it produces.
        BackendTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(bindPhone.isFinishing());
        // The screen stays open with the button enabled again, so the code can be retried, and the
        // binding in the store is unchanged.
        assertTrue(bindPhone.findViewById(R.id.login_bt).isEnabled());
        assertTrue(server.store().isWechatBound(BackendStore.DEMO_USER));
    }

    @Test
    public void aFailedWechatAuthorisationLetsTheBindBeTriedAgain() {
        ActivityController<AccountBindActivity> controller = Robolectric.buildActivity(AccountBindActivity.class).setup();
        TextView bindTv = controller.get().findViewById(R.id.wechartBbindTv);
        refresh(() -> "绑定".contentEquals(bindTv.getText()));
        // Cleared only after the screen has loaded, so authorisation fails at the moment the bind
        // is tried.
        UMShareAPI.setPlatformInfo(null);

        bindTv.performClick();
        BindPhoneActivity bindPhone = Robolectric.buildActivity(BindPhoneActivity.class,
                shadowOf(controller.get()).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) bindPhone.findViewById(R.id.yzm_edt)).setText("1234");
        bindPhone.findViewById(R.id.login_bt).performClick();

        // The checks run right after the click with no wait, so the failed authorisation is
        // already handled when performClick returns.
        assertTrue(bindPhone.findViewById(R.id.login_bt).isEnabled());
        assertEquals(View.GONE, bindPhone.findViewById(R.id.loading_image).getVisibility());
        assertFalse(bindPhone.isFinishing());
    }

    @Test
    public void theCheckScreenOpensWithNoStoredUserInfo() {
        Activity any = Robolectric.buildActivity(Activity.class).get();
        // An empty string rather than missing info, so parsing meets no content.
        SharedPref.getInstance(any).putString(any.getString(R.string.OneIdUserInfo), "");
        BindPhoneActivity bindPhone = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        // With no phone to show, the label ends in a bare space.
        assertEquals("手机号 ", ((TextView) bindPhone.findViewById(R.id.phoneTv)).getText().toString());
    }

    /**
     * Taps the bind/unbind button, goes through BindPhoneActivity with the code, and returns its
     * result to the account screen as Android would.
     */
    private void runBindPhone(ActivityController<AccountBindActivity> controller, String code) {
        controller.get().findViewById(R.id.wechartBbindTv).performClick();
        ShadowActivity.IntentForResult started = shadowOf(controller.get()).getNextStartedActivityForResult();
        // The account screen is paused and stopped as it would be beneath BindPhoneActivity, so
        // the result arrives and the restart happens in the real order.
        controller.pause().stop();
        BindPhoneActivity bindPhone = Robolectric.buildActivity(BindPhoneActivity.class, started.intent).setup().get();
        ((EditText) bindPhone.findViewById(R.id.yzm_edt)).setText(code);
        bindPhone.findViewById(R.id.login_bt).performClick();
        BackendTestSupport.waitFor(bindPhone::isFinishing);

        ShadowActivity shadow = shadowOf(bindPhone);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The two activities are built separately, so the result is delivered to the account
        // screen by hand, with the same request intent, code and data.
        shadowOf(controller.get()).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
        // Restart and resume let the account screen refresh after the result, and that refresh
        // shows the success toast.
        controller.restart().resume();
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Lets the pull-to-refresh animation run (the paused looper's clock only moves when told), waits
     * for the answer it asked for, and lets the refresh finish.
     */
    private static void refresh(BooleanSupplier answered) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        BackendTestSupport.waitFor(answered);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
