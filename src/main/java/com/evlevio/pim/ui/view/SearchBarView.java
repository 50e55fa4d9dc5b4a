/*
 * Builds a search bar in code: an EditText that fills the width left of a right-aligned search
 * button, with a magnifier icon and a clear button drawn over the field's right end. Each
 * constructor stores the context and then calls setupView, which creates and adds all four
 * children. The children get fixed ids so that RelativeLayout rules can place them against each
 * other. An inner TextWatcher shows either the icon or the clear button, depending on whether the
 * text is blank. Clicking clear empties the field, which runs the watcher again, and the accessors
 * hand the field and buttons to host views.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.ImageLoader;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.WidgetUtils;

/***
 * 搜索条控件
 * 搜索条由搜索按钮  搜索输入框和删除按钮构成
 * 搜索按钮由纯色背景和文字构成
 * 搜索输入框由输入文字和灰色边框背景构成
 * 删除按钮由透明button和背景图标构成
 *
 *
 * */
public class SearchBarView extends RelativeLayout {

    /**
     * Holds the query text; getInputText reads it trimmed and getSearchEdit exposes the view
     * itself.
     */
    private EditText searchTxt;

    private static final  int SEARCH_TXT_ID = 100;  // 搜索输入框的id,便于图标和删除按钮定位

    private static final  int SEARCH_ICON_ID = 200;

    private static final  int SEARCH_DELETE_ICON_ID = 300;

    /**
     * The text field's LEFT_OF rule points at this id before the button is added; RelativeLayout
     * resolves rules at layout time, so the order of addView calls does not matter.
     */
    private static final  int SEARCH_BUTTON_ID = 400;

    private InputTextChangeListener textChangeListener;  // 文字变更监听

    private Button searchBtn;  // 搜索按钮

    private Button deleteSearch;  // 删除按钮
    private ImageView searchIcon;  // 搜索图标

    /**
     * Kept so setupView can convert dp to pixels; each constructor must assign it before calling
     * setupView.
     */
    private Context context;
    private ImageLoader imageLoader = new ImageLoader();

    private Log logger = Log.build(SearchBarView.class);

    /**
     * Each constructor sets the context field first, because setupView reads it for every dp
     * conversion.
     */
    public SearchBarView(Context context) {
        super(context);
        this.context=context;
        setupView();
    }

