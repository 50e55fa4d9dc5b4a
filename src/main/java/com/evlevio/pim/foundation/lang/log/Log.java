package com.evlevio.pim.foundation.lang.log;

/**
 * Logger of one class over android.util.Log. A message takes its arguments either in
 * String.format form (%s, %d) or by index (%0, %1 ...).
 */
public class Log {

    private final String tag;

    private Log(String tag) {
        this.tag = tag;
    }

    public static Log build(Class<?> clazz) {
        return new Log(clazz.getSimpleName());
    }

    public void debug(String message, Object... args) {
        android.util.Log.d(tag, format(message, args));
    }

    public void info(String message, Object... args) {
        android.util.Log.i(tag, format(message, args));
    }

    public void warn(String message, Object... args) {
        android.util.Log.w(tag, format(message, args));
    }

    public void error(String message, Object... args) {
        if (args.length == 1 && args[0] instanceof Throwable) {
            android.util.Log.e(tag, String.valueOf(message), (Throwable) args[0]);
        } else {
            android.util.Log.e(tag, format(message, args));
        }
    }

    public void exception(Throwable e) {
        android.util.Log.e(tag, String.valueOf(e), e);
    }

    static String format(String message, Object... args) {
        if (message == null || args == null || args.length == 0) {
            return String.valueOf(message);
        }
        String result = message;
        boolean indexed = false;
        for (int i = args.length - 1; i >= 0; i--) {
            String key = "%" + i;
            if (result.contains(key)) {
                result = result.replace(key, String.valueOf(args[i]));
                indexed = true;
            }
        }
        if (indexed) {
            return result;
        }
        try {
            return String.format(result, args);
        } catch (RuntimeException e) {
            StringBuilder builder = new StringBuilder(result);
            for (Object arg : args) {
                builder.append(' ').append(arg);
            }
            return builder.toString();
        }
    }
}
