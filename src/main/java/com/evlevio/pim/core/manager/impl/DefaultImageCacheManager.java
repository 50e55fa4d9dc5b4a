/*
 * Hands out one CacheImageLoader shared through a static field, created on first request with that
 * instance's context. clearCaches clears it only if it exists, printing and swallowing any error.
 */
package com.evlevio.pim.core.manager.impl;

import com.evlevio.pim.core.manager.ImageCacheManager;
import com.evlevio.pim.foundation.lang.utils.CacheImageLoader;

public class DefaultImageCacheManager extends BaseManager implements ImageCacheManager {

	private static CacheImageLoader cacheImageLoader;

	@Override
	public CacheImageLoader getCacheImageLoader() {
		if (cacheImageLoader == null) {
			cacheImageLoader = new CacheImageLoader(context);
		}
		return cacheImageLoader;
	}

	@Override
	public void clearCaches() {
		try {
			if (cacheImageLoader != null) {
				cacheImageLoader.clearCache();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
