/*
 * Supplies a reusable transformer that turns a stream of collections into a stream of their
 * elements, plus an instance method that builds and subscribes to three small streams.
 */
package cn.droidlover.xdroidmvp.rx;

import cn.droidlover.xdroidmvp.log.Logger;
import cn.droidlover.xdroidmvp.log.LoggerFactory;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.util.Collection;

public class RxHelper {

    private static Logger log = LoggerFactory.getLogger(RxHelper.class.getSimpleName());

    /**
     * Each upstream item is a whole collection; the function given to flatMap turns it into an ObservableSource of its
     * elements through Observable.fromIterable.
     */
    public static <E, T extends Collection<E>> ObservableTransformer<T, E> flattenCollection() {
        return new ObservableTransformer<T, E>() {
            @Override
            public ObservableSource<E> apply(Observable<T> upstream) {
                return upstream.flatMap(new Function<T, ObservableSource<E>>() {
                    @Override
                    public ObservableSource<E> apply(T collection) throws Exception {
                        // An empty collection contributes no items; a null one makes fromIterable
                        // throw, which flatMap turns into an error on the resulting stream.
                        return Observable.fromIterable(collection);
                    }
                });
            }
        };
    }

    public void exerciseOperators() {
        // FEAT: error callback consumer
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {

            }
        }).subscribe(RxConsumers.noOp(), RxConsumers.logError(""));

        // just() never carries null, so the Maybe.create branch runs; that source never signals,
        // so this subscription never ends.
        Observable.just(new Object()).flatMapMaybe(new Function<Object, MaybeSource<?>>() {
            @Override
            public MaybeSource<?> apply(Object o) throws Exception {
                if (o == null) {
                    return Maybe.empty();
                } else {
                    return Maybe.create(new MaybeOnSubscribe<Object>() {
                        @Override
                        public void subscribe(MaybeEmitter<Object> emitter) throws Exception {

                        }
                    });
                }
            }
        }).subscribe();

        // When an empty Maybe completes, doOnEvent receives null for both the value and the error.
        Maybe.empty().doOnEvent(new io.reactivex.functions.BiConsumer<Object, Throwable>() {
            @Override
            public void accept(Object o, Throwable throwable) throws Exception {

            }
        }).subscribe();
    }
}
