package com.evlevio.pim.foundation.lang.utils;

import java.io.IOException;
import java.io.InputStream;

/**
 * 流工具
 */
public class StreamUtils {

    /**
     * The stream's UTF-8 text; the stream is closed.
     */
    public static String streamToString(InputStream in) throws IOException {
        return FileUtils.getString(in);
    }
}
