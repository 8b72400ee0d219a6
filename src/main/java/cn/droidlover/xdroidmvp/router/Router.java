/*
 * Builds and fires one Activity launch through a fluent chain: from() binds the caller, to() the
 * target class, and the with and add methods fill an Intent, a lazily created extras Bundle, a
 * request code, transition animations or launch options. Nothing happens until start(), which
 * completes the Intent and chooses between a plain and a for-result launch and between the
 * platform and compat launchers. It then reports the outcome to one static callback shared by
 * every Router. start() catches every Throwable, so failures surface only through that callback.
 */
package cn.droidlover.xdroidmvp.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import cn.droidlover.xdroidmvp.AnimRes;

import java.io.Serializable;
import java.util.ArrayList;

public class Router {

    /**
     * Any negative request code, this one included, makes start() use a plain launch instead of a
     * for-result launch.
     */
    public static final int NO_REQUEST_CODE = -1;

    /**
     * Static, so setting it affects every Router in the process; when it is null, start() reports
     * nothing and the errors it catches are dropped.
     */
    private static NavigationCallback globalCallback;

    private Activity activity;                  // Caller activity, startActivity will be done depends on this object
    private Class<?> target;                    // Target activity class
    private Intent   intent;                    // Use intent internally
    private Bundle   extras;                    // Used to pass around
    private int      requestCode = NO_REQUEST_CODE;   // Request code for result.
    private int      enterAnim   = AnimRes.ENTER;      // Enter transition animation
    private int      exitAnim    = AnimRes.EXIT;       // Exit transition animation

    /**
     * When set, start() launches through the compat helpers with this bundle and skips
     * overridePendingTransition, so withTransition has no effect.
     */
    private ActivityOptionsCompat options;

    private Router() {
        // The Intent exists from construction, so addFlags can run before to() and the flags
        // accumulate until start() sets the component.
        intent = new Intent();
    }

    /**
     * Set caller when jump from a activity.
     *
     * @param activity the calling activity
     * @return Router
     */
    public static Router from(Activity activity) {
        Router router = new Router();
        router.activity = activity;
        return router;
    }

    /**
     * Set target, will startActivity(Intent) internally.
     */
    public Router to(Class<?> target) {
        this.target = target;
        return this;
    }

    public Router addFlags(int flag) {
        if (intent != null) {
            // Flags are OR-ed into the Intent, so repeated calls add to the earlier flags instead
            // of replacing them.
            intent.addFlags(flag);
        }
        return this;
    }

    public Router withExtras(Bundle extras) {
        // Replaces the current bundle and drops values put by earlier with calls; later with calls
        // write into this same Bundle object, so the passed bundle is modified.
        this.extras = extras;
        return this;
    }

    public Router withBundle(@Nullable String key, Bundle value) {
        // Like every typed with method, this writes into the bundle from ensureExtras, which
        // creates it on first use; a repeated key keeps the last value.
        ensureExtras().putBundle(key, value);
        return this;
    }

    public Router withByte(@Nullable String key, byte value) {
        ensureExtras().putByte(key, value);
        return this;
    }

    public Router withChar(@Nullable String key, char value) {
        ensureExtras().putChar(key, value);
        return this;
    }

    public Router withInt(@Nullable String key, int value) {
        ensureExtras().putInt(key, value);
        return this;
    }

    public Router withString(@Nullable String key, String value) {
        ensureExtras().putString(key, value);
        return this;
    }

    public Router withShort(@Nullable String key, short value) {
        ensureExtras().putShort(key, value);
        return this;
    }

    public Router withFloat(@Nullable String key, float value) {
        ensureExtras().putFloat(key, value);
        return this;
    }

    public Router withDouble(@Nullable String key, double value) {
        ensureExtras().putDouble(key, value);
        return this;
    }

    public Router withCharSequence(@Nullable String key, @Nullable CharSequence value) {
        ensureExtras().putCharSequence(key, value);
        return this;
    }

