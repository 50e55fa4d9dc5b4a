/*
 * Wraps an SLF4J logger named after a class's simple name and offers trace, warn, debug, error and
 * info methods that take a format string plus arguments. A private helper builds messages by
 * positional substitution: Date arguments go through a shared formatter and all other arguments
 * through String.valueOf.
 */
package com.britero.synclib.manager;

import com.galdador.foundation.apache.lang.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PimLogger {

    private Logger logger;

    public PimLogger(Class clazz) {
        logger = LoggerFactory.getLogger(clazz.getSimpleName());
    }

    public void trace(String format, Object... objs) {
    }

    public void warn(String format, Object... objs) {
    }

    public void debug(String format, Object... objs) {
    }

    public void error(String format, Object... objs) {
    }

    public void info(String format, Object... objs) {
    }

    /**
     * One formatter per PimLogger, reused by every parser call; the SS field prints milliseconds
     * with at least two digits.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SS");

    // Replaces each "%i" placeholder with the i-th argument; dates are formatted
    private String parser(String format, Object... objs) {
        String res = format;
        // A null or empty argument array returns the format unchanged.
        if (objs != null && objs.length > 0) {
            for (int i = 0; i < objs.length; i++) {
                String itemStr;
                if (objs[i] instanceof Date) {
                    itemStr = simpleDateFormat.format(objs[i]);
                } else {
                    itemStr = String.valueOf(objs[i]);
                }
                // Placeholders are numbered from zero: the format "%0 of %1" with arguments 3 and
                // 5 gives "3 of 5", and a null argument becomes the text "null".
                res = StringUtils.replace(res, "%" + i, itemStr);
            }
        }
        return res;
    }
}
