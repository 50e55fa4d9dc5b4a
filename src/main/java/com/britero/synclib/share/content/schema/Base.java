/*
 * Prefixes the schema classes join with an authority suffix and path to build content URIs.
 */
package com.britero.synclib.share.content.schema;

public class Base {
	protected static final String URI_HEADER = "content://";
	protected static final String AUTHORTITY_ROOT = "com.evlevio.pim.providers.";
}
