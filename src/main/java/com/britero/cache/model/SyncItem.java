package com.britero.cache.model;

import java.io.Serializable;

/**
 * Base of the cached items.
 */
public class SyncItem implements Serializable {

	private static final long serialVersionUID = 1L;
}
