/*
 * Empty contract that names the cache manager type.
 */
package com.evlevio.pim.cache.manager;

public interface CacheManager {
}
