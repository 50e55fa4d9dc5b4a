/*
 * Builds one settings row from the setting_list_item layout and lets callers fill it through a
 * fluent builder. The constructor inflates the layout once and keeps references to its child
 * views. Every ListItemBuilder returned by builder() writes to those same views, so several
 * builders on one item overwrite each other's changes. Setters for the second and third title, the
 * description, the hint, the group label and the edit button also make that view visible. A caller
 * usually chains setters and then either takes the row with build() or adds it to a container with
 * attach(), which by default also appends a separator.
 */
package com.evlevio.pim.ui.view.setting;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.ui.view.ListViewSupport;

public class SettingListItem extends ListViewSupport {

    /**
     * Root of the inflated layout. getView() and build() both return it, and it is the view that
     * attach() adds to a container.
     */
    private ViewGroup viewGroup;
    private RelativeLayout layoutSet;
    private ImageView leftImage;
    private ImageView leftBigImage;
    private ImageView rightImage;
    private TextView displayName;
    private TextView displayName2;
    private TextView displayName3;
    private TextView description;
    private TextView myHint;
    private RelativeLayout lineCut;
    private TextView tvTabs;
    private Button btnEdits;

    private Object tag;

    public SettingListItem(Context context) {
        this(context, null);
    }

    /**
     * The tag is set on the inflated root as well as kept in the field, so a listener that
     * receives the row view can read it with getTag(). The one-argument constructor passes null.
     */
    public SettingListItem(Context context, Object tag) {
        super(context);
        // 加载列表项的布局文件
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null root, LayoutInflater ignores attachToRoot and returns the layout's own root.
        // That root's layout attributes are dropped because there is no parent to build params
        // for, and setHeight supplies params later. The cast needs that root to be a ViewGroup.
        viewGroup = (ViewGroup) inflater.inflate(R.layout.setting_list_item, null, true);
        viewGroup.setFocusable(true);

        // 选项的引用
        layoutSet = (RelativeLayout) viewGroup.findViewById(R.id.setting_layout_content);
        leftImage = (ImageView) viewGroup.findViewById(R.id.item_left_image);
        leftBigImage = (ImageView) viewGroup.findViewById(R.id.item_left_big_image);
        rightImage = (ImageView) viewGroup.findViewById(R.id.item_right_image);
        displayName = (TextView) viewGroup.findViewById(R.id.item_display_name);
        displayName2 = (TextView) viewGroup.findViewById(R.id.item_display_name2);
        displayName3 = (TextView) viewGroup.findViewById(R.id.item_display_name3);
        description = (TextView) viewGroup.findViewById(R.id.item_description);
        myHint = (TextView) viewGroup.findViewById(R.id.item_hints);
        lineCut = (RelativeLayout) viewGroup.findViewById(R.id.line_cut);
        tvTabs = (TextView) viewGroup.findViewById(R.id.tv_tabs);
        btnEdits = (Button) viewGroup.findViewById(R.id.bt_edits_btn);
        viewGroup.setTag(tag);
        this.tag = tag;
    }

    /**
     * Each call returns a new builder, but the builder holds no state of its own, so all builders
     * act on this item's views.
     */
    public ListItemBuilder builder() {
        return new ListItemBuilder();
    }

    public class ListItemBuilder {

        public ListItemBuilder setPadding(int left, int top, int right, int bottom) {

            viewGroup.setPadding(left, top, right, bottom);
            return this;

        }