    public Router withParcelable(@Nullable String key, @Nullable Parcelable value) {
        ensureExtras().putParcelable(key, value);
        return this;
    }

    public Router withParcelableArray(@Nullable String key, @Nullable Parcelable[] value) {
        ensureExtras().putParcelableArray(key, value);
        return this;
    }

    public Router withParcelableArrayList(@Nullable String key, @Nullable ArrayList<? extends Parcelable> value) {
        ensureExtras().putParcelableArrayList(key, value);
        return this;
    }

    public Router withIntegerArrayList(@Nullable String key, @Nullable ArrayList<Integer> value) {
        ensureExtras().putIntegerArrayList(key, value);
        return this;
    }

    public Router withStringArrayList(@Nullable String key, @Nullable ArrayList<String> value) {
        ensureExtras().putStringArrayList(key, value);
        return this;
    }

    public Router withCharSequenceArrayList(@Nullable String key, @Nullable ArrayList<CharSequence> value) {
        ensureExtras().putCharSequenceArrayList(key, value);
        return this;
    }

    public Router withSerializable(@Nullable String key, @Nullable Serializable value) {
        ensureExtras().putSerializable(key, value);
        return this;
    }

    public Router withOptions(ActivityOptionsCompat options) {
        this.options = options;
        return this;
    }

    /**
     * Set the code which will be used in startActivityForResult.
     *
     * @param requestCode the requestCode will be used in startActivityForResult
     * @return Router
     */
    public Router withRequestCode(int requestCode) {
        // Example: withRequestCode(0) makes start() call startActivityForResult with 0, while the
        // default -1 keeps a plain startActivity.
        this.requestCode = requestCode;
        return this;
    }

    /**
     * set transition effect which like a animation.
     *
     * @param enterAnim as enter effect
     * @param exitAnim  as exit effect
     * @return Router itself
     */
    public Router withTransition(int enterAnim, int exitAnim) {
        // start() applies the pair only when both ids are positive; passing 0 for either one
        // disables the override.
        this.enterAnim = enterAnim;
        this.exitAnim  = exitAnim;
        return this;
    }

    /**
     * The method last called, trigger startActivity.
     */
    public void start() {
        try {
            // Without a caller or target the launch is skipped silently: no callback fires, not
            // even onError.
            if (intent == null || activity == null || target == null) return;

            // onStart runs before the Intent is completed, so an exception thrown by the callback
            // here is caught below and reported through onError.
            if (globalCallback != null) globalCallback.onStart(activity, target);

            intent.setClass(activity, target);
            // Extras are always attached, possibly as an empty Bundle, and putExtras merges them
            // into anything the Intent already holds.
            intent.putExtras(ensureExtras());

            if (options == null) {
                if (requestCode < 0) {
                    activity.startActivity(intent);
                } else {
                    activity.startActivityForResult(intent, requestCode);
                }

                // The override runs right after the launch call; a zero or negative id for either
                // animation leaves the system transition.
                if (enterAnim > 0 && exitAnim > 0) {
                    activity.overridePendingTransition(enterAnim, exitAnim);
                }
            } else {
                if (requestCode < 0) {
                    ContextCompat.startActivity(activity, intent, options.toBundle());
                } else {
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, options.toBundle());
                }
            }

            // Reached only when the launch call returned without throwing, which does not mean the
            // target Activity has been created yet.
            if (globalCallback != null) globalCallback.onSuccess(activity, target);
        } catch (Throwable e) {
            // Any Throwable lands here, including one thrown by onStart or onSuccess; with no
            // global callback it is discarded.
            if (globalCallback != null) globalCallback.onError(activity, target, e);
        }
    }

    private Bundle ensureExtras() {
        if (extras == null) extras = new Bundle();

        return extras;
    }

    public static void finish(Activity activity) {
        activity.finish();
    }

    public static void setGlobalCallback(NavigationCallback navigationCallback) {
        // Replaces any previous callback; passing null stops all reporting.
        globalCallback = navigationCallback;
    }
}
