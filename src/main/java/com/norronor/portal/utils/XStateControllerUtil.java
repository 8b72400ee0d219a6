/*
 * initStateController wires the views and the listener once for each controller. The listener then
 * receives every state change, and isLoading picks out the changes that should fetch again.
 */
package com.norronor.portal.utils;

import android.app.Activity;
import android.view.View;

import cn.droidlover.xstatecontroller.XStateController;

import com.norronor.portal.R;

/**
 * Sets up the XStateController of a popup or page: its error and empty views and the listener.
 */
public class XStateControllerUtil {

    /**
     * Tapping the error view goes back to loading, which isLoading reports as a retry.
     */
    public static void initStateController(XStateController stateController, Activity activity, XStateController.OnStateChangeListener listener) {
        if (stateController == null) {
            // With a null controller nothing is wired, so the listener is never called.
            return;
        }
        stateController.errorView(View.inflate(activity, R.layout.view_error, null));
        stateController.emptyView(View.inflate(activity, R.layout.view_state_empty, null));
        // The error view has to be set first, so that getErrorView returns the view just inflated.
        // Tapping it sends the controller back to loading.
        stateController.getErrorView().setOnClickListener(v -> stateController.showLoading());
        stateController.setOnStateChangeListener(listener);
    }

    /**
     * True for a retry: loading entered from the error state. The loading the caller starts itself
     * (from content or empty) does not count, so it is not fetched twice.
     */
    public static boolean isLoading(int oldState, int newState) {
        return oldState == XStateController.STATE_ERROR && newState == XStateController.STATE_LOADING;
    }
}
