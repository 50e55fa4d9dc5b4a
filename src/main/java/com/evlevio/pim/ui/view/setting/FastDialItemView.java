/*
 * Custom LinearLayout cell for a speed-dial grid: after setupChildView binds its children,
 * setPhoto picks a picture and caption for a slot from its number and the contact's name. Slot 1
 * always gets a voice icon with a number badge drawn in its centre. Other slots get the contact
 * photo cropped to a circle, a default avatar, or an empty-slot icon. The select image and select
 * layout are only exposed through getters, for callers to drive.
 */
package com.evlevio.pim.ui.view.setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.ui.FoundationListItem;
import com.evlevio.pim.foundation.lang.utils.BitmapUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

public class FastDialItemView extends LinearLayout implements FoundationListItem {
    private ImageView photoView;
    private TextView nameView;
    private LinearLayout selectLayoutView;
    private ImageView selectimageView;

    public FastDialItemView(Context context) {
        super(context);
    }

    public FastDialItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run after the layout's children exist. Until then every getter here returns null and
     * setPhoto fails.
     */
    @Override
    public void setupChildView() {
        photoView = (ImageView) findViewById(R.id.imagePhoto);
        nameView = (TextView) findViewById(R.id.textName);
        selectimageView = (ImageView) findViewById(R.id.image_select);
        selectLayoutView = (LinearLayout) findViewById(R.id.layout_select);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Cases traced: position 1 ignores both name and bitmap. A name with a null bitmap gives the
     * default avatar. A name with a bitmap gives a circle crop, with 70 passed as its size. No
     * name and any position other than 1 gives the empty-slot icon.
     */
    public void setPhoto(Bitmap bitmap, int position, String name) {
        Bitmap photo = null;
        if (!StringUtils.isEmpty(name)) {
            if (position == 1) {
                photo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_setting_new_voice);
                photo = BitmapUtils.addMarkImage(photo, getIndexMap(false, 1), BitmapUtils.DrawPosition.CENTER);
            } else if (bitmap == null) {
                photo = BitmapFactory.decodeResource(getResources(), R.drawable.icon_default_avartar);
            } else {
                photo = BitmapUtils.createCircleImage(bitmap, 70);
            }
        } else {
            if (position == 1) {
                photo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_setting_new_voice);
                photo = BitmapUtils.addMarkImage(photo, getIndexMap(false, 1), BitmapUtils.DrawPosition.CENTER);
            } else {
                photo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_setting_new_fast_noperson);
            }
        }

        getPhotoView().setImageBitmap(photo);
        // An empty name shows the slot number instead, so position 4 with no name is captioned
        // "4".
        getNameView().setText(!StringUtils.isNotEmpty(name) ? "" + position : name);
    }

    /**
     * Indexes 2 to 9 each pick their own drawable: the plain one when isFocus is true and the
     * _focus one when it is false. Index 1 and any other value fall back to ic_fast_dial_1, and
     * setPhoto only asks for index 1.
     */
    private Bitmap getIndexMap(boolean isFocus, int index) {
        int resId = R.drawable.ic_fast_dial_1;
        switch (index) {
            case 2:
                resId = isFocus ? R.drawable.ic_fast_dial_2 : R.drawable.ic_fast_dial_2_focus;
                break;
            case 3:
                resId = isFocus ? R.drawable.ic_fast_dial_3 : R.drawable.ic_fast_dial_3_focus;
                break;
            case 4:
                resId = isFocus ? R.drawable.ic_fast_dial_4 : R.drawable.ic_fast_dial_4_focus;
                break;
            case 5:
                resId = isFocus ? R.drawable.ic_fast_dial_5 : R.drawable.ic_fast_dial_5_focus;
                break;
            case 6:
                resId = isFocus ? R.drawable.ic_fast_dial_6 : R.drawable.ic_fast_dial_6_focus;
                break;
            case 7:
                resId = isFocus ? R.drawable.ic_fast_dial_7 : R.drawable.ic_fast_dial_7_focus;
                break;
            case 8:
                resId = isFocus ? R.drawable.ic_fast_dial_8 : R.drawable.ic_fast_dial_8_focus;
                break;
            case 9:
                resId = isFocus ? R.drawable.ic_fast_dial_9 : R.drawable.ic_fast_dial_9_focus;
                break;
        }
        return BitmapFactory.decodeResource(getResources(), resId);
    }

    public ImageView getPhotoView() {
        return photoView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public ImageView getSelectimageView() {
        return selectimageView;
    }

    public LinearLayout getSelectLayoutView() {
        return selectLayoutView;
    }

}
