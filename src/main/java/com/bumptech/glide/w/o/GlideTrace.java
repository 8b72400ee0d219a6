/*
 * Gives callers trace-section hooks whose bodies are all empty. Any pairing of beginSection and
 * endSection, balanced or not, therefore has no runtime effect beyond evaluating the arguments.
 */
package com.bumptech.glide.w.o;

/**
 * 调试日志类，各方法均为空实现.
 */
public final class GlideTrace {
  /**
   * Static-only; it cannot be instantiated.
   */
  private GlideTrace() { }

  // 调试开关
  private static final boolean TRACING_ENABLED = false;
  // tag 的最大长度
  private static final int MAX_LENGTH = 127;

  // 超过最大长度的 tag 会被截短.
  private static String truncateTag(String tag) {
    // Tags longer than 127 characters are cut to their first 126; a 200-character tag keeps 126.
    return tag.length() > MAX_LENGTH ? tag.substring(0, 126) : tag;
  }

  /**
   * These methods ignore their arguments and do nothing.
   */
  public static void beginSection(String tag) { }

  /**
   * The one- to three-argument overloads take format arguments separately instead of a prebuilt
   * string.
   */
  public static void beginSectionFormat(String format, Object arg1) { }

  public static void beginSectionFormat(String format, Object arg1, Object arg2) { }

  public static void beginSectionFormat(String format, Object arg1, Object arg2, Object arg3) { }

  // Do nothing.
  public static void endSection() { }
}
