/*
 * Template for cutting a stream of items into packages: build pulls from next() until it returns
 * null, buffers the items and hands each finished package to each().
 */
package com.britero.synclib.proto;

import com.britero.synclib.manager.PimLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 将适用于一个步骤的数据分包
 */
public abstract class SplitPackageBuilder<T> {

    private static final PimLogger logger = new PimLogger(SplitPackageBuilder.class);
    private int packageSize;
    /**
     * 当前序号
     */
    private int index = 0;
    /**
     * 当前所有分包的总数量
     */
    private int currentCount = 0;
    private List<T> list = new ArrayList<>();
    private CancelListener cancelListener;

    public SplitPackageBuilder(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Cancel is checked before each item is buffered, and a cancelled build leaves the partial
     * package unsent. A null first result still leads to one more next() call.
     */
    public final void build(int packageSize) {
        this.packageSize = packageSize;
        T t = next();
        while (true) {
            if (cancelListener != null && cancelListener.cancel()) {
                break;
            }
            if (t != null) {
                callback(t);
            }

            t = next();
            if (t == null) {
                callEach();
                break;
            }
        }
    }

    /**
     * List items are flattened into the buffer, which is flushed at packageSize or when
     * forceChangePackage is true, so a package can exceed packageSize: at size 100, 80 buffered
     * plus a 50-item list flushes 130. Single items flush at each multiple of packageSize, which
     * must not be zero.
     */
    private void callback(T t) {
        if (t instanceof List) {
            List l = (List) t;
            list.addAll(l);
            int size = list.size();
            if (size == 0 || size < packageSize) {
                if (!forceChangePackage()) {
                    return;
                }
            }
            callEach();
        } else {
            list.add(t);
            if (list.size() % packageSize == 0 || forceChangePackage()) {
                callEach();
            }
        }
    }

    private void callEach() {
        if (!list.isEmpty()) {
            each(list);
            // 记录分包后的总数量
            currentCount += list.size();
            list = new ArrayList<>();
            index++;
        }
    }


    /**
     * 在第一个分包前，返回true
     */
    protected boolean isFirst() {
        return index == 0;
    }

    protected abstract boolean forceChangePackage();

    public int getIndex() {
        return index;
    }

    protected abstract T next();

    protected abstract void each(List<T> data);

}
