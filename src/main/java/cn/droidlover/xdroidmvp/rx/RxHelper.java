package cn.droidlover.xdroidmvp.rx;

import cn.droidlover.xdroidmvp.log.Logger;
import cn.droidlover.xdroidmvp.log.LoggerFactory;

import f.a.b0;
import f.a.d0;
import f.a.e0;
import f.a.g0;
import f.a.h0;
import f.a.s;
import f.a.u;
import f.a.w;
import f.a.x0.o;
import f.a.y;

import java.util.Collection;

public class RxHelper {

    private static Logger log = LoggerFactory.getLogger(RxHelper.class.getSimpleName());

    /**
     * Each upstream item is a whole collection; the function given to j2 turns it into a g0 of its
     * elements through b0.N2.
     */
    public static <E, T extends Collection<E>> h0<T, E> flattenCollection() {
        return new h0<T, E>() {
            @Override
            public g0<E> d(b0<T> upstream) {
                return upstream.j2(new o<T, g0<E>>() {
                    @Override
                    public g0<E> apply(T collection) throws Exception {
                        return b0.N2(collection);
                    }
                });
            }
        };
    }

    public void exerciseOperators() {
        // FEAT: error callback consumer
        b0.p1(new e0<Object>() {
            @Override
            public void a(d0<Object> emitter) throws Exception {

            }
        }).D5(RxConsumers.noOp(), RxConsumers.logError(""));

        b0.k3(null).z2(new o<Object, y<?>>() {
            @Override
            public y<?> apply(Object o) throws Exception {
                if (o == null) {
                    return s.W();
                } else {
                    return s.D(new w<Object>() {
                        @Override
                        public void a(u<Object> emitter) throws Exception {

                        }
                    });
                }
            }
        }).B5();

        s.W().S(new f.a.x0.b<Object, Throwable>() {
            @Override
            public void a(Object o, Throwable throwable) throws Exception {

            }
        }).m1();
    }
}
