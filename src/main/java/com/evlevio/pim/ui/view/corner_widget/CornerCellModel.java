/*
 * Holds the data for one list row: a title, a value text, the row's View and three flags, isEdit,
 * isTitleIcon and isListRightIcon. The constructor fills every field except the View. The View
 * stays null until setmView is called, so code reading getmView before then must allow for null.
 */
package com.evlevio.pim.ui.view.corner_widget;

import android.view.View;

public class CornerCellModel {
    /**
     * 列表标题
     */
    private String  listTitle;
    /**
     * 列表内容
     */
    private String listValue;
    /**
     * item view
     */
    private View mView;
    /**
     * 是否可编辑
     */
    private boolean isEdit;
    /**
     * 标题左侧是否显示图标
     */
    private boolean isTitleIcon;
    /**
     * 改列表是否显示右icon
     */
    private boolean isListRightIcon;

    public String getListTitle() {
        return listTitle;
    }

    public void setListTitle(String listTitle) {
        this.listTitle = listTitle;
    }

    public boolean isListRightIcon() {
        return isListRightIcon;
    }

    public void setListRightIcon(boolean listRightIcon) {
        isListRightIcon = listRightIcon;
    }

    /**
     * Takes the three booleans in the order edit, title icon, right icon; because they share a
     * type, swapping them still compiles.
     */
    public CornerCellModel(String listTitle, String listValue, boolean isEdit, boolean isTitleIcon, boolean isListRightIcon) {
        this.listTitle = listTitle;
        this.listValue = listValue;
        this.isEdit = isEdit;
        this.isTitleIcon = isTitleIcon;
        this.isListRightIcon = isListRightIcon;
    }

    public String getListValue() {
        return listValue;
    }

    public void setListValue(String listValue) {
        this.listValue = listValue;
    }

    public View getmView() {
        return mView;
    }

    public void setmView(View mView) {
        this.mView = mView;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        this.isEdit = edit;
    }

    public boolean isTitleIcon() {
        return isTitleIcon;
    }

    public void setTitleIcon(boolean titleIcon) {
        isTitleIcon = titleIcon;
    }
}
