/*
 * Returns a pseudo-random long from a Random created anew on every call.
 */
package com.evlevio.pim.foundation.lang.utils;

import java.util.Random;

public class RandomUtils {
	public static Long randomLong() {
		return new Random().nextLong();
	}
}
