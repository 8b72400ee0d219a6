// Stand-in for Umeng's common SDK (com.umeng.umsdk:common; the served AAR's classes carry no
// stack map frames and fail the JVM's verifier under Robolectric). Analytics is a service that
// cannot be reached here: setup is accepted and nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * Ignores every argument, where Umeng's init registers the app key and channel.
     */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }

    public static void setProcessEvent(boolean processEvent) {
    }
}
