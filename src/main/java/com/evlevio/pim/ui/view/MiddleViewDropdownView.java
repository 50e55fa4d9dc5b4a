/*
 * Builds a dropdown menu inside a PopupWindow and shows it below an anchor view at an offset
 * picked by Position. The constructor inflates the menu layout, looks up its containers, creates
 * the PopupWindow and, for a scrolling menu with a bottom strip, caps the scroll area at 240 dp.
 * Callers then append rows. Most append methods add to linearLayout_content,
 * appendBottomSearchClearView adds to linearLayout_bottom, and appendBottomView fills a single
 * fixed bottom row. Every offset is written in dp and turned into pixels by getPx, using the
 * display density read once in the constructor.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlevio.pim.R;

/**
 * One instance owns one popup and its inflated view tree, so rows appended through any method
 * appear in the same window each time it is shown.
 */
public class MiddleViewDropdownView {

    /**
     * Each value selects a fixed x/y dp offset in popupWindwShowing; adding a value without a
     * matching case leaves the popup unshown for it.
     */
    public static enum Position {
        BOTTOM_CENTER_CONTACT, // 底部居中对准显示（联系人）
        BOTTOM_CENTER_CHOOSE_CONTACT, //会话界面下拉正序/倒序
        BOTTOM_CENTER_MESSAGE, // 底部居中对准显示（短彩信）
        BOTTOM_CENTER_CALL, // 底部居中显示(通话记录)
        BOTTOM_CENTER_PUBLIC, //底部居中显示（公共资源中心）
        BOTTOM_CENTER_SYNC, // 底部居中显示(同步)
        BOTTOM_CENTER_SEARCH_HISTORY, //在搜索界面显示历史记录
        TOP_CONTACT_HEADER_RIGHT_MENU, //联系人头部右键菜单
        TOP_MESSAGE_BATCH_OPERATION, //短彩信批量操作
    }
    
    /**
     * Refreshed with the anchor's on-screen bounds on every popupWindwShowing call, from mLocation
     * plus the anchor's current size.
     */
    private Rect mRect = new Rect();
    private final int[] mLocation = new int[2];
    protected final int LIST_PADDING = getPx(20);
    private Context context;
    private PopupWindow popupWindow;
    private View parentView;

    /**
     * Raw display size in pixels, read once at construction and not updated on rotation.
     */
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * 弹出窗口的显示方位
     */
    private int popupGravity = 0;

    /**
     * Pixels per dp from the default display, the multiplier used by getPx; zero until the
     * constructor assigns it.
     */
    private float density;
    
    private ViewGroup viewGroup;
    private ScrollView scrollView;
    private LinearLayout linearLayout_content;
    private LinearLayout linearLayout_bottom;
    private RelativeLayout dropBottomRl;
    private ImageView bottomImgView;
    private TextView bottomTextView;
    private boolean showIcon;
    private boolean isScroll;
    /**
     * When true the constructor makes linearLayout_bottom visible.
     */
    private boolean isBottomView;
    
    /**
     * The context must provide WINDOW_SERVICE, and the inflated layout must contain every id
     * looked up below, or the later casts and calls fail.
     */
    public MiddleViewDropdownView (Context context , View parentView, boolean showIcon, boolean isScroll, boolean isBottomView){
        this.context = context;
        this.parentView = parentView;
        this.showIcon = showIcon;
        this.isScroll = isScroll;
        this.isBottomView = isBottomView;
        
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        mScreenWidth = manager.getDefaultDisplay().getWidth();
        mScreenHeight = manager.getDefaultDisplay().getHeight();
        density = dm.density ;
        
        // Inflated with a null root, so the popup's own WRAP_CONTENT size governs the top-level
        // view rather than parent layout params.
        viewGroup = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.middle_view_dropdown, null);
        scrollView = (ScrollView) viewGroup.findViewById(R.id.middle_drop_scroll);
        linearLayout_content = (LinearLayout) viewGroup.findViewById(R.id.middle_drop_Linear);
        linearLayout_bottom = (LinearLayout) viewGroup.findViewById(R.id.middle_drop_bottom);
        
