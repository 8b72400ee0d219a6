/*
 * Wraps an androidx Pools.Pool so that acquire never returns null and release resets an object
 * before storing it. The public factories choose a SimplePool or a SynchronizedPool and route
 * through build, which pairs the pool with a Factory and a Resetter inside a FactoryPool. acquire
 * takes from the wrapped pool, falls back to the Factory, and clears a Poolable's recycled flag.
 * release sets that flag, runs the Resetter, then offers the object back. Lists from
 * threadSafeList are not Poolable, so they get no flag and are only cleared.
 */
package com.bumptech.glide.w.o;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于构建和获取对象池
 */
public final class FactoryPools {
  private static final String TAG = "FactoryPools";

  /**
   * Default capacity for threadSafeList(): a list pool created through it holds up to 20 lists.
   */
  private static final int DEFAULT_POOL_SIZE = 20;

  /**
   * No instances are made; every member is static.
   */
  private FactoryPools() {
  }

  /**
   * 返回具有给定大小的新池.
   *
   * @param <T>             泛型.
   * @param factory         创建一个新的对象
   * @param size            池的容量
   */
  @NonNull
  public static <T extends Poolable> Pools.Pool<T> simple(int size, @NonNull Factory<T> factory) {
    // simple and threadSafe differ only in which pool they wrap. Both use the no-op resetter, because Poolable
    // objects track reuse through their own checker flag.
    return build(new Pools.SimplePool<T>(size), factory);
  }

  /**
   * SynchronizedPool lets acquire and release come from several threads; apart from that it
   * behaves like simple.
   */
  @NonNull
  public static <T extends Poolable> Pools.Pool<T> threadSafe(int size, @NonNull Factory<T> factory) {
    return build(new Pools.SynchronizedPool<T>(size), factory);
  }

  /**
   * 返回容量为 {@value #DEFAULT_POOL_SIZE} 的 List 池.
   */
  @NonNull
  public static <T> Pools.Pool<List<T>> threadSafeList() {
    return threadSafeList(DEFAULT_POOL_SIZE);
  }

  /**
   * 返回给定容量的 List 池，列表归还时会被清空.
   *
   * @param size          池的容量.
   * @param <T>           List 中元素的类型.
   * @return  新的 List 池
   */
  @NonNull
  public static <T> Pools.Pool<List<T>> threadSafeList(int size) {
    // Each list is cleared when it comes back, and new ones start empty, so every list handed out
    // is empty.
    return build(new Pools.SynchronizedPool<List<T>>(size),
        new Factory<List<T>>() {
          @NonNull
          @Override
          public List<T> create() {
            return new ArrayList<T>();
          }
        },
        new Resetter<List<T>>() {
          @Override
          public void reset(@NonNull List<T> object) {
            object.clear();
          }
        });
  }

  /**
   * Overload for Poolable types that supplies the shared no-op resetter, so release changes
   * nothing but the recycled flag.
   */
  @NonNull
  private static <T extends Poolable> Pools.Pool<T> build(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
    return build(pool, factory, emptyResetter());
  }

  @NonNull
  private static <T> Pools.Pool<T> build(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
    // Every pool built here is a FactoryPool. The wrapped pool sets capacity and thread safety,
    // and FactoryPool only adds creation and reset.
    return new FactoryPool<T>(pool, factory, resetter);
  }

  @NonNull
  private static <T> Resetter<T> emptyResetter() {
    // This unchecked cast holds because EMPTY_RESETTER ignores its argument, so one shared instance serves
    // every T.
    return (Resetter<T>) EMPTY_RESETTER;
  }

  /**
   * One stateless instance is shared by all pools through emptyResetter().
   */
  private static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
    @Override
    public void reset(@NonNull Object object) {
      // Do nothing.
    }
  };

  /**
   * 放入池中的对象实现此接口，池借此记录对象是否已被回收.
   */
  public interface Poolable {
    /**
     * 返回该对象的状态校验器.
     */
    @NonNull
    StateVerifier getVerifier();
  }

  /**
   * 池为空时用于创建新实例.
   *
   * @param <T> 创建的对象类型.
   */
  public interface Factory<T> {
    /**
     * 返回一个新的实例.
     */
    T create();
  }

  /**
   * 对象归还到池中时用于重置其状态.
   *
   * @param <T> 重置的对象类型
   */
  public interface Resetter<T> {
    /**
     * 重置对象使用过程中被修改的状态.
     */
    void reset(@NonNull T object);
  }

  /**
   * 使用工厂创建、归还时重置对象的池实现.
   */
  private static final class FactoryPool<T> implements Pools.Pool<T> {
    /**
     * Called only when the wrapped pool has nothing stored.
     */
    private final Factory<T> factory;
    /**
     * Stores released objects up to its capacity and decides whether a release is accepted.
     */
    private final Pools.Pool<T> pool;
    /**
     * Runs on every release, before the object is offered to pool.
     */
    private final Resetter<T> resetter;

    FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      // When the wrapped pool yields null, the factory builds a fresh instance. Only that path is
      // logged.
      T result = pool.acquire();
      // Null means the wrapped pool is empty, for example on the first acquire from a new pool.
      if (result == null) {
        result = factory.create();
        // isLoggable is checked first so the string is not built when verbose logging is off.
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // The checker is marked live before the object is handed out, so its throwIfRecycled() does not throw
      // while in use.
      if (result instanceof Poolable) {
        ((Poolable) result).getVerifier().setRecycled(false /*isRecycled*/);
      }
      return result;
    }

    @Override
    public boolean release(@NonNull T instance) {
      // The object is flagged recycled and reset before it is offered back. The flag stays set
      // even if pool.release(...) refuses it, and that result is returned unchanged.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getVerifier().setRecycled(true /*isRecycled*/);
      }
      // Reset runs even when the pool is full and will not keep the object, so a list from
      // threadSafeList is cleared either way.
      resetter.reset(instance);
      // False means the wrapped pool was full and kept no reference to instance.
      return pool.release(instance);
    }

  }
}
