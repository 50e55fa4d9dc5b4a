/*
 * Shows the call history for the single phone number carried in the launching intent: a header row
 * built from the first call record, then one row per call, plus a button bar for prefix dialing,
 * texting, and adding or viewing a matching contact. doOnCreate reads the extras, builds the
 * button bar, picks the timestamp pattern from system settings and then builds the list; onResume
 * rebuilds the list and then the bar. Rows are DisplayItem objects wrapped in a ListCursor, which
 * the adapter binds to view holders; the click listener reads the item back from the holder. The
 * static formatter is shared by every instance and is replaced by useFullHours.
 */
package com.evlevio.pim.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.view.BasePimListAdapter;
import com.evlevio.pim.activity.view.ButtonBar;
import com.evlevio.pim.activity.view.ImageTextButton;
import com.evlevio.pim.activity.view.ListTitle;
import com.evlevio.pim.activity.view.QuickPanel;
import com.evlevio.pim.core.ListCursor;
import com.evlevio.pim.core.utils.StringUtils;
import com.evlevio.pim.manager.PimFacadeManager;
import com.evlevio.pim.ui.model.CallItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CallItemListActivity extends BasePimActivity {

	/**
	 * number keys the call lookup and every dial and SMS intent. displayName starts as the intent
	 * extra but is overwritten whenever a CallHeaderDisplayItem is constructed, and setupButtonBar
	 * then uses it for the contact lookup.
	 */
	private String headerName, displayName, number;
	
	private SharedPreferences pref;

    public static final String EXTRA_CALL_NUMBER = ".EXTRA_CALL_NUMBER";
    public static final String EXTRA_CALL_HEADER_NAME = ".EXTRA_CALL_HEADER_NAME";
    public static final String EXTRA_CALL_DISPLAY_NAME = ".EXTRA_CALL_DISPLAY_NAME";
    
    /**
     * Static, so one pattern serves all instances; useFullHours reassigns it on each create, so
     * this initial pattern only applies until then.
     */
    private static SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
    
	@Override
	protected void doOnCreate(Bundle savedInstanceState) {
		setContentView(R.layout.callitem_list);
		
		ViewGroup parent = (ViewGroup)findViewById(R.id.call_item_layout);
		
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		
		new ListTitle(this)
			.builder()
			.setTitleIcon(R.drawable.ic_calllog_48)
			.setTitleText(R.string.callitem_title)
			.attach((ViewGroup)parent.findViewById(R.id.call_item_title_layout), 0);
		
		// The activity must be started with an extras bundle, or getExtras returns null and the
		// next line throws.
		Bundle bundle = getIntent().getExtras();
		number = bundle.getString(EXTRA_CALL_NUMBER);
		headerName = bundle.getString(EXTRA_CALL_HEADER_NAME);
		displayName = bundle.getString(EXTRA_CALL_DISPLAY_NAME);
		
		setupButtonBar();
		
		// Must run before buildUI so the rows are formatted with the system-derived pattern.
		useFullHours();

		buildUI();
	}
	
	private void buildUI(){
		// Called from both doOnCreate and onResume; each call re-queries the records and installs
		// a fresh adapter, so changes made while the activity was paused show up.
		List<CallItem> items = pimFacadeManager.findCallItem(number);
		ListCursor<DisplayItem> cursor = createListCursor(items);
		ListView callItemListView = (ListView) findViewById(R.id.call_item_list);
		CallItemListAdapter callItemListAdapter = new CallItemListAdapter(this, cursor, null);
		callItemListView.setAdapter(callItemListAdapter);
		callItemListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// populateViewHolder stored the row's DisplayItem in holder.item. Only the header
				// item reacts to a tap, because CallItemDisplayItem.onClick is empty.
				BasePimListAdapter.CursorListItemViewHolder holder = (BasePimListAdapter.CursorListItemViewHolder)view.getTag();
				DisplayItem item = (DisplayItem)holder.item;
				if (item != null) {
					item.onClick(CallItemListActivity.this);
				}
			}
		});
	}

    @Override
    protected void onResume() {
    	// buildUI runs first so the header constructor refreshes displayName before setupButtonBar
    	// looks up the contact by that name.
    	buildUI();
        setupButtonBar();
        super.onResume();
    }

	private ListCursor<DisplayItem> createListCursor(List<CallItem> items) {
        List<DisplayItem>  displayItems = new ArrayList<DisplayItem>();
        // The header is built from the first record, so it is shown only when findCallItem
        // returns at least one call record for the number.
        if (!items.isEmpty()) {
        	displayItems.add(new CallHeaderDisplayItem(items.get(0)));
        }

        for (CallItem callItem : items){
        	displayItems.add(new CallItemDisplayItem(callItem));
        }
		return new ListCursor<DisplayItem>(displayItems);
	}
    
    
	private void setupButtonBar() {
		ButtonBar row = (ButtonBar) findViewById(R.id.call_item_button_bar);
        // Clearing first keeps the bar from accumulating duplicate buttons, since this runs in
        // both doOnCreate and onResume.
        row.removeAllViews();
		new ImageTextButton(this)
			.builder()
			.setIcon(R.drawable.ic_ipdial_36)
			.setText(R.string.contact_quick_panel_ipdial)
			.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						
						String prefix = pref.getString(getString(R.string.pref_key_ip_prefix), "");
						// With no stored prefix, a confirm dialog offers to open
						// IpSettingActivity. Otherwise the prefix is prepended: prefix "12345" and
						// number "5550100" dial "123455550100".
						if (prefix == null || prefix.equals("")) {
							DialogFactory.createConfirmDialog(CallItemListActivity.this, getString(R.string.contact_ipDial_noIp),
									new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									startActivity(new Intent(CallItemListActivity.this, IpSettingActivity.class));
								}
							}).show();
						} else {	
						if (StringUtils.isNotBlank(number)) {
							startActivity(IntentFactory.createDialIntent(prefix + number));
						}
					}
					}
			})
			.attach(row, true, true);
		new ImageTextButton(this)
		.builder()
		.setIcon(R.drawable.ic_message_36)
		.setText(R.string.contact_quick_panel_message)
		.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					startActivity(IntentFactory.createSendSMSIntent(new String[] {number }, null));
				}
		})
		.attach(row, true, true);

		// The add-or-view decision is made once per bar build. This button starts operation.intent
		// directly, so closeThis is not honored here; only Operation.onClick applies it.
		final Operation operation = Operation.createViewContact(this, pimFacadeManager, displayName, number);
		new ImageTextButton(this)
		.builder()
		.setIcon(R.drawable.ic_add_36)
		.setText(operation.displayName)
		.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					startActivity(operation.intent);
				}
		})
		.attach(row, false, true);
	}

	@Override
	protected boolean isHintExitDialog() {
		return false;
	}

	@Override
	protected QuickPanel findQuickPanel() {
		return null;
	}

	/**
	 * populateViewHolder reads the current item from the ListCursor, so the adapter must be given
	 * a ListCursor of DisplayItem objects. It returns null.
	 */
	private static class CallItemListAdapter extends BasePimListAdapter<Object> {
		private CallItemListAdapter(Activity context, Cursor cursor, SelectionModel<Object> objectSelectionModel) {
			super(context, R.layout.list_item, cursor, objectSelectionModel);
		}

		protected Object populateViewHolder(ViewHolder viewHolder, Context context, Cursor cursor) {
			CursorListItemViewHolder holder = (CursorListItemViewHolder)viewHolder;
			DisplayItem item = (DisplayItem)((ListCursor)cursor).getItem();
			holder.leftImageView.setImageResource(item.getImage());
			holder.displayNameTextView.setText(item.getDisplayName());
			holder.descriptionTextView.setText(item.getDescription());
			holder.item = item;
			return null;
		}
	}
	
	private interface DisplayItem {
		
		int getImage();
		
		String getDisplayName();
		
		String getDescription();
		
		void onClick(Activity activity);
	}
	
	private class CallHeaderDisplayItem implements DisplayItem {

		private CallItem callItem;
		
		private CallHeaderDisplayItem(CallItem callItem) {
			this.callItem = callItem;
			
			// Assigns the enclosing activity's displayName field. The record's own display name
			// wins when it is not blank; otherwise the header name from the extras is used.
			displayName = callItem != null && !StringUtils.isBlank(callItem.displayName) ? callItem.displayName : headerName;
		}
		
		public int getImage() {
			return R.drawable.ic_call_item_header_48;
		}
		
		public String getDisplayName() {
			return displayName;
		}
		
		public String getDescription() {
			// A stored number equal to "-1" is rendered as a single space instead of being shown.
			return StringUtils.equals(callItem.number, "-1") ? " " : callItem.number;
		}
		
		public void onClick(Activity activity) {
			if (StringUtils.isNotBlank(number)) {
				// Dials the bare number without any prefix, using the enclosing activity rather
				// than the activity parameter.
				startActivity(IntentFactory.createDialIntent(number));
			}
		}
	}
	
	private class CallItemDisplayItem implements DisplayItem {

		private CallItem callItem;
		
		private CallItemDisplayItem(CallItem callItem) {
			this.callItem = callItem;
		}
		
		public int getImage() {
			// The missed-call icon is the fallback when none of the three direction checks match.
			int resourceId = R.drawable.ic_call_missed_48;
			if (callItem.isIncoming()) {
				resourceId = R.drawable.ic_call_incoming_48;
			}
			else if (callItem.isOutgoing()) {
				resourceId = R.drawable.ic_call_outgoing_48;
			}
			else if (callItem.isMissed()) {
				resourceId = R.drawable.ic_call_missed_48;
			}
			return resourceId;
		}
		
		public String getDisplayName() {
			return callItem.getDisplaySummary(CallItemListActivity.this);
		}
		
		public String getDescription() {
			// Only the 12-hour pattern from useFullHours contains the "a" marker. The AM and PM
			// strings it produces are replaced by the Chinese equivalents shown, and only where
			// the formatter's locale outputs the English markers.
			return formatter.format(callItem.callTime).replaceAll("AM", "上午").replaceAll("PM", "下午");
		}
		
		public void onClick(Activity activity) {
		}
	}

	/**
	 * Value object filled in by the static factories. onClick starts the intent if one is set and
	 * finishes the calling activity when closeThis is true.
	 */
	private static class Operation implements DisplayItem {

		private int image;
		
		private String displayName;
		
		private String description;
		
		private Intent intent;
		
		private boolean closeThis;

		public static Operation createCall(CallItemListActivity context) {
			Operation operation = new Operation();
			
			operation.image = R.drawable.ic_call_48;
			operation.displayName = context.getString(R.string.callitem_operation_call);
			operation.intent = IntentFactory.createDialIntent(context.number);
			operation.description = context.getString(R.string.callitem_operation_call_detail);
			
			return operation;
		}
		
		public static Operation createIpCall(CallItemListActivity context) {
			Operation operation = new Operation();
			
			operation.image = R.drawable.ic_call_48;
			operation.displayName = context.getString(R.string.callitem_operation_ip_call);
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			String prefix = pref.getString(context.getString(R.string.pref_key_ip_prefix), "");
			// An empty stored prefix yields a plain dial of the number.
			operation.intent = IntentFactory.createDialIntent(prefix + context.number);
			operation.description = context.getString(R.string.callitem_operation_ip_call_detail);
			
			return operation;
		}
		
		public static Operation createSendMessage(CallItemListActivity context) {
			Operation operation = new Operation();
			
			operation.image = R.drawable.ic_message_48;
			operation.displayName = context.getString(R.string.callitem_operation_message);
			operation.description = context.getString(R.string.callitem_operation_message_detail);
			operation.intent = IntentFactory.createSendSMSIntent(new String[] { context.number }, null);
			
			return operation;
		}
		
		public static Operation createViewContact(CallItemListActivity context, PimFacadeManager pimFacadeManager, String displayName, String number) {
			long contactId = pimFacadeManager.findContactByDisplayName(displayName);
			Operation operation = new Operation();
			
			operation.image = R.drawable.ic_contact_view_48;
			// A contact id of 0 is treated as no match. The add path opens the contact editor with
			// the number prefilled and sets closeThis so the history screen is finished; otherwise
			// the contact's info screen is opened.
			if (contactId == 0) {
				operation.displayName = context.getString(R.string.button_add);
				operation.description = context.getString(R.string.callitem_operation_add_detail);
				Intent intent = new Intent(context, ContactEditActivity.class);
				intent.putExtra(".EXTRA_PHONE_NUMBER", number);//初始化新增联系人的电话号码
				operation.intent = intent;
				
				operation.closeThis = true;
			}
			else {
				operation.displayName = context.getString(R.string.button_view);
				operation.description = context.getString(R.string.callitem_operation_view_detail);
				Intent intent = new Intent(context, ContactInfoActivity.class);
				intent.putExtra(".EXTRA_CONTACT_ID", contactId);
				operation.intent = intent;
			}
			
			return operation;
		}
		
		public int getImage() {
			return image;
		}
		
		public String getDisplayName() {
			return displayName;
		}
		
		public String getDescription() {
			return description;
		}
		
		public void onClick(Activity activity) {
			if (intent != null) {
				activity.startActivity(intent);
				if (closeThis) {
					activity.finish();
				}
			}
		}
	}
	
	/**
	 * Builds the pattern from the system DATE_FORMAT and TIME_12_24 settings. For example,
	 * "dd/MM/yyyy" with "24" gives "dd/MM/yyyy HH:mm:ss", and any other time value gives
	 * "dd/MM/yyyy a h:mm:ss". If either setting is null, the default pattern is restored.
	 */
	private void useFullHours(){
		ContentResolver resolver = getContentResolver();
		String strTimeFormat = android.provider.Settings.System.getString(resolver, 
		    android.provider.Settings.System.TIME_12_24);
	
		String strDateFormat = android.provider.Settings.System.getString(resolver, 
			    android.provider.Settings.System.DATE_FORMAT);
		
		if (strDateFormat != null && strTimeFormat != null) {
			if (strTimeFormat.equals("24") ) {
				 formatter = new SimpleDateFormat(strDateFormat + " HH:mm:ss");
						 
			} else {
				 formatter = new SimpleDateFormat(strDateFormat + " a h:mm:ss");
			}
		} else {
			formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
		}
	}
}
