package com.evlevio.pim.ui.adapter.superyellowpage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用列表适配器：每行用resourceId布局，通过SuperNumViewHolder复用，由子类在convert中填充数据
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context context;

    protected List<T> mData;

    private int resourceId;

    public CommonAdapter(Context context, List<T> mData, int resourceId) {
        this.context = context;
        this.mData = mData;
        this.resourceId = resourceId;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuperNumViewHolder holder = SuperNumViewHolder.get(context, convertView, parent, resourceId);
        convert(holder, position);
        return holder.getConvertView();
    }

    public abstract void convert(SuperNumViewHolder holder, int position);
}
