// Stand-in for XDroidMvp's network error (the library is not served): a message, a type, and the
// throwable it came from, if any.
package cn.droidlover.xdroidmvp.net;

public class NetError extends Exception {
    public static final int ParseError = 0;
    public static final int NoConnectError = 1;
    public static final int AuthError = 2;
    public static final int NoDataError = 3;
    public static final int BusinessError = 4;
    public static final int OtherError = 5;

    private final int type;
    private final Throwable exception;

    public NetError(String message, int type) {
        super(message);
        this.type = type;
        this.exception = null;
    }

    public NetError(Throwable exception, int type) {
        super(exception.getMessage(), exception);
        this.type = type;
        this.exception = exception;
    }

    public int getType() {
        return type;
    }

    public Throwable getException() {
        return exception;
    }
}
