package com.evlevio.pim.foundation.lang.utils;

public class BooleanUtils {
}
