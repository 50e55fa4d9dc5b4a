/*
 * Builds a rounded search field with a magnifier icon over its left end, a clear button over its
 * right end and a search button to its right, all laid out in code by setupView. Each constructor
 * calls setupView after storing the context. The children find one another through the fixed ids
 * 100 to 400, which are used in RelativeLayout rules. An inner TextWatcher ties both buttons to
 * the field's contents: they appear once the text holds a non-whitespace character and hide again
 * when it is blank. Callers read the trimmed query with getInputText and attach their own handlers
 * to the button and field returned by the getters.
 */
package com.evlevio.pim.ui.view.plugin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.ImageLoader;
import com.evlevio.pim.foundation.lang.utils.WidgetUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * 搜索栏view
 */
public class SearchBarView extends RelativeLayout {

    /**
     * These ids let the layout rules refer to siblings, so they must differ from one another
     * within this layout.
     */
    private static final int SEARCH_TXT_ID = 100;
    private static final int SEARCH_ICON_ID = 200;
    private static final int SEARCH_DELETE_ICON_ID = 300;
    private static final int SEARCH_BUTTON_ID = 400;

    private Context context;
    private ImageView searchIcon;
    private Button deleteSearch;
    private Button searchBtn;
    private EditText searchTxt;
    private InputTextChangeListener textChangeListener;

    private ImageLoader imageLoader = new ImageLoader();
    private Log logger = Log.build(SearchBarView.class);

    public SearchBarView(Context context) {
        super(context);
        this.context = context;
        setupView();
    }

