/*
 * Both values come straight from Build's static fields, with nothing cached or changed here.
 */
package com.norronor.portal.utils;

import android.os.Build;

public class SystemUtil {

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * Android系统版本号, e.g. "10"
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
