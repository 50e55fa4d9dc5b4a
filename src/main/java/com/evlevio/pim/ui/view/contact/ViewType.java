/*
 * Names the eight widget kinds a layout row can take.
 */
package com.evlevio.pim.ui.view.contact;

/**
 * 布局类型
 */
public enum  ViewType {
    DropDownSelector, EditInput,TextLabel, DatePicker, SingleChoice, MultiChoice, ListSelect, TextArea
}
