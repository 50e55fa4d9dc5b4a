/*
 * Shared prefixes for building content URIs of this app's providers.
 */
package com.evlevio.pim.core.sqlite;

public class Base {
  protected static final String URI_HEADER = "content://";
  protected static final String AUTHORTITY_ROOT = "com.evlevio.pim.providers.";
}
