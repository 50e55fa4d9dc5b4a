/*
 * Binds system-message SysMsgItem records to newly built SysmsgListItemView rows: the title goes
 * into the row's time text field, the content into its content field, and in choose mode a
 * checkbox mirrors the shared SelectionModel. Taps on the row area and on delete are passed to the
 * owning SysMsgCenterViewAdapter, which holds the shared listener and the delete logic.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.SysMsgManager;
import com.evlevio.pim.core.model.SysMsgItem;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.ui.view.SelectionModel;
import com.evlevio.pim.ui.view.setting.SysmsgListItemView;

import java.util.ArrayList;
import java.util.List;

public class SysMsgListSysAdapter extends BaseAdapter {
    private static final Log logger = Log.build(SysMsgListSysAdapter.class);
    List<SysMsgItem> sysMsgItems = new ArrayList<SysMsgItem>();
    private Context context;
    protected SelectionModel<Long> selectionModel;
    private SysMsgManager sysMsgManager = CoreManagerFactory.getInstance().getSysMsgManager();
    private SysMsgCenterViewAdapter adapter;
    boolean isChooseActivity = false;

    /**
     * Package-private, so it is built only from this package; the context is used to construct
     * each row view.
     */
    SysMsgListSysAdapter(Context context, SelectionModel<Long> selectionModel, boolean isChooseActivity, SysMsgCenterViewAdapter adapter) {
        this.context = context;
        this.selectionModel = selectionModel;
        this.isChooseActivity = isChooseActivity;
        this.adapter = adapter;
    }

    public void setSysMsgItems(List<SysMsgItem> sysMsgItems) {
        this.sysMsgItems = sysMsgItems;
    }


    @Override
    public int getCount() {
        return sysMsgItems.size();
    }

    @Override
    public Object getItem(int position) {
        return sysMsgItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Always 0; rows are told apart through the item tag and getId() instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is built on every call and convertView is ignored.
        SysmsgListItemView itemView = new SysmsgListItemView(context);
        final SysMsgItem item = sysMsgItems.get(position);
        itemView.getTimeText().setText(item.getTitle());
        itemView.getContentText().setText(item.getContent());
        itemView.getDeleteText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.deleteSysMsgById(item.getId());
            }
        });
        // Tagging the clickable area with the item lets the shared system-message listener find
        // which message was tapped.
        itemView.getUpLinear().setTag(item);
        itemView.getUpLinear().setOnClickListener(adapter.getModel().getSystemMessageOnclickListener());
        // Outside choose mode the checkbox is GONE, so it takes no space in the row.
        if(isChooseActivity){
        	itemView.getCheckBox().setVisibility(View.VISIBLE);
        	// The id is widened to long to match the Long keys of the SelectionModel.
        	if(selectionModel.contains((long)item.getId()))
        		itemView.getCheckBox().setImageResource(R.drawable.ic_checkbox_checked);
        	else
        		itemView.getCheckBox().setImageResource(R.drawable.ic_checkbox_unchecked);
        }else
        	itemView.getCheckBox().setVisibility(View.GONE);
        return itemView;
    }

}
