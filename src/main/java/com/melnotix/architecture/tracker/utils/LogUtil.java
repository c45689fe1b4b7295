/*
 * Writes Android log lines at five levels. Each message is tagged, prefixed with the caller's file
 * name, method and line, and split into chunks of at most 2000 characters. The public level
 * methods and mark all pass straight to print, which joins the arguments and reads the caller from
 * a fixed stack depth. printStackTrace and printException write to Log directly, without that
 * formatting.
 */
package com.melnotix.architecture.tracker.utils;

import android.util.Log;

public class LogUtil {
    static final String TAG = "debug";

    public final static boolean isDebug = true;

    public final static int ERROR = Log.ERROR;
    public final static int WARN = Log.WARN;
    public final static int INFO = Log.INFO;
    public final static int DEBUG = Log.DEBUG;
    public final static int VERBOSE = Log.VERBOSE;

    public static void v(Object... msg) {
        print(VERBOSE, msg);
    }

    public static void d(Object... msg) {
        print(DEBUG, msg);
    }

    public static void i(Object... msg) {
        print(INFO, msg);
    }

    public static void w(Object... msg) {
        print(WARN, msg);
    }

    public static void e(Object... msg) {
        print(ERROR, msg);
    }

    /**
     * Logs at error level with the invoker name as the first argument, followed by a fixed text,
     * and reaches print at the same stack depth as the level methods.
     */
    public static void mark(String invoker) {
        print(ERROR, invoker, "标记测试代码，上线前必须删除！！！");
    }

    private static void print(int level, Object... msg) {
        StringBuilder builder = new StringBuilder();
        // Each argument is preceded by a star and the first star is then removed, so d("a", 1)
        // yields the text a, a star, then 1. A null array logs the word null, and an empty one
        // gives an empty body.
        if (msg != null) {
            for (Object o : msg)
                builder.append("\u2605").append(o);
            if (builder.length() > 0)
                builder.deleteCharAt(0); // 删除开头的 star
        } else
            builder.append("null");

        try {
            StackTraceElement element;
            String className = null;
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            // Index 4 assumes every caller reaches print through exactly one public wrapper;
            // calling print from a deeper helper would report the wrong frame. If the stack is
            // shorter, the header is skipped and the tag stays plain.
            if (elements != null && elements.length > 4 && (element = elements[4]) != null) {
                String fileName = element.getFileName();
                if (fileName == null)
                    className = "Unkown";
                else
                    className = fileName.replace(".java", "");
                builder.insert(0, "【" + className + "." + element.getMethodName() + "() line " + element.getLineNumber()
                        + "】\n>>>[").append("]");
            }
            // 分段输出，每段最多 2000 字符
            while (builder.length() > 0) {
                switch (level) {
                    case DEBUG:
                        // The tag becomes debug_ plus the class name taken from the file name,
                        // e.g. debug_MainActivity, or just debug when no frame was found.
                        Log.d(className == null ? TAG : TAG + "_" + className, builder.substring(0, Math.min(2000, builder.length())).toString());
                        break;
                    case VERBOSE:
                        Log.v(className == null ? TAG : TAG + "_" + className, builder.substring(0, Math.min(2000, builder.length())).toString());
                        break;
                    case INFO:
                        Log.i(className == null ? TAG : TAG + "_" + className, builder.substring(0, Math.min(2000, builder.length())).toString());
                        break;
                    case WARN:
                        Log.w(className == null ? TAG : TAG + "_" + className, builder.substring(0, Math.min(2000, builder.length())).toString());
                        break;
                    case ERROR:
                        Log.e(className == null ? TAG : TAG + "_" + className, builder.substring(0, Math.min(2000, builder.length())).toString());
                        break;
                }
                // Dropping the printed 2000 characters is what ends the loop; a 4500-character
                // message is written as 2000, 2000 and 500. An unknown level writes nothing but
                // still consumes the text.
                builder.delete(0, 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void printStackTrace() {
        try {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            // Logs every captured frame under the tag Log_trace, including the frames for the
            // capture call and this method itself.
            for (StackTraceElement element : elements)
                Log.e("Log_trace", element.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void printException(String detail, Throwable e) {
        // Uses the fixed tag debug_ and passes the throwable so Log appends its stack trace after
        // the detail text.
        Log.e(TAG + "_", detail, e);
    }
}
