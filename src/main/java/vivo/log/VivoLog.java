/*
 * Wraps android.util.Log in static methods that pass the caller's message and throwable through
 * unchanged and rewrite only the tag, through prefixTag. The class keeps no state and cannot be
 * instantiated, so calls may come in any order.
 */
package vivo.log;

import android.util.Log;

/**
 * Every method prepends "_V_" to the tag and returns what android.util.Log returns.
 */
public class VivoLog {
  private static final String TAG_PREFIX = "_V_";
  /**
   * These mirror Log's own level values, so they can be passed straight to println and isLoggable.
   */
  public static final int VERBOSE = Log.VERBOSE;
  public static final int DEBUG = Log.DEBUG;
  public static final int INFO = Log.INFO;
  public static final int WARN = Log.WARN;
  public static final int ERROR = Log.ERROR;
  public static final int ASSERT = Log.ASSERT;

  /**
   * The private constructor keeps the class static-only.
   */
  private VivoLog() {
  }

  public static int println(int priority, String tag, String msg) {
    return Log.println(priority, prefixTag(tag), msg);
  }

  public static int v(String tag, String msg) {
    return Log.v(prefixTag(tag), msg);
  }

  /**
   * Plain string concatenation, so a null tag becomes "_V_null" and every tag grows by three
   * characters.
   */
  private static String prefixTag(String tag) {
    return TAG_PREFIX + tag;
  }

  /**
   * Unlike the other methods, this takes no tag and logs nothing; it only returns the text from
   * Log.getStackTraceString.
   */
  public static String stackTraceString(Throwable throwable) {
    return Log.getStackTraceString(throwable);
  }

  // Checks the prefixed tag, such as "_V_Player", that the lines go out under.
  public static boolean isLoggable(String tag, int level) {
    return Log.isLoggable(prefixTag(tag), level);
  }

  public static int d(String tag, String msg) {
    return Log.d(prefixTag(tag), msg);
  }

  public static int i(String tag, String msg) {
    return Log.i(prefixTag(tag), msg);
  }

  public static int w(String tag, String msg) {
    return Log.w(prefixTag(tag), msg);
  }

  public static int e(String tag, String msg) {
    return Log.e(prefixTag(tag), msg);
  }

  public static int wtf(String tag, String msg) {
    return Log.wtf(prefixTag(tag), msg);
  }

  public static int v(String tag, String msg, Throwable tr) {
    return Log.v(prefixTag(tag), msg, tr);
  }

  public static int d(String tag, String msg, Throwable tr) {
    return Log.d(prefixTag(tag), msg, tr);
  }

  public static int i(String tag, String msg, Throwable tr) {
    return Log.i(prefixTag(tag), msg, tr);
  }

  public static int w(String tag, String msg, Throwable tr) {
    return Log.w(prefixTag(tag), msg, tr);
  }

  public static int e(String tag, String msg, Throwable tr) {
    return Log.e(prefixTag(tag), msg, tr);
  }

  public static int wtf(String tag, String msg, Throwable tr) {
    return Log.wtf(prefixTag(tag), msg, tr);
  }

  /**
   * These overloads log just the throwable, with no message.
   */
  public static int w(String tag, Throwable tr) {
    return Log.w(prefixTag(tag), tr);
  }

  public static int wtf(String tag, Throwable tr) {
    return Log.wtf(prefixTag(tag), tr);
  }
}