    public SearchBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupView();
    }

    public SearchBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setupView();
    }

    private void setupView() {
        // The bar's own height is fixed at dip2px(40). The search button added below is dip2px(36)
        // tall and vertically centred inside it.
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 40)));
        setGravity(Gravity.CENTER_VERTICAL);

        // searchTxt
        searchTxt = new EditText(context);
        searchTxt.setId(SEARCH_TXT_ID);

        searchTxt.setBackgroundDrawable(WidgetUtils.getButtonShape(DensityUtil.dip2px(context, 1), DensityUtil.dip2px(context, 20),
                Color.parseColor("#afafaf"), Color.parseColor("#ffffff")));
        searchTxt.setGravity(Gravity.CENTER_VERTICAL);
        searchTxt.setInputType(InputType.TYPE_CLASS_TEXT);
        searchTxt.setTextColor(Color.parseColor("#333333"));
        searchTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        searchTxt.setSingleLine();
        // The horizontal padding keeps typed text clear of the overlaid children. The left 40
        // covers the icon's 4 margin plus its 30 width, and the right 30 leaves room for the clear
        // button drawn over the field's right end.
        searchTxt.setPadding(DensityUtil.dip2px(context, 40), DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 30),
                DensityUtil.dip2px(context, 0));
        searchTxt.setEllipsize(TextUtils.TruncateAt.END);// 超长时末尾省略
        searchTxt.setHint("请输入关键字搜索");
        searchTxt.requestFocus();

        RelativeLayout.LayoutParams searchTxtParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        searchTxtParam.setMargins(DensityUtil.dip2px(context, 3), DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 5),
                DensityUtil.dip2px(context, 0));
        searchTxtParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // LEFT_OF names searchBtn, which is added later. RelativeLayout resolves the rule at
        // layout time, so while the button is visible the field ends at the button's left edge.
        searchTxtParam.addRule(RelativeLayout.LEFT_OF, SEARCH_BUTTON_ID);
        searchTxtParam.addRule(RelativeLayout.CENTER_VERTICAL);

        // The watcher is registered before any text is set, so it also reacts to edits made by
        // setInputText and by the clear button.
        textChangeListener = new InputTextChangeListener();
        searchTxt.addTextChangedListener(textChangeListener);
        addView(searchTxt, searchTxtParam);

        // searchIcon
        searchIcon = new ImageView(context);
        searchIcon.setId(SEARCH_ICON_ID);
        searchIcon.setImageBitmap(imageLoader.getIcon("ic_search.png"));
        searchIcon.setClickable(false);

        RelativeLayout.LayoutParams searchIconParam = new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 30),
                DensityUtil.dip2px(context, 30));
        // ALIGN_LEFT on the field plus CENTER_VERTICAL places the icon over the field's left
        // padding rather than beside the field.
        searchIconParam.addRule(RelativeLayout.ALIGN_LEFT, SEARCH_TXT_ID);
        searchIconParam.addRule(RelativeLayout.CENTER_VERTICAL);
        searchIconParam.setMargins(DensityUtil.dip2px(context, 4), DensityUtil.dip2px(context, 2), DensityUtil.dip2px(context, 0),
                DensityUtil.dip2px(context, 0));

        addView(searchIcon, searchIconParam);

        // deleteSearch
        deleteSearch = new Button(context);
        deleteSearch.setId(SEARCH_DELETE_ICON_ID);
        // Hidden at start because the field begins empty. From then on, afterTextChanged controls
        // its visibility.
        deleteSearch.setVisibility(View.GONE);
        deleteSearch.setGravity(Gravity.CENTER_VERTICAL);
        deleteSearch.setBackgroundDrawable(new BitmapDrawable(imageLoader.getIcon("btn_del_search_normal.png")));

        RelativeLayout.LayoutParams deleteSearcheParam = new LayoutParams(DensityUtil.dip2px(context, 25),
                DensityUtil.dip2px(context, 25));
        deleteSearcheParam.setMargins(DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 6),
                DensityUtil.dip2px(context, 0));
        // Aligned to the field's right edge with a 6 right margin, so it sits over the field's
        // right padding.
        deleteSearcheParam.addRule(RelativeLayout.ALIGN_RIGHT, SEARCH_TXT_ID);
        deleteSearcheParam.addRule(RelativeLayout.CENTER_VERTICAL);
        deleteSearch.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the text runs afterTextChanged with an empty value, which hides this
                // button and the search button. Focus is then returned to the field for new input.
                searchTxt.setText("");
                searchTxt.requestFocus();
            }
        });
        addView(deleteSearch, deleteSearcheParam);

        // searchBtn
        searchBtn = new Button(context);
        searchBtn.setId(SEARCH_BUTTON_ID);
        LayoutParams searchButtonParams = new LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                DensityUtil.dip2px(context, 36));
        searchButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        searchButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        searchBtn.setLayoutParams(searchButtonParams);
        searchBtn.setFocusable(true);
        // Starts GONE and becomes visible only through the watcher. Callers attach their own click
        // handler through getSearchButton.
        searchBtn.setVisibility(View.GONE);
        searchBtn.setText("搜索");
        searchBtn.setTextColor(Color.parseColor("#808080"));
        searchBtn.setBackgroundDrawable(WidgetUtils.getButtonShape(DensityUtil.dip2px(context, 1), DensityUtil.dip2px(context, 5),
                Color.parseColor("#47b520"), Color.parseColor("#47b520")));
        addView(searchBtn, searchButtonParams);

    }

    /**
     * Only afterTextChanged does any work; the other two callbacks are empty.
     */
    private class InputTextChangeListener implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // isNotBlank treats whitespace-only text as empty. Typing "  " keeps both buttons
            // hidden, while " a" shows them.
            if (StringUtils.isNotBlank(s.toString())) {
                logger.debug("%s", "搜索按钮显示");
                deleteSearch.setVisibility(View.VISIBLE);
                searchBtn.setVisibility(View.VISIBLE);
            } else {
                logger.debug("%s", "搜索按钮隐藏");
                // Here the clear button becomes INVISIBLE, not GONE as at start-up. Either way it
                // receives no touches, and because it is drawn over the field, the field's layout
                // is unaffected. The search button goes GONE.
                deleteSearch.setVisibility(View.INVISIBLE);
                searchBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 
     * @return String 输入框内容
     */
    public String getInputText() {
        // The result is trimmed, so " pizza " comes back as "pizza" and whitespace-only input as
        // an empty string, while the field itself keeps the spaces.
        return searchTxt.getText().toString().trim();
    }

    /**
     * 搜索按钮
     */
    public Button getSearchButton() {
        return searchBtn;
    }

    /**
     * 设置输入框内容
     * 
     * @param txt String
     */
    public void setInputText(String txt) {
        // Setting text runs the watcher, so a non-blank value shows both buttons and a blank value
        // hides them.
        searchTxt.setText(txt);
    }
    
    /**
     * 获取搜索框
     * @return EditText
     */
    public EditText getSearchEdit() {
        return searchTxt;
    }
    
    public Button getDeleteSearch() {
        return deleteSearch;
    }
}
