package com.evlevio.pim.ui.view;

/**
 * 动态编辑项的一行：execute 为新行 target 选定数据项后，通过 listener 回传该项。
 */
public interface DynamicClosure<V, T> {

	interface CallBackListener<T> {
		void onCallBack(T item);
	}

	void execute(V target, CallBackListener<T> listener);
}
