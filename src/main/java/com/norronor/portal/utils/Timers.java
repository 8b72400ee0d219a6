/*
 * A single Handler on the main looper, created when the class loads, runs every task passed to
 * setTimeout on the main thread.
 */
package com.norronor.portal.utils;

import android.os.Handler;
import android.os.Looper;

public class Timers {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Runs the task on the main thread after delayMillis.
     */
    public static void setTimeout(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }
}
