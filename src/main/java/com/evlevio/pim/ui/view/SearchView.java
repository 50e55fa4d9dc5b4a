/*
 * Search header: it inflates a layout holding a back image and a SearchBarView, then adds it as
 * this view's only child, full width and as tall as a dimension resource, over a background colour
 * resource. The embedded bar's search button is hidden, and its EditText is cached as searchText
 * so callers can read the query or attach listeners. Back clicks are handled by a listener passed
 * to setCancelOnClickListener.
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
public class SearchView extends RelativeLayout {

    private EditText searchText;
    private ImageView backBtn;
    private ImageView clearBtn;
    private SearchBarView searchBarView;
    private View.OnClickListener cancelOnClickListener;
    private View rootView;

    public SearchView(Context context) {
        super(context);
        setupView(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    private void setupView(Context context) {
        setBackgroundColor(context.getResources().getColor(R.color.orange_main_normal_color));

        // Inflated with a null parent, so layout attributes on the XML root are ignored; the size
        // comes from the params given to addView below.
        rootView  = LayoutInflater.from(context).inflate(R.layout.search_heard_view, null, false);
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
     * Unlike SearchBarView.getInputText, this is not trimmed, so surrounding spaces are kept.
     */
    public String getSearchTxt() {
        return searchText.getText().toString();
    }

    /**
     * The listener is attached to the back image, so tapping back calls it.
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
     * Null until setClearBtn is called; this class never assigns it itself.
     */
    public ImageView getClearBtn() {
        return this.clearBtn;
    }

    public void setClearBtn(ImageView clearBtn) {
        this.clearBtn = clearBtn;
    }
}
