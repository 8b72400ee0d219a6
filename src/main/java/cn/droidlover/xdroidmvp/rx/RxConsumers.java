/*
 * Provides two ready-made RxJava consumers: one logs a Throwable at debug level with a
 * caller-given prefix and prints its stack trace, and the other ignores every item.
 */
package cn.droidlover.xdroidmvp.rx;

import cn.droidlover.xdroidmvp.log.Logger;
import cn.droidlover.xdroidmvp.log.LoggerFactory;

import io.reactivex.functions.Consumer;

public class RxConsumers {

    private static Logger log = LoggerFactory.getLogger(RxConsumers.class.getSimpleName());

    public static Consumer<Throwable> logError(final String prefix) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Example: prefix "load" logs "load_onError: " followed by the throwable's
                // toString().
                log.d(prefix + "_onError: " + throwable);
                throwable.printStackTrace();
            }
        };
    }

    public static Consumer noOp() {
        return new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        };
    }
}
