// Stand-in for XDroidMvp's logger factory (the library is not served): one Logger per tag.
package cn.droidlover.xdroidmvp.log;

public class LoggerFactory {
    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }
}
