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
  private static final String a = "FactoryPools";

  /**
   * Default capacity for f(): a list pool created through it holds up to 20 lists.
   */
  private static final int b = 20;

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
  public static <T extends f_2> Pools.Pool<T> d(int size, @NonNull d_2<T> factory) {
    // d and e differ only in which pool they wrap. Both use the no-op resetter, because f_2
    // objects track reuse through their own checker flag.
    return a(new Pools.SimplePool<T>(size), factory);
  }

  @NonNull
  public static <T extends f_2> Pools.Pool<T> e(int size, @NonNull d_2<T> factory) {
    return a(new Pools.SynchronizedPool<T>(size), factory);
  }

  /**
   * 返回容量为 {@value #b} 的 List 池.
   */
  @NonNull
  public static <T> Pools.Pool<List<T>> f() {
    return g(b);
  }

  /**
   * 返回给定容量的 List 池，列表归还时会被清空.
   *
   * @param size          池的容量.
   * @param <T>           List 中元素的类型.
   * @return  新的 List 池
   */
  @NonNull
  public static <T> Pools.Pool<List<T>> g(int size) {
    // Each list is cleared when it comes back, and new ones start empty, so every list handed out
    // is empty.
    return b(new Pools.SynchronizedPool<List<T>>(size),
        new d_2<List<T>>() {
          @NonNull
          @Override
          public List<T> a() {
            return new ArrayList<T>();
          }
        },
        new g_2<List<T>>() {
          @Override
          public void a(@NonNull List<T> object) {
            object.clear();
          }
        });
  }

  @NonNull
  private static <T extends f_2> Pools.Pool<T> a(@NonNull Pools.Pool<T> pool, @NonNull d_2<T> factory) {
    return b(pool, factory, c());
  }

  @NonNull
  private static <T> Pools.Pool<T> b(@NonNull Pools.Pool<T> pool, @NonNull d_2<T> factory, @NonNull g_2<T> resetter) {
    return new e_2<T>(pool, factory, resetter);
  }

  @NonNull
  private static <T> g_2<T> c() {
    // This unchecked cast holds because c ignores its argument, so one shared instance serves
    // every T.
    return (g_2<T>) c;
  }

  private static final g_2<Object> c = new g_2<Object>() {
    @Override
    public void a(@NonNull Object object) {
      // Do nothing.
    }
  };

  /**
   * 放入池中的对象实现此接口，池借此记录对象是否已被回收.
   */
  public interface f_2 {
    /**
     * 返回该对象的状态校验器.
     */
    @NonNull
    StateVerifier i();
  }

  /**
   * 池为空时用于创建新实例.
   *
   * @param <T> 创建的对象类型.
   */
  public interface d_2<T> {
    /**
     * 返回一个新的实例.
     */
    T a();
  }

  /**
   * 对象归还到池中时用于重置其状态.
   *
   * @param <T> 重置的对象类型
   */
  public interface g_2<T> {
    /**
     * 重置对象使用过程中被修改的状态.
     */
    void a(@NonNull T object);
  }

  /**
   * 使用工厂创建、归还时重置对象的池实现.
   */
  private static final class e_2<T> implements Pools.Pool<T> {
    private final d_2<T> a;
    private final Pools.Pool<T> c;
    private final g_2<T> b;

    e_2(@NonNull Pools.Pool<T> pool, @NonNull d_2<T> factory, @NonNull g_2<T> resetter) {
      this.c = pool;
      this.a = factory;
      this.b = resetter;
    }

    @Override
    public T acquire() {
      // When the wrapped pool yields null, the factory builds a fresh instance. Only that path is
      // logged.
      T result = c.acquire();
      if (result == null) {
        result = a.a();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // The checker is marked live before the object is handed out, so its c() does not throw
      // while in use.
      if (result instanceof f_2) {
        ((f_2) result).i().b(false /*isRecycled*/);
      }
      return result;
    }

    @Override
    public boolean release(@NonNull T instance) {
      // The object is flagged recycled and reset before it is offered back. The flag stays set
      // even if c.release(...) refuses it, and that result is returned unchanged.
      if (instance instanceof f_2) {
        ((f_2) instance).i().b(true /*isRecycled*/);
      }
      b.a(instance);
      return c.release(instance);
    }

  }
}
