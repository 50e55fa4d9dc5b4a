/*
 * Contract for an icon-backed plugin: it supplies its bitmap, receives click parameters and a
 * source view, and runs against a given Activity.
 */
package com.evlevio.pim.foundation.lang;

import android.app.Activity;
import android.graphics.Bitmap;

public interface PluginView {
    
    public void execute(Activity activity);//图标的执行方法
    
    public Bitmap getIcon();//获取图标的图片资源。
    
    public void setSourceView(PluginView sourceView);//如果是动态添加的图标，那么就不能直接响应处理。
    
    public void putParams(Object param);//图标点击后系统会将参数通过这种方式传递。
    
}
