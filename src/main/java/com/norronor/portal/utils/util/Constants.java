/*
 * Holds string keys shared between native code and H5 pages.
 */
package com.norronor.portal.utils.util;

public class Constants {

    /**
     * What an H5 page hands to JsBridge.finishWindow to go back to the workbench.
     */
    public static final String WORK_BENCH = "workbench";
}
