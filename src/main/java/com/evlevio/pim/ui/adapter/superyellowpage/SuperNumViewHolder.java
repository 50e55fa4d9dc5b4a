package com.evlevio.pim.ui.adapter.superyellowpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.view.AvatarView;

/**
 * CommonAdapter的行缓存：按id缓存行内的view
 */
public class SuperNumViewHolder {

    private SparseArray<View> views = new SparseArray<View>();

    private View convertView;

    private SuperNumViewHolder(Context context, ViewGroup parent, int resourceId) {
        convertView = LayoutInflater.from(context).inflate(resourceId, parent, false);
        convertView.setTag(this);
    }

    public static SuperNumViewHolder get(Context context, View convertView, ViewGroup parent, int resourceId) {
        if (convertView == null) {
            return new SuperNumViewHolder(context, parent, resourceId);
        }
        return (SuperNumViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    private View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public SuperNumViewHolder setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public SuperNumViewHolder setAvatarViewBitmap(int viewId, Bitmap bitmap) {
        ((AvatarView) getView(viewId)).setAvatar(bitmap);
        return this;
    }

    /**
     * 没有logo时显示默认头像
     */
    public SuperNumViewHolder setAvatarViewBitmap(int viewId) {
        ((AvatarView) getView(viewId)).setAvatar(R.drawable.icon_default_namecard_avartar);
        return this;
    }
}
