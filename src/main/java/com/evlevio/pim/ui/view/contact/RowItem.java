/*
 * Defines the abstract base for one 72dp contact-editor row, plus a nested Builder that assembles
 * concrete rows. A row holds three containers placed by numeric ids: an icon strip pinned to the
 * parent's left, a right container pinned to the parent's right, and a left content area stretched
 * between them. Subclasses must call setView before buildLeft, buildRight or buildLeftIcon,
 * because those methods fill the containers that setView creates. The Builder pairs a left label
 * or edit input with a right unit view from UnitViewBuilder. It fills in text, hints and choice
 * lists, then hands both views to the concrete row's constructor.
 */
package com.evlevio.pim.ui.view.contact;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.EmailUtils;
import com.evlevio.pim.foundation.lang.utils.PhoneUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 一行控件，由左侧图标、左侧内容和右侧内容组成
 */

abstract class RowItem extends RelativeLayout {
    private Log logger = Log.build(RowItem.class);

    /**
     * These ids are local to this row. The RIGHT_OF and LEFT_OF rules in setView and buildLeftIcon
     * find the containers by them, so each container id must stay distinct from the others.
     */
    private static final int LEFT_LAYOUT_ID = 1;
    private static final int LINEAR_LAYOUT_ID = 2;
    private static final int RIGHT_LAYOUT_ID = 3;
    private static final int RIGHT_ICON_ID = 4;
    private static final int BOTTOM_LAYOUT_ID = 6;
    private static final int LEFT_ICON_ID = 7;

    protected Context context;
    /**
     * Created by setView and null until then, so buildLeft can only run after setView.
     */
    protected RelativeLayout leftLayout;
    private LinearLayout rightLayout;
    /**
     * Returned by getBottomLine; this class never assigns it, so it holds whatever a subclass puts
     * there.
     */
    protected LinearLayout bottomLayout;
    private LinearLayout leftIconLayout;


    public RowItem(Context context) {
        super(context);
        initView(context);
    }

