/*
 * Shared content URI scheme and provider authority prefix that subclasses append to.
 */
package com.evlevio.pim.core.schema;

public class Base {

    protected static final String URI_HEADER = "content://";
    protected static final String AUTHORTITY_ROOT = "com.evlevio.pim.providers.";

}