        bottomTextView = (TextView) viewGroup.findViewById(R.id.dropdown_text);
        bottomImgView = (ImageView) viewGroup.findViewById(R.id.dropdown_image);
        
        dropBottomRl = (RelativeLayout) viewGroup.findViewById(R.id.drop_bottom_rl);
        
        // Must come after inflation, because the PopupWindow wraps viewGroup.
        initPopWindow();
        
        if( isBottomView ) { // 显示底部视图
            linearLayout_bottom.setVisibility(View.VISIBLE);
            // The fixed height keeps the bottom strip on screen by making the list scroll. For
            // example, density 2.0 gives a 480 px scroll area. The new params replace those from
            // the layout XML, dropping any RelativeLayout rules set there.
            if( isScroll ) { // 只有显示底部按钮的时候才需要修改
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.height = getPx(240);
                scrollView.setLayoutParams(params);
            }
        }
    }
    
    private void initPopWindow (){
        // Passing true makes the popup focusable, so it takes key events such as back while open.
        popupWindow = new PopupWindow(viewGroup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.Animations_PopDownMenu_Center);
        popupWindow.setOutsideTouchable(true);
        // The empty drawable gives the window a background, which together with
        // setOutsideTouchable lets a touch outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }
    
    /**
     * showAsDropDown places the popup's top-left corner at the anchor's bottom-left corner plus
     * the converted offset. For example, with density 1.5, BOTTOM_CENTER_CALL shifts it by (-195,
     * -54) px. A null position throws NullPointerException at the switch.
     */
    public void popupWindwShowing(Position position){
        // Returns zeros if the anchor is not yet attached and laid out, so call this only once the
        // anchor is on screen.
        parentView.getLocationOnScreen(mLocation);
        mRect.set(mLocation[0], mLocation[1], mLocation[0] + parentView.getWidth(), mLocation[1] + parentView.getHeight());
        switch (position){
            case TOP_MESSAGE_BATCH_OPERATION:
                popupWindow.showAsDropDown(parentView, getPx(-16), getPx(-26));
                break;
            case BOTTOM_CENTER_CONTACT: // 底部居中显示（联系人）
                popupWindow.showAsDropDown(parentView, getPx(5), getPx(6));
                break;
            case BOTTOM_CENTER_CALL: // 底部居中显示(通话记录)
                popupWindow.showAsDropDown(parentView, getPx(-130), getPx(-36));
                break;
            case BOTTOM_CENTER_CHOOSE_CONTACT: //会话界面下拉正序/倒序
                popupWindow.showAsDropDown(parentView, getPx(20), getPx(0));
                break;
            case BOTTOM_CENTER_MESSAGE: // 底部居中对准显示（短彩信）
                popupWindow.showAsDropDown(parentView, getPx(5), getPx(6));
            case BOTTOM_CENTER_SYNC: //底部居中显示（同步）
                popupWindow.showAsDropDown(parentView, getPx(-20), 0);
                break;
            case BOTTOM_CENTER_SEARCH_HISTORY: //搜索的历史记录
                popupWindow.showAsDropDown(parentView, getPx(-6), getPx(-26));
                break;
            case BOTTOM_CENTER_PUBLIC: //公共资源中心
                popupWindow.showAsDropDown(parentView, getPx(-90), getPx(-36));
                break;
            case TOP_CONTACT_HEADER_RIGHT_MENU: //联系人头部右键菜单
                popupWindow.showAsDropDown(parentView, getPx(-100), getPx(-36));
                break;
            default:
                break;
        }
    }
    
    /**
     * Rows are added in call order. An imgResId of 0 keeps the layout's own image, and the icon is
     * made visible only when showIcon is set; otherwise the layout's visibility stands.
     */
    public void appendChild(int imgResId, String childStr, View.OnClickListener listener){
        View childLayout = LayoutInflater.from(context).inflate(R.layout.quickaction_dropdown, null, false);
        TextView textView = (TextView) childLayout.findViewById(R.id.dropdown_text);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        ImageView imageView = (ImageView) childLayout.findViewById(R.id.dropdown_image);
        textView.setText(childStr);
        if(imgResId != 0 ) {
            imageView.setImageResource(imgResId);
        }
        childLayout.setOnClickListener(listener);
        linearLayout_content.addView(childLayout);
        if( showIcon ){
            // 显示各种icon图片样式
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
    *
    * 带未读数字提示的默认样式下拉
    * @param imgResId
    * @param childStr
    * @param unreadNumber
    * @param listener
    */
    public void appendChild(int imgResId, String childStr, int unreadNumber, View.OnClickListener listener){
       // Same row building as appendChild but with a superscript layout. For example, unreadNumber
       // 3 shows "3", while 0 or any negative count hides the badge with GONE.
       View childLayout = LayoutInflater.from(context).inflate(R.layout.quickaction_superscript_dropdown, null, false);
       TextView textView = (TextView) childLayout.findViewById(R.id.dropdown_text);
       TextView textView_number = (TextView) childLayout.findViewById(R.id.tv_update_number_hint);
       textView.setSingleLine(true);
       textView.setEllipsize(TextUtils.TruncateAt.END);
       ImageView imageView = (ImageView) childLayout.findViewById(R.id.dropdown_image);
       textView.setText(childStr);
       if(imgResId != 0 ) {
           imageView.setImageResource(imgResId);
       }
       childLayout.setOnClickListener(listener);
       linearLayout_content.addView(childLayout);
       if( showIcon ){
           // 显示各种icon图片样式
           imageView.setVisibility(View.VISIBLE);
       }
       if(unreadNumber > 0 ){
           textView_number.setVisibility(View.VISIBLE);
           textView_number.setText(unreadNumber + "");
       }else {
           textView_number.setVisibility(View.GONE);
       }
       
    }

    /**
     *
     * @param imgResId 右边的图片
     * @param childStr
     * @param listener
     */
    public ChildView appendRightImageChild(int imgResId, String childStr, View.OnClickListener listener){
        // Returns a ChildView so the caller can change the row's text or image later. Only a
        // positive imgResId shows the image, otherwise it is GONE, and showIcon is not consulted.
        // A null listener attaches nothing.
        ChildView childView = new ChildView();
        View childLayout = LayoutInflater.from(context).inflate(R.layout.quickaction_right_image_dropdown, null, false);
        TextView textView = (TextView) childLayout.findViewById(R.id.dropdown_text);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        ImageView imageView = (ImageView) childLayout.findViewById(R.id.dropdown_image);
        textView.setText(childStr);
        if(imgResId > 0 ) {
            imageView.setImageResource(imgResId);
            imageView.setVisibility(View.VISIBLE);
        }else{
            imageView.setVisibility(View.GONE);
        }
        if( listener != null )
            childLayout.setOnClickListener(listener);
        linearLayout_content.addView(childLayout);

        childView.setChild(childLayout);
        childView.setImageView(imageView);
        childView.setNameView(textView);
        return childView;
    }
    
    /**
     * Identical to appendRightImageChild except that the image goes into the layout's
     * dropdown_new_image view.
     */
    public ChildView appendRightNewImageChild(int imgResId, String childStr, View.OnClickListener listener){
        ChildView childView = new ChildView();
        View childLayout = LayoutInflater.from(context).inflate(R.layout.quickaction_right_image_dropdown, null, false);
        TextView textView = (TextView) childLayout.findViewById(R.id.dropdown_text);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        ImageView imageView = (ImageView) childLayout.findViewById(R.id.dropdown_new_image);
        textView.setText(childStr);
        if(imgResId > 0 ) {
            imageView.setImageResource(imgResId);
            imageView.setVisibility(View.VISIBLE);
        }else{
            imageView.setVisibility(View.GONE);
        }
        if( listener != null )
            childLayout.setOnClickListener(listener);
        linearLayout_content.addView(childLayout);
        
        childView.setChild(childLayout);
        childView.setImageView(imageView);
        childView.setNameView(textView);
        return childView;
    }
    
    /**
     * Clears only the content rows; the bottom strip and the bottom row keep what they hold.
     */
    public void RemoveViews(){
        linearLayout_content.removeAllViews();
    }
    
    /**
     *  底部按钮
     * @param imgResId
     * @param childStr
     * @param listener
     */
    public void appendBottomView(int imgResId, String childStr, View.OnClickListener listener){
        // Sets up the one fixed bottom row, so a second call overwrites the text, image and
        // listener instead of adding another row.
        dropBottomRl.setVisibility(View.VISIBLE);
        bottomTextView.setText(childStr);
        if(imgResId > 0 ) {
            bottomImgView.setImageResource(imgResId);
            bottomImgView.setVisibility(View.VISIBLE);
        }else{
            bottomImgView.setVisibility(View.GONE);
        }
        dropBottomRl.setOnClickListener(listener);
    }
    
    /**
     * 搜索时显示记录
     * @param imgResId
     * @param childStr
     * @param listener
     */
    public void appendSearchChild(int imgResId, String childStr, View.OnClickListener listener){
        // Same rules as appendChild, using the search-history row layout.
        View childLayout = LayoutInflater.from(context).inflate(R.layout.quickaction_search_child, null, false);
        TextView textView = (TextView) childLayout.findViewById(R.id.dropdown_text);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        ImageView imageView = (ImageView) childLayout.findViewById(R.id.dropdown_image);
        textView.setText(childStr);
        if(imgResId != 0 ) {
            imageView.setImageResource(imgResId);
        }
        childLayout.setOnClickListener(listener);
        linearLayout_content.addView(childLayout);
        if( showIcon ){
            // 显示各种icon图片样式
            imageView.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * 底部的清除搜索记录视图
     * @param imgResId
     * @param childStr
     * @param listener
     */
    public void appendBottomSearchClearView(int imgResId, String childStr, View.OnClickListener listener){
        // Goes into linearLayout_bottom, which the constructor makes visible only when
        // isBottomView is true. The image is shown only for a positive imgResId.
        View childLayout = LayoutInflater.from(context).inflate(R.layout.quickacition_search_clear, null, false);
        TextView textView = (TextView) childLayout.findViewById(R.id.dropdown_text);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        ImageView imageView = (ImageView) childLayout.findViewById(R.id.dropdown_image);
        textView.setText(childStr);
        if(imgResId > 0 ) {
            imageView.setImageResource(imgResId);
            imageView.setVisibility(View.VISIBLE);
        }else{
            imageView.setVisibility(View.GONE);
        }
        childLayout.setOnClickListener(listener);
        linearLayout_bottom.addView(childLayout);
    }
    
    /**
     * Replaces any earlier dismiss listener, since PopupWindow holds one.
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener listener){
        popupWindow.setOnDismissListener(listener);
    }
    
    public ViewGroup getViewGroup(){
        return viewGroup;
    }
    
    public Context getContext(){
        return context;
    }

    public ScrollView getScrollView() {
		return scrollView;
	}

	public LinearLayout getLinearLayout_content() {
		return linearLayout_content;
	}
	
	public LinearLayout getLinearLayout_bottom() {
		return linearLayout_bottom;
	}
	
	public void dismiss () {
		// Any exception from dismiss is printed and swallowed, so callers need not check the
		// popup's state first.
		try {
			popupWindow.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Truncates toward zero. For example, with density 1.5, 5 dp gives 7 (from 7.5) and -36 dp
	 * gives -54.
	 */
	public int getPx(int dps){
		return ((int)(dps * density));
	}
    
    /**
     * Holds the row view and its image and text views from appendRightImageChild or
     * appendRightNewImageChild, so one row can be updated without searching the content list.
     */
    public class ChildView{
        private View child;
        private ImageView imageView;
        private TextView nameView;
        public View getChild() {
            return child;
        }
        public void setChild(View child) {
            this.child = child;
        }
        public ImageView getImageView() {
            return imageView;
        }
        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }
        public TextView getNameView() {
            return nameView;
        }
        public void setNameView(TextView nameView) {
            this.nameView = nameView;
        }
        
    }
}
