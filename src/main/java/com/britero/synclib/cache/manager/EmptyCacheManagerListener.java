/*
 * Implements every CacheManagerListener callback with an empty body, so a subclass overrides only
 * the progress or finish events it cares about and silently ignores the rest.
 */
package com.britero.synclib.cache.manager;

public class EmptyCacheManagerListener implements CacheManager.CacheManagerListener {

	@Override
	public void onBaseProgress(int complete, int total) {
	}

	@Override
	public void onBaseFinish() {
	}

	@Override
	public void onOtherProgress(int complete, int total) {
	}

	@Override
	public void onOtherFinish() {
	}

	@Override
	public void onMappingProgress(int complete, int total) {
	}

	@Override
	public void onMappingFinish() {
	}

	@Override
	public void onWritingProgress(int complete, int total) {
	}

	@Override
	public void onWritingFinish() {
	}

}
