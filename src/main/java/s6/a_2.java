package s6;

import android.os.Build;
import android.util.Log;

/**
 * Writes android logs under tags prefixed with "TRuntime.".
 */
public final class a_2 {

  /**
   * Maximum length of a log tag before API 26.
   */
  private static final int MAX_TAG_LENGTH = 23;

  /**
   * Logs the message at debug level.
   *
   * @param arg the argument to format with the message.
   * @param tag the logging tag, without the "TRuntime." prefix.
   * @param format the message to format, with a placeholder for the argument
   */
  public static void a(Object arg, String tag, String format) {
    // The same prefixed, possibly shortened tag is used for both the check and the write.
    String logTag = c(tag);
    if (Log.isLoggable(logTag, Log.DEBUG))
    {
        // String.format runs only when debug logging is enabled for the tag, so disabled logging
        // pays no formatting cost.
        String str = String.format(format, arg);
        Log.d(logTag, str);
    }
  }

  /**
   * Logs the message and the exception at error level.
   *
   * @param exception the exception to include in the record.
   * @param tag the logging tag, without the "TRuntime." prefix.
   * @param format the message to log
   */
  public static void b(Exception exception, String tag, String format)
  {
    String logTag = c(tag);
    if (Log.isLoggable(logTag, Log.ERROR))
    {
      // The message is logged as given and is not passed through String.format.
      Log.e(logTag, format, exception);
    }
  }

  /**
   * The tag to use with the log record. Before API 26 it is cut to the maximum tag length.
   *
   * @param classLevelTag the proposed tag
   * @return the prefixed tag
   */
  public static String c(final String classLevelTag) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      return "TRuntime.".concat(classLevelTag);
    } else {
      String tag = "TRuntime.".concat(classLevelTag);
      // "TRuntime." is 9 characters. A 3-character tag gives 12 and is kept whole. A 20-character
      // tag gives 29 and is cut to 23, so only its first 14 characters remain.
      return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }
  }
}
