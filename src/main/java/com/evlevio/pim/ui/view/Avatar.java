/*
 * Custom view that wraps either a small or a large avatar layout and exposes the one ImageView
 * inside it. Both constructors pick a mode and go through setupView, which inflates the chosen
 * layout and adds it as the only child. The setAvatar overloads then write into that ImageView,
 * either from raw encoded bytes or from a ready Bitmap.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlevio.pim.R;

import java.io.ByteArrayInputStream;

public class Avatar extends LinearLayout {
    
    public static final int MODE_LARGE = 1;
    public static final int MODE_SMALL = 2;
    
    private ImageView avatar;
    
    public Avatar(Context context, int mode) {
        super(context);
        
        setupView(context, mode);
    }
    
    public Avatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.com_evlevio_pim_ui_view_Avatar);
        // Reads the first attribute of the styleable and falls back to the small layout when it is
        // absent. The array is recycled before setupView because only this int is needed.
        int mode = typedArray.getInt(0, MODE_SMALL);
        typedArray.recycle();
        
        setupView(context, mode);
    }
    
    private void setupView(Context context, int mode) {
        View delegate = null;
        
        // Any mode other than MODE_SMALL falls through to the large layout, not only MODE_LARGE.
        if (mode == MODE_SMALL) {
            delegate = LayoutInflater.from(context).inflate(R.layout.avatar_small, null, false);
        } else {
            delegate = LayoutInflater.from(context).inflate(R.layout.avatar_large, null, false);
        }
        
        avatar = (ImageView) delegate.findViewById(R.id.img_avatar);
        
        this.addView(delegate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    
    public void setAvatar(byte[] data) {
        // Null or empty data leaves the current image untouched. Bytes that cannot be decoded make
        // decodeStream return null, and passing that null clears the image.
        if (data == null || data.length == 0) {
            return;
        }
        
        Bitmap bmpPhoto = BitmapFactory.decodeStream(new ByteArrayInputStream(data));
        avatar.setImageBitmap(bmpPhoto);
    }
    
    public void setAvatar(Bitmap bitmap) {
        if (bitmap != null) {
            avatar.setImageBitmap(bitmap);
        }
    }
    
    public ImageView getAvatar() {
        return avatar;
    }

}
