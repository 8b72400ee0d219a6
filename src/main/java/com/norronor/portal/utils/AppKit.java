/*
 * A single helper that compares an H5 page's result text against Constants.WORK_BENCH using
 * Strings.isEquals.
 */
package com.norronor.portal.utils;

import com.norronor.portal.utils.util.Constants;

public class AppKit {

    /**
     * Whether an H5 page's result asks to go back to the workbench (MainActivity). Going there is
     * done by H5FinishEvent.navigateToWorkBench, so the caller only stops its own handling.
     */
    public static boolean isToMainActivity(String data) {
        return Strings.isEquals(Constants.WORK_BENCH, data);
    }
}
