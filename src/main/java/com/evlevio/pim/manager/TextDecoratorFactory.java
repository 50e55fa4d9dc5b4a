/*
 * Hands out one shared ImageFaceDecorator. It is built on the first create call with that call's
 * context, and later contexts are ignored.
 */
package com.evlevio.pim.manager;

import android.content.Context;

import com.evlevio.pim.manager.impl.ImageFaceDecorator;

public class TextDecoratorFactory {

    private static ImageFaceDecorator imageFaceDecorator;
    
    public static TextDecorator create(Context context) {
        if(imageFaceDecorator == null) {
            imageFaceDecorator = new ImageFaceDecorator(context);
        }
        return imageFaceDecorator;
    }
    
}
