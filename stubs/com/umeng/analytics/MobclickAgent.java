// Stand-in for Umeng analytics' MobclickAgent (see UMConfigure): page, session and custom events
// are accepted and nothing is sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL
    }

    /**
     * The mode is ignored, so neither automatic nor manual page tracking happens.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onPageStart(String viewName) {
    }

    public static void onPageEnd(String viewName) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventID) {
    }
}
