/*
 * Builds the intercepted-message list screen and switches it between a normal mode and a
 * multi-select delete mode. doSetup inflates the layout, gathers its views into a
 * MsgInterceptModel and creates the selection list. The Activity then drives the screen through
 * listViewData, toggle, setupChangeStyle and checkAllImageShow. The selection list and the
 * showDelStyle flag are shared state: the inner list adapter reads both each time it binds a row.
 * The selection list stays null until doSetup runs, so doSetup must come first.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.InterceptInfo;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.ui.view.CallLogItemView;
import com.evlevio.pim.ui.view.FoundationListView;
import com.evlevio.pim.ui.view.HeaderView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 短信拦截
 */
public class MsgInterceptViewAdapter extends ViewAdapter<MsgInterceptViewAdapter.MsgInterceptModel> {
    
    /**
     * False means normal mode; true means rows show their checkboxes for multi-select delete. Only
     * setupChangeStyle flips it, always to the opposite of its argument.
     */
    private boolean showDelStyle = false;
    
    /**
     * Holds the ids of the selected rows. Rows compare these values against InterceptInfo ids when
     * they are bound.
     */
    private List<Integer> selectIds = null;
    
    public MsgInterceptViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }
    
    /**
     * Binds every view the other methods reach through getModel(). A fresh selection list is made
     * here, so a repeated setup drops any earlier selection.
     */
    protected MsgInterceptModel doSetup() {
        Activity activity = getActivity();
        activity.setContentView(R.layout.call_intercept_activity);
        MsgInterceptModel model = new MsgInterceptModel();
        model.setHeaderView((HeaderView)activity.findViewById(R.id.header_view));
        model.setListView((FoundationListView)activity.findViewById(R.id.call_listview));
        model.setNologsLayout((LinearLayout)activity.findViewById(R.id.layout_no_items));
        model.setImageAll((ImageView)activity.findViewById(R.id.btn_select_all));
        model.setSelectAllLayout((LinearLayout)activity.findViewById(R.id.layout_select_all));
        model.setNoItemsText((TextView)activity.findViewById(R.id.text_show_no_items));
        model.getHeaderView().setMiddleView("短信拦截");
        model.getNoItemsText().setText("无短信拦截记录");
        selectIds = new ArrayList<Integer>();
        return model;
    }
    
    /**
     * True returns to normal mode: the select-all bar is hidden and the header's right view shows
     * the "more" icon. False enters delete mode: the select-all bar is shown, and the right view
     * gets a text label, no image, and is hidden. In both modes the select-all checkbox is reset
     * to unchecked, with its tag false.
     */
    public void setupChangeStyle(boolean flag) {
        getModel().getSelectAllLayout().setVisibility(flag ? View.GONE : View.VISIBLE);
        getModel().getImageAll().setBackgroundResource(R.drawable.ic_checkbox_unchecked);
        getModel().getImageAll().setTag(false);
        if (flag) {
            getModel().getHeaderView().setRightView("");
            getModel().getHeaderView().getRightView().setVisibility(View.VISIBLE);
            getModel().getHeaderView().getRightView().setImageResource(R.drawable.ic_heard_more);
        } else {
            getModel().getHeaderView().setRightView("删除");
            getModel().getHeaderView().getRightView().setImageBitmap(null);
            getModel().getHeaderView().getRightView().setVisibility(View.GONE);
        }
        // The delete-style flag is the opposite of the argument, so rows bound afterwards show
        // checkboxes only in delete mode.
        this.setShowDelStyle(flag ? false : true);
    }

    public List<Integer> getSelectIds() {
        return selectIds;
    }

    public void setSelectIds(List<Integer> selectIds) {
        this.selectIds = selectIds;
    }

    /**
     * Whatever the argument, this also forces normal mode, so an empty or refreshed list never
     * stays in delete mode.
     */
    public void showNoLogs(boolean flag) {
        getModel().getNologsLayout().setVisibility(flag ? View.VISIBLE : View.GONE);
        setupChangeStyle(true);
    }
    
    /**
     * 全选
     */
    public void checkAllImageShow(ListCursor<InterceptInfo> listCursor) {
        boolean isCheck = false;
        // The box is checked only when both sizes are equal and non-zero, and only the counts are
        // compared. For example, 5 rows with 5 selected ids gives checked; 5 rows with 4 gives
        // unchecked; 0 rows with 0 gives unchecked.
        if(null != listCursor && null != selectIds && listCursor.getCount() > 0 && selectIds.size() > 0 && listCursor.getCount() == selectIds.size()) {
            isCheck = true;
        }
        getModel().getImageAll().setBackgroundResource(isCheck ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
    }
    
    public boolean isShowDelStyle() {
        return showDelStyle;
    }

    public void setShowDelStyle(boolean showDelStyle) {
        this.showDelStyle = showDelStyle;
    }
    
    /**
     * Adds the value if absent, otherwise removes it. Integer.valueOf makes remove match the value
     * itself; a plain int would call remove(int) and delete by index instead.
     */
    public void toggle(int position){
        if(selectIds.contains(position))
            selectIds.remove(Integer.valueOf(position));
        else
            selectIds.add(position);
    }
    
    /**
     * A null cursor is ignored and the current adapter is kept. Otherwise each call installs a new
     * adapter over the given cursor.
     */
    public void listViewData(Cursor listCursor) {
        if(null == listCursor) return;
        getModel().getListView().setAdapter(new CallInterceptListAdapter(getActivity(), listCursor));
    }
    
    /**
     * Non-static so that each row bind reads the outer adapter's current delete-mode flag and
     * selection list.
     */
    public class CallInterceptListAdapter extends FoundationListAdapter<CallLogItemView, Integer> {

        public CallInterceptListAdapter(Activity context, Cursor listCursor) {
            super(context, listCursor, R.layout.call_log_item_view);
        }
      
        
        @Override
        protected Integer populateListItem(CallLogItemView baseView, Context context, Cursor listCursor) {
            // Assumes the cursor passed in is a ListCursor of InterceptInfo. getItem returns the
            // item for the row being bound.
            @SuppressWarnings("unchecked")
            InterceptInfo interceptInfo = ((ListCursor<InterceptInfo>)listCursor).getItem();
            // INVISIBLE rather than GONE keeps the row layout's spacing unchanged.
            baseView.getRightImage().setVisibility(View.INVISIBLE);
            // This row layout is shared with call-log items: the name slot shows the sender
            // number, and the attribution slot shows the message text.
            baseView.getNameView().setText(interceptInfo.getNumber());
            baseView.getTimeView().setText(DateUtils.currentDataFormat(new Date(interceptInfo.getTime())));
            baseView.getAttributionView().setText(interceptInfo.getContent());
            // The call-type icon serves as the row checkbox. It is visible only in delete mode,
            // and its image still tracks the selection so it is right when the mode changes.
            baseView.getCallType().setVisibility(isShowDelStyle() ? View.VISIBLE : View.INVISIBLE);
            baseView.getCallType().setImageResource(selectIds.contains(interceptInfo.getId()) ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
            // The tag lets click handlers recover the row's InterceptInfo from the view.
            baseView.setTag(interceptInfo);
            // The returned id is the row's Integer key for the base adapter.
            return interceptInfo.getId();
        }
    }
    
    public static class MsgInterceptModel extends ViewModel {
        
        private HeaderView headerView;
        private LinearLayout nologsLayout;
        private FoundationListView listView;
        private LinearLayout selectAllLayout;
        private ImageView imageAll; //多选删除的 全选区
        private TextView noItemsText;
        
        public TextView getNoItemsText() {
            return noItemsText;
        }

        public void setNoItemsText(TextView noItemsText) {
            this.noItemsText = noItemsText;
        }

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public LinearLayout getNologsLayout() {
            return nologsLayout;
        }
        
        public void setNologsLayout(LinearLayout nologsLayout) {
            this.nologsLayout = nologsLayout;
        }
        

        public FoundationListView getListView() {
            return listView;
        }

        public void setListView(FoundationListView listView) {
            this.listView = listView;
        }

        public LinearLayout getSelectAllLayout() {
            return selectAllLayout;
        }

        public void setSelectAllLayout(LinearLayout selectAllLayout) {
            this.selectAllLayout = selectAllLayout;
        }

        public ImageView getImageAll() {
            return imageAll;
        }

        public void setImageAll(ImageView imageAll) {
            this.imageAll = imageAll;
        }
    }
}
