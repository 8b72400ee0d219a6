/*
 * run starts the BackendServer, opens the launcher intent, and then runs perform, settle and show
 * for each step. screens is a back stack kept by hand: open pushes a controller and pauses the one
 * below it. settle feeds started intents to open, hands finished screens to close, and answers
 * permission requests. Views are found through windows, which lists every root on screen, and
 * collect; withText picks targets by their text and click taps them as a user would. The looper is
 * idled by hand throughout, and short real sleeps let the server's threads answer.
 */
package com.norronor.portal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.norronor.backend.BackendServer;
import com.norronor.backend.BackendStore;
import com.norronor.portal.netWork.Api;
import com.norronor.portal.ui.activity.WebActivity;
import com.norronor.portal.web.H5Page;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: the app as Android starts it (Robolectric creates App, then this
 * starts the manifest's launcher) against the backend stand-in, in-process. After the start and
 * after each step it prints the screen's visible texts and writes a PNG of it to target/screens/.
 * Steps (-Dsteps=a,b,...): enter (the welcome pages' enter button), wait:N (N seconds pass),
 * login (past the welcome pages, the demo phone and code, then 登录), click:TEXT, tab:NAME (the lowest view showing NAME),
 * type:TEXT (into the first empty text field), scan:TEXT (hands the open QR scanner a code), card:HEX (hands the
 * open screen an NFC room card with that id), choose:HOTEL (picks a hotel on the open area selector page),
 * back. Permission requests are granted; a screen gets window focus when it comes to the front. Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * The application Robolectric created for this run. Its shadow records every activity start,
     * which settle reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The screens opened so far, bottom first. The last one is the front screen that the steps act
     * on.
     */
    private final LinkedList<ActivityController<? extends Activity>> screens = new LinkedList<>();
    /**
     * Permission requests already granted, compared as objects, so the same last request is not
     * answered again on every settle round.
     */
    private final Set<Object> answered = new HashSet<>();
    /**
     * Counts the PNGs so their file names sort in step order.
     */
    private int shots;
    /**
     * The toast printed last, so each toast is printed once even though ShadowToast keeps
     * reporting the latest one.
     */
    private CharSequence lastToast;

    @Test
    public void run() throws Exception {
        // The port property picks a fixed port; without it, 0 takes any free one.
        BackendServer server = BackendServer.start(Integer.getInteger("port", 0));
        // Set before the launcher opens, so the very first request goes to this server.
        System.setProperty(Api.BACKEND_PROPERTY, server.url());
        try {
            open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            settle();
            show("start");
            // Without -Dsteps, split gives a single empty step, which is skipped, so only the
            // start screen is shown.
            for (String step : System.getProperty("steps", "").split(",")) {
                if (step.trim().isEmpty()) continue;
                perform(step.trim());
                settle();
                show(step.trim());
            }
        } finally {
            // The property is cleared and the server stopped even when a step throws.
            System.clearProperty(Api.BACKEND_PROPERTY);
            server.stop();
        }
    }

    private void perform(String step) throws Exception {
        // The argument is the text after the first colon, so "click:a:b" gets "a:b", and a step
        // without a colon gets "".
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.equals("enter")) {
            for (View v : shownViews()) {
                // Each banner with more than one page is moved to its last page before the enter
                // text is looked up. The idle() that follows lets the page change take effect.
                if (v instanceof BGABanner && ((BGABanner) v).getItemCount() > 1) {
                    ((BGABanner) v).setCurrentItem(((BGABanner) v).getItemCount() - 1);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            click(withText(app.getString(R.string.guide_enter)).get(0));
        } else if (step.startsWith("wait:")) {
            // Each round advances the looper clock by 100 ms and sleeps 100 ms, so wait:3 makes 30
            // rounds, which is three seconds of both app time and real time.
            for (int i = 0; i < Integer.parseInt(arg) * 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                pause(100);
            }
        } else if (step.equals("login")) {
            if (phoneField() == null) {
                // still on the welcome pages
                perform("enter");
                settle();
            }
            for (View v : shownViews()) {
                CharSequence hint = v instanceof EditText ? ((EditText) v).getHint() : null;
                // Fields are picked by their hint text, so this works only while the login hints
                // contain these words.
                if (hint != null && hint.toString().contains("手机")) ((EditText) v).setText(BackendStore.DEMO_PHONE);
                if (hint != null && hint.toString().contains("验证码")) ((EditText) v).setText(BackendStore.FIXED_CODE);
            }
            // withText puts exact matches first, so a view reading exactly "登录" wins over longer
            // texts that contain it.
            click(withText("登录").get(0));
        } else if (step.startsWith("click:")) {
            click(withText(arg).get(0));
        } else if (step.startsWith("tab:")) {
            View lowest = null;
            for (View v : withText(arg)) {
                // A larger top means lower on screen, so a bottom tab wins over a title higher up
                // that shows the same name.
                if (lowest == null || top(v) > top(lowest)) lowest = v;
            }
            click(lowest);
        } else if (step.startsWith("type:")) {
            // the top window's first
            List<View> windows = windows();
            // Windows are searched from the top down, so a dialog's field is filled before a field
            // on the screen behind it. If no field is empty, the step does nothing.
            for (int w = windows.size() - 1; w >= 0; w--) {
                List<View> fields = new ArrayList<>();
                collect(windows.get(w), fields);
                for (View v : fields) {
                    if (v instanceof EditText && ((EditText) v).length() == 0) {
                        ((EditText) v).setText(arg);
                        return;
                    }
                }
            }
        } else if (step.startsWith("scan:")) {
            // the camera is a device: hand the open scanner the code's text
            for (View v : shownViews()) {
                // Every scanner on screen receives the text; if none is shown, nothing happens.
                if (v instanceof ZXingView) ((ZXingView) v).scanText(arg);
            }
        } else if (step.startsWith("card:")) {
            // an NFC room card is a device: hand the open screen a card with this id (hex)
            byte[] id = new byte[arg.length() / 2];
            for (int i = 0; i < id.length; i++) {
                // Each byte comes from two hex digits, so "04A21F" gives 3 bytes. An odd last
                // digit is dropped by the division above.
                id[i] = (byte) Integer.parseInt(arg.substring(2 * i, 2 * i + 2), 16);
            }
            // The tag has no technologies and carries only the id, so NfcUtils.processIntent reads
            // it back as upper-case hex, "04a21f" as "04A21F".
            Tag tag = Tag.createMockTag(id, new int[0], new Bundle[0], 0L);
            // The tag is delivered through newIntent to the front screen, the way foreground
            // dispatch hands a tag to a resumed activity.
            screens.getLast().newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED)
                    .putExtra(NfcAdapter.EXTRA_TAG, tag).putExtra(NfcAdapter.EXTRA_ID, id));
        } else if (step.startsWith("choose:")) {
            // the area selector page's choice of a hotel, as its script makes it through the bridge
            H5Page.choose((WebActivity) screens.getLast().get(), arg);
        } else if (step.equals("back")) {
            Activity a = screens.getLast().get();
            // Both a down and an up event are sent, because an Activity handles back when the key
            // is released.
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            // A mistyped step stops the run here instead of being skipped.
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /**
     * Returns the first shown EditText whose hint contains the same text login looks for, or null
     * if there is none.
     */
    private View phoneField() {
        for (View v : shownViews()) {
            if (v instanceof EditText && ((EditText) v).getHint() != null && ((EditText) v).getHint().toString().contains("手机")) return v;
        }
        return null;
    }

    /** Runs the app until nothing moves for a second: answers arrive, screens open and close. */
    private void settle() {
        // quiet counts consecutive rounds in which nothing happened. Ten rounds at 100 ms each
        // make the second of stillness, and any movement resets the count to 0.
        for (int quiet = 0; quiet < 10; ) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean moved = grantPermissions();
            Intent next;
            // Each activity start recorded by the application's shadow is taken off its queue
            // once.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // Only this package's screens are opened. Other intents are printed, and
                // permission dialogs are skipped because grantPermissions answers them.
                if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                    open(next);
                } else if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                    System.out.println("   (leaves the app: " + next + ")");
                }
                moved = true;
            }
            // A copy is looped over, because close removes entries from screens.
            for (ActivityController<? extends Activity> c : new ArrayList<>(screens)) {
                if (c.get().isFinishing() || c.get().isDestroyed()) moved |= close(c);
            }
            quiet = moved ? 0 : quiet + 1;
            pause(100);
        }
    }

    private boolean grantPermissions() {
        // Only the front screen's most recent request is checked.
        Activity a = screens.isEmpty() ? null : screens.getLast().get();
        ShadowActivity.PermissionsRequest asked = a == null ? null : shadowOf(a).getLastRequestedPermission();
        // add returns false for a request already answered, so each request is granted once.
        if (asked == null || !answered.add(asked)) return false;
        // Granting on the application first makes permission checks pass by the time the
        // activity's callback runs.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        return true;
    }

    private void open(Intent intent) {
        try {
            // The class named by the intent's component must be on the test classpath; if it is
            // missing, the run ends with IllegalStateException.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The old front screen loses focus, pauses and stops before the new one starts, in the
            // same order a device uses.
            if (!screens.isEmpty()) screens.getLast().windowFocusChanged(false).pause().stop();
            // setup() creates, starts and resumes the new screen before it takes focus.
            screens.add(Robolectric.buildActivity(screen, intent).setup().windowFocusChanged(true));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A finished screen leaves; the one below gets its result and comes back to the front. */
    private boolean close(ActivityController<? extends Activity> c) {
        // This is checked before the removal, because getLast changes once c is gone.
        boolean wasTop = c == screens.getLast();
        screens.remove(c);
        // The screen is destroyed here only if the app has not already done so.
        if (!c.get().isDestroyed()) c.pause().stop().destroy();
        if (wasTop && !screens.isEmpty()) {
            ActivityController<? extends Activity> below = screens.getLast();
            try {
                // receiveResult matches the closed screen's intent against the requests the screen
                // below made for results. An intent never started for a result makes it throw, and
                // that exception is caught below.
                shadowOf(below.get()).receiveResult(c.getIntent(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
            } catch (RuntimeException notStartedForResult) {
                // started with startActivity
            }
            below.restart().resume().windowFocusChanged(true);
        }
        return true;
    }

    /** Prints the visible texts of the screen and its dialogs, and writes their PNG. */
    private void show(String step) throws Exception {
        if (screens.isEmpty()) {
            System.out.println("== " + step + ": the app has closed");
            return;
        }
        Activity a = screens.getLast().get();
        // ++shots numbers from 01, so the third shot, taken on MainActivity, is
        // "03-MainActivity.png".
        File png = new File("target/screens", String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName()));
        System.out.println("== " + step + ": " + a.getClass().getSimpleName() + " (" + png + ")");
        for (View v : shownViews()) {
            if (!(v instanceof TextView)) continue;
            CharSequence text = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            // Newlines become spaces so each view prints on one line, and an empty text falls back
            // to the hint in brackets.
            if (text.length() > 0) System.out.println("   " + text.toString().replace('\n', ' '));
            else if (hint != null && hint.length() > 0) System.out.println("   [" + hint + "]");
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("   toast: " + toast);
        lastToast = toast;

        View decor = a.getWindow().getDecorView();
        // The picture has the size of the activity's window, and dialogs are drawn into it at
        // their screen positions.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : windows()) {
            // Before each shown window other than the activity's own, a translucent black wash is
            // drawn, so a dialog appears over a dimmed screen.
            if (root != decor && root.isShown()) canvas.drawColor(0x66000000);
            int[] at = new int[2];
            // The root's position on screen becomes the canvas origin, so a centred dialog is
            // drawn at the centre.
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The windows on screen, bottom first: the activity, then dialogs and popups. */
    @SuppressWarnings("unchecked")
    private List<View> windows() throws ReflectiveOperationException {
        // mViews is WindowManagerGlobal's private list of root views, one for each window added,
        // in the order they were added.
        Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> shown = new ArrayList<>();
        for (View root : (List<View>) views.get(WindowManagerGlobal.getInstance())) {
            if (root.isShown()) shown.add(root);
        }
        return shown;
    }

    private List<View> shownViews() {
        List<View> all = new ArrayList<>();
        try {
            for (View root : windows()) collect(root, all);
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked so that phoneField and show can call shownViews without handling
            // a checked exception.
            throw new IllegalStateException(e);
        }
        return all;
    }

    private static void collect(View v, List<View> into) {
        collect(v, into, true);
    }

    /** The views shown in v's window, on screen or, off it, scrolled away. */
    private static void collect(View v, List<View> into, boolean onScreen) {
        // A view that is not shown is skipped together with its whole subtree, and so is one
        // without a visible rectangle while onScreen is true. With onScreen false only visibility
        // counts, so views scrolled out of sight are kept.
        if (!v.isShown() || onScreen && !v.getGlobalVisibleRect(new Rect())) return;
        into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into, onScreen);
        }
    }

    /** Views showing the text: equal first, else containing it; the top window's first. */
    private List<View> withText(String text) throws ReflectiveOperationException {
        List<View> equal = new ArrayList<>();
        List<View> containing = new ArrayList<>();
        List<View> windows = windows();
        // The search runs from the top window down, so in each list a dialog's views come before
        // the views behind it.
        for (int w = windows.size() - 1; w >= 0; w--) {
            List<View> views = new ArrayList<>();
            collect(windows.get(w), views);
            for (View v : views) {
                // Views that are not text get "", and texts are trimmed before comparing, so " OK
                // " equals "OK".
                String t = v instanceof TextView ? ((TextView) v).getText().toString().trim() : "";
                if (t.equals(text)) equal.add(v);
                else if (t.contains(text)) containing.add(v);
            }
        }
        if (equal.isEmpty() && containing.isEmpty()) {
            // scrolled away: scroll it onto the screen, as a user would
            List<View> views = new ArrayList<>();
            // Only the top window is searched off screen, and only for an exact match.
            collect(windows.get(windows.size() - 1), views, false);
            for (View v : views) {
                if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) {
                    // Asks the scrolling parents to bring the whole view into sight at once,
                    // without animation.
                    v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
                    shadowOf(Looper.getMainLooper()).idle();
                    return List.of(v);
                }
            }
            throw new IllegalStateException("no view shows \"" + text + "\"");
        }
        // Exact matches win, and containing matches are used only when nothing is equal. For
        // example, "Save" matches "Save draft" only if no view reads exactly "Save".
        return equal.isEmpty() ? containing : equal;
    }

    /** Clicks the view, or the nearest clickable one around it (a list row: its item click). */
    private static void click(View v) {
        for (View target = v; target != null; ) {
            ViewParent parent = target.getParent();
            // The first clickable view from v up to the root takes the click.
            if (target.isClickable()) {
                target.performClick();
                return;
            }
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                // A row inside an AdapterView gets an item click at its own position, which is how
                // such lists report taps.
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            target = parent instanceof View ? (View) parent : null;
        }
        // a label over a button it is not inside of: a tap at its centre, which reaches the view below
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // This is the centre in window coordinates; for example, an 80×40 view at (40, 100) gives
        // (80, 120).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The events go to the root so the window's normal touch dispatch picks whatever view lies
        // under that point.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static int top(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[1];
    }

    private static void pause(long millis) {
        try {
            // A real sleep, unlike idling the looper, gives the server and network threads time to
            // answer.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
