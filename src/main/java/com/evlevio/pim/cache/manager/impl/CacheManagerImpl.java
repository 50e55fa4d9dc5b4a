/*
 * Cache manager with no members of its own beyond BaseManager.
 */
package com.evlevio.pim.cache.manager.impl;

import com.evlevio.pim.cache.manager.CacheManager;
import com.evlevio.pim.manager.impl.BaseManager;

public class CacheManagerImpl extends BaseManager implements CacheManager{
}
