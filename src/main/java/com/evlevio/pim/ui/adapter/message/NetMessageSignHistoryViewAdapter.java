/*
 * Shows the message history for one recipient number. doSetup inflates the layout and stores the
 * header and list in the model. setupViews titles the screen from the number in the launching
 * intent, hides three header buttons and attaches an adapter that has no data yet. bindListDate
 * later gives that adapter the history and refreshes the list. Each row shows a date heading only
 * when a message starts a new day, then the message body, plus an error text for unsent messages.
 */
package com.evlevio.pim.ui.adapter.message;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.message.NetMessageListBean.NetMessageHistoryBean;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.ui.view.HeaderView;

import java.util.List;

public class NetMessageSignHistoryViewAdapter extends ViewAdapter<NetMessageSignHistoryViewAdapter.NetMessageSignHistoryModel> {

	public NetMessageSignListAdapter getNetMessageSignListAdapter() {
		return adapter;
	}

	/**
	 * Fetched once when this object is built; it is used only to turn the intent's number into a
	 * contact name.
	 */
	private CacheManager cacheManager = CoreManagerFactory.getInstance()
			.getCacheManager();

	public NetMessageSignHistoryViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	private NetMessageSignListAdapter adapter;

	@Override
	protected NetMessageSignHistoryModel doSetup() {
		Activity activity = getActivity();
		activity.setContentView(R.layout.activity_net_sms_sign_history);
		NetMessageSignHistoryModel netMessageSignHistoryModel = new NetMessageSignHistoryModel();
		netMessageSignHistoryModel.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		netMessageSignHistoryModel.setListView((ListView) activity.findViewById(R.id.history_list));
		return netMessageSignHistoryModel;
	}


	/**
	 * Must run after doSetup and before bindListDate, which uses the adapter created here. If no
	 * cached contact matches, the number itself becomes the title, and it is null when the intent
	 * lacks the extra.
	 */
	public void setupViews(){
		//按接收号码查找联系人，找不到时以号码作为标题
		String mobile = getActivity().getIntent().getStringExtra("net_message_recmobile");
		Contact contact = cacheManager.getContactByPhone(mobile);
		String name = mobile ;
		if(contact!=null){
			name = contact.getName().getDisplayName();
		}

		//设置标题信息
		getModel().getHeaderView().setMiddleView(name);
		getModel().getHeaderView().getRightThreeView().setVisibility(View.GONE);
		getModel().getHeaderView().getRightNextView().setVisibility(View.GONE);
		getModel().getHeaderView().getRightView().setVisibility(View.GONE);

		// A null list makes getCount return 0, so the list stays empty until bindListDate supplies
		// data.
		adapter = new NetMessageSignListAdapter(null);
		getModel().getListView().setAdapter(adapter);
	}

	/**
	 * Swaps the adapter's list reference and notifies, so the list redraws with the new rows;
	 * passing null empties it.
	 */
	public void bindListDate(List<NetMessageHistoryBean> date) {
		adapter.setDate(date);
		adapter.notifyDataSetChanged();
	}

	public class NetMessageSignViewHolder {
		public TextView time_summary;
		public TextView net_message_body;
		public TextView net_msg_conversation_item_error_description;
	}
	
	
	public class NetMessageSignListAdapter extends BaseAdapter {


		private List<NetMessageHistoryBean> webMessages;

		public NetMessageSignListAdapter(List<NetMessageHistoryBean> webMessages) {
			this.webMessages = webMessages;
		}

		public void setDate(List<NetMessageHistoryBean> messages){
			webMessages = messages;
		}
		@Override
		public int getCount() {
			if (webMessages == null)
				return 0;
			return webMessages.size();
		}

		@Override
		public NetMessageHistoryBean getItem(int position) {

			return webMessages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			NetMessageSignViewHolder viewHolder = null;

			if (view == null) {
				view = LayoutInflater.from(activity).inflate(
						R.layout.net_msg_conversation_list_item, null);
				viewHolder = new NetMessageSignViewHolder();
				viewHolder.time_summary = (TextView) view.findViewById(R.id.time_summary);
				viewHolder.net_message_body = (TextView) view.findViewById(R.id.net_message_body);
				viewHolder.net_msg_conversation_item_error_description = (TextView) view.findViewById(R.id.net_msg_conversation_item_error_description);
				view.setTag(viewHolder);
			} else {
				viewHolder = (NetMessageSignViewHolder) view.getTag();
			}

			// The heading appears only when the bean says this message is not on the same day as
			// the one before it; smsTime is parsed and then formatted again for display.
			NetMessageHistoryBean item = getItem(position);
			if (!item.isInSameDayWithLastMsg()) {
				viewHolder.time_summary.setVisibility(View.VISIBLE);
				viewHolder.time_summary.setText(DateUtils.currentDataFormat(DateUtils.parse(item.getSmsTime())));
			} else {
				viewHolder.time_summary.setVisibility(View.GONE);
			}
			viewHolder.net_message_body.setText(getItem(position).getSmsBody());
			// isSend is compared as a number here: 1 hides the error line, and any other value
			// shows it with the bean's error description.
			if(item.getIsSend() == 1){
				viewHolder.net_msg_conversation_item_error_description.setVisibility(View.GONE);
			}else {
				viewHolder.net_msg_conversation_item_error_description.setVisibility(View.VISIBLE);
				viewHolder.net_msg_conversation_item_error_description.setText(item.getErrorDescription());
			}

			return view;
		}

	}

	/**
	 * Holds the header and list found in doSetup for setupViews and bindListDate.
	 */
	public class NetMessageSignHistoryModel extends ViewModel {
		private HeaderView headerView;
		private ListView listView;


		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setListView(ListView listView) {
			this.listView = listView;
		}

		public ListView getListView() {
			return listView;
		}
	}
}
