/*
 * Tests GuideActivity, the launcher screen, on first boot and on later boots against a local
 * backend. launch resolves the package's launcher intent, builds the activity and answers its
 * permission request with a grant, so every test starts past that step. First boot shows the guide
 * pages and records is_first_boot and versionCode in SharedPref. Later boots, with those
 * preferences set beforehand, show a flash screen whose countdown ends in LoginActivity. The last
 * test checks that leaving early, or skipping while the backend fails, starts LoginActivity at
 * most once.
 */
package com.norronor.portal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.kit.Kits;

import com.norronor.backend.BackendServer;
import com.norronor.portal.BackendTestSupport;
import com.norronor.portal.R;
import com.norronor.portal.netWork.Api;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendTestSupport.start();
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(server);
    }

    /** The launcher as Android starts it; the system's answer to its permission request is a grant. */
    private GuideActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Guards that the manifest's launcher really is GuideActivity.
        assertEquals(GuideActivity.class.getName(), intent.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        // The activity asks for permissions during setup, and that last request is the one
        // answered.
        ShadowActivity.PermissionsRequest asked = shadowOf(guide).getLastRequestedPermission();
        // One grant per requested permission, so the results array is as long as the permissions
        // array.
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        guide.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        return guide;
    }

    @Test
    public void firstBootShowsTheWelcomePagesAndEnterOpensLogin() {
        GuideActivity guide = launch();
        BGABanner pages = guide.findViewById(R.id.banner_guide_foreground);
        assertEquals(View.VISIBLE, pages.getVisibility());
        assertEquals(3, pages.getItemCount());
        // The skip label is hidden on first boot.
        assertEquals(View.GONE, guide.findViewById(R.id.tv_guide_skip).getVisibility());

        // The enter button is expected only on the last of the three pages, index 2.
        pages.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        TextView enter = guide.findViewById(R.id.btn_guide_enter);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();

        assertTrue(guide.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // Enter records that first boot is over and stores the current version code.
        assertFalse(SharedPref.getInstance(guide).getBoolean("is_first_boot", true));
        assertEquals(Kits.Package.getVersionCode(guide), SharedPref.getInstance(guide).getInt("versionCode", 0));
    }

    @Test
    public void laterBootCountsTheFlashScreenDownToLogin() {
        // A later boot needs both preferences: is_first_boot false and a stored version equal to
        // the app's.
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putBoolean("is_first_boot", false);
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putInt("versionCode", Kits.Package.getVersionCode(RuntimeEnvironment.getApplication()));
        GuideActivity guide = launch();
        assertEquals(View.GONE, guide.findViewById(R.id.banner_guide_foreground).getVisibility());
        TextView skip = guide.findViewById(R.id.tv_guide_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // the flash image's address comes from the backend and is kept for the next boot
        BackendTestSupport.waitFor(() -> !"".equals(SharedPref.getInstance(guide).getString("GuiImageUrl", "")));
        assertEquals(server.url() + "/static/flash.png", SharedPref.getInstance(guide).getString("GuiImageUrl", ""));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After 0.5 s the label counts 4; at 3.5 s it reads 1; at 5.5 s the screen has finished
        // and started LoginActivity.
        assertEquals("跳过 4", skip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("跳过 1", skip.getText().toString());
        assertFalse(guide.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(guide.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheFlashScreenEarlyStartsLoginOnceAtMost() throws IOException {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putBoolean("is_first_boot", false);
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putInt("versionCode", Kits.Package.getVersionCode(RuntimeEnvironment.getApplication()));
        // back twice leaves the app: the countdown ends with it
        GuideActivity left = launch();
        // Two back presses finish the activity.
        left.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        left.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(left.isFinishing());
        // Six seconds is past the countdown's end, and no login may start for a screen already
        // left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, loginsStarted(left));

        // skip, then the flash-screen request fails: its backend goes away without an answer
        GuideActivity skipped;
        // A socket bound to a free port that never accepts, closed when the block ends, so the
        // flash-screen request gets no answer.
        try (ServerSocket silent = new ServerSocket(0)) {
            // The backend address is set through this system property before launch, so the launch
            // talks to the silent socket.
            System.setProperty(Api.BACKEND_PROPERTY, "http://127.0.0.1:" + silent.getLocalPort());
            skipped = launch();
            skipped.findViewById(R.id.tv_guide_skip).performClick();
        }
        // A second of real time lets the failed request and the countdown run, so a second login
        // start would be counted.
        long end = System.currentTimeMillis() + 1000;
        BackendTestSupport.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(1, loginsStarted(skipped));
    }

    private static int loginsStarted(GuideActivity guide) {
        int logins = 0;
        // getNextStartedActivity removes each intent it returns, so the loop drains the list and
        // counts every LoginActivity start exactly once.
        for (Intent next; (next = shadowOf(guide).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && LoginActivity.class.getName().equals(next.getComponent().getClassName())) logins++;
        }
        return logins;
    }
}
