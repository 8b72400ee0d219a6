/*
 * Drives the Mine tab of MainActivity against a local backend that each test starts fresh. setUp
 * writes the demo user's session into two places before any activity is built: the static
 * LoginActivity.sessionID and SharedPref. Each test opens MainActivity, clicks the Mine tab, then
 * acts on the version check, the cache size or sign-out. Where the result comes from a network
 * answer, the test waits with BackendTestSupport.waitFor. tearDown clears the static session and
 * stops the server so that nothing carries into the next test.
 */
package com.norronor.portal.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.norronor.backend.BackendServer;
import com.norronor.backend.BackendStore;
import com.norronor.portal.BackendTestSupport;
import com.norronor.portal.R;
import com.norronor.portal.ui.activity.LoginActivity;
import com.norronor.portal.ui.activity.MainActivity;
import com.norronor.portal.ui.myView.MyDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The Mine tab in MainActivity, signed in as the demo user (app version 1 / 1.0.0).
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Created in setUp. Its store holds the sessions and the newest-version record that the tests
     * change.
     */
    private BackendServer server;
    /**
     * The token that signIn returned. The sign-out test checks that the server no longer accepts
     * it.
     */
    private String session;

    @Before
    public void setUp() {
        server = BackendTestSupport.start();
        session = server.store().signIn(BackendStore.DEMO_USER);
        // The static field and the stored preference both hold the session, so the tab finds it
        // whichever one it reads.
        LoginActivity.sessionID = session;
        // A bare activity that is built only to reach a Context for SharedPref and string
        // resources. It is never set up.
        Activity any = Robolectric.buildActivity(Activity.class).get();
        SharedPref.getInstance(any).putString(any.getString(R.string.session_id), session);
        // The stored user info is a JSON object whose userAccountID matches the signed-in account.
        SharedPref.getInstance(any).putString(any.getString(R.string.OneIdUserInfo),
                "{\"userAccountID\":\"" + BackendStore.DEMO_USER + "\",\"userId\":\"10001\",\"phone\":\"" + BackendStore.DEMO_PHONE
                        + "\",\"realName\":\"张伟\"}");
    }

    @After
    public void tearDown() {
        // This field is static, so without this reset it would carry over into the next test in
        // the same JVM.
        LoginActivity.sessionID = null;
        BackendTestSupport.stop(server);
    }

    private MainActivity openMineTab() {
        // setup() runs the lifecycle through to resumed, so the tab views exist before the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        return main;
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() {
        // Newest version code 2 is above the app's version 1, so opening the tab alone should
        // bring up the update dialog.
        server.store().setNewestVersion(2, "1.1.0");
        MainActivity main = openMineTab();
        // The check answers over the network. The wait is for the latest dialog to be a MyDialog,
        // not just any dialog.
        BackendTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 V1.1.0", ((TextView) dialog.findViewById(R.id.version_name_tv)).getText().toString());
        assertEquals("1. 优化首页数据展示\n2. 修复已知问题", ((TextView) dialog.findViewById(R.id.version_content_tv)).getText().toString());
        // newTipIcon marks a pending update on the tab itself, as well as the dialog.
        assertEquals(View.VISIBLE, main.findViewById(R.id.newTipIcon).getVisibility());
    }

    @Test
    public void equalVersionSaysItIsTheLatest() {
        // With no setNewestVersion call, the backend's newest version equals the app's 1.0.0.
        MainActivity main = openMineTab();
        // A manual check: only this click leads to the toast, unlike the dialog, which appears on
        // its own.
        main.findViewById(R.id.version_update_ll).performClick();
        BackendTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.newTipIcon).getVisibility());
        assertEquals("当前版本:1.0.0", ((TextView) main.findViewById(R.id.newTextTv)).getText().toString());
    }

    @Test
    public void clearCacheShowsZeroK() throws Exception {
        Activity any = Robolectric.buildActivity(Activity.class).get();
        // Writing 3 * 1024 bytes into the cache dir makes the size read 3.00K, in kilobytes with
        // two decimals. An emptied cache reads 0K.
        try (FileOutputStream out = new FileOutputStream(new File(any.getCacheDir(), "picture.cache"))) {
            out.write(new byte[3 * 1024]);
        }
        MainActivity main = openMineTab();
        TextView cacheTv = main.findViewById(R.id.clean_cache_tv);
        assertEquals("3.00K", cacheTv.getText().toString());

        main.findViewById(R.id.clean_cache_ll).performClick();
        // The confirm dialog opens during the click itself, so getLatestDialog is read without
        // waiting.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.okButton).performClick();

        assertEquals("0K", cacheTv.getText().toString());
        // Clearing removes the file itself, not only the number shown.
        assertEquals(0, any.getCacheDir().listFiles().length);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void signOutLandsOnLoginWithTheSessionCleared() {
        MainActivity main = openMineTab();
        main.findViewById(R.id.logout_bt).performClick();
        // Both conditions are needed: the server-side invalidation and the started activity come
        // from separate steps, so waiting on only one could let the asserts run too early.
        BackendTestSupport.waitFor(() -> !server.store().isSessionValid(session) && shadowOf(main).peekNextStartedActivity() != null);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // Sign-out leaves an empty string, not null, in both the static field and the preference.
        assertEquals("", LoginActivity.sessionID);
        assertEquals("", SharedPref.getInstance(main).getString(main.getString(R.string.session_id), ""));
    }
}
