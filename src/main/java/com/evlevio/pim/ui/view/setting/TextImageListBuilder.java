/*
 * Collects TextImageListItemView rows in the order they are appended and places them together in
 * one HighlightItem inside a parent view. It also reports the tags of the rows that are checked.
 */
package com.evlevio.pim.ui.view.setting;

import android.content.Context;
import android.view.ViewGroup;

import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.ui.view.HighlightItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 类构造器，用于创建一个列表的抽象模型
 */
public class TextImageListBuilder {
    
    private static final Log logger = Log.build(TextImageListBuilder.class);
    
    
    private Context context;
    
    List<TextImageListItemView> buttonList;


    public TextImageListBuilder(Context context) {

        this.context = context;
        this.buttonList = new ArrayList<TextImageListItemView>();
        
    }
    
    /**
     * 在列表中添加一个条目
     * 
     * @param item 条目
     */
    public void append(TextImageListItemView item) {
        buttonList.add(item);
    }

    /**
     * 获得列表中条目的数量
     * 
     * @return 列表的条目的数量
     */
    public int size() {
        return buttonList.size();
    }

    /**
     * 将列表附着到指定的父容器中
     * 
     * @param parentView 父容器
     */
    public void attachTo(ViewGroup parentView) {
        // Each call makes a new HighlightItem and adds the same item views to it, in append order.
        HighlightItem view = new HighlightItem(context);
        for (TextImageListItemView listItem : buttonList) {
            view.addView(listItem.getView());
        }
        parentView.addView(view);
    }

    /**
     * 获得已选中的列表条目的TAGS数据
     * 
     * @return 已选中的列表条目的TAGS数据
     */
    public List<String> getSelectTags() {
        // Keeps append order and skips unchecked rows. When no row is checked the result is an
        // empty list, never null.
        List<String> returnList = new ArrayList<String>();
        for (TextImageListItemView listItem : buttonList) {
            if(listItem.isChecked()){
                returnList.add(listItem.getTagType());
            }
        }
        return returnList;
    }
    
    
}
