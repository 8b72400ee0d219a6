/*
 * Implements every NavigationCallback stage as an empty method, so a subclass overrides only the
 * stages it needs and the rest do nothing.
 */
package cn.droidlover.xdroidmvp.router;

import android.app.Activity;

public class NavigationCallbackAdapter implements NavigationCallback {
    @Override
    public void onStart(Activity caller, Class<?> target) {

    }

    @Override
    public void onSuccess(Activity caller, Class<?> target) {

    }

    @Override
    public void onError(Activity caller, Class<?> target, Throwable e) {

    }
}
