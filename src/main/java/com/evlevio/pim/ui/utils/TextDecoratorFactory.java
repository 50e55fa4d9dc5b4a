/*
 * Hands out one shared decorator: the first create call builds it with that call's context, and
 * later calls return it, ignoring their context.
 */
package com.evlevio.pim.ui.utils;

import android.content.Context;

import com.evlevio.pim.core.utils.TextDecorator;

/**
 * 文本装饰器工厂类
 */

public class TextDecoratorFactory {
    private static ImageFaceDecorator imageFaceDecorator;
    public static TextDecorator create(Context context){
        if(imageFaceDecorator == null){
            imageFaceDecorator = new ImageFaceDecorator(context);
        }
        return imageFaceDecorator;
    }
}
