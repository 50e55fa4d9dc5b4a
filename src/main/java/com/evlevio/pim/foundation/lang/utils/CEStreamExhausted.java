package com.evlevio.pim.foundation.lang.utils;

import java.io.IOException;

/**
 * Signals that the Base64 stream has been exhausted. The input stream is no
 * longer able to provide any usable bytes.
 */
public class CEStreamExhausted extends IOException {
}
