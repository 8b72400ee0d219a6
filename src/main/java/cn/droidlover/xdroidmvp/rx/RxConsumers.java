package cn.droidlover.xdroidmvp.rx;

import cn.droidlover.xdroidmvp.log.Logger;
import cn.droidlover.xdroidmvp.log.LoggerFactory;

import f.a.x0.g_2;

public class RxConsumers {

    private static Logger log = LoggerFactory.getLogger(RxConsumers.class.getSimpleName());

    /**
     * Logs at debug level as prefix + "_onError: " + throwable, then also prints the stack trace.
     */
    public static g_2<Throwable> logError(final String prefix) {
        return new g_2<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                log.d(prefix + "_onError: " + throwable);
                throwable.printStackTrace();
            }
        };
    }

    /**
     * Raw return type, so one instance fits any item type; every item is discarded.
     */
    public static g_2 noOp() {
        return new g_2<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        };
    }
}
