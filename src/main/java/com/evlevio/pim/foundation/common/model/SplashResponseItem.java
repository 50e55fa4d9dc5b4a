package com.evlevio.pim.foundation.common.model;

/**
 * 启动图更新结果
 */
public class SplashResponseItem {
    private boolean update;

    private int frequency;

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

}
