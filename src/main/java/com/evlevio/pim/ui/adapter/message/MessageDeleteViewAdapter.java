/*
 * Builds a screen for picking messages to delete. doSetup inflates the layout, gathers its widgets
 * into a MessageDeleteViewModel and creates fresh checkbox, selection and row-id containers.
 * listViewDatabind walks the cursor to record each row's _id, then hands the same cursor to the
 * inner list adapter. For each row, that adapter shows a left checkbox drawn checked or unchecked
 * from selectionModel. rowIds is only created in doSetup, so listViewDatabind depends on doSetup
 * having run first.
 */
package com.evlevio.pim.ui.adapter.message;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.ui.adapter.IListViewAdapter;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.AvatarView;
import com.evlevio.pim.ui.view.FoundationListView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.SelectionModel;
import com.evlevio.pim.ui.view.message.MessageConversationListItemView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageDeleteViewAdapter extends ViewAdapter<MessageDeleteViewAdapter.MessageDeleteViewModel> implements IListViewAdapter {

	public String contactName = "";
	public String contactNumber ="" ;
	//保存 checkbox 引用
	protected List<SoftReference<ImageView>> checkBoxes;
	//用来保存checkbox选中状态的model
	protected SelectionModel<Long> selectionModel;
	/**
	 * Holds the _id of every cursor row in cursor order, appended in listViewDatabind; nothing
	 * here clears it, so binding twice without a new doSetup repeats the ids.
	 */
	protected List<Long> rowIds;
	private Log logger = Log.build(MessageDeleteViewAdapter.class);

	public MessageDeleteViewAdapter(Activity activity, Theme theme){
		super(activity, theme);
	}
	
	/**
	 * The getters return the live containers, not copies, so a caller that changes them changes
	 * what populateListItem draws.
	 */
	public List<SoftReference<ImageView>> getCheckBoxes() {
		return checkBoxes;
	}

	public SelectionModel<Long> getSelectionModel() {
		return selectionModel;
	}
	
	public List<Long> getRowIds() {
		return rowIds;
	}

	@Override
	protected MessageDeleteViewModel doSetup() {

		Activity activity = getActivity();
		activity.setContentView(R.layout.message_delete_activity);
        MessageDeleteViewModel model = new MessageDeleteViewModel();
        model.setHeaderView((HeaderView)activity.findViewById(R.id.header_view));
        model.setAvatar((AvatarView)activity.findViewById(R.id.avatar));
        model.setCallView((Button)activity.findViewById(R.id.btnCallPhone));
        model.setMsgList((FoundationListView)activity.findViewById(R.id.message_listview));
        model.setBottomView((LinearLayout)activity.findViewById(R.id.ll_bottom_layout));
        model.setActionView((ActionView)activity.findViewById(R.id.layout_action));
        model.setTextNumber((TextView) activity.findViewById(R.id.textNumber));
        model.setCheckAllView((ImageView) activity.findViewById(R.id.check_all));
        model.setSubmit((TextView)activity.findViewById(R.id.submit));
        // The containers are created anew on each setup, which drops any earlier selection and
        // recorded checkboxes.
        checkBoxes = new ArrayList<SoftReference<ImageView>>();
        selectionModel = new SelectionModel<Long>();
        rowIds = new ArrayList<Long>();
        
        return model;
	}

	@Override
	public void listViewDatabind(Cursor cursor) {
		// The closure returns true for every row and only reads the _id column, so every row id is
		// collected before the list adapter is built.
		CursorTemplate.each(cursor, new Closure<Cursor>() {

			@Override
			public boolean execute(Cursor item) {
				rowIds.add(CursorUtils.getLong(item, "_id"));
				return true;
			}
		}, false);
        // The adapter is given the same cursor that was just walked, so rows and rowIds come from
        // one query result.
        getModel().getMsgList().setAdapter(
                new MessageDeleteListAdapter(getActivity(), cursor, R.layout.msg_conversation_list_item));
		
	}

    /**
     * The class is non-static, so it reads the outer checkBoxes and selectionModel directly.
     */
    public class MessageDeleteListAdapter extends FoundationListAdapter<MessageConversationListItemView, Long> {
		MessageManager msgManager = CoreManagerFactory.getInstance().getMessageManager();

        public MessageDeleteListAdapter(Activity activity, Cursor cursor, int resource) {
            super(activity, cursor, resource);
        }

        /**
         * Makes the left checkbox visible and records it; each call appends a new reference and
         * nothing here removes one.
         */
        protected void bindListItemView(final MessageConversationListItemView itemView) {
        	ImageView checkBox = itemView.getLeftCheckbox();
        	checkBox.setVisibility(View.VISIBLE);
        	checkBoxes.add(new SoftReference<ImageView>(checkBox));
        }
        
        /**
         * Converts the current row to a MessageInfo, fills the view from it and returns the
         * message id as the row key, the same key that selectionModel holds.
         */
        protected Long populateListItem(final MessageConversationListItemView itemView, final Context ctx, final Cursor cursor) {
             
			MessageInfo msg = msgManager.smsCursorToMessage(cursor);
             itemView.setMsgContent(msg.getBody());
		    // Date.setTime reads msg.getTime() as milliseconds since the epoch.
		    Date time = new Date();
		    time.setTime(msg.getTime());
		    itemView.setMsgTime(time);
		    itemView.setContent(ctx, msg, false, cursor.isLast(), null);
		    
			ImageView checkbox = itemView.getLeftCheckbox();
			
			// Both drawables are set explicitly, so a view bound again for another row never keeps
			// the last row's check state; for example, if selectionModel holds 42 and this row's
			// id is 42, the checked image is shown.
			final int check = selectionModel.contains(msg.getId())?R.drawable.ic_checkbox_checked:R.drawable.ic_checkbox_unchecked;
			checkbox.setBackgroundResource(check);
		    // The MessageInfo is kept as the view's tag, so code holding only the view can recover
		    // the message.
		    itemView.setTag(msg);
		    return msg.getId();
        }
    }

    /**
     * doSetup never fills contactName or contactNum, so their getters return null unless someone
     * else sets them.
     */
    public static class MessageDeleteViewModel extends ViewModel {
		private HeaderView headerView;
		private AvatarView avatar;
		private Button callView;
		private FoundationListView msgList;
		//bottom
		private LinearLayout bottomView;
		private ActionView actionView;
		private TextView textNumber;
		private ImageView checkAllView;
		private TextView submit;
		private TextView contactName;
		private TextView contactNum;
		
		public TextView getSubmit() {
			return submit;
		}
		public void setSubmit(TextView submit) {
			this.submit = submit;
		}
		public TextView getTextNumber() {
			return textNumber;
		}
		public void setTextNumber(TextView textNumber) {
			this.textNumber = textNumber;
		}
		public TextView getContactName() {
			return contactName;
		}
		public void setContactName(TextView contactName) {
			this.contactName = contactName;
		}
		public TextView getContactNum() {
			return contactNum;
		}
		public void setContactNum(TextView contactNum) {
			this.contactNum = contactNum;
		}
		public AvatarView getAvatar() {
			return avatar;
		}
		public void setAvatar(AvatarView avatar) {
			this.avatar = avatar;
		}
		public Button getCallView() {
			return callView;
		}
		public void setCallView(Button callView) {
			this.callView = callView;
		}
		public HeaderView getHeaderView() {
			return headerView;
		}
		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}
		public FoundationListView getMsgList() {
			return msgList;
		}
		public void setMsgList(FoundationListView msgList) {
			this.msgList = msgList;
		}
		public LinearLayout getBottomView() {
			return bottomView;
		}
		public void setBottomView(LinearLayout bottomView) {
			this.bottomView = bottomView;
		}
		public ActionView getActionView() {
			return actionView;
		}
		public void setActionView(ActionView actionView) {
			this.actionView = actionView;
		}
		public ImageView getCheckAllView() {
			return checkAllView;
		}
		public void setCheckAllView(ImageView checkAllView) {
			this.checkAllView = checkAllView;
		}
		
	}
}
