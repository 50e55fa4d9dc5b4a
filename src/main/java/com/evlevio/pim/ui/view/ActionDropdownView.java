/*
 * Builds a vertical list of tappable dropdown rows in a LinearLayout that callers get from
 * getView; after setScrollView, the same list sits inside a fixed-height ScrollView that callers
 * get from getScrollView. There are two kinds of row: title-and-description rows, each preceded by
 * a divider, and icon-and-title rows whose icon is turned visible only when showIcon is set. Flags
 * set through setWidthSize and setShowIcon are read when rows or the scroll wrapper are built, so
 * they must be set before those calls.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlevio.pim.R;

public class ActionDropdownView {
    private Context context;
    private boolean isFirstChild = true;
    /**
     * Starts true, so the constructor always makes topLayout 140dp wide; changing it later affects
     * only setScrollView.
     */
    private boolean isWidthSize = true;
    /**
     * Read as each icon row is appended; rows added before setShowIcon(true) keep the icon
     * visibility from their layout.
     */
    private boolean showIcon;
    private LinearLayout topLayout;
    /**
     * Stays null until setScrollView runs.
     */
    private ScrollView scrollView;
    /**
     * 控制ScrollView是否使用固定宽度
     */
    public void setWidthSize(boolean isWidthSize){
        this.isWidthSize = isWidthSize;
    }
    
    /**
     * @param showIcon 是否显示icon
     */
    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }
    /**
     * 添加scrollview
     */
   
    public void setScrollView(){
        // Call at most once: topLayout is switched to full width to fill the scroller and is then
        // added as its only child, and a view can have only one parent.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        p.gravity = Gravity.CENTER_VERTICAL;//Linearlayout的gravity属性
        topLayout.setLayoutParams(p);
        scrollView =new ScrollView(context);
        // Width is 140dp when isWidthSize is true, else full width; height is fixed at 250dp so a
        // long list scrolls, e.g. at density 2.0 the box is 280 by 500 px.
        LinearLayout.LayoutParams pScroll = new LinearLayout.LayoutParams(isWidthSize?getPx(140):
            LinearLayout.LayoutParams.MATCH_PARENT, getPx(250));
        scrollView.setVerticalScrollBarEnabled(true);
        scrollView.setLayoutParams(pScroll);
        scrollView.addView(topLayout);

    }
    
    /**
     * 根据屏幕密度将dp值转换为像素值
     *         
     * @param pix
     * @return 像素值
     */
    public int getPx(int pix){
        // 得到设备密度的系数
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(dm);
        // Scale factor of the default display, e.g. 1.5, so 140dp becomes 210 px.
        float density = dm.density;// 获取密度
        // The cast truncates toward zero, so 250dp at density 1.33 gives 332 px, not 333.
        int px = (int) (pix * density);// 计算真实的值
        return px;
    }

    /**
     * Full-width divider whose height comes from the divider drawable.
     */
    private ImageView createSeparator() {
        ImageView separator = new ImageView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        separator.setLayoutParams(params);
        separator.setBackgroundResource(R.drawable.divider);
        return separator;
    }

    public ActionDropdownView(Context context) {
        this.context = context;
        topLayout = new LinearLayout(context);
        topLayout.setOrientation(LinearLayout.VERTICAL);
        // isWidthSize is still true here, so the width is always getPx(140); context is already
        // stored, which getPx needs.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                isWidthSize?getPx(140):LinearLayout.LayoutParams.MATCH_PARENT, 
                LinearLayout.LayoutParams.WRAP_CONTENT);
        p.gravity = Gravity.CENTER_VERTICAL;//Linearlayout的gravity属性
        topLayout.setLayoutParams(p);
    }

    public void appendChild(String title, String desc, View.OnClickListener listener) {
        // A divider goes before every row, so the first row also has one above it.
        topLayout.addView(createSeparator());

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With a null parent, the root layout attributes from the XML are not applied; the row
        // takes topLayout's default params when added.
        View child = layoutInflater.inflate(R.layout.quickaction_dropdown2, null, false);
        TextView textView = (TextView) child.findViewById(R.id.dropdown_text);
        TextView descText = (TextView) child.findViewById(R.id.dropdown_desc);
        // A colon is appended, e.g. "Phone" is shown as "Phone:".
        textView.setText(title+":");
        descText.setText(desc);
        child.setOnClickListener(listener);
        topLayout.addView(child);
    }
    public void appendChild(int drawable, String title, View.OnClickListener listener) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View child = layoutInflater.inflate(R.layout.quickaction_dropdown, null, false);
        TextView textView = (TextView) child.findViewById(R.id.dropdown_text);
        // Single line with an end ellipsis, so a long title is cut with "…" instead of making the
        // row taller.
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        ImageView iconView = (ImageView) child.findViewById(R.id.dropdown_image);
        textView.setText(title);
        iconView.setImageResource(drawable);
        child.setOnClickListener(listener);
        topLayout.addView(child);
        isFirstChild = false;
        // Only turns the icon on; with showIcon false the visibility from the layout is kept.
        if (showIcon) {
            iconView.setVisibility(View.VISIBLE);
        }
    }

    public View getView() {
        return topLayout;
    }
    /**
     * 获取ScrollView
     */
    public View getScrollView(){
        // Returns null unless setScrollView has been called.
        return scrollView;
    }
}
