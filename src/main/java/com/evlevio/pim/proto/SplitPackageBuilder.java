/*
 * Splits a stream of elements pulled from next() into packages and passes each package to each().
 * build stops when next() returns null, or earlier if the CancelListener reports cancel. A null
 * listener means the build is never cancelled.
 */
package com.evlevio.pim.proto;

import java.util.ArrayList;
import java.util.List;

/**
 * 分包建造器
 * 
 * @param <T>
 */
public abstract class SplitPackageBuilder<T> {

	private CancelListener cancelListener;

	public SplitPackageBuilder(CancelListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	/**
	 * 已处理数量
	 */
	private int currentCount = 0;

	/**
	 * 每次处理的数据
	 * 
	 * @param list
	 */
	protected abstract void each(List<T> list);

	/**
	 * 获取元素方法
	 * 
	 * @return
	 */
	protected abstract T next();

	/**
	 * 是否强制切换分包
	 * 
	 * @return
	 */
	protected abstract boolean forceChangePackage();

	/**
	 * 构造
	 * 
	 * @param packageSize
	 */
	public final void build(int packageSize) {
		boolean hasSubList = false;
		List<T> list = new ArrayList<T>();
		T t = next();
		// A cancel ends the loop without flushing what is already collected in the list.
		while (cancelListener == null || !cancelListener.cancel()) {
			if (t != null) {
				if (t instanceof List) {
					list.addAll((List) t);
					hasSubList = true;
				} else {
					list.add(t);
					hasSubList = false;
				}
			}
			if (hasSubList) {
				// A sub-list can push a package past packageSize: with size 3 and sub-lists of 2,
				// the first flush holds 4 elements.
				if (list.size() >= packageSize || forceChangePackage()) {
					callEach(list);
				}
			} else {
				// packageSize must be positive, since zero makes this modulo throw; with size 3
				// and elements a to d, each gets [a,b,c] and then [d].
				if (list.size() % packageSize == 0 || forceChangePackage()) {
					callEach(list);
				}
			}
			t = next();
			if (t == null) {
				if (!list.isEmpty()) {
					callEach(list);
					break;
				}
				break;
			}
		}
		
		
	}

	/**
	 * Each receives the same list that is cleared right after, so it must copy anything it keeps.
	 */
	private void callEach(List<T> list) {
		if (!list.isEmpty()) {
			each(list);
			currentCount += list.size();
			list.clear();
		}
	}

	protected final int getCurrentCount() {
		return currentCount;
	}

}
