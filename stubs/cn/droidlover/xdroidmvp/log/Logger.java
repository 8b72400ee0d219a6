// Stand-in for XDroidMvp's tagged logger (the library is not served): writes to android.util.Log.
package cn.droidlover.xdroidmvp.log;

import android.util.Log;

public class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void d(String msg) {
        Log.d(tag, msg);
    }

    /**
     * Logs msg at info level followed by detail, e.g. an event and where it happened.
     */
    public void i(String msg, String detail) {
        Log.i(tag, msg + " " + detail);
    }
}