        /**
         * Places displayName2 to the right of displayName by editing its existing RelativeLayout
         * params in place. px goes through getPx, so it is treated as dp. For density 2 and px 10
         * the left margin is 20 pixels and the top margin getPx(5) is 10 pixels. The cast needs
         * displayName2 to sit directly in a RelativeLayout.
         */
        public ListItemBuilder setTimeToRight(int px) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) displayName2.getLayoutParams();
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.item_display_name);
            layoutParams.setMargins(getPx(px), getPx(5), 0, 0);
            return this;

        }

        /**
         * 添加选项左侧的图标
         * 
         * @param leftImageId 图标ID
         * @return 返回建构者
         */
        public ListItemBuilder setLeftImage(int leftImageId) {
            // An id of zero or below hides the icon instead of loading it. GONE also frees the
            // icon's space in the row.
            if(leftImageId>0){
                leftImage.setVisibility(View.VISIBLE);
                leftImage.setImageResource(leftImageId);
            }else{
                leftImage.setVisibility(View.GONE);
            }
            return this;
        }
        /**
         * 设置选项左侧的图标位图
         * @param leftImageBitmap 图标位图（为null时隐藏图标）
         * @return ListItemBuilder
         */
        public ListItemBuilder setLeftImage(Bitmap leftImageBitmap) {
            if(leftImageBitmap != null){
                leftImage.setVisibility(View.VISIBLE);
                leftImage.setImageBitmap(leftImageBitmap);
            }else{
                leftImage.setVisibility(View.GONE);
            }
            return this;
        }

        /**
         * 添加选项左侧的较大图标
         * 
         * @param leftBigImageId 图标ID
         * @return 返回建构者
         */
        public ListItemBuilder setLeftBigImage(int leftBigImageId) {
            // Same rule as setLeftImage: a non-positive id hides the big icon with GONE.
            if(leftBigImageId>0){
                leftBigImage.setVisibility(View.VISIBLE);
                leftBigImage.setImageResource(leftBigImageId);
            }else{
                leftBigImage.setVisibility(View.GONE);
            }
            
            return this;
        }

        public ListItemBuilder setLeftBigImage(Bitmap leftBigImageBitmap) {
            if(leftBigImageBitmap != null){
                leftBigImage.setVisibility(View.VISIBLE);
                leftBigImage.setImageBitmap(leftBigImageBitmap);
            }else{
                leftBigImage.setVisibility(View.GONE);
            }
            return this;
        }
        
        /**
         * 设置背景
         * 
         * @param backgroundResouces 背景资源
         * @return 返回建构者
         */
        public ListItemBuilder setBackgroundResource(int backgroundResouces) {
            viewGroup.setBackgroundResource(backgroundResouces);
            return this;
        }

        public ListItemBuilder setBackgroundColor(int color) {
            viewGroup.setBackgroundColor(color);
            return this;
        }

        /**
         * 设置选项的高度
         * 
         * @param h 高度值（px）
         * @return 返回建构者
         */
        public ListItemBuilder setHeight(int h) {
            // The new params replace whatever the root had, with width MATCH_PARENT and height h
            // in pixels. Margins set earlier on the row are lost, because new MarginLayoutParams
            // start with zero margins.
            ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            margin.height = h;
            viewGroup.setLayoutParams(margin);
            return this;
        }

        /**
         * 添加选项右侧的图标
         * 
         * @param rightImageId 图标ID
         * @return 返回建构者
         */
        public ListItemBuilder setRightImage(int rightImageId) {
            // Only the image changes; visibility and tag stay as they are.
            rightImage.setImageResource(rightImageId);
            return this;
        }

        public ListItemBuilder setRightImageBackgroundResource(int rightImageId) {
            rightImage.setBackgroundResource(rightImageId);
            return this;
        }

        public ListItemBuilder setRightImage(int rightImageId, int marginRight, int turnId) {
            rightImage.setImageResource(rightImageId);
            // marginRight becomes the left padding and turnId the right padding of the icon, both
            // in pixels. Top and bottom padding are reset to 0.
            rightImage.setPadding(marginRight, 0, turnId, 0);
            return this;

        }

        public ListItemBuilder setRightImageBackgroundResource(int rightImageId, Object tag) {
            // Delegates with isVisible true, so the image and the tag are always applied.
            return setRightImageBackgroundResource(rightImageId, tag, true);
        }

        /**
         * 添加选项右侧的图标，并指定对该图标设定的Tag
         * 
         * @param rightImageId 图标ID
         * @param tag 为图标绑定TAG数据
         * @return 返回建构者
         */
        public ListItemBuilder setRightImageBackgroundResource(int rightImageId, Object tag, boolean isVisible) {
            // When isVisible is false nothing changes: the icon keeps its current image, tag and
            // visibility. When it is true, the id is set as the icon's image.
            if(isVisible){
                rightImage.setImageResource(rightImageId);
                rightImage.setTag(tag);
            }
            return this;
        }

        public ListItemBuilder setDisplayName(int resId) {
            displayName.setText(resId);
            return this;
        }

        /**
         * 添加标题项
         * 
         * @param displayName 标题文字
         * @return 返回建构者
         */
        public ListItemBuilder setDisplayName(String displayName) {
            // Passes a null color, so only the text changes and the color and text size stay as
            // they are.
            return setDisplayName(displayName, null);
        }

        /**
         * 添加标题项
         * 
         * @param displayName 标题文字
         * @return 返回建构者
         */
        public ListItemBuilder setDisplayName(String displayName, int start, int end) {
            // Colors the characters from start up to, but not including, end with
            // content_edit_exist. For "Hello world" with 0 and 5, only "Hello" is colored. setSpan
            // throws IndexOutOfBoundsException when end passes the text length or start is after
            // end.
            SpannableStringBuilder style = new SpannableStringBuilder(displayName);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.content_edit_exist)), start, end,
                          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SettingListItem.this.displayName.setText(style);
            return this;
        }
        public ListItemBuilder setDisplayName2(String displayName, int start, int end) {
            // Uses the same highlighting as the three-argument setDisplayName, applied to
            // displayName2, which is also made visible.
            SpannableStringBuilder style = new SpannableStringBuilder(displayName);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.content_edit_exist)), start, end,
                          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SettingListItem.this.displayName2.setVisibility(View.VISIBLE);
            SettingListItem.this.displayName2.setText(style);
            return this;
        }
        /**
         * 添加已选择显示姓名
         * 
         * @param displayName 标题文字
         * @param displayNameColor 标题文字颜色（可以为null，不设置颜色）
         * @return 返回建构者
         */
        public ListItemBuilder setDisplayName(String displayName, Integer displayNameColor) {
            // The call lands on the (String, Integer, Integer) overload because null cannot be an
            // int, so the null size keeps the current text size.
            return setDisplayName(displayName, displayNameColor, null);
        }

        /**
         * Only the color of displayName changes. A null leaves the color as it is, and the text is
         * never touched.
         */
        public ListItemBuilder setDisplayNameColor2(Integer displayNameColor) {
            if(displayNameColor != null){
                displayName.setTextColor(displayNameColor);
            }
            return this;
        }

        public ListItemBuilder setDisplayName(String text, ColorStateList colorStateList, Integer spValue) {
            displayName.setText(text);
            // Unlike the Integer overloads, the color is applied without a null check. A
            // ColorStateList lets the title change color by state, such as pressed or disabled.
            // spValue, when given, is in sp.
            displayName.setTextColor(colorStateList);
            if(null != spValue){
                displayName.setTextSize(TypedValue.COMPLEX_UNIT_SP, spValue);
            }
            return this;

        }

        public ListItemBuilder setDisplayNameSize(String text, Integer spValue) {
            displayName.setText(text);
            if(spValue != null){
                // Here the size is set in dip units, unlike the sp used by the other
                // setDisplayName overloads, so it does not follow the user's font scale.
                displayName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, spValue);
            }
            return this;

        }

        /**
         * 添加标题项
         * 
         * @param displayName 标题文字
         * @param displayNameColor 标题文字颜色（可以为null，不设置颜色）
         * @return 返回建构者
         */
        public ListItemBuilder setDisplayName(String displayName, Integer displayNameColor, Integer spValue) {
            SettingListItem.this.displayName.setText(displayName);
            if(displayNameColor != null){
                SettingListItem.this.displayName.setTextColor(displayNameColor);
            }
            if(null != spValue){
                SettingListItem.this.displayName.setTextSize(TypedValue.COMPLEX_UNIT_SP, spValue);
            }
            SettingListItem.this.displayName.invalidate();
            return this;
        }

        /**
         * 添加标题项
         * 
         * @param displayName 标题文字
         * @return 返回建构者
         */
        public ListItemBuilder setDisplayName2(String displayName) {
            // This call is what shows displayName2, and no builder method hides it again, so a row
            // that is filled again keeps it visible.
            SettingListItem.this.displayName2.setVisibility(View.VISIBLE);
            SettingListItem.this.displayName2.setText(displayName);
            return this;
        }

        /**
         * 添加标题项
         * 
         * @param displayName 标题文字
         * @return 返回建构者
         */
        public ListItemBuilder setDisplayName3(String displayName) {
            SettingListItem.this.displayName3.setVisibility(View.VISIBLE);
            SettingListItem.this.displayName3.setText(displayName);
            return this;
        }

        /**
         * 添加标题项
         *
         * @param displayName 标题文字
         * @param displayNameColor 标题文字颜色（可以为null）
         * @return 返回建构者
         */
        public ListItemBuilder setDisplayName3(String displayName,Integer displayNameColor) {
            // A null color leaves the current color of displayName3, which setDisplayNameColor may
            // already have set to black or gray.
            SettingListItem.this.displayName3.setVisibility(View.VISIBLE);
            SettingListItem.this.displayName3.setText(displayName);
            if(displayNameColor != null){
                SettingListItem.this.displayName3.setTextColor(displayNameColor);
            }
            return this;
        }

        /**
         * 设置标题项的是否为暗色
         * 
         * @param isDark 是否为暗色
         * @return 返回建构者
         */
        public ListItemBuilder setDisplayNameDark(boolean isDark) {
            // The outer setDisplayNameColor also changes whether the row is clickable and
            // focusable, not only its color.
            SettingListItem.this.setDisplayNameColor(isDark);
            return this;
        }

        /**
         * 添加详细信息
         * 
         * @param description 详细信息文字
         * @return 返回建构者
         */
        public ListItemBuilder setDescription(int description) {
            // Here description is a string resource id, not text. Passing false keeps the
            // description's current color.
            return setDescription(description, false);
        }

        /**
         * 添加详细信息
         * 
         * @param description 详细信息文字
         * @return 返回建构者
         */
        public ListItemBuilder setDescription(int description, boolean red_flag) {
            SettingListItem.this.description.setText(description);
            // The red color is not reset when red_flag is false, so a description that was flagged
            // once stays red on later calls.
            if(red_flag){
                SettingListItem.this.description.setTextColor(Color.RED);
            }
            SettingListItem.this.description.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * 添加详细信息
         * 
         * @param description 详细信息文字
         * @return 返回建构者
         */
        public ListItemBuilder setDescription(String description) {
            return setDescription(description, null);
        }

        /**
         * 添加详细信息
         * 
         * @param text 详细信息文字
         * @param descriptionColor 详细信息的颜色（可以为null）
         * @return 返回建构者
         */
        public ListItemBuilder setDescription(String text, Integer descriptionColor) {
            SettingListItem.this.description.setText(text);
            if(descriptionColor != null){
                description.setTextColor(descriptionColor);
            }
            SettingListItem.this.description.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * 添加提示信息
         * 
         * @param hints 提示信息文字
         * @return 返回建构者
         */
        public ListItemBuilder setHints(String hints) {
            return setHints(hints, null);
        }

        /**
         * 添加提示信息
         * 
         * @param hints 提示信息文字
         * @param hintsColor 提示信息的颜色（可以为null）
         * @return 返回建构者
         */
        public ListItemBuilder setHints(String hints, Integer hintsColor) {
            SettingListItem.this.myHint.setText(hints);
            if(hintsColor != null){
                myHint.setTextColor(hintsColor);
            }
            SettingListItem.this.myHint.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * 添加间隔符
         * 
         * @return 返回建构者
         */
        public ListItemBuilder setLineCutvisiable() {
            // Shows lineCut. setLineCut(String) fills tvTabs instead and leaves lineCut's
            // visibility as it is.
            SettingListItem.this.lineCut.setVisibility(View.VISIBLE);
            return this;

        }
        public ListItemBuilder setLayoutSet() {
            // Hides the whole content layout with GONE, and no builder method makes it visible
            // again.
            SettingListItem.this.layoutSet.setVisibility(View.GONE);
            return this;

        }

        /**
         * 添加分组标签信息
         * 
         * @param tag 分组标签文字
         * @return 返回建构者
         */
        public ListItemBuilder setLineCut(String tag) {
            return setLineCut(tag, null);
        }

        /**
         * 添加分组标签信息
         * 
         * @param tag 分组标签文字
         * @param tagColor 分组标签的颜色（可以为null）
         * @return 返回建构者
         */
        public ListItemBuilder setLineCut(String tag, Integer tagColor) {
            // The label text goes to tvTabs, which is then shown. A null tagColor keeps the
            // label's current color.
            SettingListItem.this.tvTabs.setText(tag);
            if(tagColor != null){
                tvTabs.setTextColor(tagColor);
            }
            SettingListItem.this.tvTabs.setVisibility(View.VISIBLE);
            return this;
        }

        public ListItemBuilder setBtnEdits(String text) {
            return setBtnEdits(text, null);
        }

        public ListItemBuilder setBtnEdits(String text, Integer textColor) {
            // Shows the edit button with the given text. A click handler needs a separate
            // setBtnEditsOnClickListener call.
            SettingListItem.this.btnEdits.setText(text);
            if(textColor != null){
                btnEdits.setTextColor(textColor);
            }
            SettingListItem.this.btnEdits.setVisibility(View.VISIBLE);
            return this;
        }

        public ListItemBuilder setBtnEditsOnClickListener(View.OnClickListener listener) {
            // A null listener is ignored, so the builder cannot remove a handler that is already
            // set. The same holds for the other listener setters below.
            if(listener != null){
                SettingListItem.this.btnEdits.setOnClickListener(listener);
            }
            return this;
        }

        /**
         * 注册对右侧图标的单击事件
         * 
         * @param listener 单击事件
         * @return 返回建构者
         */
        public ListItemBuilder setRightImageOnClickListener(View.OnClickListener listener) {
            if(listener != null){
                rightImage.setOnClickListener(listener);
            }
            return this;
        }

        /**
         * 注册对选项的单击事件
         * 
         * @param listener 单击事件
         * @return 返回建构者
         */
        public ListItemBuilder setOnClickListener(View.OnClickListener listener) {
            if(listener != null){
                // Registering a click listener makes the row clickable again, even after
                // setDisplayNameDark(false) turned that off, so the order of calls decides the
                // final state.
                viewGroup.setOnClickListener(listener);
            }
            return this;
        }

        /**
         * 注册对选项的长按事件
         * 
         * @param listener 长按事件
         * @return 返回建构者
         */
        public ListItemBuilder setOnLongClickListener(View.OnLongClickListener listener) {
            if(listener != null){
                viewGroup.setOnLongClickListener(listener);
            }
            return this;
        }

        /**
         * 构建一个选项
         * 
         * @return 返回选项
         */
        public ViewGroup build() {
            // Always returns the same root view. A view can have only one parent, so adding it to
            // a second container without removing it first throws IllegalStateException.
            return viewGroup;
        }

        /**
         * 在指定的容器中添加一根间隔线
         * @param separatorParent separator's parent
         * @return 返回选项
         */
        public ViewGroup createSeparatorLine(ViewGroup separatorParent) {
            // Adds only a separator from the inherited createSeparator() to separatorParent, not
            // the row. The return value is the row root.
            separatorParent.addView(createSeparator());
            return viewGroup;
        }
        public ListItemBuilder setBgColor(int color) {
            viewGroup.setBackgroundColor(color);
            return this;
        }

        public SettingListItem attach(ViewGroup parentView) {
            // Defaults to adding a separator below the row.
            return attach(parentView, true);
        }

        public SettingListItem detach(ViewGroup parentView) {
            // Removes only the row; a separator that attach added stays in the container.
            parentView.removeView(build());
            return SettingListItem.this;
        }

        /**
         * 将选项添加到指定的容器中，根据是否包含分割线，选择性的在按钮下方添加分割线
         * 
         * @param container 容器
         * @param withSeparator 指定按钮下是否存在间隔线
         * @return 返回选项管理器
         */
        public SettingListItem attach(ViewGroup container, boolean withSeparator) {
            // The row is added before the separator, so the separator follows it in the
            // container's child order.
            container.addView(build());
            if(withSeparator){
                container.addView(createSeparator());
            }
            return SettingListItem.this;
        }

        public ListItemBuilder setShow(boolean isShow) {
            // Uses GONE rather than INVISIBLE, so a hidden row takes no space.
            int visibility = isShow ? View.VISIBLE : View.GONE;
            viewGroup.setVisibility(visibility);
            return this;
        }

    }

    /**
     * true gives black titles and a clickable, focusable row. false gives gray titles and turns
     * both off, overriding the focusable flag set in the constructor. displayName2 and the
     * description keep their colors.
     */
    public void setDisplayNameColor(boolean dark) {
        // 设置标题项的颜色深浅
        if(dark){
            displayName.setTextColor(Color.BLACK);
            displayName3.setTextColor(Color.BLACK);
        } else {
            displayName.setTextColor(Color.GRAY);
            displayName3.setTextColor(Color.GRAY);
        }
        // 添加设置选项是否可以点击
        viewGroup.setClickable(dark);
        viewGroup.setFocusable(dark);
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public TextView getDisplayName() {
        return displayName;
    }

    public TextView getDisplayName3() {
        return displayName3;
    }

    public TextView getDescription() {
        return description;
    }

    public TextView getMyHint() {
        return myHint;
    }

    public Button getBtnEdits() {
        return btnEdits;
    }

    public TextView getTvTabs() {
        return tvTabs;
    }

    /**
     * Replaces only the field; the inflated layout keeps its own label view. Later builder calls
     * such as setLineCut write to the new view instead.
     */
    public void setTvTabs(TextView tvTabs) {
        this.tvTabs = tvTabs;
    }

    public RelativeLayout getLineCut() {
        return lineCut;
    }

    /**
     * Like setTvTabs, this replaces only the field, so setLineCutvisiable then acts on the given
     * layout, not the inflated one.
     */
    public void setLineCut(RelativeLayout lineCut) {
        this.lineCut = lineCut;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Sends the listener to the inflated root, because that root is the view attach() adds to
        // containers.
        getView().setOnClickListener(l);
    }

    @Override
    public View getView() {
        return viewGroup;
    }

    public int getPx(int dp) {
        // Multiplies by the display density from the inherited context and truncates toward zero.
        // For density 1.5 and dp 5 the product is 7.5, which becomes 7.
        float density = DeviceUtils.getDisplayDensity(context);
        return (int) (density * dp);
    }

}
