// Stand-in for the XDroidMvp fork's response codes (the library is not served): the codes of the
// backend's response envelope, read with intValue().
package cn.droidlover.xdroidmvp.net;

public class NetCode {
    public static final Integer SUCCESS = 0;
    // the user has to sign in again
    public static final Integer SESSION_EXPIRED = 1001;
    public static final Integer SESSION_INVALID = 1002;
    public static final Integer TOKEN_EXPIRED = 1003;
    public static final Integer TOKEN_INVALID = 1004;
    public static final Integer KICKED_OUT = 1005;
    public static final Integer NOT_LOGGED_IN = 1006;
    // show the server's message
    public static final Integer SHOW_MESSAGE = 2000;
    // no dialog, no toast
    public static final Integer SILENT = 3001;
    public static final Integer SILENT2 = 3002;
}
