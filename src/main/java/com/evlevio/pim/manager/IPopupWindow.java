package com.evlevio.pim.manager;

import android.content.Context;

/**
 * Shows a confirm dialog and reports when it closes.
 */
public interface IPopupWindow {
    /**
     * 确定框出现控制接口
     * @param context 上下文环境
     * @param listener 消失时回调监听器
     */
    void popWindow(Context context, PopupCallBackListener listener);

    /**
     * 确定框出现检查接口
     */
    boolean checkDisplay();


    /**
     * 弹框消失回调
     */
    interface PopupCallBackListener {
        /***
         * 处理窗口消失结果
         */
        void onDismiss();
    }
}