    public SearchBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        setupView();
    }

    public SearchBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        setupView();
    }

    private void setupView(){
        // 设置本身的布局参数
        RelativeLayout.LayoutParams jobViewLayoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                DensityUtil.dip2px(context, 40));
        this.setLayoutParams(jobViewLayoutParam);
        this.setGravity(Gravity.CENTER_VERTICAL);  // 居中对齐


        /**设置搜索输入框***/
        searchTxt = new EditText(context);
        searchTxt.setId(SEARCH_TXT_ID);
        // The field's background comes from WidgetUtils.getButtonShape, given two dp sizes and a
        // gray and a white colour value.
        searchTxt.setBackgroundDrawable(WidgetUtils.getButtonShape(DensityUtil.dip2px(context, 1),
                DensityUtil.dip2px(context, 20), Color.parseColor("#afafaf"),Color.parseColor("#ffffff")));
        searchTxt.setGravity(Gravity.CENTER_VERTICAL);
        searchTxt.setInputType(InputType.TYPE_CLASS_TEXT);
        searchTxt.setTextColor(Color.parseColor("#333333")); // 设置文本颜色
        searchTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16); //设置字号
        searchTxt.setSingleLine();

        // The 43dp right padding keeps text out from under the overlaid views: the clear button
        // takes 24dp plus a 10dp margin (34dp) and the icon 20dp plus 13dp (33dp), both under
        // 43dp.
        searchTxt.setPadding(DensityUtil.dip2px(context, 20), DensityUtil.dip2px(context, 0),  //设置padding
                DensityUtil.dip2px(context, 43), DensityUtil.dip2px(context, 0));
        searchTxt.setEllipsize(TextUtils.TruncateAt.END);
        searchTxt.setHint("请输入关键字搜索");

        searchTxt.requestFocus();  // 请求焦点

        // 设置搜索输入框所在的父容器  这里参考xml的layout属性设置参数
        // 即宽高为fill_parent match_parent,并且居中

        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        textLayoutParams.setMargins(DensityUtil.dip2px(context, 0),
                DensityUtil.dip2px(context, 0),
                DensityUtil.dip2px(context, 0),
                DensityUtil.dip2px(context, 0));
        textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);  // 左对齐
        // With FILL_PARENT width bounded by ALIGN_PARENT_LEFT and LEFT_OF, the field spans from
        // the left edge to the search button, so a wider button narrows the field.
        textLayoutParams.addRule(RelativeLayout.LEFT_OF,SEARCH_BUTTON_ID);  // 搜索按钮左边
        textLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        // The watcher only reacts to changes; until the first edit, the state set below stands:
        // icon visible, clear button GONE.
        textChangeListener=new InputTextChangeListener();
        searchTxt.addTextChangedListener(textChangeListener);  // 监听变化

        this.addView(searchTxt, textLayoutParams);


        /***设置搜索放大镜图标***/

        searchIcon=new ImageView(context);

        searchIcon.setId(SEARCH_ICON_ID);
        searchIcon.setImageResource(R.drawable.contact_search_icon);
        searchIcon.setClickable(false);

        LayoutParams param=new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 20),DensityUtil.dip2px(context, 20));
        // ALIGN_RIGHT to the field plus the 13dp right margin puts the icon inside the field's
        // right end rather than beside it.
        param.addRule(RelativeLayout.ALIGN_RIGHT,SEARCH_TXT_ID);
        param.addRule(RelativeLayout.CENTER_VERTICAL);
        param.setMargins(DensityUtil.dip2px(context, 0),DensityUtil.dip2px(context, 0),DensityUtil.dip2px(context, 13),DensityUtil.dip2px(context, 0));
        searchIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);

        this.addView(searchIcon,param);


        /***设置清除按钮***/

        deleteSearch=new Button(context);
        deleteSearch.setId(SEARCH_DELETE_ICON_ID); // 设置ID
        // GONE only until the first edit; after that the watcher switches between VISIBLE and
        // INVISIBLE. Because it is aligned to the field, neither state shifts the other children.
        deleteSearch.setVisibility(View.GONE);  // 开始隐藏
        deleteSearch.setGravity(Gravity.CENTER_VERTICAL);
        deleteSearch.setBackgroundResource(R.drawable.btn_del_search_normal);

        LayoutParams deleteSearchParams=new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 24),DensityUtil.dip2px(context, 24));
        deleteSearchParams.setMargins(DensityUtil.dip2px(context, 0),DensityUtil.dip2px(context, 0),DensityUtil.dip2px(context, 10),DensityUtil.dip2px(context, 0));
        deleteSearchParams.addRule(RelativeLayout.ALIGN_RIGHT,SEARCH_TXT_ID);
        deleteSearchParams.addRule(RelativeLayout.CENTER_VERTICAL);
        deleteSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
               // Setting empty text fires afterTextChanged with blank text, which hides this
               // button and brings the icon back.
               searchTxt.setText("");
                searchTxt.requestFocus(); //重新获取焦点
            }
        });

        this.addView(deleteSearch,deleteSearchParams);

        /***设置搜索按钮**/
        searchBtn=new Button(context);
        searchBtn.setId(SEARCH_BUTTON_ID);

        // Width wraps the "搜索" label; height is 36dp inside the 40dp bar and is centered
        // vertically.
        LayoutParams buttonLayoutParam = new RelativeLayout.LayoutParams( //宽 高
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                DensityUtil.dip2px(context, 36));

        buttonLayoutParam.addRule(RelativeLayout.CENTER_VERTICAL);
        buttonLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        searchBtn.setLayoutParams(buttonLayoutParam);  // 设置参数

        searchBtn.setFocusable(true);
        searchBtn.setText("搜索"); // 文本
        searchBtn.setTextColor(Color.parseColor("#808080")); // 文本颜色

        // The same colour value is passed for both colour arguments.
        searchBtn.setBackgroundDrawable(WidgetUtils.getButtonShape(DensityUtil.dip2px(context, 1),
                DensityUtil.dip2px(context, 5), Color.parseColor("#47b520"),Color.parseColor("#47b520"))); // 背景

        this.addView(searchBtn,buttonLayoutParam);

    }

    /**
     * 获得输入文字
     */
    public String getInputText(){
        // Trimmed, so "  abc " gives "abc" and whitespace-only input gives "".
        return searchTxt.getText().toString().trim();
    }

    public Button getSearchButton(){
        return this.searchBtn;
    }

    /**
     * 设置输入的文字
     */
    public void setInputText(String text){
        // Programmatic text also passes through the watcher, so the icon and clear button follow
        // it.
        searchTxt.setText(text);
    }

    /**
     * 给外面提供接口
     */
    public EditText getSearchEdit(){
        return searchTxt;
    }

    public Button getDeleteSearch(){
        return deleteSearch;
    }

    /**
     * 内部类
     * 监听输入变化 控制删除按钮显示与否
     *
     *
     * */
    private class InputTextChangeListener implements TextWatcher{

        @Override
        public void afterTextChanged(Editable editable) {
            // Blank text, such as "   ", keeps the icon shown and the clear button hidden; any
            // other character shows the clear button.
            if(StringUtils.isNotBlank(editable.toString())){
                logger.debug("%s","搜索按钮显示");
                deleteSearch.setVisibility(View.VISIBLE);
                searchIcon.setVisibility(View.GONE);
            }else{
                logger.debug("%s","搜索按钮隐藏");
                deleteSearch.setVisibility(View.INVISIBLE);
                searchIcon.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Only afterTextChanged acts; the two callbacks below do nothing.
         */
        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before,
                                  int count) {
        }

    }

}
