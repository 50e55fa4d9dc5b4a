/*
 * Builds a help screen. doSetup installs the layout, stores the header, action view and content
 * area, and puts fixed labels in the middle and right of the header. buildContent then fills the
 * content area with numbered question and answer items read from two string-array resources. It
 * needs the model from doSetup, because it adds its items to the layout that model holds.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.HelperItemView;
import com.evlevio.pim.ui.view.HighlightItem;

public class SecrectPolicyViewAdapter extends ViewAdapter<SecrectPolicyViewAdapter.SecrectPolicyViewModel>{

    public SecrectPolicyViewAdapter(Activity target, Theme theme) {
	super(target, theme);
    }

    public static class SecrectPolicyViewModel extends ViewModel {
	private HeaderView headerView;

	private ActionView actionView;

	private LinearLayout layoutContent;

	public HeaderView getHeaderView() {
	    return headerView;
	}

	public void setHeaderView(HeaderView headerView) {
	    this.headerView = headerView;
	}

	public ActionView getActionView() {
	    return actionView;
	}

	public void setActionView(ActionView actionView) {
	    this.actionView = actionView;
	}

	public LinearLayout getLayoutContent() {
	    return layoutContent;
	}

	public void setLayoutContent(LinearLayout layoutContent) {
	    this.layoutContent = layoutContent;
	}
    }

    private static final Log logger = Log.build(SecrectPolicyViewAdapter.class);
    
    @Override
    protected SecrectPolicyViewModel doSetup() {
	Activity target = getActivity();
	// This must come before the lookups, since findViewById searches the view tree it installs.
	target.setContentView(R.layout.help_view_activity);
	
	SecrectPolicyViewModel model = new SecrectPolicyViewModel();
	model.setHeaderView((HeaderView) target.findViewById(R.id.header_view));
	model.setActionView((ActionView) target.findViewById(R.id.action_view));
	model.setLayoutContent((LinearLayout) target.findViewById(R.id.layout_help_content));
	model.getHeaderView().setMiddleView("帮助");
	model.getHeaderView().setRightView("在线客服");

	return model;
    }

    /**
     * Titles and answers are paired by index, and questions are numbered from 1. For example, the
     * third title gets number 3 and the answer contentArr[2]. contentArr needs at least as many
     * entries as titleArr, or the loop throws ArrayIndexOutOfBoundsException. All items go into
     * one HighlightItem, which is added to the content layout once, so each extra call adds
     * another full copy.
     */
    public void buildContent(Context context) {
	HighlightItem layout = new HighlightItem(context);
	String[] titleArr = context.getResources().getStringArray(R.array.helper_title);
	String[] contentArr = context.getResources().getStringArray(R.array.helper_content);
	for (int i = 0; i < titleArr.length; i++) {
	    HelperItemView item = new HelperItemView(context);
	    // Each item is built through its builder and attached to the shared HighlightItem, not to
	    // the content layout directly.
	    item.builder().setTextQuestionIndex(i + 1).setTextQuestion(titleArr[i]).setTextAnswer(contentArr[i]).attach(layout);
	}
	getModel().getLayoutContent().addView(layout);
    }
}