    public RowItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Gives the row full width and a fixed 72dp height. RelativeLayout.LayoutParams extends
     * MarginLayoutParams, so the setMargins call that follows does apply and sets all four margins
     * to 0.
     */
    private void initView(Context context) {
        this.context = context;
        ViewGroup.LayoutParams rowLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 72));
        this.setLayoutParams(rowLp);
        this.setMargins(this, DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 0));
        this.setPadding(0, 0, 0, 0);
        this.setVerticalGravity(Gravity.CENTER);
    }

    /**
     * Each concrete row reports its own key and value as a pair.
     */
    public abstract KeyValuePare getRowValue();

    /**
     * For phone and email groups the result is the chosen type and the typed text, joined by a
     * comma. Mixed groups give null and any other
     * group gives an empty string.
     */
    public String getRowValue(ControlGroup.GroupType groupType) {
        // The phone and email cases cast this row to DropDownTextItem, so they may only be used on
        // such rows. For example, type "Mobile" and text "123" give "Mobile,123". A null type or
        // text becomes "null" through string concatenation.
        switch (groupType) {
            case PhoneGroup:
                DropDownTextItem item = (DropDownTextItem) this;
                String value = item.getText();

                String key = item.getChosedType();
                return key + "," + value;
            case EmailGroup:
                item = (DropDownTextItem) this;
                value = item.getText();

                key = item.getChosedType();
                return key + "," + value;
            case MixedGroup:
                break;
            default:
                return "";
        }
        return null;
    }

    public enum Type {
        DropDownTextItem, LabelCalendarItem, LabelListItem, LabelSingleChoiceItem, LabelMultiChoiceItem, LabelTextItem, LabelTextAreaItem
    }

    /**
     * Changes the margins in place on the view's existing params and asks for a new layout. A view
     * with no params yet, or with params that lack margins, is left unchanged.
     */
    protected void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    protected void hideSoftInput() {
    }

    /**
     * A plain stored index that callers set and read; nothing here derives it.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Adds the three containers in this order: icon strip, right container, left area. The left
     * area's rules, RIGHT_OF the icon strip and LEFT_OF the right container, make it fill the
     * space between the two. Calling this method again adds a second set of containers and points
     * the fields at the new ones.
     */
    public void setView(Context context) {
        leftIconLayout = new LinearLayout(context);
        leftIconLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT));
        leftIconLayout.setId(LEFT_ICON_ID);
        RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);
        lparams.addRule(RelativeLayout.CENTER_VERTICAL);
        lparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        this.addView(leftIconLayout, lparams);
        //右
        rightLayout = new LinearLayout(context);
        rightLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT));
        rightLayout.setId(RIGHT_LAYOUT_ID);
        //设置右边布局
        RelativeLayout.LayoutParams rightLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);
        rightLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rightLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        this.addView(rightLayout, rightLp);
        //左边布局
        leftLayout = new RelativeLayout(context);
        leftLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        leftLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT));
        leftLayout.setId(LEFT_LAYOUT_ID);
        //设置左边布局
        RelativeLayout.LayoutParams leftLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);
        leftLp.addRule(RelativeLayout.RIGHT_OF, LEFT_ICON_ID);
        leftLp.addRule(RelativeLayout.LEFT_OF, RIGHT_LAYOUT_ID);
        leftLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        leftLp.setMargins(DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 0));
        this.addView(leftLayout, leftLp);
    }


    protected View getBottomLine() {
        return bottomLayout;
    }


    /**
     * Clears the left area first, so a second call swaps the view instead of stacking it. The new
     * view is given a fixed 160 by 40dp.
     */
    protected void buildLeft(LeftPanelUnitView view) {
        leftLayout.removeAllViews();
        leftLayout.setBackgroundColor(context.getResources().getColor(R.color.white));

        LinearLayout.LayoutParams leftLp = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 160), DensityUtil.dip2px(context, 40));
        leftLp.gravity = Gravity.CENTER_VERTICAL;
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
        leftLayout.addView(view, leftLp);
    }

    /**
     * Follows the same replace-not-append rule for the right container. The view keeps whatever
     * layout params it already has.
     */
    protected void buildRight(RightPanelUnitView view) {
        rightLayout.removeAllViews();
        rightLayout.addView(view);
    }

    /**
     * Puts a 24dp icon with a 28dp right margin into the icon strip. The icon is tagged with this
     * row so a click handler can find its row. The method then replaces the right container's
     * params with MATCH_PARENT width placed right of the icon strip, which drops the
     * ALIGN_PARENT_RIGHT rule that setView gave it.
     */
    protected void buildLeftIcon(final Context context, int iconId) {
        leftIconLayout.removeAllViews();
        ImageView ringIcon = new ImageView(context);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 24), DensityUtil.dip2px(context, 24));
        lparams.setMargins(0, 0, DensityUtil.dip2px(context, 28), 0);
        lparams.gravity = Gravity.CENTER_VERTICAL;
        ringIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ringIcon.setLayoutParams(lparams);
        ringIcon.setImageResource(iconId);
        ringIcon.setTag(this);
        leftIconLayout.addView(ringIcon);
        //设置右边布局
        RelativeLayout.LayoutParams rightLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        rightLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rightLp.addRule(RelativeLayout.RIGHT_OF, LEFT_ICON_ID);
        rightLayout.setLayoutParams(rightLp);
    }

    /**
     * Holds only the Context. Each build method creates fresh unit views through UnitViewBuilder
     * with null attrs, which routes them to the two-argument constructors.
     */
    static class Builder {
        private Log logger = Log.build(Builder.class);
        private Context context;

        Builder(Context context) {
            this.context = context;
        }

        protected LabelListItem buildLabelListRow(String title, String text, String hint, String[] items, String dialogTitle, int iconId) {
            TextLabelView labelView = buildLeftLabel(title);
            // The -1 input type only matters for EditInput; buildRightView ignores it for list,
            // text area, date picker and choice views.
            ListSelectView listView = (ListSelectView) UnitViewBuilder.buildRightView(ViewType.ListSelect, context, null, -1);
            listView.populateList(items, dialogTitle);
            listView.getDisplayTxt().setText(text);
            listView.getDisplayTxt().setHint(hint);
            return new LabelListItem(context, labelView, listView, iconId);
        }

        protected RowItem buildLabelTextAreaRow(String title, String text) {
            TextLabelView labelView = buildLeftLabel(title);
            TextAreaView areaView = (TextAreaView) UnitViewBuilder.buildRightView(ViewType.TextArea, context, null, -1);
            areaView.getDisplayTxt().setText(text);
            return new LabelTextAreaItem(context, labelView, areaView);
        }

        /**
         * Titles equal to "1" switch the picker to the Chinese calendar. An empty birthday shows
         * the hint; otherwise the lunar text with a "(农历)" suffix is shown, and for a Gregorian
         * birthday the birthday itself is shown.
         */
        protected LabelCalendarItem buildLabelCalendarRow(String title, String birthday, String hint, int iconId) {
            TextLabelView labelView = buildLeftLabel(title);
            DatePickerView pickerView = (DatePickerView) UnitViewBuilder.buildRightView(ViewType.DatePicker, context, null, -1);
            pickerView.setNewDialog(birthday);
            // title.equals is called directly, so a null title is not accepted here.
            pickerView.setChineseCalendar(title.equals("1"));
            pickerView.setBirthday(birthday);
            String displayText = birthday;
            if (pickerView.isChineseCalendar()) {
                displayText = ChineseCalendar.getChineseData(birthday) + "(农历)";
            }
            if (StringUtils.isEmpty(birthday)) {
                pickerView.getDisplayTxt().setHint(hint);
            } else {
                pickerView.getDisplayTxt().setText(displayText);
            }
            return new LabelCalendarItem(context, labelView, pickerView, iconId);
        }

        // 返回最后一个被选中项的下标，没有选中项时为 0
        private int getSingleChoiceSelectedIndex(boolean[] checked) {
            // For example, {false, true, true} gives 2. Null or all-false gives 0, the same result
            // as a checked first item.
            int selected = 0;
            if (checked != null) {
                for (int i = 0; i < checked.length; i++) {
                    if (checked[i]) {
                        selected = i;
                    }
                }
            }
            return selected;
        }

        protected LabelSingleChoiceItem buildLabelSingleChoiceRow(String title, String text, String hint, KeyValuePare[] items, boolean[] checked, int iconId) {
            // Only the index is passed on, so when several flags are set the last one wins. The
            // dialog title is always the fixed string "铃声".
            int singleChoiceSelectedIndex = getSingleChoiceSelectedIndex(checked);
            TextLabelView labelView = buildLeftLabel(title);
            SingleChoiceView choiceView = (SingleChoiceView) UnitViewBuilder.buildRightView(ViewType.SingleChoice, context, null, -1);
            choiceView.populateList(items, singleChoiceSelectedIndex, "铃声");
            choiceView.getDisplayTxt().setText(text);
            choiceView.getDisplayTxt().setHint(hint);
            return new LabelSingleChoiceItem(context, labelView, choiceView, iconId);
        }

        protected LabelMultiChoiceItem buildLabelMultiChoiceRow(String title, String text, String hint, KeyValuePare[] items, boolean[] checked, int iconId) {
            TextLabelView labelView = buildLeftLabel(title);
            MultiChoiceView choiceView = (MultiChoiceView) UnitViewBuilder.buildRightView(ViewType.MultiChoice, context, null, -1);
            choiceView.setDisplayTxt(text);
            choiceView.getDisplayTxt().setHint(hint);
            choiceView.populateList(items, checked);
            return new LabelMultiChoiceItem(context, labelView, choiceView, iconId);
        }

        protected LabelTextItem buildLabelTextRow(String title, String text, int inputType, String hint, int iconId) {
            TextLabelView labelView = buildLeftLabel(title);
            // buildRightView receives -1 here, and the caller's inputType is then applied to the
            // edit field with setInputType.
            RightEditInputView inputView = (RightEditInputView) UnitViewBuilder.buildRightView(ViewType.EditInput, context, null, -1);
            inputView.getEt().setText(text);
            inputView.getEt().setInputType(inputType);
            inputView.getEt().setHint(hint);
            return new LabelTextItem(context, labelView, inputView, iconId);
        }

        /**
         * Reorders types in place, so the caller's array is changed. For example, types
         * {"A","B","C"}, typeMap {"C"->"x"} and text "x" leave {"C","B","A"}. If no map value
         * equals text, selectedType stays "" and index 0 swaps with itself, unless some type is
         * "". When several map values equal text, the last entry visited wins, and HashMap
         * iteration order is unspecified.
         */
        protected DropDownTextItem buildDropDownTextRow(String[] types, HashMap<String, String> typeMap, String text, int inputType, int iconId, TextWatcher watcher, View.OnClickListener listener, final ControlGroup group) {
            DropDownSelectView selectView = (DropDownSelectView) UnitViewBuilder.buildRightView(ViewType.DropDownSelector, context, null, -1);
            if (types.length > 0) {
                // 把与 text 对应的类型换到第一位
                String selectedType = "";
                for (Map.Entry<String, String> entry : typeMap.entrySet()) {
                    if (entry.getValue().equals(text)) {
                        selectedType = entry.getKey();
                    }
                }
                int selectedIndex = 0;
                for (int i = 0; i < types.length; i++) {
                    if (types[i].equals(selectedType)) {
                        selectedIndex = i;
                        break;
                    }
                }
                String first = types[0];
                types[0] = types[selectedIndex];
                types[selectedIndex] = first;
            }
            selectView.populateList(types, false, group);
            LeftPanelUnitView leftView = new LeftPanelUnitView(context, null);
            // Only phone and email groups replace the placeholder with an edit input, and the cast
            // to LeftEditInputView below needs one of those.
            if (group.getGroupType() == ControlGroup.GroupType.PhoneGroup) {
                leftView = UnitViewBuilder.buildLeftView(ViewType.EditInput, context, null, InputType.TYPE_CLASS_PHONE, "电话号码");
            } else if (group.getGroupType() == ControlGroup.GroupType.EmailGroup) {
                leftView = UnitViewBuilder.buildLeftView(ViewType.EditInput, context, null, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, "邮箱");
            }
            final LeftEditInputView editInput = (LeftEditInputView) leftView;
            editInput.getEt().setText(text);
            // This runs after the edit input was built with a phone or email type, so the caller's
            // inputType is the one that stays.
            editInput.getEt().setInputType(inputType);
            editInput.getEt().setFocusable(true);
            editInput.getEt().setFocusableInTouchMode(true);
            // The icon gets the caller's click listener and is only handed to the DropDownTextItem
            // constructor.
            ImageView iconView = new ImageView(context);
            iconView.setImageResource(iconId);
            iconView.setClickable(true);
            iconView.setOnClickListener(listener);
            editInput.setOnTextChangeListener(watcher);
            // 失去焦点时校验输入，非法时文字标红
            editInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    String input = editInput.getEt().getText().toString();
                    // Validation runs only when focus is lost, and uses the group type read at
                    // that moment. Other group types leave the text color untouched. Valid input
                    // restores the near-black #dd000000.
                    if (!hasFocus) {
                        if (group.getGroupType() == ControlGroup.GroupType.PhoneGroup) {
                            if (!PhoneUtils.checkPhoneNumber(context, input)) {
                                logger.debug("非法的电话号码");
                                editInput.getEt().setTextColor(Color.RED);
                            } else {
                                logger.debug("合法的电话号码");
                                editInput.getEt().setTextColor(Color.parseColor("#dd000000"));
                            }
                            editInput.invalidate();
                        } else if (group.getGroupType() == ControlGroup.GroupType.EmailGroup) {
                            if (!EmailUtils.isEmail(input)) {
                                logger.debug("非法的邮箱地址");
                                editInput.getEt().setTextColor(Color.RED);
                            } else {
                                logger.debug("合法的邮箱地址");
                                editInput.getEt().setTextColor(Color.parseColor("#dd000000"));
                            }
                            editInput.invalidate();
                        }
                    }
                }
            });
            return new DropDownTextItem(context, selectView, editInput, iconView);
        }

        /**
         * The -1 and null arguments are not used for TextLabel, which only receives context and
         * attrs.
         */
        private TextLabelView buildLeftLabel(String title) {
            TextLabelView labelView = (TextLabelView) UnitViewBuilder.buildLeftView(ViewType.TextLabel, context, null, -1, null);
            labelView.setTitle(title);
            return labelView;
        }
    }
}
