/*
 * Gives no-op bodies for every CacheManagerListener callback, so a subclass overrides only the
 * events it needs. Each of the four stages (base, other, mapping and writing) reports current and
 * total through a progress callback, then signals a finish callback.
 */
package com.evlevio.pim.cache.manager;

import com.britero.synclib.cache.manager.CacheManager.CacheManagerListener;

/**
 * 缓存进度监听适配器
 */
public class CacheManagerListenerAdapter implements CacheManagerListener {

    @Override
    public void onBaseProgress(int current, int total) {

    }

    @Override
    public void onBaseFinish() {

    }


    @Override
    public void onOtherProgress(int current, int total) {

    }

    @Override
    public void onOtherFinish() {

    }

    @Override
    public void onMappingProgress(int current, int total) {

    }

    @Override
    public void onMappingFinish() {

    }

    @Override
    public void onWritingProgress(int current, int total) {

    }

    @Override
    public void onWritingFinish() {

    }
}
