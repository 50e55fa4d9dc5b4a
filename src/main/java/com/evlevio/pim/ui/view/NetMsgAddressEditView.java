/*
 * Scrollable recipient field that shows each added item as a chip with a delete icon, laying chips
 * left to right in horizontal rows stacked inside a vertical main layout, with one shared EditText
 * kept at the end of the last row. addItem estimates each chip's pixel width and keeps a running
 * width for the current row, starting a new row when the rest of the row cannot hold the chip.
 * Deleting a chip drops its item from the list, tears down every row and re-flows the remaining
 * chips through reAddAllItem using their laid-out widths. displayItems holds the data, the rows
 * hold the views, and each chip's tag points to the row that owns it. Height is capped at a third
 * of the screen, so longer content scrolls.
 */
package com.evlevio.pim.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NetMsgAddressEditView extends ScrollView {
    private Context mContext;
    private LayoutInflater mInflater;
    private LinearLayout mainLayout;
    /**
     * Rows in the order they were added to mainLayout; cleared whenever all rows are rebuilt.
     */
    private List<LinearLayout> subLayoutList = new ArrayList<LinearLayout>();
    private LinearLayout lastLinearLayout;
    private EditText addressEdit; //最后一个默认的可输入子件
    /**
     * Incremented by every newSubLinearLayout call starting from -1, so the first row gets 0; it
     * is never reset, even when rows are rebuilt.
     */
    private int lineLayoutIndex = -1;
    /**
     * Recomputed on each addItem call as window width minus 60 dp, and reused by reAddAllItem when
     * chips are re-flowed.
     */
    private int lineWidth; //每行可用的宽度
    /**
     * Includes a gap per chip: 15 px when added through addItem, 10 px when re-flowed by
     * reAddAllItem.
     */
    private int currLineWidth = 0;//当前计算到的行宽
    /**
     * Read after a same-row placement to decide whether the edit box must move to a row of its
     * own.
     */
    private boolean haveNewLine = true; //是否换行

    /**
     * Item data in insertion order; checkContains scans it by value to reject duplicates.
     */
    private List<DisplayItem> displayItems = new ArrayList<DisplayItem>();

    public NetMsgAddressEditView(Context context) {
        super(context);
        init(context);
    }

    public NetMsgAddressEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NetMsgAddressEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cast needs the Context to be an Activity; if it fails, the exception is caught and
        // the incoming height spec is used, so the view is measured without the cap.
        try {
            //最大高度为屏幕高度的三分之一
            Display currentDisplay = ((Activity)mContext).getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            currentDisplay.getMetrics(dm);
            int maxHeight = dm.heightPixels / 3;
            // AT_MOST lets shorter content stay short; for example, a 1920 px tall screen caps the
            // field at 640 px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }catch(Exception e){
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * All three constructors route here to build the main layout, the first row and the shared
     * edit box.
     */
    private void init(Context context){
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);

        mainLayout = new LinearLayout(mContext);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mainLayout.setBackgroundResource(R.drawable.bg_edittext);
        addView(mainLayout);

        // The first call to newSubLinearLayout moves lineLayoutIndex from -1 to 0.
        LinearLayout lineLayout = newSubLinearLayout();
        subLayoutList.add(lineLayout);
        lastLinearLayout = lineLayout;
        lastLinearLayout.setBackgroundResource(R.drawable.transparent);


        addressEdit = new EditText(mContext);
        // MATCH_PARENT inside a horizontal row lets the edit box take whatever width the chips
        // before it leave.
        addressEdit.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addressEdit.setTextColor(this.getResources().getColor(R.color.black));
        addressEdit.setSingleLine(true);
        addressEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
        addressEdit.setBackgroundResource(R.drawable.transparent);
        lineLayout.addView(addressEdit);

        mainLayout.addView(lineLayout);

        addressEdit.requestFocus();
        addressEdit.setText("");
    }

    /**
     * Returns a row that is not yet attached; callers must add it to mainLayout and to
     * subLayoutList themselves.
     */
    private LinearLayout newSubLinearLayout(){
        LinearLayout lineLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lineLayout.setOrientation(LinearLayout.HORIZONTAL);
        lineLayout.setLayoutParams(params);
        lineLayout.setGravity(Gravity.CENTER_VERTICAL);
        lineLayoutIndex ++;
        return lineLayout;
    }

    /**
     * 重新排列所有的选项
     */
    private void reAddAllItem(List<View> viewList){
        // Expects mainLayout and subLayoutList to be empty already; chips are placed by
        // view.getWidth(), their laid-out width, plus a 10 px gap.
        LinearLayout lineLayout = newSubLinearLayout();
        subLayoutList.add(lineLayout);
        lastLinearLayout = lineLayout;
        mainLayout.addView(lineLayout);
        currLineWidth = 0;


        for(View view : viewList) {
            int childViewCount = lastLinearLayout.getChildCount();
            int currViewWidth = view.getWidth();
            // The first chip on a row is always accepted, so a chip wider than lineWidth still
            // gets a row to itself.
            if (childViewCount == 0) {
                lastLinearLayout.addView(view, 0);
                view.setTag(lastLinearLayout);
                currLineWidth += currViewWidth + 10;
                continue;
            }
            // Example: lineWidth 900, currLineWidth 820 and a 100 px chip give 80 < 110, so a new
            // row starts with currLineWidth 110.
            if (lineWidth - currLineWidth < currViewWidth + 10) {
                LinearLayout tempLayout = newSubLinearLayout();
                tempLayout.addView(view);
                // The tag is rewritten so that a later delete removes the chip from its new parent
                // row.
                view.setTag(tempLayout);
                lastLinearLayout = tempLayout;

                mainLayout.addView(lastLinearLayout);
                subLayoutList.add(lastLinearLayout);
                currLineWidth = 10+ currViewWidth;
                haveNewLine = true; //需要换行
            } else {
                lastLinearLayout.addView(view, childViewCount);
                view.setTag(lastLinearLayout);
                currLineWidth += currViewWidth + 10;
                haveNewLine = false;
            }
        }

        // The edit box is appended to whichever row is last, with no width check, unlike the end
        // of addItem.
        lastLinearLayout.addView(addressEdit);
        addressEdit.setText("");
        addressEdit.requestFocus();

    }

    /**
     * Uses a default chip width of 60 dp.
     */
    public void addItem(final DisplayItem displayItem){
    	 addItem(displayItem,60);
    }

    public void addItem(final DisplayItem displayItem, int defaultWidth){
        // Items whose value is already present are ignored silently; a null or empty value never
        // counts as present, so such items are always added.
        if(checkContains(displayItem.getValue())){
            return ;
        }
        displayItems.add(displayItem);
        lineWidth = DeviceUtils.getWindowWidth(mContext) - DeviceUtils.getPx(mContext,60);
        // Inflated without a parent; the delete icon's tag holds the item and the chip's own tag
        // holds its row.
        final LinearLayout contentLayout = (LinearLayout) mInflater.inflate(R.layout.msg_address_edit_item, null);

        final ImageView delImage = (ImageView) contentLayout.findViewById(R.id.image_del);
        delImage.setTag(displayItem);
        delImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // v.getTag() is the DisplayItem set on the delete icon when the chip was built.
                removeDisplayItem(v.getTag());

                ((LinearLayout) contentLayout.getTag()).removeView(contentLayout);
                List<View> views = new ArrayList<View>();
                // Collects every chip except the shared EditText, row by row and left to right, so
                // the remaining chips keep their order.
                int count = mainLayout.getChildCount();
                for(int i = 0;i < count;i++){
                    LinearLayout linLayout = (LinearLayout) mainLayout.getChildAt(i);
                    int index = linLayout.getChildCount();
                    for(int j = 0;j < index;j++){
                        View view = linLayout.getChildAt(j);
                        if(!(view instanceof EditText)){
                            views.add(view);
                        }
                    }
                    linLayout.removeAllViews();
                }

                // Rows are detached and the list is cleared before reAddAllItem runs, because it
                // adds a fresh first row and expects nothing else in the layout.
                mainLayout.removeAllViews();
                subLayoutList.clear();

                reAddAllItem(views);//排列后的剩余的选项
            }
        });
        TextView delText = (TextView) contentLayout.findViewById(R.id.text_name);
        delText.setText(displayItem.getName());

        // Estimated width; a name longer than 4 characters forces the label to 110 dp and px
        // follows. For example, at density 2 the default of 60 dp is 120 px and a long name is 220
        // px.
        int px = DeviceUtils.getPx(mContext,defaultWidth);
        if(StringUtils.isNotEmpty(displayItem.getName()) && displayItem.getName().toString().length() > 4){
        	px = DeviceUtils.getPx(mContext,110);
        	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(px, RelativeLayout.LayoutParams.WRAP_CONTENT);
        	layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        	delText.setLayoutParams(layoutParams);
        }

        // A row holding only the edit box has a count of 1 and is treated as empty.
        int childViewCount = lastLinearLayout.getChildCount();

        if(childViewCount == 1){
            // The chip is inserted before the edit box.
            lastLinearLayout.addView(contentLayout,0);
            currLineWidth += px + 15;
        }else {
            // Example: lineWidth 900, currLineWidth 810 and px 120 give 90 < 135, so the chip and
            // the edit box move to a new row and currLineWidth becomes 135.
            if (lineWidth - currLineWidth < px + 15) {
                //如果现在增加一个就能超到最大宽度时
                lastLinearLayout.removeView(addressEdit);
                LinearLayout lineLayout = newSubLinearLayout();
                lineLayout.addView(contentLayout);
                lineLayout.addView(addressEdit);
                addressEdit.setText("");
                addressEdit.requestFocus();

                mainLayout.addView(lineLayout);
                subLayoutList.add(lineLayout);
                lastLinearLayout = lineLayout;
                currLineWidth = 15 + px;
                haveNewLine = true;
            } else {
                // Inserting at childViewCount - 1 keeps the edit box as the last child.
                lastLinearLayout.addView(contentLayout, childViewCount - 1);
                currLineWidth += px + 15;
                haveNewLine = false;
            }
        }

        // The row's tag holds the row index, while each chip's tag holds the row view itself.
        lastLinearLayout.setTag(lineLayoutIndex);//设置该Tag代表当前行
        contentLayout.setTag(lastLinearLayout);

        //如果现在可以输入的部分剩下的宽度已经不够一个item的宽度，那就放到下一行
        if(!haveNewLine && lineWidth - currLineWidth < px){
            lastLinearLayout.removeView(addressEdit);
            lastLinearLayout = newSubLinearLayout();
            lastLinearLayout.addView(addressEdit);
            addressEdit.setText("");
            addressEdit.requestFocus();

            mainLayout.addView(lastLinearLayout);
            subLayoutList.add(lastLinearLayout);
            currLineWidth = 0;
        }
    }

    /**
     * 判断是否包含指定的numValue
     */
    private boolean checkContains(String numValue) {
        // Compares against each item's value, not its name.
        if(displayItems != null && StringUtils.isNotEmpty(numValue)) {
            for (DisplayItem dItem : displayItems) {
                if (StringUtils.equals(numValue, dItem.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * List removal matches by equals, and DisplayItem defines no equals, so only the same instance
     * is removed.
     */
    private void removeDisplayItem(Object obj){
        if(obj != null) {
            DisplayItem item = (DisplayItem) obj;
            if (item != null && displayItems != null && displayItems.contains(item)) {
                displayItems.remove(item);
            }
        }
    }

    public EditText getAddressEdit(){
        return this.addressEdit;
    }

    public String getAddressEditTextStr(){
        if(this.addressEdit != null){
            return this.addressEdit.getText().toString();
        }
        return null;
    }

    /**
     * Returns the list itself rather than a copy, so caller edits change what duplicate checks
     * see.
     */
    public List<DisplayItem> getDisplayItems(){
        return this.displayItems;
    }

    /**
     * Empties the item list, then rebuilds the layout from an empty chip list.
     */
    public void clearDisplayItems(){
        if(this.displayItems != null){
            this.displayItems.clear();
        }
        if(this.mainLayout != null && this.subLayoutList != null){
             {
                int count = mainLayout.getChildCount();
                List<View> views = new ArrayList<View>();
                for(int i = 0;i < count;i++){
                    LinearLayout linLayout = (LinearLayout) mainLayout.getChildAt(i);
                    int index = linLayout.getChildCount();
                    for(int j = 0;j < index;j++){
                        linLayout.removeView(linLayout.getChildAt(j));
                    }
                    linLayout.removeAllViews();
                }

                mainLayout.removeAllViews();
                subLayoutList.clear();

                // With an empty list, reAddAllItem leaves one new row holding only the edit box.
                reAddAllItem(views);//重新放置输入框

            }
        }
    }

    /**
     * One to three names are joined with a full-width comma. From four items on, the first three
     * names pass through getSubString and the total count is appended with the surrounding suffix
     * text.
     */
    public String getDisplayText(){
        int count = this.displayItems.size();
        if(this.displayItems != null && count > 0){
            if(count == 1){
                return this.displayItems.get(0).getName();
            }else if(count == 2){
                return this.displayItems.get(0).getName() + "，" + this.displayItems.get(1).getName();
            }else if(count == 3){
                return this.displayItems.get(0).getName() + "，" + this.displayItems.get(1).getName() + "，" + this.displayItems.get(2).getName();
            }else{
                return this.getSubString(this.displayItems.get(0).getName()) + "，" +
                        this.getSubString(this.displayItems.get(1).getName()) + "，" +
                this.getSubString(this.displayItems.get(2).getName()) + "等"+count+"人";
            }
        }else{
            return "";
        }
    }

    private String getSubString(String str){
    	// A null name passes through unchanged.
    	if(str == null){
    		return str;
    	}
        // Example: an 8-character name becomes its first 6 characters followed by "...".
        if(str.length() > 6){
            return StringUtils.substring(str,0,6) + "...";
        }else{
            return str;
        }
    }

    /**
     * name is shown on the chip, value drives duplicate checks, and id is only carried here.
     */
    public static class DisplayItem{
        private String name;
        private String value;
        private Long id;
        public DisplayItem(String name,String value,Long id){
            this.name = name;
            this.value = value;
            this.id = id;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
