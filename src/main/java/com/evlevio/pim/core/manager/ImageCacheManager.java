/*
 * Exposes a CacheImageLoader and a method that clears the caches.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.foundation.lang.utils.CacheImageLoader;

public interface ImageCacheManager {
	CacheImageLoader getCacheImageLoader();

	void clearCaches();
}
