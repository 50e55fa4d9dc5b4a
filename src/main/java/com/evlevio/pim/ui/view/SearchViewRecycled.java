/*
 * Search header that inflates search_heard_view_recycled and otherwise matches SearchView: a back
 * image and a SearchBarView with its search button hidden, placed full width over a background
 * colour resource, with a height taken from a dimension resource. The bar's EditText is cached as
 * searchText for callers. Back clicks go to the listener passed to setCancelOnClickListener.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlevio.pim.R;

/**
 * 搜索框组件
 */
public class SearchViewRecycled extends RelativeLayout {

    private EditText searchText;
    private ImageView backBtn;
    private ImageView clearBtn;
    private SearchBarView searchBarView;
    private View.OnClickListener cancelOnClickListener;
    private View rootView;

    public SearchViewRecycled(Context context) {
        super(context);
        setupView(context);
    }

    public SearchViewRecycled(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    private void setupView(Context context) {
        setBackgroundColor(context.getResources().getColor(R.color.orange_main_normal_color));

        // Null parent, so the layout root's layout attributes are ignored; addView below supplies
        // width and height.
        rootView  = LayoutInflater.from(context).inflate(R.layout.search_heard_view_recycled, null, false);
        backBtn = (ImageView) rootView.findViewById(R.id.iv_search_view_back);

        //searchBarView
        searchBarView = (SearchBarView) rootView.findViewById(R.id.search_view_bar_layout);
        searchBarView.getSearchButton().setVisibility(View.GONE);
        //searchText
        searchText = searchBarView.getSearchEdit();
        this.addView(rootView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.header_view_small_height)));
        searchBarView.getSearchEdit().requestFocus();
    }

    /**
     * Returns the raw text, including any leading or trailing spaces.
     */
    public String getSearchTxt() {
        return searchText.getText().toString();
    }

    /**
     * The listener ends up on the back image's click.
     */
    public void setCancelOnClickListener(View.OnClickListener listener) {
        this.removeView(searchBarView.getSearchButton());
        getBackBtn().setOnClickListener(listener);
    }

    public ImageView getBackBtn() {
        return backBtn;
    }

    public EditText getSearchText() {
        return this.searchText;
    }

    /**
     * Null unless set through setClearBtn.
     */
    public ImageView getClearBtn() {
        return this.clearBtn;
    }

    public void setClearBtn(ImageView clearBtn) {
        this.clearBtn = clearBtn;
    }
}
