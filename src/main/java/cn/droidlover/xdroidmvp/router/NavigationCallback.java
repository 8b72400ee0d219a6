/*
 * Declares the three stages a listener hears around a Router launch: before starting, after
 * starting, and on failure.
 */
package cn.droidlover.xdroidmvp.router;

import android.app.Activity;

public interface NavigationCallback {

    void onStart(Activity caller, Class<?> target);

    void onSuccess(Activity caller, Class<?> target);

    void onError(Activity caller, Class<?> target, Throwable e);
}
