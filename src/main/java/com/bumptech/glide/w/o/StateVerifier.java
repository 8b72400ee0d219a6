/*
 * Tracks whether a pooled object has been released, so that use after release can fail fast.
 * FactoryPools calls setRecycled(false) on acquire and setRecycled(true) on release. Between a
 * release and the next acquire, throwIfRecycled() throws IllegalStateException. newInstance
 * chooses between a single volatile flag and a variant that also keeps the stack of the release.
 */
package com.bumptech.glide.w.o;

import androidx.annotation.NonNull;

/**
 * 校验对象是否已被回收
 */

public abstract class StateVerifier {

  private static final boolean DEBUG = false;

  @NonNull
  public static StateVerifier newInstance() {
    // DEBUG is false, so callers always get the plain flag checker DefaultStateVerifier.
    return DEBUG ? new DebugStateVerifier() : new DefaultStateVerifier();
  }

  /**
   * The private constructor limits subclasses to the nested ones.
   */
  private StateVerifier() { }

  /**
   * Package-private, so only code in this package, such as FactoryPool, can flip the state.
   */
  abstract void setRecycled(boolean isRecycled);

  public abstract void throwIfRecycled();

  // 回收时记录一个异常，以便报错时带上回收位置
  private static class DebugStateVerifier extends StateVerifier {
    /**
     * Volatile, so a release on one thread is seen by throwIfRecycled() on another. The stored exception becomes
     * the cause, pointing at where the object was released.
     */
    private volatile RuntimeException recycledAtStackTraceException;

    @Override
    public void throwIfRecycled() {
      if (recycledAtStackTraceException != null) {
        throw new IllegalStateException("Already released", recycledAtStackTraceException);
      }
    }

    @Override
    void setRecycled(boolean isRecycled) {
      if (isRecycled) {
        // A new exception on each release records the stack of the latest release.
        recycledAtStackTraceException = new RuntimeException("Released");
      } else {
        recycledAtStackTraceException = null;
      }
    }
  }

  // 最基本的验证
  private static class DefaultStateVerifier extends StateVerifier {
    /**
     * Starts false, so a new object passes throwIfRecycled() before it is ever pooled.
     */
    private volatile boolean isReleased;

    @Override
    public void throwIfRecycled() {
      if (isReleased) {
        throw new IllegalStateException("Already released");
      }
    }

    @Override
    public void setRecycled(boolean isRecycled) {
      this.isReleased = isRecycled;
    }
  }
}
