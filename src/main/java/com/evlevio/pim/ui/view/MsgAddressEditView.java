/*
 * A ScrollView that lays out recipient chips in rows that wrap, with one single-line EditText
 * after the last chip. mainLayout holds one horizontal LinearLayout per row. lastLinearLayout is
 * the row holding addressEdit, and currLineWidth estimates how much of lineWidth that row already
 * uses. addItem adds a chip unless its value is already present, inserting it before the editor or
 * opening a new row. Deleting a chip empties every row and rebuilds the layout through
 * reAddAllItem from the remaining chip views. displayItems keeps the chips as data, which
 * getDisplayText summarizes.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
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

public class MsgAddressEditView extends ScrollView {
    
    private Context mContext;
    
    private LayoutInflater mInflater;
    
    private LinearLayout mainLayout;
    
    /**
     * Usable row width in pixels: window width minus 80 dp, recomputed on every addItem.
     */
    private int lineWidth;
    
    private List<LinearLayout> subLayoutList = new ArrayList<LinearLayout>();
    
    /**
     * Incremented by each newSubLinearLayout call and never reset, so it keeps growing across
     * rebuilds. addItem stores it as the row's tag.
     */
    private int lineLayoutIndex = -1;
    
    private EditText addressEdit;
    
    private LinearLayout lastLinearLayout;
    
    /**
     * Sum over the chips in the current row of each chip's width plus a 12 px allowance.
     */
    private int currLineWidth = 0;
    
    /**
     * True when the latest chip opened a new row; addItem then skips moving the editor to a fresh
     * row.
     */
    private boolean haveNewLine = true; // 标志是否新添加了一行数据
    /** 显示的数据对象集合 */
    private List<DisplayItem> displayItems = new ArrayList<DisplayItem>();

    public MsgAddressEditView(Context context) {
        super(context);
        init(context);
    }

    public MsgAddressEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MsgAddressEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Shared by all constructors: creates the first row, holding only the editor.
     */
    private void init(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mainLayout = new LinearLayout(mContext);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mainLayout.setBackgroundResource(R.drawable.bg_edittext);
        
        addView(mainLayout);
        
        LinearLayout childLayout = newSubLinearLayout();
        subLayoutList.add(childLayout);
        lastLinearLayout = childLayout;
        // Only this first row is given a transparent background; rows created later keep the
        // default.
        lastLinearLayout.setBackgroundResource(R.drawable.transparent);
        
        addressEdit = new EditText(mContext);
        addressEdit.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addressEdit.setTextColor(getResources().getColor(R.color.black));
        addressEdit.setSingleLine(true);
        addressEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        
        addressEdit.setBackgroundResource(R.drawable.transparent);
        childLayout.addView(addressEdit);
        mainLayout.addView(childLayout);
        
        addressEdit.requestFocus();
        addressEdit.setText("");
    }
    /**
     * 获得新的子布局
     * @return
     */
    private LinearLayout newSubLinearLayout() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, 
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(params);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        lineLayoutIndex++;
        return linearLayout;
    }
    
    /**
     * Expects mainLayout and subLayoutList to be emptied first. It refills rows using each view's
     * last measured width, unlike addItem, which uses the dp width. For example, with lineWidth
     * 600 and chips 132 px wide, each costs 144. After four chips 576 is used, and since 24 < 144
     * the fifth chip starts a new row. An empty list leaves one row holding only the editor.
     */
    private void reAddAllItem(List<View> childViews) {
        LinearLayout childLayout = newSubLinearLayout();
        subLayoutList.add(childLayout);
        lastLinearLayout = childLayout;
        mainLayout.addView(childLayout);
        currLineWidth = 0;
        int subLayoutChildCount = 0;
        for (View childView : childViews) {
            subLayoutChildCount = lastLinearLayout.getChildCount();
            int viewWidth = childView.getWidth();
            
            if (subLayoutChildCount == 0) {
                lastLinearLayout.addView(childView, 0);
                childView.setTag(lastLinearLayout);
                currLineWidth += (viewWidth + 12);
            } else {
                if (lineWidth - currLineWidth < viewWidth + 12) {
                    //换行
                    childLayout = newSubLinearLayout();
                    childLayout.addView(childView);
                    childView.setTag(childLayout);
                    mainLayout.addView(childLayout);
                    subLayoutList.add(childLayout);
                    lastLinearLayout = childLayout;
                    currLineWidth = viewWidth + 12;
                    haveNewLine = true;
                } else {
                    //中间添加
                    lastLinearLayout.addView(childView, subLayoutChildCount);
                    childView.setTag(lastLinearLayout);
                    currLineWidth += (viewWidth + 12);
                    haveNewLine = false;
                }
            }
        }
        
        // The editor always ends up last in the final row.
        lastLinearLayout.addView(addressEdit);
        addressEdit.setText("");
        addressEdit.requestFocus();
    }

    public void addItem(DisplayItem displayItem) {
        addItem(displayItem, 66);
    }

    /**
     * A chip whose value is already present is ignored. A null or empty value never counts as
     * present, so such items are always added. A null displayItem throws.
     */
    public void addItem(DisplayItem displayItem, int widthDpi) {
        if( !checkContains(displayItem.getValue())){
            displayItems.add(displayItem);
            lineWidth = DeviceUtils.getWindowWidth(mContext) - DeviceUtils.getPx(mContext, 80);
            final LinearLayout itemView = (LinearLayout) mInflater.inflate(R.layout.msg_address_edit_item, null);
            ImageView image_del = (ImageView) itemView.findViewById(R.id.image_del);
            image_del.setTag(displayItem);
            // On delete: drop the data item, detach the chip from its row (tagged below), gather
            // the remaining non-editor views from every row in order, clear all rows, then
            // rebuild.
            image_del.setOnClickListener(new OnClickListener(){

                @Override
                public void onClick(View v) { // 删除联系人选项
                    
                    removeDisplayItem(v.getTag());
                    
                    ((LinearLayout)itemView.getTag()).removeView(itemView);
                    List<View> childViews = new ArrayList<View>();
                    LinearLayout childLayout = null;
                    View childView = null;
                    for (int i = 0, size = mainLayout.getChildCount(); i < size; i++) {
                        childLayout = (LinearLayout) mainLayout.getChildAt(i);
                        for (int j = 0, num = childLayout.getChildCount(); j < num; j++) {
                            childView = childLayout.getChildAt(j);
                            if (!(childView instanceof EditText)) {
                                childViews.add(childView);
                            }
                        }
                        childLayout.removeAllViews();
                    }
                    mainLayout.removeAllViews();
                    subLayoutList.clear();
                    reAddAllItem(childViews);
                }});
            
            TextView text_name = (TextView) itemView.findViewById(R.id.text_name);
            text_name.setText(displayItem.getName());
            // 名字超过4个字时加宽显示
            int measureWidth = DeviceUtils.getPx(mContext, widthDpi);
            if( StringUtils.isNotEmpty(displayItem.getName()) && displayItem.getName().toString().length() > 4) {
            	measureWidth = DeviceUtils.getPx(mContext, 100);
            	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(measureWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            	lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            	text_name.setLayoutParams(lp);
            }
            int subLayoutChildCount = lastLinearLayout.getChildCount();
            // A row with one child holds only the editor, so the chip goes in front of it.
            if (subLayoutChildCount == 1) { // 当前布局只有一个子View，放在最前面
                lastLinearLayout.addView(itemView,0);
                currLineWidth += (measureWidth + 12);
            } else {
                // The chip plus its 12 px allowance must fit in the space left. Otherwise the
                // editor and the chip move together to a new row.
                if (lineWidth - currLineWidth < measureWidth + 12) {
                    lastLinearLayout.removeView(addressEdit);
                    lastLinearLayout = newSubLinearLayout();
                    lastLinearLayout.addView(itemView);
                    lastLinearLayout.addView(addressEdit);
                    addressEdit.setText("");
                    addressEdit.requestFocus();
                    mainLayout.addView(lastLinearLayout);
                    subLayoutList.add(lastLinearLayout);
                    currLineWidth = (measureWidth + 12);
                    haveNewLine = true;
                } else {
                    //中间添加
                    lastLinearLayout.addView(itemView, subLayoutChildCount - 1);
                    currLineWidth += (measureWidth + 12);
                    haveNewLine = false;
                }
            }
            lastLinearLayout.setTag(lineLayoutIndex);
            itemView.setTag(lastLinearLayout);
            //没有换行且剩余宽度不足时，把输入框移到新的一行
            if (!haveNewLine) {
                if (lineWidth - currLineWidth < measureWidth) {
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
        }
    }
    
    /**
     * Linear scan comparing values with StringUtils.equals; an empty value never matches.
     */
    private boolean checkContains(String value) {
       if( displayItems != null && StringUtils.isNotEmpty(value)) {
           for(DisplayItem item : displayItems) {
               if( StringUtils.equals(value, item.getValue()))
                   return true;
           }
       }
       return false;
    }
    
    /**
     * DisplayItem does not override equals, so matching is by identity: the same object that was
     * tagged on the delete button.
     */
    private void removeDisplayItem( Object obj ) {
        if( obj != null ) {
          DisplayItem item =  (DisplayItem) obj;
          if( item != null && displayItems != null && displayItems.contains(item)) {
              displayItems.remove(item);
          }
        }
    }

    public EditText getAddressEdit() {
        return addressEdit;
    }
    
    /**
     * Returns null only when addressEdit is null.
     */
    public String getAddressEditTextStr() {
        String result = null;
        if( addressEdit  != null) {
           result = addressEdit.getText().toString();
        }
        return result;
    }

    /**
     * 获得已有数据对象的集合
     * @return
     */
    public List<DisplayItem> getDisplayItems() {
        // Returns the live list, so changes made through it do not update the chips shown.
        return displayItems;
    }
    
    /**
     * 清除已有数据对象
     */
    public void clearDisplayItems() {
        // Clears the data and every row. Rebuilding with an empty list then leaves a single row
        // holding only the editor.
        if( displayItems != null ) {
            displayItems.clear();
        }
        if(mainLayout != null && subLayoutList != null) {
            int linearLayoutNumber = mainLayout.getChildCount();
            ArrayList<View> childViews = new ArrayList<View>();
            for(int i = 0; i < linearLayoutNumber; i++) {
                LinearLayout childLayout = (LinearLayout) mainLayout.getChildAt(i);
                int childNumber = childLayout.getChildCount();
                for(int j = 0; j < childNumber; j++) {
                    childLayout.removeView(childLayout.getChildAt(j));
                }
                childLayout.removeAllViews();
            }
            mainLayout.removeAllViews();
            subLayoutList.clear();
            reAddAllItem(childViews);
        }
    }
    /**
     * Return the text to display.
     */
    public String getDisplayText (){
    	// For example, names A, B, C give "A，B，C". Five items give the first three names, each
    	// shortened by getSubString, followed by "等5人".
    	String displayText = "";
    	int size = displayItems.size();
    	if( displayItems == null || size <=0) {
    		
    	}else if( size == 1){
    		displayText = displayItems.get(0).getName();
    		
    	}else if (size == 2 ) {
    		displayText = displayItems.get(0).getName() + "，" + displayItems.get(1).getName();
    		
    	}else if (size == 3 ){
    		displayText = displayItems.get(0).getName() + "，" + displayItems.get(1).getName() + "，" + displayItems.get(2).getName();
    	}
    	else {
    		displayText = getSubString( displayItems.get(0).getName())+ "，" + getSubString( displayItems.get(1).getName()) +
    				"，" + getSubString( displayItems.get(2).getName()) + "等" + size + "人";
    	}
    	
    	
    	return displayText ;
    }

    /**
     *  超过6个字符时截断并加省略号
     * @param name
     * @return
     */
    private String getSubString(String name) {
    	// Null is returned unchanged, and names of up to six characters are kept. For example,
    	// "ABCDEFGH" becomes "ABCDEF...".
    	if(name == null){
    		return name ;
    		}
    	if( name.length() <= 6) {
    		return name;
    	}
    	else {
    		return (StringUtils.substring(name, 0, 6)+"...");
    	}
    	
    }
    
    /**
     * 类说明 代表显示对象
     *
     */
    public static class DisplayItem {
        /** 联系人显示的名字 */
        private String name;
        /** 电话号码/邮箱地址 */
        private String value;
        /** 联系人ID */
        private Long id;
        
        /**
         * value is the key addItem uses to reject duplicates; name is what the chip and
         * getDisplayText show.
         */
        public DisplayItem(String name, String value, Long id){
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
