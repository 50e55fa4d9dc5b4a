/*
 * Builds the result screen that lists the contacts a share was sent to, marking each row as sent
 * or failed. doSetup inflates the layout and stores the header, the "look all" button and the list
 * view in a ContactSharedSendModel. It also creates a SharedListAdapter with no data. initDate
 * must run after setup, because it gives data to that adapter and attaches the adapter to the list
 * view, showing at most five rows. SharedListAdapter draws each contact's name, preferred mobile
 * number and send status through a recycled ViewHolder. setListViewHeight is a separate static
 * helper that sizes a ListView to the total height of its rows and dividers.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.utils.PhoneUtils;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.ReMeasureHeightListView;

import java.util.ArrayList;

public class ContactSharedSendViewAdapter extends ViewAdapter<ContactSharedSendViewAdapter.ContactSharedSendModel>{
	public ContactSharedSendViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected ContactSharedSendModel doSetup() {
		Activity activity = getActivity();
		activity.setContentView(R.layout.activity_contact_shared_send);
		ContactSharedSendModel model = new ContactSharedSendModel();
		model.setHeaderView( (HeaderView)activity.findViewById(R.id.header_view));
		model.setLookAllContact( (Button)activity.findViewById(R.id.look_all_contact));
		model.setListView((ReMeasureHeightListView)activity.findViewById(R.id.contact_shared_send_listview));
		// The adapter starts with null data, so getCount reports 0 until initDate supplies a list.
		adapter = new SharedListAdapter(null, getActivity());
		return model;
	}

	private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();

	public SharedListAdapter adapter;

	/**
	 * List adapter over a list of Contacts; setData replaces the list but does not call
	 * notifyDataSetChanged, so initDate re-attaches the adapter to show new data.
	 */
	public class SharedListAdapter extends BaseAdapter {
		private ArrayList<Contact> data;
		private Context context;
		public SharedListAdapter(ArrayList<Contact> data, Context context) {
			this.data = data;
			this.context = context;
		}
		public void setData(ArrayList<Contact> data) {
			this.data = data;
		}
		@Override
		public int getCount() {
			// Null data is treated as an empty list, so getView is never asked for a row before
			// data is set.
			return data == null ? 0 : data.size();
		}
		@Override
		public Contact getItem(int position) {
			return data.get(position);
		}
		@Override
		public long getItemId(int position) {
			// Row ids are the row positions, so they are only stable while the list stays the
			// same.
			return position;
		}
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
		public View getView(int position, View convertview, ViewGroup parent) {
			ViewHolder viewHolder;
			// A new row is inflated and its child views are cached in a ViewHolder stored as the
			// row's tag; a recycled row gets its holder back from the tag, so each row's children
			// are looked up only once.
			if(null == convertview){
				convertview=LayoutInflater.from(context).inflate(R.layout.contact_send_end_item,null);
				viewHolder = new ViewHolder();
				viewHolder.contact_send_end_item_name = (TextView) convertview.findViewById(R.id.contact_send_end_item_name);
				viewHolder.contact_send_end_item_number = (TextView) convertview.findViewById(R.id.contact_send_end_item_number);
				viewHolder.shared_send_img = (ImageView) convertview.findViewById(R.id.shared_send_img);
				viewHolder.failde_detail = (TextView) convertview.findViewById(R.id.failde_detail);
				convertview.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertview.getTag();
			}
			if(getItem(position) != null){
				if(!TextUtils.isEmpty(getItem(position).getDisplayName())){
					viewHolder.contact_send_end_item_name.setText(getItem(position).getDisplayName());
				}
				// Chooses the first number that, after trimming and PhoneUtils.getNumber, passes
				// checkMobilePhoneNumber. If the first number fails and the second passes, the
				// normalized second number is shown; if none pass, the raw first entry is shown
				// unchanged.
				if (getItem(position).getPhoneNumbers() != null && getItem(position).getPhoneNumbers().length > 0) {
					String mobileNo = "";
					for (String phoneNumber : getItem(position).getPhoneNumbers()) {
						String number = PhoneUtils.getNumber(phoneNumber.trim());
						if (PhoneUtils.checkMobilePhoneNumber(number)) {
							mobileNo = number;
							break;
						}
					}
					viewHolder.contact_send_end_item_number.setText(TextUtils.isEmpty(mobileNo) ? getItem(position)
							.getPhoneNumbers()[0] : mobileNo);
				} else {
					// Clears the number of a recycled row when this contact has no phone numbers.
					viewHolder.contact_send_end_item_number.setText("");
				}
				// The failure branch makes failde_detail visible and the success branch hides it
				// again, so a recycled row does not keep showing an earlier failure message.
				if(getItem(position).isSendShareSuccese()){
					viewHolder.shared_send_img.setImageResource(R.drawable.ic_radio_checked);
					viewHolder.failde_detail.setVisibility(View.GONE);
				} else {
					viewHolder.shared_send_img.setImageResource(R.drawable.netmessage_intercept);
					viewHolder.failde_detail.setVisibility(View.VISIBLE);
					viewHolder.failde_detail.setText(getItem(position).getSendPimUserFailedMsg());
				}
			}
			return convertview;
		}

		public class ViewHolder{
			TextView contact_send_end_item_name;
			TextView contact_send_end_item_number;
			ImageView shared_send_img;
			TextView failde_detail;
		}
	}

	public class ContactSharedSendModel extends ViewModel{
		private HeaderView headerView; // 头部视图

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}
		public HeaderView getHeaderView() {
			return headerView;
		}
		private Button lookAllContact;
		public void setLookAllContact(Button lookAllContact) {
			this.lookAllContact = lookAllContact;
		}
		public Button getLookAllContact() {
			return lookAllContact;
		}

		private  ReMeasureHeightListView listView;
		public void setListView(ReMeasureHeightListView listView) {
			this.listView = listView;
		}
		public  ReMeasureHeightListView getListView() {
			return listView;
		}
	}



	/**
	 * Expects a non-null list. With 8 contacts, only items 0 to 4 are copied into a new list and
	 * shown, and the "look all" button becomes visible with 8 as the total in its label. With 5 or
	 * fewer contacts, the whole list is shown and the button is hidden.
	 */
	public void initDate(ArrayList<Contact> data){
		if(data.size() > 5){
			ArrayList<Contact> datas = new ArrayList<Contact>();
			datas.add(data.get(0));
			datas.add(data.get(1));
			datas.add(data.get(2));
			datas.add(data.get(3));
			datas.add(data.get(4));
			adapter.setData(datas);
			// Setting the adapter again makes the list view reload from the data just set.
			getModel().getListView().setAdapter(adapter);
			getModel().getLookAllContact().setVisibility(View.VISIBLE);
			getModel().getLookAllContact().setText("查看所有(" + data.size() + "人)");
		} else{
			adapter.setData(data);
			getModel().getListView().setAdapter(adapter);
			getModel().getLookAllContact().setVisibility(View.GONE);
		}
	}
	
	/**
	 * 动态设置ListView的高度
	 */
	public static void setListViewHeight(ListView listView){
		if(listView==null){
			return;
		}
		ListAdapter adapter=listView.getAdapter();
		if(adapter==null){
			return;
		}
		int totalHeight=0;
		for(int i=0;i<adapter.getCount();i++){
			// Passing a null convertView makes the adapter build a new row each time, so each row
			// is measured on its own.
			View listViewItem=adapter.getView(i, null, listView);
			// A measure spec of 0 means UNSPECIFIED with size 0, so each row reports the height it
			// wants.
			listViewItem.measure(0, 0);
			totalHeight+=listViewItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams layoutParams=listView.getLayoutParams();
		// For example, 3 rows of 60 px with a 2 px divider give 180 + 2 × (3 − 1) = 184 px.
		layoutParams.height=totalHeight+(listView.getDividerHeight()*(listView.getCount()-1));
		listView.setLayoutParams(layoutParams);
	}
}
