/*
 * Lists the three data formats: Normal, JSON and Binary.
 */
package com.evlevio.pim.foundation.lang.net;

public enum DataFormat {
    Normal, JSON, Binary
}
