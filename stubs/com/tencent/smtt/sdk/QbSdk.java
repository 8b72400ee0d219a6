// Stand-in for Tencent's X5 web core (a browser engine; the real SDK downloads its core from
// Tencent's servers): no X5 core is ever present, so the app keeps the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    /**
     * Calls back at once on the caller's thread, unlike X5's asynchronous start-up.
     */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }
}
