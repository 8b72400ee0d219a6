package com.bumptech.glide.w.o;

import androidx.annotation.NonNull;

/**
 * 校验对象是否已被回收
 */

public abstract class StateVerifier {

  private static final boolean a = false;

  @NonNull
  public static StateVerifier a() {
    // a is false, so callers always get the plain flag checker c_3.
    return a ? new b() : new c_3();
  }

  /**
   * The private constructor limits subclasses to the nested ones.
   */
  private StateVerifier() { }

  abstract void b(boolean isRecycled);

  public abstract void c();

  // 回收时记录一个异常，以便报错时带上回收位置
  private static class b extends StateVerifier {
    /**
     * Volatile, so a release on one thread is seen by c() on another. The stored exception becomes
     * the cause, pointing at where the object was released.
     */
    private volatile RuntimeException b;

    @Override
    public void c() {
      if (b != null) {
        throw new IllegalStateException("Already released", b);
      }
    }

    @Override
    void b(boolean isRecycled) {
      if (isRecycled) {
        b = new RuntimeException("Released");
      } else {
        b = null;
      }
    }
  }

  // 最基本的验证
  private static class c_3 extends StateVerifier {
    private volatile boolean b;

    @Override
    public void c() {
      if (b) {
        throw new IllegalStateException("Already released");
      }
    }

    @Override
    public void b(boolean isRecycled) {
      this.b = isRecycled;
    }
  }
}
